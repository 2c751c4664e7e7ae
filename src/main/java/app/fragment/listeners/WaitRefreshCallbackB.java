package app.fragment.listeners;

import com.sf.velrotro.fragment.WaitFragment;

public class WaitRefreshCallbackB implements c.d.a.c.c_2 {
    public final WaitFragment fragment;

    public WaitRefreshCallbackB(WaitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object param) {
        // The parameter is ignored; every call only runs dimWindowFor.
        WaitFragment.dimWindowFor(fragment);
    }
}
