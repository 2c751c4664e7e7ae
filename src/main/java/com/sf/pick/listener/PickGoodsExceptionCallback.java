/*
 * Confirm-dialog listener for the exception screen. When the user confirms, it passes the stored
 * activity to PickGoodsExceptionActivity's static onObsoleteConfirmed handler.
 */
package com.sf.pick.listener;

import app.dialog.ConfirmDialog;
import com.sf.pick.activity.PickGoodsExceptionActivity;

public class PickGoodsExceptionCallback extends ConfirmDialog.ConfirmListener {
    public final PickGoodsExceptionActivity activity;

    public PickGoodsExceptionCallback(PickGoodsExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        PickGoodsExceptionActivity.onObsoleteConfirmed(activity);
    }
}
