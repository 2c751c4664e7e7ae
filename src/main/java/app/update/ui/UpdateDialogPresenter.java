/*
 * Asks the user about a found update with an AlertDialog and sends the chosen button back to the
 * update event. prompt reads the UpdateInfo from the event and builds the dialog. It gives one
 * DialogClickListener to every button, which calls back into the same AppUpdater when clicked.
 */
package app.update.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.sf.appupdater.entity.UpdateInfo;

/**
 * 描述：显示版本更新弹窗
 */
public class UpdateDialogPresenter implements UpdatePrompter {

    public Context context;

    public UpdateDialogPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void prompt(UpdateEvent event) {
        // The event must be an AppUpdater; any other UpdateEvent makes this cast throw
        // ClassCastException.
        AppUpdater appUpdater = (AppUpdater) event;
        UpdateInfo updateInfo = appUpdater.updateInfo;
        DialogClickListener dialogClickListener = new DialogClickListener(appUpdater);
        String message = updateInfo.upgradeContent;
        String title = "应用更新";
        AlertDialog.Builder updateDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("立即更新", dialogClickListener);

        // 如果是强制升级， 弹窗不要允许取消
        // 如果不是强制升级，允许 未来提示
        //当有不再提示的时候，允许「不再提示」
        if (!updateInfo.isForce()) {
            updateDialog.setNegativeButton("以后再说", dialogClickListener);
            if (updateInfo.ignorable) {
                updateDialog.setNeutralButton("不再提示", dialogClickListener);
            }
        }
        AlertDialog dialog = updateDialog.create();
        // The back key and outside touches cannot close the dialog, so it only closes through a
        // button, and for a forced update that is the update button alone.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static class DialogClickListener implements DialogInterface.OnClickListener {

        public UpdateEvent event;

        public DialogClickListener(UpdateEvent event) {
            this.event = event;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    ((AppUpdater) event).onUpdateClicked();
                    break;
                // Choosing later needs no action, because AlertDialog dismisses itself after any
                // button click.
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
                //点击「不再提示」(即忽略该版本)
                case DialogInterface.BUTTON_NEUTRAL:
                    ((AppUpdater) event).ignoreVersion();
                    break;
            }
        }
    }
}
