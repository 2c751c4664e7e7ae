/*
 * Shows the personal-center screen. initViews fills the title, account and user name from stored
 * values and hides the back view. onViewClicked, wired up by the matching binding class, finishes
 * the activity, opens the settings screen, or asks for logout confirmation.
 */
package com.sf.cacps.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.common.SpUtils;
import app.dialog.ConfirmDialog;
import app.ui.base.BaseFragment;
import app.launch.ui.LogoutAction;

import com.sf.cacps.R;
import com.sf.cacps.activity.ConfigActivity;

public class MineFragment extends BaseFragment {

    public TextView tvTitle;
    public TextView tvUserName;
    public TextView tvUserPhone;
    public View back;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.settings_view:
                startActivity(new Intent(getActivity(), ConfigActivity.class));
                break;
            case R.id.logout_view:
                String title = getResources().getString(R.string.logout_title);
                String msg = getResources().getString(R.string.logout_msg);
                // Logout runs only through the dialog: LogoutAction gets this fragment and is
                // handed to ConfirmDialog along with the title and message strings.
                new ConfirmDialog(getActivity(), title, msg, new LogoutAction(this)).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews(View view) {
        tvTitle.setText(R.string.personal_center);
        // Missing stored values fall back to an empty string, so the fields show blank rather than
        // stale text.
        tvUserPhone.setText(SpUtils.getString("account", ""));
        tvUserName.setText(SpUtils.getString("userName", ""));
        // INVISIBLE keeps the back view's space in the header while hiding it.
        back.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initAdapter() {

    }
}
