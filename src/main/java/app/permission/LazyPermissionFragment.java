package app.permission;

import a.k.a.g_2;

public class LazyPermissionFragment implements RxPermissions.Lazy<RxPermissionsFragment> {

    public final RxPermissions rxPermissions;
    public final g_2 fragmentManager;

    public RxPermissionsFragment fragment;

    public LazyPermissionFragment(RxPermissions rxPermissions, g_2 fragmentManager) {
        this.rxPermissions = rxPermissions;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Synchronized so callers on different threads create the fragment only once. Later calls
     * return the cached instance.
     */
    @Override
    public synchronized RxPermissionsFragment getFragment() {
        if (fragment == null) {
            fragment = RxPermissions.fragmentFor(rxPermissions, fragmentManager);
        }
        return fragment;
    }
}
