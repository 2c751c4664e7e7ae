/*
 * Shows the completed-task list in one of two forms picked by the role: role 1 uses
 * DriverTaskAdapter over driverTaskBeans, other roles use OfficerAlreadyAdapter over
 * officerAlreadyBeans, both on one RecyclerView. Requests go through TaskPresenter, and results
 * return through the OfficerWaitView callbacks, which refill the shared lists in place and post
 * UpdateTitleNumEvent. EventBus messages drive the rest: a role change rebuilds the adapter and
 * reloads, a filter event reloads the driver list with address and capacity filters, and a tab
 * switch clears those filters. Pull-to-refresh and a return from a detail screen also reload.
 */
package com.sf.velrotro.fragment;

import org.greenrobot.eventbus.EventBus;
import androidx.lifecycle.LifecycleObserver;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.ui.base.BaseFragment;
import app.common.CommonUtils;
import app.common.StringUtils;
import app.common.SpUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import ralmevo.view.OfficerWaitView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.sf.velrotro.R;
import com.sf.velrotro.activity.DriverDetailActivity;
import com.sf.velrotro.activity.OfficerAlreadyDetailActivity;
import com.sf.velrotro.adapter.DriverTaskAdapter;
import com.sf.velrotro.adapter.OfficerAlreadyAdapter;
import com.sf.velrotro.bean.DriverTaskBean;
import com.sf.velrotro.bean.DriverTaskResponse;
import com.sf.velrotro.bean.OfficerAlreadyBean;
import com.sf.velrotro.bean.OfficerAlreadyResponse;
import com.sf.velrotro.bean.OfficerWaitCapacityResponse;
import com.sf.velrotro.bean.OfficerWaitResponse;
import com.sf.velrotro.bean.event.FilterEvent;
import com.sf.velrotro.bean.event.RefreshFinishEvent;
import com.sf.velrotro.bean.event.RoleChangeEvent;
import com.sf.velrotro.bean.event.TabSwitchEvent;
import com.sf.velrotro.bean.event.UpdateTitleNumEvent;
import com.sf.velrotro.presenter.TaskPresenter;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class AlreadyDeliveryFragment extends BaseFragment<TaskPresenter> implements OfficerWaitView {

    /**
     * 1 selects the driver list; refreshData and setupListener treat every other value as the
     * officer list, but onEvent rebuilds the officer adapter only for 2.
     */
    public int role;

    /**
     * Assigned from R.id.refresh by AlreadyDeliveryFragment_ViewBinding and set back to null by
     * its unbind.
     */
    public SmartRefreshLayout mRefresh;

    public RecyclerView recyclerView;

    //定义适配器
    public DriverTaskAdapter adapter;
    /**
     * Only the adapter for the current role is attached; the other stays null if its role never
     * came up.
     */
    public OfficerAlreadyAdapter officerAdapter;

    /**
     * Both lists are created once and refilled in place, so adapters built over them see new rows.
     */
    public List<OfficerAlreadyBean> officerAlreadyBeans = new ArrayList<>();
    public List<DriverTaskBean> driverTaskBeans = new ArrayList<>();

    /**
     * An empty string means no filter; only non-empty values go into the driver request.
     */
    public String arriveDeptName = "";//目的地网点名称
    public String departDeptName = "";//起始地网点名称
    public String capacityName = "";//车辆容量名称


    @Override
    public int getLayoutId() {
        // Registration is tied to the layout lookup and undone in onDestroy; the @Subscribe
        // methods receive events only in between.
        EventBus.getDefault().register(this);
        return R.layout.fragment_already_delivery;
    }

    //初始化View
    @Override
    public void initViews(View view) {
        //获取当前角色
        role = SpUtils.getInt2("shortRole", 2);

        //根据当前角色来创建相应的Adapter
        if (role == 1) {
            // Only role 1 builds the driver adapter; every other value gets the officer list,
            // matching refreshData.
            clearViews();
        } else {
            initOfficerList();
        }

        // Load-more is turned off since every request asks for one page of up to 1000 rows.
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getContext());
        mClassicsHeader.setTextSizeTitle(15.0F);
        mClassicsHeader.setTextSizeTime(15.0F);
        mRefresh.setRefreshHeader(mClassicsHeader);
        mRefresh.setEnableLoadMore(false);
    }

    //角色切换后重建列表并重新请求
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoleChangeEvent roleChangeEvent) {
        // Roles 1 and 2 rebuild their adapters; any other value keeps the current adapter, while
        // refreshData and setupListener then act on the officer side.
        role = roleChangeEvent.role;
        if (role == 1) {
            clearViews();
        } else if (role == 2) {
            initOfficerList();
        }

        // Cleared before refreshData so the request for the new role carries no old filters.
        arriveDeptName = "";//目的地网点名称
        departDeptName = "";//起始地网点名称
        capacityName = "";//车辆容量名称

        refreshData();
        // A freshly built adapter has no click listener, so setupListener attaches it again along
        // with the refresh listener.
        setupListener();
    }

    //注册Event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitchEvent(TabSwitchEvent tabSwitchEvent) {
        int level = tabSwitchEvent.getLevel();

        // A tab switch only clears the filters; the rows stay until the next refreshData, which
        // then runs unfiltered.
        arriveDeptName = "";//目的地网点名称
        departDeptName = "";//起始地网点名称
        capacityName = "";//车辆容量名称
    }

    //注册Event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(FilterEvent filterEvent) {
        // Other combinations are ignored and leave the stored filters as they were; stored values
        // are reused by later reloads from pull-to-refresh or a detail screen.
        if (filterEvent.operateType==1 && role==1){
            arriveDeptName = filterEvent.endAddress;//目的地网点名称
            departDeptName = filterEvent.startAddress;//起始地网点名称
            capacityName = filterEvent.capacity;//车辆容量名称

            //获取装车已完成的列表
            HashMap<String, Object> driverFinished = new HashMap<>();
            // Same four keys refreshData sends for role 1. Example: startAddress "A" with empty
            // end and capacity adds only departDeptName "A".
            driverFinished.put("status", new Integer(1));
            driverFinished.put("operateType", new Integer(1));
            driverFinished.put("pageNum", new Integer(1));
            driverFinished.put("pageSize", new Integer(1000));

            if (StringUtils.isNotEmpty(arriveDeptName)){
                driverFinished.put("arriveDeptName", arriveDeptName);
            }
            if (StringUtils.isNotEmpty(departDeptName)){
                driverFinished.put("departDeptName", departDeptName);
            }
            if (StringUtils.isNotEmpty(capacityName)){
                driverFinished.put("capacityName", capacityName);
            }

            ((TaskPresenter) presenter).loadDriverTask(driverFinished);
        }
    }

    //司机端创建Adapter
    public final void clearViews() {
        adapter = new DriverTaskAdapter(driverTaskBeans, "already",1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1);
        divider.setDrawable(getContext().getResources().getDrawable(R.drawable.bg_devider));
        // Added only while no decoration exists, so repeated role switches do not stack dividers;
        // both list builders share this check.
        if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(divider);
        // setEmptyView by layout id works against the bound RecyclerView, so it comes after
        // bindToRecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_empty_data);
    }

    //网点端创建Adapter
    public final void initOfficerList() {
        officerAdapter = new OfficerAlreadyAdapter(officerAlreadyBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1);
        divider.setDrawable(getContext().getResources().getDrawable(R.drawable.bg_devider));
        if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(divider);
        officerAdapter.bindToRecyclerView(recyclerView);
        officerAdapter.setEmptyView(R.layout.layout_empty_data);
    }

    //网络请求
    @Override
    public void loadData() {
        refreshData();
    }

    //按当前角色请求列表
    public final void refreshData() {
        //获取司机装车已完成的列表
        if (role == 1) {
            HashMap<String, Object> driverFinished = new HashMap<>();
            driverFinished.put("status", new Integer(1));
            driverFinished.put("operateType", new Integer(1));
            driverFinished.put("pageNum", new Integer(1));
            driverFinished.put("pageSize", new Integer(1000));

            if (StringUtils.isNotEmpty(arriveDeptName)){
                driverFinished.put("arriveDeptName",arriveDeptName);
            }
            if (StringUtils.isNotEmpty(departDeptName)){
                driverFinished.put("departDeptName",departDeptName);
            }
            if (StringUtils.isNotEmpty(capacityName)){
                driverFinished.put("capacityName",capacityName);
            }

            ((TaskPresenter) presenter).loadDriverTask(driverFinished);

        } else {
            // The officer request has no status key and ignores the stored filters; its rows are
            // narrowed only by driver name in onTitleChanged.
            HashMap<String, Object> officerFinished = new HashMap<>();
            officerFinished.put("operateType", new Integer(1));
            officerFinished.put("pageNum", new Integer(1));
            officerFinished.put("pageSize", new Integer(1000));
            ((TaskPresenter) presenter).loadOfficerAlready(officerFinished);
        }
    }

    //创建Presenter
    @Override
    public void setListeners() {
        // Every presenter call here casts this field, so it must be set before loadData or any
        // event handler runs; the cast also needs TaskPresenter to be a LifecycleObserver.
        presenter = new TaskPresenter();
        getLifecycle().addObserver((LifecycleObserver) presenter);//注册
    }

    //初始化Adapter
    @Override
    public void initAdapter() {

    }

    @Override
    public void initData() {
        // setupListener dereferences the adapter for the current role, so initViews must have
        // built it first.
        setupListener();
    }

    //添加事件监听
    public final void setupListener() {
        //根据当前角色来创建相应的Adapter
        if (role == 1) {
            //司机
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Indexing driverTaskBeans by position matches the adapter, since the driver
                    // adapter is only ever given this list.
                    Intent intent = new Intent(getActivity(), DriverDetailActivity.class);
                    intent.putExtra("mFrom", "already");
                    intent.putExtra("mType", 1);//1已完成
                    intent.putExtra("mDriverTaskBean", driverTaskBeans.get(position));
                    // Request code 25 makes onActivityResult reload the list on return, whatever
                    // the result code.
                    startActivityForResult(intent, 25);
                }
            });
        } else {
            //网点
            officerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), OfficerAlreadyDetailActivity.class);
                    intent.putExtra("mType",1);
                    // Rows come from getData, not officerAlreadyBeans, because after a name search
                    // the adapter holds filterOfficerAlready and positions refer to it.
                    intent.putExtra("mOfficerAlreadyBean", officerAdapter.getData().get(position));
                    startActivityForResult(intent, 25);
                }
            });
        }

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header is finished and RefreshFinishEvent posted right after the request is
                // issued, without this method waiting for the response.
                refreshData();
                mRefresh.finishRefresh();
                EventBus.getDefault().post(new RefreshFinishEvent());
            }
        });
    }

    @Override
    public void showError(String errorMsg) {
        CommonUtils.showToast(errorMsg, 0);
        // Resets the title count to 0 with the same type 1 and operateType 1 used by successful
        // loads.
        EventBus.getDefault().post(new UpdateTitleNumEvent(0, 1, 1));
    }

    //按司机姓名筛选
    public List<OfficerAlreadyBean> filterOfficerAlready = new ArrayList<>();
    /**
     * Matches the last loaded officer rows by driver-name substring with String.contains, so case
     * matters: query "ab" keeps "xaby" but not "XAB". Rows with an empty driver name never match.
     * Results go into filterOfficerAlready, emptied on each call; an empty query restores the full
     * list.
     */
    @Override
    public void onTitleChanged(String driverName) {
        if (StringUtils.isNotEmpty(driverName)) {
            filterOfficerAlready.clear();
            for (OfficerAlreadyBean officerAlreadyBean : officerAlreadyBeans) {
                if (StringUtils.isNotEmpty(officerAlreadyBean.getDriverName())) {
                    if (officerAlreadyBean.getDriverName().contains(driverName)) {
                        filterOfficerAlready.add(officerAlreadyBean);
                    }
                }
            }
            // officerAdapter is null when only the driver role has been shown, so the guard skips
            // the update.
            if (officerAdapter != null) officerAdapter.setNewData(filterOfficerAlready);
        } else {
            if (officerAdapter != null) {
                officerAdapter.setNewData(officerAlreadyBeans);
            }
        }
    }

    //网络返回
    @Override
    public void showDriverTasks(DriverTaskResponse driverTaskResponse) {
        try {
            // Refilled in place rather than replaced, because the adapter and the click handler
            // hold this list. On any exception, such as a null list, the adapter is refreshed and
            // the title count is set to the rows actually held.
            driverTaskBeans.clear();
            driverTaskBeans.addAll(driverTaskResponse.getList());
            adapter.setNewData(driverTaskBeans);
            // The title shows the server total, not the rows held: a total of 1200 shows 1200
            // while the list holds at most 1000.
            EventBus.getDefault().post(new UpdateTitleNumEvent(driverTaskResponse.getTotal(), 1, 1));
        } catch (Exception e) {
            e.printStackTrace();
            if (adapter != null) adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new UpdateTitleNumEvent(driverTaskBeans.size(), 1, 1));
        }
    }

    @Override
    public void showAlreadyOfficers(OfficerAlreadyResponse officerAlreadyResponse) {
        try {
            // Refilled in place because the adapter and the click handler hold this list. On an
            // exception the adapter is refreshed and the title count is set to the rows held.
            officerAlreadyBeans.clear();
            officerAlreadyBeans.addAll(officerAlreadyResponse.getList());
            // Handing back the full list drops any active driver-name search when new officer data
            // arrives.
            officerAdapter.setNewData(officerAlreadyBeans);
            EventBus.getDefault().post(new UpdateTitleNumEvent(officerAlreadyResponse.getTotal(), 1, 1));
        } catch (Exception e) {
            e.printStackTrace();
            if (officerAdapter != null) officerAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new UpdateTitleNumEvent(officerAlreadyBeans.size(), 1, 1));
        }
    }

    @Override
    public void showWaitOfficers(OfficerWaitResponse officerWaitResponse) {

    }

    @Override
    public void showWaitCapacity(OfficerWaitCapacityResponse officerWaitCapacityResponse) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //从详情页回来刷新列表
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 25) {
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        // Ends the registration made in getLayoutId before the base class tears down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
