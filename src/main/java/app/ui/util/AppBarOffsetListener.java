/*
 * Registers as an AppBarLayout offset listener that takes a CoordinatorLayoutListener and a
 * RefreshLayout; as shown, the constructor keeps neither and onOffsetChanged has an empty body.
 */
package app.ui.util;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener
    implements AppBarLayout.OnOffsetChangedListener {
  public AppBarOffsetListener(CoordinatorLayoutListener callback, 
      RefreshLayout refreshLayout) {
  }

  @Override
  public void onOffsetChanged(AppBarLayout layout, int offset) {
  }
}
