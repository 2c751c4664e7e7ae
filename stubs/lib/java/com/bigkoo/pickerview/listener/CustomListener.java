package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's custom layout listener (the library is not served): handed the
 * picker's own top layout, to wire its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
