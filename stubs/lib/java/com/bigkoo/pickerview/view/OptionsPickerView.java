package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-PickerView's one-column OptionsPickerView (the library is not served): a
 * bottom dialog with cancel, title and submit in its top bar and the options below it; a tap
 * selects an option, submit hands its position to the listener.
 */
public class OptionsPickerView<T> {

    public final OptionsPickerBuilder builder;
    public List<T> options = new ArrayList<>();
    public List<TextView> optionViews = new ArrayList<>();
    public int selected;
    public Dialog dialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options) {
        this.options = options == null ? new ArrayList<T>() : options;
    }

    public void setSelectOptions(int option1) {
        selected = option1;
        markSelected();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        final android.content.Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        int rowHeight = (int) (44 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText(builder.cancelText, builder.cancelColor, rowHeight);
        TextView title = barText(builder.titleText, Color.BLACK, rowHeight);
        final TextView submit = barText(builder.submitText, builder.submitColor, rowHeight);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight));
        bar.addView(title, new LinearLayout.LayoutParams(0, rowHeight, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight));
        root.addView(bar);

        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        optionViews.clear();
        for (int i = 0; i < options.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(String.valueOf(options.get(i)));
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectOptions(position);
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            optionViews.add(item);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        int visible = Math.min(Math.max(options.size(), 1), builder.itemVisibleCount);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight * visible));
        markSelected();

        dialog = new Dialog(context);
        dialog.setContentView(root);
        setOnDismissListener(onDismissListener);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (builder.listener != null && selected >= 0 && selected < options.size()) {
                    builder.listener.onOptionsSelect(selected, 0, 0, v);
                }
            }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public TextView barText(String text, int color, int height) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(height / 3, 0, height / 3, 0);
        return view;
    }

    public void markSelected() {
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setTextColor(i == selected ? Color.BLACK : Color.GRAY);
        }
    }

    public OptionsPickerView(PickerOptions options) {
        this(new OptionsPickerBuilder(options.context, options.optionsSelectListener)
                .setCancelText(options.textContentCancel).setSubmitText(options.textContentConfirm)
                .setCancelColor(options.textColorCancel).setSubmitColor(options.textColorConfirm));
    }

    public com.bigkoo.pickerview.listener.OnDismissListener onDismissListener;

    /**
     * listener hears when the picker's dialog closes.
     */
    public void setOnDismissListener(final com.bigkoo.pickerview.listener.OnDismissListener listener) {
        onDismissListener = listener;
        if (dialog != null && listener != null) {
            dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(android.content.DialogInterface d) {
                    listener.onDismiss(OptionsPickerView.this);
                }
            });
        }
    }
}
