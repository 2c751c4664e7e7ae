/*
 * Shows a pull-to-refresh list of maintenance records with check status "3". It loads the list
 * through ShipMaintainPresenter, which calls showList back with the response. With no stored
 * search request, each load asks for records from today's date to the date 30 days later. Once a
 * search screen returns a request under request code 2, refreshes reuse that request. After each
 * list arrives, the tab count is published on EventBus under key 2. Tapping a row only shows a
 * fixed toast; it opens no detail screen.
 */
package com.sf.maintain.fragment;

import app.util.DateUtils;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.ui.base.BaseFragment;
import app.common.CommonUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.maintain.callback.MaintainView;
import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

import java.util.ArrayList;
import java.util.List;

/**
 * description：待审核
 */

public class WaitAuditFragment extends BaseFragment<ShipMaintainPresenter> implements MaintainView {

    /**
     * Both views are filled by WaitAuditFragment_ViewBinding from R.id.refresh and
     * R.id.rv_wait_audit, and set back to null by its unbind.
     */
    public SmartRefreshLayout mRefresh;
    public RecyclerView rvTabHome;

    public ShipMaintainAdapter adapter;
    /**
     * The one list instance handed to the adapter; showList clears and refills it in place instead
     * of replacing it.
     */
    public List<ShipMaintainBean> dataList = new ArrayList<>();
    //搜索参数
    public MaintainListRequestBean listRequest;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_audit;
    }

    @Override
    public void setListeners() {
        // The presenter is created here and registered as a lifecycle observer, so its ON_DESTROY
        // handler runs with this fragment; onVisibilityChanged dereferences it and needs this to
        // have run first.
        presenter = new ShipMaintainPresenter();
        this.getLifecycle().addObserver(presenter);
    }

    @Override
    public void initViews(View view) {
        adapter = new ShipMaintainAdapter(dataList);
        rvTabHome.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical
        // LinearLayoutManager above.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1);
        itemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.bg_devider));
        rvTabHome.addItemDecoration(itemDecoration);
        adapter.bindToRecyclerView(rvTabHome);
        // The empty layout is shown whenever dataList holds no rows, including after a response
        // whose list is null.
        adapter.setEmptyView(R.layout.layout_empty_data);
        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setTextSizeTitle(15.0f);
        header.setTextSizeTime(15.0f);
        mRefresh.setRefreshHeader(header);
        // Load-more is disabled, so each request replaces the whole list and there is no paging
        // here.
        mRefresh.setEnableLoadMore(false);
    }

    @Override
    public void onPreload() {
        // Dropping the stored search makes later refreshes fall back to the default 30-day query.
        this.listRequest = null;
    }

    @Override
    public void showMessage(String msg) {
        CommonUtils.showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void loadData() {
        // Always issues the default query, even if a search request is stored.
        onVisibilityChanged(false);
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initData() {
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            CommonUtils.showToast("舱位待审核,如需修改,请联系远航运力处理解锁舱位", Toast.LENGTH_SHORT);
        });
        mRefresh.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            // finishRefresh runs right after the request is issued, not when the response comes
            // back.
            onVisibilityChanged(listRequest != null);
            mRefresh.finishRefresh();
        });
    }

    /**
     * true means reuse listRequest, which must then be non-null; false builds a fresh request for
     * today through today plus 30 days. Either way the status is forced to "3", overwriting any
     * status already in the stored search request.
     */
    public final void onVisibilityChanged(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            listRequest.setCheckStatus("3");
            presenter.loadMaintainList(listRequest);
        } else {
            MaintainListRequestBean requestBean = new MaintainListRequestBean();
            requestBean.setCheckStatus("3");
            requestBean.setEffectiveDate(DateUtils.todayDate());
            requestBean.setExpirationDate(DateUtils.dateAfterDays(30));
            presenter.loadMaintainList(requestBean);
        }
    }

    @Override
    public void showList(MaintainListResponse res) {
        try {
            // If res is null this throws, the catch below swallows it, and the old rows stay on
            // screen.
            List<ShipMaintainBean> list = res.list;
            dataList.clear();
            if (list != null) {
                dataList.addAll(list);
            }
            adapter.setNewData(dataList);
            // Key 2 marks this tab's count; WaitMaintainFragment posts under key 1.
            EventBus.getDefault().post(new ListNumChangeEvent(2, res.total));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty because this screen only issues list requests and never receives a status or
     * detail result.
     */
    @Override
    public void showStatus(int status) {

    }

    @Override
    public void showDetail(MaintainDetailResponse res) {

    }

    /**
     * 搜索结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results under request code 2 that carry data are handled. If the extra is missing,
        // listRequest becomes null and the default query runs.
        if (requestCode == 2 && data != null) {
            listRequest = (MaintainListRequestBean) data.getSerializableExtra("mMaintainListRequestBean");
            onVisibilityChanged(listRequest != null);
        }
    }
}
