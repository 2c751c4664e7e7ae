/*
 * Links a view and model: the constructor calls createModel, and attach stores the view and retags
 * the model with the view's id. detach clears the view, cancels every request and disposable
 * registered under the model's tag, and drops the model. Until attach runs, the tag is the model's
 * class name.
 */
package app.ui.base;

import app.http.RequestManager;

public abstract class BasePresenter<M extends BaseModel, T extends BaseView> {

    private final String TAG = getClass().getName();

    public M model;
    public T view;

    /**
     * 创建Presenter中的Model
     */
    public abstract void createModel();

    public BasePresenter() {
        createModel();
    }

    public void attach(T view, String tag) {
        this.view = view;
        if (model != null) {
            model.tag = tag;
        }
    }

    public void detach() {
        if (view != null) {
            view = null;
        }

        // With no model there is no tag, so nothing is cancelled.
        if (model != null) {
            String tag = model.tag;
            RequestManager.getInstance().cancel(tag);
            if (model.data != null) {
                model.data = null;
            }
            model = null;
        }
    }

}
