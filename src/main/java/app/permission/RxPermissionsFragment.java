package app.permission;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * Headless fragment that RxPermissions adds to the activity: it asks the system for permissions
 * and hands each answer to the subject waiting for that permission.
 */
public class RxPermissionsFragment extends Fragment {

    /**
     * The request code RxPermissions asks with.
     */
    public static final int REQUEST_CODE = 42;

    /**
     * One subject per permission that is asked and not yet answered.
     */
    public Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

    public void log(String message) {
        Log.d(RxPermissions.TAG, message);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            log("onRequestPermissionsResult " + permissions[i]);
            // The subject leaves the map first, so the next request for this name asks again.
            PublishSubject<Permission> subject = subjects.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
            subject.onComplete();
        }
    }
}
