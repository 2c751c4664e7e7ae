/*
 * Shows entries queried with approval status "1" in a pull-to-refresh list, and opens a detail
 * screen for most of them. A ShipApprovePresenter runs queryApproveList and answers through
 * onListLoaded or onError. onListLoaded refills approveList, which the adapter shares, and posts
 * the total on the EventBus. requestBean holds search criteria delivered with request code 1;
 * while it is null, the default query from today's date is used. When a detail screen opened from
 * here closes, the list is queried again with the current criteria.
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
import com.sf.approve.activity.ShipApproveDetailActivity;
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
 * @Description : 等待审批
 */

public class WaitApproveFragment extends BaseFragment<ShipApprovePresenter> implements ApproveView{

    public SmartRefreshLayout mRefresh;

    public RecyclerView mRecyclerView;

    /**
     * Created in initViews around approveList; changes to that list are what it shows.
     */
    public ShipApproveAdapter adapter;
    public List<ShipApproveBean> approveList = new ArrayList<>();
    /**
     * Search criteria from the last accepted result with request code 1; null selects the default
     * query.
     */
    public ApproveListRequestBean requestBean;

    @Override
    public void setListeners() {
        // Until this runs, onVisibilityChanged returns without querying.
        presenter = new ShipApprovePresenter();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onPreload() {
        // Clears any earlier search so the next refresh uses the default query.
        requestBean = null;
    }

    @Override
    public void onError(String errorMsg) {
        CommonUtils.showToast(errorMsg,0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new search bean is only accepted with request code 1 and result code 0x111.
        if (requestCode == 1 && resultCode == 0x111){
            requestBean = (ApproveListRequestBean) data.getSerializableExtra("mApproveListRequestBean");
            onVisibilityChanged(true);
        }else if (requestCode == 256){
            onVisibilityChanged((requestBean != null) ? true : false);
        }
    }

    @Override
    public void loadData() {
        onVisibilityChanged(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_approve;
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initData() {

        // An entry whose status is "1" only shows a toast. Any other entry opens the detail screen
        // with the bean as the "mShipApproveBean" extra.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if ("1".equals(approveList.get(position).getStatus())){
                CommonUtils.showToast(getString(R.string.ship_can_not_operate),0);
                return;
            }
            Intent intent = new Intent(getActivity(),ShipApproveDetailActivity.class);
            intent.putExtra("mShipApproveBean",approveList.get(position));
            // Started for a result, so that onActivityResult can requery when the detail screen
            // closes.
            startActivityForResult(intent,256);
        });

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Repeats the stored search if there is one, otherwise sends the default query.
                // finishRefresh is called as soon as queryApproveList returns.
                onVisibilityChanged(requestBean != null ? true : false);
                mRefresh.finishRefresh();
            }
        });
    }

    @Override
    public void initViews(View view) {
        // approveList is handed to the adapter without being cleared first. The clear and addAll
        // in onListLoaded then change what the adapter shows.
        adapter = new ShipApproveAdapter(approveList,1);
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
     * When boo is true, the stored requestBean is sent with status forced to "1", so the field
     * must be non-null. When boo is false, a fresh bean with status "1" and airDateStart set to
     * today is sent. loadData passes false.
     */
    public final void onVisibilityChanged(boolean boo){
        if (presenter == null) {
            return;
        }
        if (boo){
            //有搜索条件
            requestBean.setApprovalStatus("1");
            presenter.queryApproveList(requestBean);
        }else {
            // This local bean shadows the field, so the stored search criteria stay unchanged.
            ApproveListRequestBean requestBean = new ApproveListRequestBean();
            requestBean.setApprovalStatus("1");
            requestBean.setAirDateStart(DateUtils.todayDate());
            presenter.queryApproveList(requestBean);
        }

    }

    @Override
    public void onListLoaded(ApproveListResponse response) {
        try {
            List<ShipApproveBean> approveListNew = response.list;
            // A null response.list leaves the list empty.
            approveList.clear();
            if (approveListNew != null) {
                approveList.addAll(approveListNew);
            }
            adapter.setNewData(approveList);
            // The first argument 1 matches the approval status queried here, and response.total
            // goes with it.
            EventBus.getDefault().post(new MenuRefreshEvent(1,response.total));
        } catch (Exception e) {
            // Any failure, such as a null response, is only logged. The adapter is then redrawn
            // with whatever approveList holds.
            e.printStackTrace();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onApproveSuccess(ApproveResponse response) {
        //do nothing
    }

}
