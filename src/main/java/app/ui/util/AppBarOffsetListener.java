package app.ui.util;

import app.ui.api.RefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener
    implements AppBarLayout.OnOffsetChangedListener {
  /**
   * Neither argument is kept, and offset changes are received but ignored.
   */
  public AppBarOffsetListener(OffsetCallback callback, 
      RefreshLayout refreshLayout) {
  }

  @Override
  public void onOffsetChanged(AppBarLayout layout, int offset) {
  }
}
