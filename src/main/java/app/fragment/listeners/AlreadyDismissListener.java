/*
 * Restores the window alpha of an AlreadyFragment when a PopupWindow it is registered on is
 * dismissed, by passing the held fragment to the static AlreadyFragment.restoreWindowAlphaStatic.
 */
package app.fragment.listeners;

import android.widget.PopupWindow;

import com.sf.velrotro.fragment.AlreadyFragment;

/**
 * 已转运页面的弹窗消失监听器
 */
public class AlreadyDismissListener implements PopupWindow.OnDismissListener {
    public final AlreadyFragment fragment;

    public AlreadyDismissListener(AlreadyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        AlreadyFragment.restoreWindowAlphaStatic(fragment);
    }
}
