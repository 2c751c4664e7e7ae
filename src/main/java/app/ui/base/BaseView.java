/*
 * Contract for views that can show and hide a loading state.
 */
package app.ui.base;

public interface BaseView {
    /**
     * 显示载入状态
     */
    void showLoading();

    /**
     * 隐藏载入状态
     */
    void hideLoading();
}
