/*
 * Shows a pull-to-refresh list of maintenance records with check status "2" or "5". It follows the
 * same load cycle as WaitAuditFragment through ShipMaintainPresenter and showList, but posts its
 * count under key 1. Tapping a row opens ShipMaintainDetailActivity with request code 256, and
 * returning from it reloads the list. A search result arriving under request code 1 replaces the
 * stored request only when one is present.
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
import com.sf.maintain.activity.ShipMaintainDetailActivity;
import com.sf.maintain.adapter.ShipMaintainAdapter;
import com.sf.maintain.bean.MaintainDetailResponse;
import com.sf.maintain.bean.MaintainListRequestBean;
import com.sf.maintain.bean.MaintainListResponse;
import com.sf.maintain.bean.ShipMaintainBean;
import com.sf.maintain.bean.event.ListNumChangeEvent;
import com.sf.maintain.presenter.ShipMaintainPresenter;

import java.util.ArrayList;
import java.util.List;

public class WaitMaintainFragment extends BaseFragment<ShipMaintainPresenter> implements MaintainView {

    /**
     * Filled from R.id.refresh and R.id.rv_wait_maintain by WaitMaintainFragment_ViewBinding and
     * set back to null on unbind.
     */
    public SmartRefreshLayout mRefresh;
    public RecyclerView rvTabHome;

    public ShipMaintainAdapter adapter;
    /**
     * Shared with the adapter, so a row position from a click indexes straight into this list.
     */
    public List<ShipMaintainBean> dataList = new ArrayList<>();
    //搜索参数
    public MaintainListRequestBean listRequest;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_maintain;
    }

    @Override
    public void setListeners() {
        // Registered as a lifecycle observer so the presenter detaches on ON_DESTROY; it must
        // exist before any load calls onVisibilityChanged.
        presenter = new ShipMaintainPresenter();
        this.getLifecycle().addObserver(presenter);
    }

    @Override
    public void initViews(View view) {
        adapter = new ShipMaintainAdapter(dataList);
        rvTabHome.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // 1 is the vertical orientation, matching the layout manager.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1);
        itemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.bg_devider));
        rvTabHome.addItemDecoration(itemDecoration);
        adapter.bindToRecyclerView(rvTabHome);
        adapter.setEmptyView(R.layout.layout_empty_data);
        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setTextSizeTitle(15.0f);
        header.setTextSizeTime(15.0f);
        mRefresh.setRefreshHeader(header);
        // No load-more; each response replaces the entire list.
        mRefresh.setEnableLoadMore(false);
    }

    @Override
    public void onPreload() {
        // Clears the search, so the next refresh uses the default date window.
        this.listRequest = null;
    }

    @Override
    public void showMessage(String msg) {
        CommonUtils.showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void loadData() {
        // The initial load ignores any stored search and uses the default query.
        onVisibilityChanged(false);
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initData() {
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            Intent intent = new Intent(getActivity(), ShipMaintainDetailActivity.class);
            // The clicked record goes to the detail screen as an extra, and mDetailType 1 selects
            // that screen's mode.
            intent.putExtra("mShipMaintainBean", dataList.get(position));
            intent.putExtra("mDetailType", 1);
            // Code 256 routes the return through onActivityResult, which reloads the list.
            startActivityForResult(intent, 256);
        });
        mRefresh.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            // The header is closed straight away; the presenter's loading indicator covers the
            // wait for the response.
            onVisibilityChanged(listRequest != null);
            mRefresh.finishRefresh();
        });
    }

    /**
     * With true, the stored listRequest is reused and must be non-null; with false, a new request
     * covers today through 30 days ahead. Both send "2,5" as a single comma-joined status string,
     * overwriting any status set by the search screen.
     */
    public final void onVisibilityChanged(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            listRequest.setCheckStatus("2,5");
            presenter.loadMaintainList(listRequest);
        } else {
            MaintainListRequestBean requestBean = new MaintainListRequestBean();
            requestBean.setCheckStatus("2,5");
            requestBean.setEffectiveDate(DateUtils.todayDate());
            requestBean.setExpirationDate(DateUtils.dateAfterDays(30));
            presenter.loadMaintainList(requestBean);
        }
    }

    @Override
    public void showList(MaintainListResponse res) {
        try {
            // A null res throws inside the try, and the exception is only printed, leaving the
            // previous rows unchanged.
            List<ShipMaintainBean> list = res.list;
            dataList.clear();
            if (list != null) {
                dataList.addAll(list);
            }
            adapter.setNewData(dataList);
            // Key 1 identifies this tab's total; WaitAuditFragment uses key 2.
            EventBus.getDefault().post(new ListNumChangeEvent(1, res.total));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Intentionally empty: this screen requests only lists.
     */
    @Override
    public void showStatus(int status) {

    }

    @Override
    public void showDetail(MaintainDetailResponse res) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike WaitAuditFragment, a search result without a request keeps the previous
        // listRequest instead of clearing it.
        if (requestCode == 1) {
            MaintainListRequestBean request = data == null ? null
                    : (MaintainListRequestBean) data.getSerializableExtra("mMaintainListRequestBean");
            if (request != null) {
                listRequest = request;
                onVisibilityChanged(true);
            }
        }else if (requestCode == 256) {
            // Runs for any result code from the detail screen, so the list reloads even if nothing
            // was changed there.
            onVisibilityChanged(listRequest != null);
        }
    }
}
