package app.fragment.listeners;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.sf.velrotro.fragment.AlreadyFragment;

/**
 * Second picker dismiss callback with the same body. It ignores its argument and calls
 * AlreadyFragment.dimWindowStatic for the held fragment.
 */
public class AlreadyRefreshCallbackB implements OnDismissListener {
    public final AlreadyFragment fragment;

    public AlreadyRefreshCallbackB(AlreadyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(Object param) {
        AlreadyFragment.dimWindowStatic(fragment);
    }
}
