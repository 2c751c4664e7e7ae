/*
 * Callbacks that deliver exception-screen results to the view: a list result, three reason lists,
 * a message, and separate signals for empty reasons, failed reasons and a finished obsolete
 * action.
 */
package delivery.flightadd.contract;

import app.ui.base.BaseView;

import com.sf.delivery.bean.ExceptionReason;
import com.sf.delivery.bean.ExceptionResponse;

import java.util.List;

public interface ExceptionView extends BaseView {
    void showExceptionList(ExceptionResponse info);

    void showToast(String msg);

    void showObsoleteReasons(List<ExceptionReason> exceptionReasonList);

    void showReasons(List<ExceptionReason> exceptionReasonList);

    void showModifyReasons(List<ExceptionReason> exceptionReasonList);

    void onReasonsEmpty();

    void onReasonsError();

    void onObsoleteSuccess();
}
