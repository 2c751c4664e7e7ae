/*
 * Display callbacks for a destination list response, delivered with a site letter code, plus error
 * messages.
 */
package ralmevo.view;

import app.ui.base.BaseView;

import com.sf.velrotro.bean.DestinationListResponse;

public interface DestinationView extends BaseView {
    void showDestinations(DestinationListResponse t, int siteLetterCode);

    void showError(String msg);
}
