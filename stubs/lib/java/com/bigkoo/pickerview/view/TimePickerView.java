package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Android-PickerView's TimePickerView (the library is not served): a bottom dialog
 * with the options' custom layout; the days from startDate to endDate are listed in the layout's
 * "timepicker" container, a tap selects one, and returnData hands it to the time listener.
 */
public class TimePickerView {

    public final PickerOptions options;
    public final List<Calendar> days = new ArrayList<>();
    public final List<TextView> dayViews = new ArrayList<>();
    public int selected;
    public Dialog dialog;
    public OnDismissListener onDismissListener;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    public void show() {
        android.content.Context context = options.context;
        View root = LayoutInflater.from(context).inflate(options.layoutRes, null);
        days.clear();
        dayViews.clear();
        Calendar day = (Calendar) options.startDate.clone();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String chosen = format.format(options.date.getTime());
        LinearLayout container = root.findViewById(context.getResources().getIdentifier("timepicker", "id", context.getPackageName()));
        while (!day.after(options.endDate)) {
            final int position = days.size();
            Calendar item = (Calendar) day.clone();
            days.add(item);
            TextView view = new TextView(context);
            view.setText(format.format(item.getTime()));
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            if (format.format(item.getTime()).equals(chosen)) {
                selected = position;
            }
            container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dayViews.add(view);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        select(selected);
        if (options.customListener != null) {
            options.customListener.customLayout(root);
        }
        dialog = new Dialog(context);
        dialog.setContentView(root);
        setOnDismissListener(onDismissListener);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    public void select(int position) {
        selected = position;
        for (int i = 0; i < dayViews.size(); i++) {
            dayViews.get(i).setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
    }

    /**
     * Hands the selected day to the options' time listener.
     */
    public void returnData() {
        if (options.timeSelectListener != null && selected < days.size()) {
            options.timeSelectListener.onTimeSelect(days.get(selected).getTime(), null);
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setOnDismissListener(final OnDismissListener listener) {
        onDismissListener = listener;
        if (dialog != null && listener != null) {
            dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(android.content.DialogInterface d) {
                    listener.onDismiss(TimePickerView.this);
                }
            });
        }
    }
}
