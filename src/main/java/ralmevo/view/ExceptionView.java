/*
 * Display callbacks for an error message and for an empty result.
 */
package ralmevo.view;

import app.ui.base.BaseView;

public interface ExceptionView extends BaseView {
    void showError(String msg);

    void showEmpty();
}
