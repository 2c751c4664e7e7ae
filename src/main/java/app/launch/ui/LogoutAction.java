/*
 * Logout confirm handler for MineFragment: it blanks the stored token, sets shortRole to 2, opens
 * LoginActivity and finishes the hosting activity.
 */
package app.launch.ui;

import android.content.Intent;

import app.common.SpUtils;
import app.dialog.ConfirmDialog;

import com.sf.cacps.activity.LoginActivity;
import com.sf.cacps.fragment.MineFragment;

public class LogoutAction extends ConfirmDialog.ConfirmListener {

    public final MineFragment fragment;

    public LogoutAction(MineFragment mineFragment) {
        this.fragment =  mineFragment;
    }

    @Override
    public void onConfirm() {
        SpUtils.putString("token", "");
        SpUtils.putInt("shortRole", 2);
        Intent intent =  new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.startActivity(intent);
        // Finishing the host after starting LoginActivity means back cannot return to the
        // logged-in screens.
        fragment.getActivity().finish();
    }
}
