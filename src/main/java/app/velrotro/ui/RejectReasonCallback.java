package app.velrotro.ui;

import app.common.CommonUtils;
import app.common.StringUtils;
import app.dialog.InputDialog;

import com.sf.velrotro.activity.OfficerWaitDetailActivity;

/**
 * OfficerWaitDetailActivity 拒绝原因输入回调
 */
public class RejectReasonCallback extends InputDialog.InputListener {

    public final OfficerWaitDetailActivity activity;

    public RejectReasonCallback(OfficerWaitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSubmit(String reason) {
        // An empty reason shows a toast and returns false, so reject only ever gets a
        // non-empty reason.
        if (StringUtils.isEmpty(reason)) {
            CommonUtils.showToast(activity.getString(com.sf.velrotro.R.string.pls_input_reject_reason), 0);
            return false;
        }

        activity.reject(reason);
        return true;
    }
}
