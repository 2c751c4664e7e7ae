package com.bigkoo.pickerview.listener;

/**
 * Stand-in for Android-PickerView's dismiss listener (the library is not served): called with the
 * picker when its dialog closes.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
