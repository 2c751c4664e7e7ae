/*
 * Requests records with check status "6" and shows them in a pull-to-refresh list. With no saved
 * filter a load asks the presenter for that status over a window from today to 30 days ahead; once
 * a filter bean returns through onActivityResult with request code 3, refreshes reuse it with the
 * status forced to "6", until onPreload clears it. The presenter answers through showList, which
 * refills the shared list, refreshes the adapter and posts a ListNumChangeEvent tagged 3 with the
 * response total. Listeners go on the adapter built in initViews, and loads need the presenter
 * created in setListeners.
 */
package com.sf.maintain.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.maintain.callback.MaintainView;
import app.ui.base.BaseFragment;
import app.common.CommonUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.sf.maintain.R;
import com.sf.maintain.adapter.ShipMaintainAdapter;
import com.sf.maintain.bean.MaintainDetailResponse;
import com.sf.maintain.bean.MaintainListRequestBean;
import com.sf.maintain.bean.MaintainListResponse;
import com.sf.maintain.bean.ShipMaintainBean;
import com.sf.maintain.bean.event.ListNumChangeEvent;
import com.sf.maintain.presenter.ShipMaintainPresenter;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AlreadyPassFragment extends BaseFragment<ShipMaintainPresenter> implements MaintainView {


    public ShipMaintainAdapter adapter;
    /**
     * The adapter is built on this list, and showList clears and refills this same instance rather
     * than replacing it.
     */
    public List<ShipMaintainBean> shipBeans = new ArrayList<>();
    public SmartRefreshLayout mRefresh;
    public RecyclerView rvTabHome;
    /**
     * Filter received from the result screen; null means loads use the default 30-day window.
     */
    public MaintainListRequestBean requestBean;

    @Override
    public void initViews(View view) {
        adapter = new ShipMaintainAdapter(shipBeans);
        rvTabHome.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Orientation 1 is DividerItemDecoration.VERTICAL, drawing a divider between stacked rows.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1);
        decoration.setDrawable(getContext().getResources().getDrawable(R.drawable.bg_devider));
        rvTabHome.addItemDecoration(decoration);
        adapter.bindToRecyclerView(rvTabHome);
        // Shown whenever the list is empty, including after a response with a null list.
        adapter.setEmptyView(R.layout.layout_empty_data);
        //下拉刷新配置
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setTextSizeTitle(15f);
        classicsHeader.setTextSizeTime(15f);
        mRefresh.setRefreshHeader(classicsHeader);
        // Only pull-down refresh is offered; each load replaces the whole list.
        mRefresh.setEnableLoadMore(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_already_pass;
    }

    @Override
    public void loadData() {
        // Always uses the default window, even if a filter is already stored.
        onVisibilityChanged(false);
    }

    /**
     * true reuses the stored requestBean, which must then be non-null or this throws
     * NullPointerException; false builds a fresh default request.
     */
    public final void onVisibilityChanged(boolean f) {
        if (f) {
            // Overwrites the stored filter's status, so whatever the filter screen set, this tab
            // always asks for "6".
            requestBean.setCheckStatus("6");
            presenter.loadMaintainList(requestBean);
        } else {
            // This local shadows the field, so the default request is not kept and a later refresh
            // still finds requestBean null.
            MaintainListRequestBean requestBean = new MaintainListRequestBean();
            requestBean.setCheckStatus("6");
            requestBean.setEffectiveDate(DateUtils.todayDate());
            requestBean.setExpirationDate(DateUtils.dateAfterDays(30));
            presenter.loadMaintainList(requestBean);
        }
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initData() {
        // Passed records do not open the detail screen; a tap only shows a toast.
        adapter.setOnItemClickListener((adapter, view, position) -> CommonUtils.showToast("舱位已通过,如需修改,请联系示例物流运力处理解锁舱位", Toast.LENGTH_SHORT));

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onVisibilityChanged(requestBean != null);
                // Called right after the load is requested, not from showList, so the header
                // closes independently of when the response arrives.
                mRefresh.finishRefresh();
            }
        });
    }

    @Override
    public void setListeners() {
        presenter = new ShipMaintainPresenter();
        // Registering as a lifecycle observer lets the presenter receive this fragment's lifecycle
        // events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onPreload() {
        // Dropping the filter makes the next refresh fall back to the default window.
        requestBean = null;
    }

    @Override
    public void showList(MaintainListResponse mResponse) {
        // If list is null, the data is left empty. The adapter is still refreshed and the
        // count event is posted.
        try {
            // A null mResponse throws here, before clear, so the previous rows stay on screen and
            // no event is posted.
            List<ShipMaintainBean> mBeans = mResponse.list;
            shipBeans.clear();
            if (mBeans != null) {
                shipBeans.addAll(mBeans);
            }
            // The event below carries tag 3 and mResponse.total rather than shipBeans.size(), so
            // the posted count can differ from the rows shown.
            adapter.setNewData(shipBeans);
            //发送列表数量变化事件
            org.greenrobot.eventbus.EventBus.getDefault().post(new ListNumChangeEvent(3,mResponse.total));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {
        CommonUtils.showToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * This tab does not use the status or detail callbacks of MaintainView.
     */
    @Override
    public void showStatus(int value) {

    }

    @Override
    public void showDetail(MaintainDetailResponse mResponse) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with a non-null filter extra is handled; any other result leaves the
        // stored filter and the list unchanged.
        if (requestCode == 3 && data != null && data.getSerializableExtra("mMaintainListRequestBean") != null) {
            // Stored so later pull-down refreshes reuse this filter instead of the default window.
            requestBean = (MaintainListRequestBean) data.getSerializableExtra("mMaintainListRequestBean");
            onVisibilityChanged(true);
        }
    }
}
