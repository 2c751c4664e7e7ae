/*
 * Shows pick tasks queried with states 3 in a pull-to-refresh list. A row tap opens the detail
 * screen unless the row is already checked, and the exception button opens the exception screen.
 * Every query goes through onVisibilityChanged, which builds a request map for page 1 with up to
 * 1000 rows and hands it to the presenter. onPickSuccess refills goodsList, updates the adapter
 * and posts the total in a MenuRefreshEvent. filterBean is the shared state that picks between the
 * filter fields and today's date. The first load, refreshes, the filter screen's result and a
 * return from either child screen (request 61) all reload through it.
 */
package com.sf.pick.fragment;

import app.util.DateUtils;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.pick.callback.PickResultCallback;
import app.ui.base.BaseFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.sf.baselib.bean.event.MenuRefreshEvent;
import com.sf.pick.R;
import com.sf.pick.activity.PickGoodsDetailActivity;
import com.sf.pick.activity.PickGoodsExceptionActivity;
import com.sf.pick.adapter.AlreadyConfirmAdapter;
import com.sf.pick.bean.FilterBean;
import com.sf.pick.bean.PickGoodsBean;
import com.sf.pick.bean.PickResponse;
import com.sf.pick.presenter.PickPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickAlreadyConfirmFragment extends BaseFragment<PickPresenter> implements PickResultCallback {

    /**
     * Set from the layout by PickAlreadyConfirmFragment_ViewBinding and nulled by its unbind.
     */
    public SmartRefreshLayout mRefresh;

    public RecyclerView mRecyclerView;

    /**
     * One list instance shared with the adapter. Click handlers index into it by adapter position,
     * so it must stay in step with what the adapter shows.
     */
    public List<PickGoodsBean> goodsList = new ArrayList<>();
    public AlreadyConfirmAdapter adapter;

    /**
     * Null means unfiltered (today's date only). Only the filter screen's result sets it, and
     * onPreload clears it.
     */
    public FilterBean filterBean;

    // creates the presenter and ties it to the fragment lifecycle
    @Override
    public void setListeners(){
        presenter = new PickPresenter();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onPreload() {
        // Later refreshes and returns from child screens query today's date until a new filter
        // arrives.
        filterBean = null;
    }

    @Override
    public void onPickFailure(String msg) {
        CommonUtils.showToast(msg, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 62: result of the filter screen, 61: back from the detail or exception screen
        if (requestCode == 62) {
            // resultCode is not checked. A return without a bean keeps the previous filterBean and
            // still reloads, filtered only when a filterBean is set.
            if (data != null && data.getSerializableExtra("mFilterBean") != null) {
                filterBean = (FilterBean) data.getSerializableExtra("mFilterBean");
            }
            onVisibilityChanged(filterBean != null);
        } else if (requestCode == 61) {
            // Coming back from detail or exception reloads with whatever filter is current, so
            // changes made there show up without a manual refresh.
            onVisibilityChanged(filterBean != null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        // The first load ignores any stored filter and queries today's date.
        onVisibilityChanged(false);
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pick_already_confirm;
    }

    @Override
    public void initData() {
        // Depends on adapter from initViews, so initViews must run first.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An isCheck of 1 blocks opening the detail screen and only shows a tip; any other
                // value opens it.
                if (goodsList.get(position).getIsCheck() == 1) {
                    CommonUtils.showToastResId(R.string.pick_goods_tips_check_already);
                } else {
                    Intent intent = new Intent(getActivity(), PickGoodsDetailActivity.class);
                    // The detail screen gets mFrom 3 here, while the wait-confirm list sends 2, so
                    // that screen can tell which list it came from.
                    intent.putExtra("mFrom", 3);
                    intent.putExtra("mPickGoodsBean", goodsList.get(position));
                    // Request code 61 makes onActivityResult reload the list when the detail
                    // screen closes.
                    startActivityForResult(intent, 61);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the exception button is handled; clicks on other child views that have
                // listeners do nothing here.
                if (view.getId() == R.id.bt_operate_exception) {
                    Intent intent = new Intent(getActivity(), PickGoodsExceptionActivity.class);
                    intent.putExtra("mPickGoodsBean", goodsList.get(position));
                    startActivityForResult(intent, 61);
                }
            }
        });

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                boolean isFilter = !(filterBean == null);
                onVisibilityChanged(isFilter);
                // Closed right after the request is issued, so the header stops even if the load
                // fails.
                mRefresh.finishRefresh();
            }
        });
    }

    @Override
    public void initViews(View view) {
        // The adapter wraps goodsList itself, which is how the refills in onPickSuccess reach the
        // screen.
        adapter = new AlreadyConfirmAdapter(goodsList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // 1 is DividerItemDecoration.VERTICAL, matching the vertical layout manager.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1);
        decoration.setDrawable(getContext().getResources().getDrawable(R.drawable.bg_devider));
        mRecyclerView.addItemDecoration(decoration);

        adapter.bindToRecyclerView(mRecyclerView);

        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setTextSizeTitle(15.0f);
        header.setDrawableSize(15.0f);
        mRefresh.setRefreshHeader(header);

        // Load-more is off, because each query fetches page 1 with up to 1000 rows and nothing
        // beyond.
        mRefresh.setEnableLoadMore(false);
    }

    /**
     * isFilter true requires a non-null filterBean, and every caller here checks that. Example:
     * exceptionStatus "有" with flightNo f sends states 3, hasExpt "1" and capacityName f, with
     * flightDate as both start and end.
     */
    public final void onVisibilityChanged(boolean isFilter) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 1000);
        map.put("states", 3);

        if (isFilter) {
            // A null or any other exceptionStatus matches neither branch, so no hasExpt key is
            // sent.
            if ("有".equals(filterBean.exceptionStatus)) {
                map.put("hasExpt", "1");
            } else if ("无".equals(filterBean.exceptionStatus)) {
                map.put("hasExpt", "0");
            }
            map.put("departCityName", filterBean.airportCityOrig);
            map.put("arriveCityName", filterBean.airportCityDest);
            map.put("capacityName", filterBean.flightNo);
            map.put("planArriveStartTm", filterBean.flightDate);
            map.put("planArriveEndTm", filterBean.flightDate);
            map.put("mainNumber", filterBean.mainNumber);
        } else {
            // Without a filter, the window is today only.
            map.put("planArriveStartTm", DateUtils.todayDate());
            map.put("planArriveEndTm", DateUtils.todayDate());
        }
        presenter.loadPickList(map);
    }

    @Override
    public void onPickSuccess(PickResponse response) {
        try {
            // A null getList() leaves goodsList empty, and the adapter is still updated.
            goodsList.clear();
            if (response.getList() != null) {
                goodsList.addAll(response.getList());
            }

            // The adapter already holds this list, so setNewData redraws it from the new contents.
            adapter.setNewData(goodsList);

            // The 3 matches the states value of the query; the count is response.total rather than
            // the number of rows loaded.
            EventBus.getDefault().post(new MenuRefreshEvent(3, response.total));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
