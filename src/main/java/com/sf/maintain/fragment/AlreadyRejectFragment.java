/*
 * Requests records with check status "4" and shows them in a pull-to-refresh list. With no saved
 * filter a load uses a window from today to 30 days ahead; a filter bean returned with request
 * code 4 is stored and reused, with its status forced to "4", until onPreload clears it. Tapping a
 * row opens ShipMaintainDetailActivity with request code 256, and any return with that code
 * reloads using the current filter or the default window. showList refills the shared list,
 * refreshes the adapter and posts a ListNumChangeEvent tagged 4 with the response total.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.sf.maintain.R;
import com.sf.maintain.activity.ShipMaintainDetailActivity;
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

public class AlreadyRejectFragment extends BaseFragment<ShipMaintainPresenter> implements MaintainView {

    public ShipMaintainAdapter adapter;
    /**
     * The adapter is built on this list, and showList clears and refills this same instance.
     */
    public List<ShipMaintainBean> shipBeans = new ArrayList<>();
    public SmartRefreshLayout mRefresh;
    public RecyclerView rvTabHome;
    /**
     * Filter received from the result screen; null means loads use the default 30-day window.
     */
    public MaintainListRequestBean requestBean;

    /**
     * Android recreates fragments through a public no-argument constructor, so one must exist.
     */
    public AlreadyRejectFragment() {
    }

    @Override
    public void initViews(View view) {
        adapter = new ShipMaintainAdapter(shipBeans);
        rvTabHome.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Orientation 1 is DividerItemDecoration.VERTICAL.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1);
        decoration.setDrawable(getContext().getResources().getDrawable(R.drawable.bg_devider));
        rvTabHome.addItemDecoration(decoration);
        adapter.bindToRecyclerView(rvTabHome);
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
        return R.layout.fragment_already_reject;
    }

    @Override
    public void loadData() {
        // Always uses the default window, even if a filter is already stored.
        onVisibilityChanged(false);
    }

    /**
     * true reuses the stored requestBean, which must then be non-null; false builds a fresh
     * default request.
     */
    public final void onVisibilityChanged(boolean f) {
        if (f) {
            // Overwrites the stored filter's status, so this tab always asks for "4" whatever the
            // filter screen chose.
            requestBean.setCheckStatus("4");
            presenter.loadMaintainList(requestBean);
        } else {
            // This local shadows the field, so the default request is not kept and requestBean
            // stays null.
            MaintainListRequestBean requestBean = new MaintainListRequestBean();
            requestBean.setCheckStatus("4");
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ShipMaintainDetailActivity.class);
                // The bean travels as a Serializable extra, which is why ShipMaintainBean
                // implements Serializable.
                intent.putExtra("mShipMaintainBean", shipBeans.get(position));
                intent.putExtra("mDetailType", 4);
                // Request code 256 matches the branch in onActivityResult that reloads the list on
                // return.
                startActivityForResult(intent, 256);
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Chooses the stored filter when one exists, otherwise the default window.
                onVisibilityChanged(requestBean != null);
                // Called right after the load is requested, not when the response arrives.
                mRefresh.finishRefresh();
            }
        });
    }

    @Override
    public void setListeners() {
        presenter = new ShipMaintainPresenter();
        getLifecycle().addObserver(presenter);
    }


    @Override
    public void onPreload() {
        // Dropping the filter makes the next refresh fall back to the default window.
        requestBean = null;
    }

    @Override
    public void showList(MaintainListResponse mResponse) {
        // A null list leaves the list empty; the adapter is still refreshed and the count event sent.
        try {
            // A null mResponse throws here, before clear, so the previous rows stay and no event
            // is posted.
            List<ShipMaintainBean> mBeans = mResponse.list;
            shipBeans.clear();
            if (mBeans != null) {
                shipBeans.addAll(mBeans);
            }
            // The event below carries tag 4 and mResponse.total, which can differ from the number
            // of rows shown.
            adapter.setNewData(shipBeans);
            //发送列表数量变化事件
            org.greenrobot.eventbus.EventBus.getDefault().post(new ListNumChangeEvent(4,mResponse.total));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {
        CommonUtils.showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showStatus(int value) {

    }

    @Override
    public void showDetail(MaintainDetailResponse mResponse) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4 with a non-null filter extra stores a new filter and reloads with
        // it.
        if (requestCode == 4 && data != null && data.getSerializableExtra("mMaintainListRequestBean") != null) {
            requestBean = (MaintainListRequestBean) data.getSerializableExtra("mMaintainListRequestBean");
            onVisibilityChanged(true);
        } else if (requestCode == 256) {
            onVisibilityChanged(requestBean != null);
        }
    }

}
