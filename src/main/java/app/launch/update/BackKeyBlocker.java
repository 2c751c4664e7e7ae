/*
 * Key listener that returns true for KEYCODE_BACK, so a dialog using it consumes the back key,
 * while other keys pass through.
 */
package app.launch.update;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class BackKeyBlocker implements DialogInterface.OnKeyListener {

    public BackKeyBlocker(UpdateDialog.DialogViews dialogViews, UpdateDialog updateDialog) {

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
