/*
 * Prompts for an app update by filling an UpdateDialog assigned to the dialog field beforehand,
 * using the AppUpdater's UpdateInfo, then showing it. With no dialog assigned, prompt does
 * nothing. dismissDialog clears the field, so later prompts stay silent until a new dialog is set.
 * The positive button calls onUpdateClicked and closes the dialog. A forced update skips the
 * negative button setup and marks the dialog forced.
 */
package app.launch.update;

import android.content.Context;
import android.view.View;

import app.update.ui.AppUpdater;
import app.update.ui.UpdateEvent;
import app.update.ui.UpdatePrompter;

import com.sf.appupdater.entity.UpdateInfo;

public class UpdateInfoHandler implements UpdatePrompter {

    public Context context;
    public UpdateDialog dialog;
    public String positiveText;
    public String negativeText;

    public UpdateInfoHandler(Context context) {
        this.context = context;
    }

    @Override
    public void prompt(final UpdateEvent updater) {

        // The cast needs the event to be an AppUpdater, or ClassCastException is thrown.
        AppUpdater appUpdater = (AppUpdater) updater;
        final UpdateInfo info = appUpdater.updateInfo;
        if (dialog != null) {
            // A message set beforehand is kept; otherwise the upgrade content is shown.
            if (dialog.message == null) {
                dialog.message = info.upgradeContent;
                if (dialog.views != null) {
                    dialog.views.setMessageText(info.upgradeContent);
                }
            }
            // A preset title is kept in the same way; otherwise the version name becomes the
            // title.
            if (dialog.title == null) {
                dialog.setTitle(info.versionName);
            }
            // A null positiveText leaves the dialog's own positive text and listener untouched.
            if (positiveText != null) {
                dialog.positiveText = positiveText;
                dialog.positiveListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appUpdater.onUpdateClicked();
                        dismissDialog();
                    }
                };
            }
            // For forced updates nothing is copied, so the negative button shows only if the
            // dialog already held negative text.
            if (!info.isForce() && negativeText != null) {
                dialog.negativeText = negativeText;
                dialog.negativeListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                };
            }
            // forced is read only when DialogViews is built, so it affects only the first prompt.
            if (info.isForce()) {
                dialog.forced = true;
            }
            // the views are built on the first prompt, later prompts only re-show the dialog
            if (!dialog.shown) {
                dialog.views = dialog.new DialogViews();
            } else {
                dialog.dialog.show();
            }
            dialog.shown = true;
        }
    }

    /**
     * A prompt must have built the views first, since dialog.dialog is null before then.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dialog.dismiss();
            dialog = null;
        }
    }
}
