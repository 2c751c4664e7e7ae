/*
 * Runnable that takes the launcher out of forced fullscreen, opens MainActivity when
 * SpUtils.getString3 returns a non-empty "token" or LoginActivity otherwise, then finishes the
 * launcher activity.
 */
package app.launch;

import android.view.WindowManager;

import app.common.SpUtils;
import app.common.StringUtils;

import com.sf.cacps.LauncherActivity;
import com.sf.cacps.MainActivity;
import com.sf.cacps.activity.LoginActivity;

public class SplashRunnable implements Runnable {

    public final LauncherActivity activity;

    public SplashRunnable(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    @Override
    public void run() {
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
        );
        // A missing token falls back to "", which counts as logged out.
        boolean login = StringUtils.isNotEmpty(
                SpUtils.getString3("token", ""));
        if (login) {
            LauncherActivity.openPage(activity, MainActivity.class);
        } else {
            LauncherActivity.openPage(activity, LoginActivity.class);
        }
        // Finishing after opening the next page means back does not return to the launcher.
        activity.finish();
    }
}
