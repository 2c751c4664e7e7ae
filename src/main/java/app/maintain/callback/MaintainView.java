/*
 * View contract a screen implements to show a list page, a detail record, a status code or a text
 * message.
 */
package app.maintain.callback;

import app.ui.base.BaseView;

import com.sf.maintain.bean.MaintainDetailResponse;
import com.sf.maintain.bean.MaintainListResponse;

public interface MaintainView extends BaseView {

    void showList(MaintainListResponse mList);

    void showDetail(MaintainDetailResponse mDetail);

    void showStatus(int code);

    void showMessage(String message);
}
