/*
 * Shows entries queried with approval status "3" in a pull-to-refresh list, where tapping an entry
 * only shows a toast. A ShipApprovePresenter runs queryApproveList and answers through
 * onListLoaded or onError. onListLoaded refills approveList, which the adapter shares, and posts
 * the total on the EventBus. requestBean holds search criteria delivered with request code 3;
 * while it is null, loads and refreshes use a default query built from today's date. setListeners
 * must run before any query is sent, and initViews must run before initData.
 */
package com.sf.approve.fragment;

import app.util.DateUtils;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approve.view.ApproveView;
import app.common.CommonUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.ui.base.BaseFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.sf.approve.R;
import com.sf.approve.adapter.ShipApproveAdapter;
import com.sf.approve.bean.ApproveListRequestBean;
import com.sf.approve.bean.ApproveListResponse;
import com.sf.approve.bean.ApproveResponse;
import com.sf.approve.bean.ShipApproveBean;
import com.sf.approve.presenter.ShipApprovePresenter;
import com.sf.baselib.bean.event.MenuRefreshEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 船舱- 已取消
 */

public class AlreadyCancelFragment extends BaseFragment<ShipApprovePresenter> implements ApproveView{

    /**
     * Created in initViews around approveList, so changes to that list are what it displays.
     */
    public ShipApproveAdapter adapter;
    public List<ShipApproveBean> approveList = new ArrayList<>();
    /**
     * Search criteria from the last accepted result with request code 3; null selects the default
     * query.
     */
    public ApproveListRequestBean requestBean;
    public SmartRefreshLayout mRefresh;
    public RecyclerView mRecyclerView;

    @Override
    public void setListeners() {
        // Until this runs, onVisibilityChanged returns without querying.
        presenter = new ShipApprovePresenter();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onPreload() {
        // Clears any earlier search so the next refresh falls back to the default query.
        requestBean = null;
    }

    @Override
    public void onError(String errorMsg) {
        CommonUtils.showToast(errorMsg,0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 0x111 with request code 3 supplies a new search bean.
        if (requestCode == 3 && resultCode == 0x111){
            requestBean = (ApproveListRequestBean) data.getSerializableExtra("mApproveListRequestBean");
            onVisibilityChanged(true);
        }
    }

    @Override
    public void loadData() {
        onVisibilityChanged(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_already_cancel;
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initData() {
        // Every click only shows a toast; entries in this list never open a detail screen.
        adapter.setOnItemClickListener((adapter, view, position) -> CommonUtils.showToastResId(R.string.toast_cabin_disable_operate));
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Repeats the stored search if there is one, otherwise sends the default query.
                // The header is closed as soon as queryApproveList returns.
                onVisibilityChanged(requestBean != null ? true : false);
                mRefresh.finishRefresh();
            }
        });
    }

    @Override
    public void initViews(View view) {
        // Cleared before it is handed to the adapter, so a recreated view starts empty.
        approveList.clear();
        adapter = new ShipApproveAdapter(approveList,3);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        // Orientation 1 is DividerItemDecoration.VERTICAL, which matches the vertical layout
        // manager.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),1);
        itemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.bg_devider));
        mRecyclerView.addItemDecoration(itemDecoration);
        adapter.bindToRecyclerView(mRecyclerView);
        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setTextSizeTitle(15.0F);
        header.setTextSizeTime(15.0F);
        mRefresh.setRefreshHeader(header);
        // Only pull-down refresh is offered; there is no paging.
        mRefresh.setEnableLoadMore(false);
    }

    /**
     * When boo is true, the stored requestBean is sent with status forced to "3", so the field
     * must be non-null. When boo is false, a fresh bean with status "3" and airDateStart set to
     * today is sent. loadData passes false.
     */
    public final void onVisibilityChanged(boolean boo){
        if (presenter == null) {
            return;
        }
        if (boo){
            //有搜索条件
            requestBean.setApprovalStatus("3");
            presenter.queryApproveList(requestBean);
        }else {
            // This local bean shadows the field, so the stored search criteria stay unchanged.
            ApproveListRequestBean requestBean = new ApproveListRequestBean();
            requestBean.setApprovalStatus("3");
            requestBean.setAirDateStart(DateUtils.todayDate());
            presenter.queryApproveList(requestBean);
        }
    }

    @Override
    public void onListLoaded(ApproveListResponse response) {
        try {
            List<ShipApproveBean> approveListNew = response.list;
            // A null response.list leaves the list empty; the adapter is still refreshed and the
            // count is still posted.
            approveList.clear();
            if (approveListNew != null) {
                approveList.addAll(approveListNew);
            }
            adapter.setNewData(approveList);
            // The first argument 3 matches the approval status queried here.
            EventBus.getDefault().post(new MenuRefreshEvent(3,response.total));
        } catch (Exception e) {
            // A failure is only logged; no redraw is requested in this path.
            e.printStackTrace();
        }
    }

    @Override
    public void onApproveSuccess(ApproveResponse response) {
        //do nothing
    }
}
