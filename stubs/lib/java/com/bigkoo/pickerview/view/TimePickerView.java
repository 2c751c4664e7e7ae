package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView (the library is not served), for year, month and
 * day: a bottom dialog with the caller's top layout above a date picker kept within the range (and
 * a 24-hour time picker when the options show hours); returnData hands the chosen day (and time)
 * to the listener.
 */
public class TimePickerView {

    public final PickerOptions mPickerOptions;
    public Dialog dialog;
    public DatePicker datePicker;
    public View clickView;

    public TimePickerView(PickerOptions pickerOptions) {
        this.mPickerOptions = pickerOptions;
        LinearLayout root = new LinearLayout(pickerOptions.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (pickerOptions.layoutRes != 0) {
            View top = LayoutInflater.from(pickerOptions.context).inflate(pickerOptions.layoutRes, root, false);
            root.addView(top);
            if (pickerOptions.customListener != null) {
                pickerOptions.customListener.customLayout(top);
            }
        }
        datePicker = new DatePicker(pickerOptions.context);
        if (pickerOptions.startDate != null) {
            datePicker.setMinDate(pickerOptions.startDate.getTimeInMillis());
        }
        if (pickerOptions.endDate != null) {
            datePicker.setMaxDate(pickerOptions.endDate.getTimeInMillis());
        }
        Calendar date = pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance();
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        root.addView(datePicker);
        if (pickerOptions.timeSelectChangeListener != null) {
            datePicker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int month, int day) {
                    Calendar changed = Calendar.getInstance();
                    changed.clear();
                    changed.set(year, month, day);
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(changed.getTime());
                }
            });
        }
        if (pickerOptions.type[3]) {
            timePicker = new TimePicker(pickerOptions.context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(date.get(Calendar.MINUTE));
            root.addView(timePicker);
        }
        dialog = new Dialog(pickerOptions.context);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar date = Calendar.getInstance();
            date.clear();
            date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            if (timePicker != null) {
                date.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                date.set(Calendar.MINUTE, timePicker.getMinute());
            }
            mPickerOptions.timeSelectListener.onTimeSelect(date.getTime(), clickView);
        }
    }

    public TimePicker timePicker;

    /**
     * listener hears when the picker's dialog closes.
     */
    public void setOnDismissListener(final com.bigkoo.pickerview.listener.OnDismissListener listener) {
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                listener.onDismiss(TimePickerView.this);
            }
        });
    }
}
