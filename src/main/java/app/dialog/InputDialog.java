/*
 * Shows a centred dialog with one text field, whose hint is the checkText argument, plus confirm,
 * cancel and close controls. Button behaviour lives in three separate click classes that each hold
 * this dialog and read its public listener field when tapped: confirm submits the trimmed text and
 * dismisses only if onSubmit returns true, cancel calls onCancel then dismisses, and close just
 * dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.StringUtils;

import com.sf.baselib.R;

public class InputDialog extends Dialog {

    public InputListener listener;

    public InputDialog(@NonNull Context context, String title, String checkText, String confirmText, boolean hideCancel, InputListener listener) {
        super(context, R.style.CommonDialog);
        this.listener = listener;
        Window window = getWindow();
        if (window != null) {
            View decor = window.getDecorView();
            decor.setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setGravity(Gravity.CENTER);
            window.setAttributes(params);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }

        setContentView(R.layout.edit_dialog_common);

        TextView tvTitle = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // In this layout the editable field carries the tv_msg id.
        EditText etInput = findViewById(R.id.tv_msg);
        if (!TextUtils.isEmpty(checkText))
            etInput.setHint(checkText);

        TextView tvConfirm = findViewById(R.id.tv_confirm);

        if (StringUtils.isNotEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
        String cancelText = "";
        TextView tvCancel = findViewById(R.id.tv_cancel);
        if (StringUtils.isNotEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        // Closing through the icon skips onCancel, as do back-key and outside-touch cancels.
        findViewById(R.id.iv_close).setOnClickListener(new DismissClickListener(this));


        if (hideCancel) {
            tvCancel.setVisibility(View.GONE);
            findViewById(R.id.divide_line_vertical).setVisibility(View.GONE);
        }

        tvConfirm.setOnClickListener(new InputConfirmClickListener(this, etInput));
        tvCancel.setOnClickListener(new InputCancelClickListener(this));

    }

    /**
     * The boolean from onSubmit decides whether the dialog closes; onCancel is optional and empty
     * by default.
     */
    public static abstract class InputListener {

        public abstract boolean onSubmit(String input);

        public void onCancel() {

        }
    }

}
