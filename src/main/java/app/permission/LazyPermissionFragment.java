/*
 * Defers finding or adding the permission fragment until getFragment is first called, then caches
 * it; the synchronized getter makes the null check and assignment atomic, so concurrent first
 * calls resolve it once.
 */
package app.permission;

import androidx.fragment.app.FragmentManager;

public class LazyPermissionFragment implements RxPermissions.Lazy<RxPermissionsFragment> {

    public final RxPermissions rxPermissions;
    public final FragmentManager fragmentManager;

    public RxPermissionsFragment fragment;

    public LazyPermissionFragment(RxPermissions rxPermissions, FragmentManager fragmentManager) {
        this.rxPermissions = rxPermissions;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public synchronized RxPermissionsFragment getFragment() {
        if (fragment == null) {
            fragment = RxPermissions.fragmentFor(rxPermissions, fragmentManager);
        }
        return fragment;
    }
}
