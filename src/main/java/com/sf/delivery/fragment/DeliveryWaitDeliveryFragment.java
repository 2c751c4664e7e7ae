/*
 * Shows the deliveries in state 1 and opens each one's detail or exception screen. Every load goes
 * through onVisibilityChanged, which builds a query map and passes it to
 * DeliveryPresenter.queryDeliveries. The reply arrives in showGoods, which refills goodsList and
 * posts the total on the EventBus. filterBean holds the shared state: when it is null the query
 * covers today's date, and when it is set the query uses the user's filter. onPreload clears the
 * filter, and a result with request code 52 sets it.
 */
package com.sf.delivery.fragment;

import app.util.DateUtils;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseFragment;
import app.common.CommonUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import delivery.flightadd.contract.DeliveryView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.sf.baselib.bean.event.MenuRefreshEvent;
import com.sf.delivery.R;
import com.sf.delivery.activity.DeliveryGoodsDetailActivity;
import com.sf.delivery.activity.ExceptionActivity;
import com.sf.delivery.adapter.DeliveryGoodsAdapter;
import com.sf.delivery.bean.DeliveryGoodsBean;
import com.sf.delivery.bean.DeliveryResponse;
import com.sf.delivery.bean.FilterBean;
import com.sf.delivery.presenter.DeliveryPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//待履行操作
public class DeliveryWaitDeliveryFragment extends BaseFragment<DeliveryPresenter> implements DeliveryView {

    /**
     * Assigned by DeliveryWaitDeliveryFragment_ViewBinding, so binding must have run before
     * initViews and initData use it.
     */
    public RecyclerView mRecyclerView;
    public SmartRefreshLayout mRefresh;

    public DeliveryGoodsAdapter goodsAdapter;

    /**
     * goodsAdapter shows this same list, and the click handlers index into it by adapter position,
     * so it must not be replaced by another list object.
     */
    public List<DeliveryGoodsBean> goodsList = new ArrayList<>();
    /**
     * Current filter, or null for the today-only query; passing true to onVisibilityChanged
     * requires it to be non-null.
     */
    public FilterBean filterBean;

    @Override
    public void initAdapter() {

    }

    @Override
    public void initViews(View rootView) {
        goodsAdapter = new DeliveryGoodsAdapter(goodsList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration deviderUp = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        deviderUp.setDrawable(getContext().getResources().getDrawable(R.drawable.bg_devider));
        mRecyclerView.addItemDecoration(deviderUp);

        goodsAdapter.bindToRecyclerView(mRecyclerView);

        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setTextSizeTitle(15.0F);
        classicsHeader.setTextSizeTime(15.0F);

        mRefresh.setRefreshHeader(classicsHeader);
        // Load-more is off because each query already asks for one page of up to 1000 rows.
        mRefresh.setEnableLoadMore(false);

    }

    @Override
    public void initData() {
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), DeliveryGoodsDetailActivity.class);
                // The detail and exception screens both use request code 51, so onActivityResult
                // reloads with the current filter when either one returns.
                intent.putExtra("mFrom", 1);
                intent.putExtra("mDeliveryGoodsBean", goodsList.get(position));
                startActivityForResult(intent, 51);
            }
        });
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_operate_exception) {
                    Intent intent = new Intent(getActivity(), ExceptionActivity.class);
                    intent.putExtra("mDeliveryGoodsBean", goodsList.get(position));
                    intent.putExtra("mFrom", 1);
                    startActivityForResult(intent, 51);
                }
            }
        });

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads with the current filter, or with today's date when there is none.
                // finishRefresh runs right after the request is sent, so the header closes without
                // waiting for showGoods.
                onVisibilityChanged(filterBean != null);
                mRefresh.finishRefresh();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delivery_wait_delivery;
    }

    @Override
    public void loadData() {
        onVisibilityChanged(false);

    }

    @Override
    public void setListeners() {
        // onVisibilityChanged calls presenter.queryDeliveries, so the presenter must be created
        // here before any load. Registering it as a lifecycle observer lets its ON_DESTROY handler
        // detach it.
        presenter = new DeliveryPresenter();
        getLifecycle().addObserver(presenter);

    }

    @Override
    public void onPreload() {
        filterBean = null;
    }

    @Override
    public void showToast(String msg) {
        CommonUtils.showToast(msg, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, so any return with these codes triggers a reload. For 52, a
        // missing mFilterBean keeps the previous filter, which may still be null.
        if (requestCode == 52) {
            if (data != null && data.getSerializableExtra("mFilterBean") != null) {
                filterBean = (FilterBean) data.getSerializableExtra("mFilterBean");
            }
            onVisibilityChanged(filterBean != null);
        } else if (requestCode == 51) {
            onVisibilityChanged(filterBean != null);
        }

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * When isShow is true the query is built from filterBean; when it is false only sends dated
     * today are requested. Both cases ask for page 1, with up to 1000 records, in state 1.
     */
    public final void onVisibilityChanged(boolean isShow) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 1000);
        params.put("states", 1);
        if (isShow) {
            // The two recognised exceptionStatus values map to hasExceptFlag "1" or "0". Any other
            // value, including null, leaves the flag out of the map.
            if ("有".equals(filterBean.exceptionStatus)) {
                params.put("hasExceptFlag", "1");
            } else if ("无".equals(filterBean.exceptionStatus)) {
                params.put("hasExceptFlag", "0");
            }
            params.put("capacityName", filterBean.flightNo);
            // The single flightDate is used as both the start and the end date, so a filter covers
            // exactly one day.
            params.put("sendStartDate", filterBean.flightDate);
            params.put("sendEndDate", filterBean.flightDate);
            params.put("departCityName", filterBean.airportCityOrig);
            params.put("arriveCityName", filterBean.airportCityDest);
            params.put("mainNumber", filterBean.mainNumber);
        } else {
            params.put("sendStartDate", DateUtils.todayDate());
            params.put("sendEndDate", DateUtils.todayDate());
        }

        presenter.queryDeliveries(params);

    }

    @Override
    public void showGoods(DeliveryResponse deliveryResponse) {
        // Because the list is cleared first, a null list from the server leaves the screen empty
        // instead of showing the old rows.
        goodsList.clear();
        if (deliveryResponse.getList() != null) {
            goodsList.addAll(deliveryResponse.getList());
        }
        goodsAdapter.setNewData(goodsList);


        // The event carries 1 and the response's total, not goodsList.size().
        EventBus.getDefault().post(new MenuRefreshEvent(1, deliveryResponse.total));
    }


}
