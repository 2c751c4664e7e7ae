/*
 * Shows a full-screen dialog with a list from the caller's adapter and a free-text remark field,
 * handing the remark to the listener when the save button is tapped. The save handler does not
 * dismiss, so the dialog stays open until the listener closes it or the user taps the close icon
 * or the blank top area.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.EmojiInputFilter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sf.baselib.R;

public class DelayReasonDialog extends Dialog {
    public DelayReasonListener listener;

    public DelayReasonDialog(@NonNull Context context, String title, String msg,String saveTxt, BaseQuickAdapter adapter) {
        super(context, R.style.CommonDialog);
        Window window = getWindow();
        if (window != null) {
            View decor = window.getDecorView();
            decor.setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;

            window.setAttributes(params);
            setCancelable(true);
            // Outside touches are ignored; the back key still cancels.
            setCanceledOnTouchOutside(false);
        }

        setContentView(R.layout.dialog_delay_reason);

        TextView tvTitle = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        TextView tvMsg = findViewById(R.id.tv_msg);
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }

        TextView tvSave = findViewById(R.id.tv_save);
        if (!TextUtils.isEmpty(saveTxt)) {
            tvSave.setText(saveTxt);
        }

        EditText markEt = findViewById(R.id.et_mark);

        // 设置过滤器
        InputFilter[] filters = new InputFilter[2];
        filters[0] = new EmojiInputFilter();
        // Filters run in array order; the length filter caps the field at 300 characters, so
        // pasting 350 characters into an empty field keeps the first 300.
        filters[1] = new InputFilter.LengthFilter(300); // 字符数限制
        markEt.setFilters(filters);

        // 设置RecyclerView
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.view_top_empty).setOnClickListener(view -> dismiss());

        // This is the same view as tvSave; the text is passed untrimmed and may be empty.
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing at all.
                if (listener != null) {
                    listener.onSave(markEt.getText().toString());
                }

            }
        });

    }

    /**
     * Receives the remark as typed, after the input filters have applied.
     */
    public interface DelayReasonListener {
        void onSave(String markText);
    }
}
