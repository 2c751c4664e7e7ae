/*
 * Picker dismiss callback that ignores its argument and calls dimWindow on the held WaitFragment
 * whenever the picker closes.
 */
package app.fragment.listeners;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.sf.velrotro.fragment.WaitFragment;

public class WaitRefreshCallbackA implements OnDismissListener {
    public final WaitFragment fragment;

    public WaitRefreshCallbackA(WaitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(Object param) {
        fragment.dimWindow();
    }
}
