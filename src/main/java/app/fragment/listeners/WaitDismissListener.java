/*
 * Calls restoreWindowAlpha on the held WaitFragment whenever the PopupWindow this listener is
 * registered on is dismissed.
 */
package app.fragment.listeners;

import android.widget.PopupWindow;
import com.sf.velrotro.fragment.WaitFragment;

public class WaitDismissListener implements PopupWindow.OnDismissListener {
    public final WaitFragment fragment;

    public WaitDismissListener(WaitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.restoreWindowAlpha();
    }
}
