package app.delivery.listener;

import app.picker.view.listener.PickerChangeListener;

import com.sf.delivery.activity.ExceptionAddActivity;

/**
 * Only holds the activity. No PickerChangeListener method is overridden here.
 */
public class ExceptionAddListener implements PickerChangeListener {
    public final ExceptionAddActivity activity;

    public ExceptionAddListener(ExceptionAddActivity activity) {
        this.activity = activity;
    }
}
