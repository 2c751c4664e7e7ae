/*
 * Shows a bottom-anchored sheet with two choices and a cancel entry. Each choice calls the
 * matching listener method, if a listener has been set, and then dismisses; cancel only dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.sf.baselib.R;

/**
 * 拍照选择的弹窗
 */
public class PhotoChooseDialog extends Dialog {

    /**
     * Read at tap time, so it can be set after construction; left null, the choices only close the
     * sheet.
     */
    public PhotoChooseListener listener;

    public PhotoChooseDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        Window window = getWindow();
        if (window != null) {
            View decor = window.getDecorView();
            decor.setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Gravity goes into the layout params here, and with WRAP_CONTENT height it pins the
            // sheet to the bottom of the screen.
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            setCancelable(true);
            // Outside touches and the back key close it with no callback, since the listener has
            // no cancel method.
            setCanceledOnTouchOutside(true);
        }

        setContentView(R.layout.photo_chane_pop);
        findViewById(R.id.tv_photo_pz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTakePhoto();
                }
                dismiss();
            }
        });
        findViewById(R.id.tv_photo_xc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPickAlbum();
                }
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface PhotoChooseListener {

        void onTakePhoto();

        void onPickAlbum();

    }

}
