/*
 * Loads the list of goods waiting to be picked into a pull-to-refresh RecyclerView, and reloads it
 * on first load, on pull-to-refresh, and on return from the detail, exception or filter screens.
 * Every load goes through onVisibilityChanged, which builds the query map from the current
 * FilterBean or from today's date and passes it to PickPresenter.loadPickList. The presenter
 * answers through onPickSuccess or onPickFailure. On success, pickGoods, the list the adapter also
 * holds, is refilled and a MenuRefreshEvent with the total is posted. initData registers listeners
 * on the adapter that initViews creates, so initViews has to run first.
 */
package com.sf.pick.fragment;

import app.util.DateUtils;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sf.baselib.bean.event.MenuRefreshEvent;
import app.ui.base.BaseFragment;
import app.common.CommonUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.sf.pick.R;
import com.sf.pick.activity.PickGoodsDetailActivity;
import com.sf.pick.activity.PickGoodsExceptionActivity;
import com.sf.pick.adapter.PickGoodsAdapter;
import com.sf.pick.bean.FilterBean;
import com.sf.pick.bean.PickGoodsBean;
import com.sf.pick.bean.PickResponse;
import app.pick.callback.PickResultCallback;
import com.sf.pick.presenter.PickPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickWaitPickFragment extends BaseFragment<PickPresenter> implements PickResultCallback {

    public SmartRefreshLayout mRefresh;
    public RecyclerView mRecyclerView;

    /**
     * Set only from a request-code-62 result and cleared in onPreload; while it is non-null,
     * refreshes and returns from child screens query with it instead of today's date.
     */
    public FilterBean filter;
    /**
     * The same list object is handed to the adapter and indexed by position in the click
     * listeners, so it is cleared and refilled in place, never replaced.
     */
    public List<PickGoodsBean> pickGoods = new ArrayList<>();
    public PickGoodsAdapter adapter;

    @Override
    public void setListeners() {
        // Registering the presenter as a lifecycle observer lets its ON_DESTROY handler detach it
        // when this fragment is destroyed.
        presenter = new PickPresenter();
        getLifecycle().addObserver((LifecycleObserver) presenter);
    }

    @Override
    public void onPickFailure(String message) {
        CommonUtils.showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onPickSuccess(PickResponse response) {
        try {
            // Clearing first means a response with a null list leaves the screen empty rather than
            // showing the previous rows.
            pickGoods.clear();
            if (response.getList() != null) {
                pickGoods.addAll(response.getList());
            }
            adapter.setNewData(pickGoods);
            // Posts 1 together with the server's total on the default EventBus each time a list
            // arrives.
            EventBus.getDefault().post(new MenuRefreshEvent(1, response.total));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 62 returns a FilterBean under "mFilterBean"; if the result carries none, the
        // previous filter is kept and the reload uses it when set.
        if (requestCode == 62) {
            if (data != null && data.getSerializableExtra("mFilterBean") != null) {
                filter = (FilterBean) data.getSerializableExtra("mFilterBean");
            }
            onVisibilityChanged(filter != null);
        } else if (requestCode == 61) {
            onVisibilityChanged(filter != null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        // The first load ignores any filter and always queries today's date.
        onVisibilityChanged(false);
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pick_wait_pick;
    }

    @Override
    public void initData() {
        // 点击监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_operate_exception) {
                    Intent intent = new Intent(getActivity(), PickGoodsExceptionActivity.class);
                    intent.putExtra("mPickGoodsBean", pickGoods.get(position));
                    // Starting from the fragment, not the activity, routes the result to this
                    // fragment's onActivityResult with code 61.
                    PickWaitPickFragment.this.startActivityForResult(intent, 61);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PickGoodsDetailActivity.class);
                intent.putExtra("mFrom", 1);
                intent.putExtra("mPickGoodsBean", pickGoods.get(position));
                PickWaitPickFragment.this.startActivityForResult(intent, 61);
            }
        });

        // 设置SmartRefreshLayout
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onVisibilityChanged(filter != null);
                // finishRefresh runs right after the request is sent, so the header closes without
                // waiting for the response.
                mRefresh.finishRefresh();
            }
        });
    }

    @Override
    public void initViews(View v) {
        adapter = new PickGoodsAdapter(pickGoods);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1);
        divider.setDrawable(getContext().getResources().getDrawable(R.drawable.bg_devider));
        mRecyclerView.addItemDecoration(divider);
        adapter.bindToRecyclerView(mRecyclerView);
        // 设置SmartRefreshLayout
        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setTextSizeTitle(15.0F);
        header.setDrawableSize(15.0F);
        mRefresh.setRefreshHeader(header);
        // Load-more is off because each query asks for a single page of up to 1000 rows.
        mRefresh.setEnableLoadMore(false);
    }

    @Override
    public void onPreload() {
        // Clearing the filter makes the next refresh or return from a child screen query today's
        // date.
        filter = null;
    }

    /**
     * isFiltered must be true only when filter is non-null, since that branch reads filter without
     * a check; for example, after onPreload, onVisibilityChanged(false) sends pageNum 1, pageSize
     * 1000, states 1 and today as both arrival bounds.
     */
    public final void onVisibilityChanged(boolean isFiltered) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 1000);
        params.put("states", 1);

        if (isFiltered) {
            // "有" maps to hasExpt "1" and "无" to "0"; any other value leaves hasExpt out of the
            // query.
            if ("有".equals(filter.exceptionStatus)) {
                params.put("hasExpt", "1");
            } else if ("无".equals(filter.exceptionStatus)) {
                params.put("hasExpt", "0");
            }
            params.put("departCityName", filter.airportCityOrig);
            params.put("arriveCityName", filter.airportCityDest);
            params.put("capacityName", filter.flightNo);
            // Start and end both take flightDate, so a filtered query covers that one day.
            params.put("planArriveStartTm", filter.flightDate);
            params.put("planArriveEndTm", filter.flightDate);
            params.put("mainNumber", filter.mainNumber);
        } else {
            // Without a filter, both ends of the range take today from DateUtils.todayDate().
            params.put("planArriveStartTm", DateUtils.todayDate());
            params.put("planArriveEndTm", DateUtils.todayDate());
        }
        presenter.loadPickList(params);
    }
}
