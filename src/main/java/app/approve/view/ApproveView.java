/*
 * Callbacks the approval screen receives: a loaded list page, a successful approval result, or an
 * error given only as a code string.
 */
package app.approve.view;

import app.ui.base.BaseView;

import com.sf.approve.bean.ApproveListResponse;
import com.sf.approve.bean.ApproveResponse;

public interface ApproveView extends BaseView {
    void onListLoaded(ApproveListResponse response);

    void onApproveSuccess(ApproveResponse response);

    void onError(String code);
}
