package app.fragment.listeners;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.sf.velrotro.fragment.AlreadyFragment;

/**
 * Picker dismiss callback that ignores its argument and calls AlreadyFragment.dimWindowStatic with
 * the held fragment whenever the picker closes.
 */
public class AlreadyRefreshCallbackA implements OnDismissListener {
    public final AlreadyFragment fragment;

    public AlreadyRefreshCallbackA(AlreadyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(Object param) {
        AlreadyFragment.dimWindowStatic(fragment);
    }
}
