/*
 * Callback receiving a RefreshLayout's previous and new RefreshState on each transition.
 */
package app.ui.event;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface StateListener {

  /**
   * 状态变化
   */
  void onStateChanged(RefreshLayout parent, RefreshState oldState, RefreshState newState);

}
