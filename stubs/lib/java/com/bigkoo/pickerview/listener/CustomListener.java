package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's custom layout listener (the library is not served): called
 * with the inflated custom layout so the caller can bind its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
