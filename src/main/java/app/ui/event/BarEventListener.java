/*
 * Combines refresh-state, pull-to-refresh and load-more callbacks with header and footer
 * visibility and footer offset notifications into one listener type.
 */
package app.ui.event;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public interface BarEventListener
    extends StateListener, OnRefreshListener, OnLoadMoreListener {

  /**
   * 头部布局可见性变化回调
   */
  void onBarVisibilityChanged(RefreshHeader barHeader, boolean visibility);

  /**
   * 尾部布局可见性变化回调
   */
  void onViewGroupBarVisibilityChanged(RefreshFooter barFooter, boolean visibility);

  /**
   * 尾部布局偏移量变化回调
   */
  void onViewGroupBarOffsetChanged(RefreshFooter barFooter, int offset, int maxOffset);

}
