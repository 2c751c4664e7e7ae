/*
 * Countdown callback for the send-code label on ModifyPasswordActivity. Binding greys the label.
 * Each emitted value is shown in the resend text, and the subscription is handed to the activity's
 * addDisposable. Completion restores the primary colour and the get-code text and enables the
 * label.
 */
package app.launch.password;

import app.common.StringUtils;
import app.common.TimerCallback;

import com.sf.cacps.R;
import com.sf.cacps.activity.ModifyPasswordActivity;

import io.reactivex.disposables.Disposable;

public class SmsCountdownCallback extends TimerCallback {

    public final ModifyPasswordActivity activity;

    public SmsCountdownCallback(ModifyPasswordActivity smsModifyPasswordActivity) {
        this.activity = smsModifyPasswordActivity;
    }

    /**
     * Only the text colour changes here. The Disposable argument is not used.
     */
    @Override
    public void bindDisposable(Disposable disposable) {
        activity.tvSendSmsCode.setTextColor(activity.getResources().getColor(R.color.gray_9));
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addDisposable(d);
    }

    /**
     * value is put into the resend_sms_code string through StringUtils.formatRes on every
     * emission.
     */
    @Override
    public void onNext(Long value) {
        activity.tvSendSmsCode.setText(StringUtils.formatRes(R.string.resend_sms_code, value));
    }

    @Override
    public void onComplete() {
        activity.tvSendSmsCode.setTextColor(activity.getResources().getColor(R.color.primary));
        activity.tvSendSmsCode.setText(activity.getResources().getText(R.string.get_sms_code));
        activity.tvSendSmsCode.setEnabled(true);
    }
}
