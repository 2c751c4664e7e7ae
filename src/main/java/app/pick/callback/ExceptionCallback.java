package app.pick.callback;

import app.ui.base.BaseView;
import com.sf.pick.bean.ExceptionReason;
import com.sf.pick.bean.ExceptionResponse;

import java.util.List;

/**
 * The pick exception screens: a task's exceptions, the exception types, reasons and results, and
 * the end of a save or void.
 */
public interface ExceptionCallback extends BaseView {
    void onExceptionSuccess(ExceptionResponse exceptionResponse);

    void onExceptionFailure(String msg);

    void onTypeReasonsLoaded(List<ExceptionReason> typeReasons);

    void onReasonsLoaded(List<ExceptionReason> reasons);

    void onSubReasonsLoaded(List<ExceptionReason> subReasons);

    void onFinish();
}
