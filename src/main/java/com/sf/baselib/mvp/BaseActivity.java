/*
 * Connects an activity to a presenter and tracks RxJava subscriptions and a loading dialog.
 * initPresenter attaches the presenter field with requestTag, so presenter must be assigned before
 * it runs. releaseResources detaches the presenter and clears the field. onDestroy disposes every
 * added subscription and dismisses the dialog before calling the superclass.
 */
package com.sf.baselib.mvp;

import android.os.Bundle;

import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.dialog.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.sf.baselib.base.SimpleActivity;

public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    public LoadingDialog loadingDialog;
    public T presenter;
    // Tag passed to the presenter on attach
    public String requestTag;
    public CompositeDisposable disposables;

    public BaseActivity() {
        // Built from the construction time in milliseconds, so two instances constructed in the
        // same millisecond get the same tag.
        requestTag = String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        if (null != presenter) {
            presenter.attach(this, requestTag);
        }
    }

    @Override
    public void releaseResources() {
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    public void addDisposable(Disposable disposable) {
        // Created lazily on the first add, so it stays null if nothing was added; that is why
        // onDestroy checks for null.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        // After dispose, a CompositeDisposable disposes any disposable added later immediately,
        // instead of holding it.
        if (null != disposables && !disposables.isDisposed()) {
            disposables.dispose();
        }
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            if (context == null) {
                return;
            }
            // create shows the dialog; later calls show it again.
            loadingDialog = LoadingDialog.create(context);
        } else {
            loadingDialog.show();
        }

    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
