/*
 * On confirm, rebuilds the activity's transferInfoListCopy so it holds only the transfer entries
 * whose flag equals 1, then passes that filtered list to agreeHandover. Cancel does nothing.
 */
package app.velrotro.ui;

import app.dialog.ConfirmDialog;

import com.sf.velrotro.activity.DriverDetailActivity;

/**
 * DriverDetailActivity flag筛选确认监听
 */
public class DriverFlagFilterAction extends ConfirmDialog.ConfirmListener {
    public final DriverDetailActivity activity;

    public DriverFlagFilterAction(DriverDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Clearing first stops entries from an earlier confirm from piling up. For example, flags
        // [1, 0, 1] leave two entries in the copy.
        activity.transferInfoListCopy.clear();
        for (int i = 0; i < activity.transferInfoList.size(); i++) {

            if (activity.transferInfoList.get(i).getFlag() == 1) {
                activity.transferInfoListCopy.add(activity.transferInfoList.get(i));
            }
        }
        activity.agreeHandover(activity.transferInfoListCopy);
    }

    @Override
    public void onCancel() { /* no-op */ }
}
