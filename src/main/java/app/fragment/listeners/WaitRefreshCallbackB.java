/*
 * Second picker dismiss callback with the same body. It ignores its argument and calls dimWindow
 * on the held WaitFragment.
 */
package app.fragment.listeners;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.sf.velrotro.fragment.WaitFragment;

public class WaitRefreshCallbackB implements OnDismissListener {
    public final WaitFragment fragment;

    public WaitRefreshCallbackB(WaitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(Object param) {
        fragment.dimWindow();
    }
}
