package app.ui.event;

import app.ui.api.ViewGroupBar;
import app.ui.api.ViewHolderBar;

/**
 * One listener type for state, refresh and scroll events, plus bar visibility and offset changes.
 */
public interface BarEventListener
    extends StateListener, OnRefreshListener, ScrollListener {

  /**
   * 头部布局可见性变化回调
   */
  void onBarVisibilityChanged(ViewHolderBar barHeader, boolean visibility);

  /**
   * 尾部布局可见性变化回调
   */
  void onViewGroupBarVisibilityChanged(ViewGroupBar barFooter, boolean visibility);

  /**
   * 尾部布局偏移量变化回调
   */
  void onViewGroupBarOffsetChanged(ViewGroupBar barFooter, int offset, int maxOffset);

}
