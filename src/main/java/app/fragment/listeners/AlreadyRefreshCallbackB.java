package app.fragment.listeners;

import com.sf.velrotro.fragment.AlreadyFragment;

public class AlreadyRefreshCallbackB implements c.d.a.c.c_2 {
    public final AlreadyFragment fragment;

    public AlreadyRefreshCallbackB(AlreadyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object param) {
        // The parameter is ignored; every call only runs dimWindowStatic.
        AlreadyFragment.dimWindowStatic(fragment);
    }
}
