/*
 * Shows a full-screen dialog with a title, a message and a list whose rows come from the caller's
 * adapter. The constructor sizes the window, inflates the layout and only then looks up views, so
 * setContentView must run before any findViewById. The public listener is read when the message
 * view is tapped, so it may be assigned after construction; left null, the tap only dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sf.baselib.R;

public class CargoTypeDialog extends Dialog {

    public CargoTypeListener listener;

    public CargoTypeDialog(@NonNull Context context, String title, String msg, BaseQuickAdapter adapter) {
        super(context, R.style.CommonDialog);
        Window window = getWindow();
        if (window != null) {
            View decor = window.getDecorView();
            // Zero decor padding lets the MATCH_PARENT width and height below reach the screen
            // edges.
            decor.setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;

            window.setAttributes(params);
            setCancelable(true);
            // Touches outside do not cancel, but the back key still does; the blank top view wired
            // below closes the dialog instead.
            setCanceledOnTouchOutside(false);
        }

        setContentView(R.layout.dialog_cargo_type);

        TextView tvTitle = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        TextView tvMsg = findViewById(R.id.tv_msg);
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
        // 设置RecyclerView
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        // RecyclerView lays out nothing without a layout manager, so this vertical one must be set
        // alongside the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.view_top_empty).setOnClickListener(view -> dismiss());

        // Tapping the message text, not a separate button, fires onConfirm and then closes the
        // dialog.
        findViewById(R.id.tv_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });

    }

    public interface CargoTypeListener {
        void onConfirm();
    }


}
