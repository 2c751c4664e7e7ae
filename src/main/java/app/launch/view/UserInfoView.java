/*
 * Screen callbacks receiving the loaded UserInfoResponse or an error message.
 */
package app.launch.view;

import app.ui.base.BaseView;

import com.sf.baselib.bean.UserInfoResponse;

public interface UserInfoView extends BaseView {

    void onUserInfoLoaded(UserInfoResponse response);

    void showError(String error);
}
