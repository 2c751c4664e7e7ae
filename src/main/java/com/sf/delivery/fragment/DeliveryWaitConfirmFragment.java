/*
 * Lists delivery tasks queried with state code 2 in a pull-to-refresh list and reports their total
 * to a menu counter over EventBus. All loads pass through onVisibilityChanged, which fills a query
 * map from today's date or the current filter and calls the presenter created in setListeners.
 * showGoods then refills the list the adapter shows. Any row tap opens the detail screen, and the
 * copy-task button opens CopyTaskActivity. Both use request code 51, so returning reloads with the
 * current filter.
 */
package com.sf.delivery.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import delivery.flightadd.contract.DeliveryView;
import app.ui.base.BaseFragment;
import app.common.CommonUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.sf.baselib.bean.event.MenuRefreshEvent;
import com.sf.delivery.R;
import com.sf.delivery.activity.CopyTaskActivity;
import com.sf.delivery.activity.DeliveryGoodsDetailActivity;
import com.sf.delivery.adapter.DeliveryGoodsAdapter;
import com.sf.delivery.bean.DeliveryGoodsBean;
import com.sf.delivery.bean.DeliveryResponse;
import com.sf.delivery.bean.FilterBean;
import com.sf.delivery.presenter.DeliveryPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliveryWaitConfirmFragment extends BaseFragment<DeliveryPresenter> implements DeliveryView {
    /**
     * Set by DeliveryWaitConfirmFragment_ViewBinding and nulled by its unbind, so these views are
     * valid only between those calls.
     */
    public SmartRefreshLayout mRefresh;
    public RecyclerView mRecyclerView;

    /**
     * Null means reloads query today's date. A filter returned from the filter screen stays in use
     * until onPreload clears it.
     */
    public FilterBean filter;

    public DeliveryGoodsAdapter adapter;
    /**
     * Listeners fetch rows from this list by adapter position, so it must stay in the adapter's
     * order.
     */
    public List<DeliveryGoodsBean> goodsList = new ArrayList<>();

    @Override
    public void setListeners() {
        // onVisibilityChanged sends every query through this presenter, so it has to be created
        // before the first load. addObserver passes it this fragment's lifecycle events.
        presenter = new DeliveryPresenter();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onPreload() {
        // Clearing filter here makes the next reload query today without filters.
        filter = null;
    }

    @Override
    public void showToast(String message) {
        CommonUtils.showToast(message, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 52: back from the filter screen, 51: back from a task screen started here
        if (requestCode == 52){
            // resultCode is not checked. A result without a filter extra keeps the old filter, and
            // the list reloads regardless.
            if (data != null && data.getSerializableExtra("mFilterBean") != null)
                filter = (FilterBean) data.getSerializableExtra("mFilterBean");
            onVisibilityChanged(filter != null);
        }else if (requestCode == 51) {
            onVisibilityChanged(filter != null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        // The first load queries today unfiltered and leaves filter as it is.
        onVisibilityChanged(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delivery_wait_confrim;
    }

    @Override
    public void initData() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int isCheckStatus = goodsList.get(position).getIsCheck();
                int isCheckTaskStatus = goodsList.get(position).getMark();
                int hasExceptionStatus = goodsList.get(position).getHasExceptFlag();

                // Every tap opens the detail screen with origin code 2, unlike the list for code
                // 3, where some rows only get a notice.
                Intent detail = new Intent(getActivity(), DeliveryGoodsDetailActivity.class);
                detail.putExtra("mFrom", 2);
                detail.putExtra("mDeliveryGoodsBean", goodsList.get(position));
                startActivityForResult(detail, 51);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bt_copy_task:
                        // Only the row is passed to the copy screen, and the return on code 51
                        // reloads the list.
                        Intent copyTask = new Intent(getActivity(), CopyTaskActivity.class);
                        copyTask.putExtra("mDeliveryGoodsBean", goodsList.get(position));
                        startActivityForResult(copyTask, 51);
                        break;
                    default:
                        break;
                }

            }
        });

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs right after queryDeliveries returns, without waiting for
                // showGoods.
                onVisibilityChanged(filter != null);
                mRefresh.finishRefresh();
            }
        });
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initViews(View view) {
        // The adapter wraps goodsList itself, so the in-place changes in showGoods reach it.
        // initData attaches listeners to this adapter, so this method must run first.
        adapter = new DeliveryGoodsAdapter(goodsList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // 1 is DividerItemDecoration.VERTICAL, matching the vertical layout manager, so dividers
        // sit between rows.
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(getContext(), 1);
        Drawable horizontalDivider = getContext().getResources().getDrawable(R.drawable.bg_devider);
        horizontalDecoration.setDrawable(horizontalDivider);
        mRecyclerView.addItemDecoration(horizontalDecoration);
        adapter.bindToRecyclerView(mRecyclerView);

        ClassicsHeader mClassicsHeader2 = new ClassicsHeader(getContext());
        mClassicsHeader2.setTextSizeTitle(15.0F);
        mClassicsHeader2.setTextSizeTime(15.0F);
        mRefresh.setRefreshHeader(mClassicsHeader2);

        // Load-more is off because one request already asks for up to 1000 rows.
        mRefresh.setEnableLoadMore(false);
    }

    /**
     * true is allowed only with a non-null filter, because its fields are read. Callers pass false
     * or filter != null.
     */
    public final void onVisibilityChanged(boolean withFilter) {
        Map<String, Object> params = new HashMap<>();
        // Only page 1 of up to 1000 rows is requested, so later rows are never loaded.
        params.put("pageNum", 1);
        params.put("pageSize", 1000);
        params.put("states", 2);
        if (withFilter) {
            // One fixed exceptionStatus value maps to flag "1" and another to "0". Any other
            // value, including null, omits hasExceptFlag.
            if ("\u6709".equals(filter.exceptionStatus)) {
                params.put("hasExceptFlag", "1");
            } else if ("\u65e0".equals(filter.exceptionStatus)) {
                params.put("hasExceptFlag", "0");
            }

            params.put("capacityName", filter.flightNo);
            params.put("sendStartDate", filter.flightDate);
            // Start and end both take flightDate, so a filtered query spans a single day, for
            // example D to D.
            params.put("sendEndDate", filter.flightDate);
            params.put("departCityName", filter.airportCityOrig);
            params.put("arriveCityName", filter.airportCityDest);
            params.put("mainNumber", filter.mainNumber);
        } else {
            // The unfiltered query covers today only, from two DateUtils.todayDate() calls.
            params.put("sendStartDate", DateUtils.todayDate());
            params.put("sendEndDate", DateUtils.todayDate());
        }

        presenter.queryDeliveries(params);
    }

    @Override
    public void showGoods(DeliveryResponse data) {
        // A null list from the response leaves the list empty, but data itself must be non-null.
        goodsList.clear();
        if (data.getList() != null) {
            goodsList.addAll(data.getList());
        }
        adapter.setNewData(goodsList);

        // 2 matches the states code queried. data.total is the response's count, which need not
        // equal goodsList.size().
        EventBus.getDefault().post(new MenuRefreshEvent(2, data.total));
    }
}
