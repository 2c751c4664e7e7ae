package app.ui.event;

import app.ui.api.RefreshLayout;
import app.ui.state.PanelState;

/**
 * Gets both the previous and the new panel state of the layout.
 */
public interface StateListener {

  /**
   * 状态变化
   */
  void onStateChanged(RefreshLayout parent, PanelState oldState, PanelState newState);

}
