/*
 * Callback invoked with the RefreshLayout that triggered a refresh.
 */
package app.ui.event;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

  /**
   * 刷新数据回调
   */
  void onRefresh(RefreshLayout parent);

}
