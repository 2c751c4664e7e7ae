package delivery.flightadd.contract;

import app.module.base.mvp.BaseView;

import com.sf.delivery.bean.ExceptionReason;
import com.sf.delivery.bean.ExceptionResponse;

import java.util.List;

/**
 * The three reason lists arrive through separate callbacks, matching three ExceptionApi queries
 * that share one endpoint.
 */
public interface ExceptionView extends BaseView {
    void showExceptionList(ExceptionResponse info);

    void showError(String msg);

    void showExceptionReasons(List<ExceptionReason> exceptionReasonList);

    void showExceptionReasonOptions(List<ExceptionReason> exceptionReasonList);

    void showExceptionReasonTypes(List<ExceptionReason> exceptionReasonList);

    void showProgress();

    void hideProgress();

    void onSubmitSuccess();
}
