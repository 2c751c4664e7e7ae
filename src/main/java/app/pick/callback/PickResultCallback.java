package app.pick.callback;

import app.ui.base.BaseView;
import com.sf.pick.bean.PickResponse;

/**
 * The pick list tabs: one page of tasks, or the error message.
 */
public interface PickResultCallback extends BaseView {
    void onPickSuccess(PickResponse response);

    void onPickFailure(String message);
}
