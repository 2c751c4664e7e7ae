/*
 * Builds a centred two-button dialog whose title, message and button labels keep the layout's own
 * text when the passed strings are empty. Both constructors and the create factory funnel into
 * configure, which stores the listener, sizes the window, inflates the layout and binds both
 * buttons. Each button reads the listener field at tap time, runs its callback if one is set and
 * then dismisses, so a null listener still closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.StringUtils;

import com.sf.baselib.R;

public class ConfirmDialog extends Dialog {

    /**
     * Set by configure; reassigning it later still takes effect because the click handlers read it
     * when tapped.
     */
    public ConfirmListener listener;

    public ConfirmDialog(@NonNull Context context, String title, String msg, ConfirmListener listener) {
        super(context, R.style.CommonDialog);
        // Empty strings leave the layout's default button labels in place.
        configure(title, msg, "", "", false, listener);
    }

    public static ConfirmDialog create(@NonNull Context context, String title, String msg, String confirmText, String cancelText, ConfirmListener listener) {
        return new ConfirmDialog(context, title, msg, confirmText, cancelText, listener);
    }

    public ConfirmDialog(@NonNull Context context, String title, String msg, String confirmText, String cancelText, ConfirmListener listener) {
        super(context, R.style.CommonDialog);
        configure(title, msg, confirmText, cancelText, false, listener);
    }

    /**
     * Final because the constructors call it, so no subclass override can run on a half-built
     * object. The shown constructors always pass false for hideCancel. Calling it again replaces
     * the content view and rebinds every handler.
     */
    public final void configure(String titleStr, String msg, String confirmText, String cancelText, boolean hideCancel, ConfirmListener listener) {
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
            // Here an outside touch cancels too; neither that nor the back key calls onCancel,
            // only the cancel button does.
            setCanceledOnTouchOutside(true);
        }

        setContentView(R.layout.dialog_common);

        TextView tvTitle = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(titleStr)) {
            tvTitle.setText(titleStr);
        }

        TextView tvMsg = findViewById(R.id.tv_msg);
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }

        TextView tvConfirm = findViewById(R.id.tv_confirm);

        if (StringUtils.isNotEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
        TextView tvCancel = findViewById(R.id.tv_cancel);
        if (StringUtils.isNotEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        // The vertical divider is hidden with the cancel button so no separator is left beside the
        // confirm button.
        if (hideCancel) {
            tvCancel.setVisibility(View.GONE);
            findViewById(R.id.divide_line_vertical).setVisibility(View.GONE);
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmListener current = ConfirmDialog.this.listener;
                if (current != null) {
                    current.onConfirm();
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmListener current = ConfirmDialog.this.listener;
                if (current != null) {
                    current.onCancel();
                }
                dismiss();
            }
        });

    }

    /**
     * An abstract class rather than an interface so callers override only onConfirm; onCancel does
     * nothing unless overridden.
     */
    public static abstract class ConfirmListener {

        public abstract void onConfirm();

        public void onCancel() {

        }
    }

}
