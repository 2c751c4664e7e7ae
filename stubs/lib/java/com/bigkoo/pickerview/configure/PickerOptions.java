package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's PickerOptions (the library is not served): the settings a time
 * picker is built from.
 */
public class PickerOptions {

    public static final int TYPE_PICKER_TIME = 2;

    public final int buildType;
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    public int layoutRes;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public int textSizeContent = 18;
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    public int x_offset_year, x_offset_month, x_offset_day, x_offset_hours, x_offset_minutes, x_offset_seconds;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isCenterLabel = true;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFd5d5d5;

    public PickerOptions(int buildType) {
        this.buildType = buildType;
    }

    // an option picker's (buildType 1) listener, button texts and colours
    public OnOptionsSelectListener optionsSelectListener;
    public String textContentConfirm = "";
    public String textContentCancel = "";
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;

    public static final int TYPE_PICKER_OPTIONS = 1;
    public com.bigkoo.pickerview.listener.OnTimeSelectChangeListener timeSelectChangeListener;
}
