/*
 * Builds a centered, full-width dialog where the user types a car plate, with an optional custom
 * title, hint and button texts. The constructor stores the callback in a public field that the
 * three listener classes read at click time. Confirm passes the trimmed input to onConfirm and
 * dismisses only when a callback is set. Cancel calls onCancel if a callback exists and always
 * dismisses. The close icon only dismisses.
 */
package app.wellezo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sf.baselib.R;

import app.common.StringUtils;

/**
 * 输入车牌的对话框，标题、输入提示和按钮文字为空时使用布局中的默认值
 */
public class InputCarPlateDialog extends Dialog {

    /**
     * Read by the confirm and cancel listeners when clicked, so a value set or replaced after
     * construction still takes effect.
     */
    public InputCarPlateCallback callback;

    public InputCarPlateDialog(@NonNull Context context, String title, String msg,
                               String confirm, String cancel, InputCarPlateCallback cb) {
        // View ids are resolved through com.sf.baselib.R while the layout comes from
        // com.sf.velrotro.R, so the layout must use those ids.
        super(context, R.style.CommonDialog);
        this.callback = cb;
        Window window = getWindow();
        if (null != window) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);

            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
        setContentView(com.sf.velrotro.R.layout.dialog_input_car_plate);
        TextView titleView = findViewById(R.id.tv_title);
        // Null and empty values both keep the layout's default text. The same rule applies to the
        // hint and to both button labels.
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        // The message becomes the hint rather than the text, so the field starts empty.
        EditText inputView = findViewById(R.id.tv_msg);
        if(!TextUtils.isEmpty(msg)){
            inputView.setHint(msg);
        }
        TextView confirmView = findViewById(R.id.tv_confirm);
        if(StringUtils.isNotEmpty(confirm)){
            confirmView.setText(confirm);
        }
        TextView cancelView = findViewById(R.id.tv_cancel);
        if(StringUtils.isNotEmpty(cancel)){
            cancelView.setText(cancel);
        }

        // 关闭按钮点击事件
        findViewById(R.id.iv_close).setOnClickListener(new CarPlateCloseListener(this));
        // 确认按钮点击事件
        confirmView.setOnClickListener(new CarPlateConfirmListener(this, inputView));
        // 取消按钮点击事件
        cancelView.setOnClickListener(new CarPlateCancelListener(this));
    }

    public static abstract class InputCarPlateCallback {
        public abstract boolean onConfirm(String carPlate);
        public abstract void onCancel();
    }
}
