/*
 * Base fragment that inflates getLayoutId, binds ButterKnife views, then runs its subclass hooks
 * in a fixed order: initViews, setListeners, attachPresenter, initData, initAdapter. loadData runs
 * through lazyLoad once, the first time the fragment is both user-visible by hint and has a
 * created view. Whichever of onViewCreated or setUserVisibleHint sees both conditions last
 * triggers it. When the view is destroyed, it detaches the presenter, cancelling requests tagged
 * with instanceId, and unbinds views. onDestroy disposes disposables and dismisses the loading
 * dialog.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.dialog.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 基类Fragment
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    private final String TAG = getClass().getName();
    /**
     * Creation time in milliseconds, passed to the presenter as its request tag; two fragments
     * created in the same millisecond share a tag, so cancelling one cancels the other's requests.
     */
    public String instanceId = String.valueOf(System.currentTimeMillis());

    public T presenter;
    public Context context;
    public View rootView;
    /**
     * Never assigned here; it stays null unless a subclass sets it, which the null check in
     * onDestroy allows for.
     */
    public CompositeDisposable disposables;

    // lazy load data
    public boolean viewCreated = false;
    /**
     * Never reset to true, so loadData runs at most once per fragment instance, even if its view
     * is destroyed and recreated.
     */
    public boolean firstLoad = true;

    // loadingDialog
    public LoadingDialog loadingDialog;

    public Unbinder unbinder;

    /**
     * Adapter init
     */
    public abstract void initAdapter();

    /**
     * 视图初始化
     */
    public abstract void initViews(View rootView);

    /**
     * 数据初始化
     */
    public abstract void initData();

    /**
     * 事件设置
     */
    public abstract void setListeners();

    /**
     * 布局
     */
    public abstract int getLayoutId();

    /**
     * 加载数据
     */
    public abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(inflater, container, savedInstanceState);
    }

    /**
     * 绑定视图
     */
    private View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Holds the host activity only between view inflation and clearViews; showLoading does
        // nothing while it is null.
        context = getActivity();
        getActivity();
        return rootView;
    }

    /**
     * 预加载，子类按需重写
     */
    public void onPreload() {
    }

    public void onTitleChanged(String title) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewReady(view, savedInstanceState);
    }

    /**
     * 视图加载完毕
     */
    private void onViewReady(View view, Bundle savedInstanceState) {
        // The superclass callback is called from here because the onViewCreated override does not
        // call it itself.
        super.onViewCreated(view, savedInstanceState);
        initViews(rootView);
        setListeners();
        // The presenter must already be assigned by this point or attach is skipped; initData runs
        // after this line, so it can rely on the attached presenter.
        attachPresenter();
        initData();
        initAdapter();
        viewCreated = true;

        // Covers the case where the hint was already true before the view existed; otherwise the
        // load waits for setUserVisibleHint.
        if (getUserVisibleHint() && firstLoad) {
            firstLoad = false;
            lazyLoad();
        }
    }

    /**
     * 可见时的变化
     */
    private void onVisibilityChanged(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view is created; viewCreated stops loadData from running
        // against views that are not yet bound.
        if (isVisibleToUser && firstLoad && viewCreated) {
            // 可见、第一次加载、已创建视图 -> 启用懒加载
            firstLoad = false;
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        onVisibilityChanged(isVisibleToUser);
    }

    /**
     * 懒加载
     */
    public void lazyLoad() {
        loadData();
    }

    // Presenter
    public void attachPresenter() {
        if (presenter != null) {
            presenter.attach(this, instanceId);
        }
    }

    public void detachPresenter() {
        if (presenter != null) {
            presenter.detach();
        }
    }

    /**
     * The presenter is detached before views are unbound and references cleared, so requests for
     * this tag are cancelled while the views still exist.
     */
    private void clearViews() {
        detachPresenter();
        rootView = null;
        context = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroyView() {
        clearViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        loadingDialog = null;
    }

    @Override
    public void showLoading() {
        // The first call only creates the dialog through LoadingDialog.create; show() is called
        // directly only once a dialog already exists.
        if (loadingDialog == null) {
            if (context == null) return;
            loadingDialog = LoadingDialog.create(context);
        } else {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // The dialog is dismissed, not released, so it is kept for reuse until onDestroy.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
