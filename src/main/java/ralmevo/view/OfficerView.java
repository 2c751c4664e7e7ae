/*
 * Display callbacks for officer data. They take untyped Object arguments for a loaded list and for
 * updated or removed entries.
 */
package ralmevo.view;

import app.ui.base.BaseView;

public interface OfficerView extends BaseView {
    void showData(Object mOtherOfficerBeanList);

    void showError(String msg);

    void showUpdated(Object mOtherOfficerBean);

    void showRemoved(Object mOtherOfficerBean);
}
