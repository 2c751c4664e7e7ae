package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's PickerOptions (the library is not served): the settings a
 * TimePickerView is built from. Only the members the app sets; the stand-in picker reads the
 * context, listeners, dates and layout.
 */
public class PickerOptions {

    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int pickerType;
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int layoutRes;
    public int textSizeContent;
    public boolean[] type;
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    public float lineSpacingMultiplier;
    public int x_offset_year, x_offset_month, x_offset_day, x_offset_hours, x_offset_minutes, x_offset_seconds;
    public boolean isCenterLabel;
    public int dividerColor;

    public PickerOptions(int pickerType) {
        this.pickerType = pickerType;
    }
}
