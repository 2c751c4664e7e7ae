/*
 * Lists task records of operateType 1 in a pull-to-refresh RecyclerView and reports their total
 * through EventBus. The filter fields start at DateUtils.dateAfterDays(-5) through
 * dateAfterDays(1), with no driver filter and no status filter. A RecordsFilterEvent with
 * operateType 1 replaces the filters and reloads; a TabSwitchEvent resets them without reloading.
 * clearViews turns the filters into a request map for the TaskRecordPresenter, which answers
 * through showTaskRecords, showMoreTaskRecords or showError. Each of these replaces the adapter
 * data or the count and posts an UpdateTitleNumEvent. setListeners must create the presenter
 * before loadData or a filter event calls clearViews.
 */
package com.sf.velrotro.fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.DateUtils;
import android.view.View;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseFragment;
import app.common.CommonUtils;
import app.common.SpUtils;
import app.common.StringUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.fragment.listeners.DeliveryRecordsRefreshListener;
import ralmevo.view.TaskRecordView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.sf.velrotro.R;
import com.sf.velrotro.adapter.TaskRecordAdapter;
import com.sf.velrotro.bean.TaskRecordBean;
import com.sf.velrotro.bean.TaskRecordResponse;
import com.sf.velrotro.bean.event.RecordsFilterEvent;
import com.sf.velrotro.bean.event.TabSwitchEvent;
import com.sf.velrotro.bean.event.UpdateTitleNumEvent;
import com.sf.velrotro.presenter.TaskRecordPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordsDeliveryFragment extends BaseFragment<TaskRecordPresenter> implements TaskRecordView {

    public SmartRefreshLayout mRefresh;

    public RecyclerView recyclerView;

    /**
     * Read from "shortRole" in initViews, defaulting to 2; clearViews sends 2 to
     * refreshTaskRecords and any other value to loadTaskRecords.
     */
    public int role;

    public TaskRecordAdapter adapter;

    /**
     * The adapter is built over this same list instance, and the show callbacks refill it in
     * place.
     */
    public List<TaskRecordBean> records = new ArrayList<>();

    public String beginDate = DateUtils.dateAfterDays(-5); // 筛选的最早时间
    public String endDate = DateUtils.dateAfterDays(1); // 筛选的结束时间
    public String driverName = ""; // 对方司机名字
    /**
     * -1 means no status filter; clearViews then leaves the key out of the request.
     */
    public int status = -1; // 运输状态

    @Override
    public void setListeners() {
        // The cast requires TaskRecordPresenter to be a LifecycleObserver, or a ClassCastException
        // is thrown here. Adding it as an observer ties the presenter to this fragment's
        // lifecycle.
        presenter = new TaskRecordPresenter();
        // 注册观察者
        getLifecycle().addObserver((LifecycleObserver) presenter);
    }

    /**
     * 刷新列表recyclerView
     */
    public final void clearViews(){
        // Only filters that are set reach the map: empty strings and status -1 are skipped. With
        // the starting filters the map holds operateType, beginDate, endDate, pageSize and
        // pageNum.
        Map<String, Object> param = new HashMap<>();
        param.put("operateType", 1);// 配送
        if(StringUtils.isNotEmpty(beginDate)){
            param.put("beginDate", beginDate);
        }
        if(StringUtils.isNotEmpty(endDate)){
            param.put("endDate", endDate);
        }
        if(StringUtils.isNotEmpty(driverName)){
            param.put("driverName", driverName);
        }
        if(status != -1){
            param.put("status", status);
        }
        // Page 1 with size 10000 asks for the whole filtered list in one response, which matches
        // load-more being turned off in initViews.
        param.put("pageSize", 10000);
        param.put("pageNum", 1);

        // Both branches pass the same map; only the presenter method differs by role.
        if(role == 2){
            presenter.refreshTaskRecords(param);
        }else{
            presenter.loadTaskRecords(param);
        }
    }

    @Override
    public void showError(String errorMsg) {
        // On failure the count is posted as 0. The other two arguments, 2 and 1, are the same as
        // in the success callbacks.
        CommonUtils.showToast(errorMsg, 0);
        // 更新标题页数量
        EventBus.getDefault().post(new UpdateTitleNumEvent(0, 2, 1));
    }

    @Override
    public void showTaskRecords(TaskRecordResponse response) {
        // Clearing first makes a response replace the old records instead of appending; a null
        // list leaves the screen empty.
        records.clear();
        if (response.getList() != null) {
            records.addAll(response.getList());
        }
        // setNewData receives the very list the adapter was created with.
        adapter.setNewData(records);
        // 更新标题页数量
        EventBus.getDefault().post(new UpdateTitleNumEvent(response.getTotal(), 2, 1));
    }

    @Override
    public void showMoreTaskRecords(TaskRecordResponse response) {
        // Handled exactly like showTaskRecords: the list is replaced, not appended, which fits
        // requests that always ask for page 1.
        records.clear();
        if (response.getList() != null) {
            records.addAll(response.getList());
        }
        adapter.setNewData(records);
        // 更新标题页数量
        EventBus.getDefault().post(new UpdateTitleNumEvent(response.getTotal(), 2, 1));
    }

    @Override
    public void onDestroy() {
        // 反注册EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 列表的筛选条件改动
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordsFilterEvent(RecordsFilterEvent event) {
        // Events for other operateType values, such as 2 for RecordsPickFragment, are ignored
        // here.
        if(event.operateType == 1) {
            beginDate = event.beginDate;
            endDate = event.endDate;
            driverName = event.driverName;
            // All four filters are overwritten together, so a field left empty in the event
            // removes that filter from the next request.
            status = event.status;
            // 刷新列表
            clearViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 切换tab时，重置时间和状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitchEvent(TabSwitchEvent event) {
        event.getLevel();
        // Filters return to their starting values, but nothing reloads, so the list keeps the
        // previous results until clearViews runs again.
        beginDate = DateUtils.dateAfterDays(-5);
        endDate = DateUtils.dateAfterDays(1);
        driverName = "";
        status = -1;
    }

    @Override
    public int getLayoutId() {
        // 注册EventBus
        EventBus.getDefault().register(this);
        return R.layout.fragment_task_records;
    }

    @Override
    public void initData() {
        // The listener is given this fragment; the static clearViews below lets code that holds
        // the fragment trigger a reload.
        mRefresh.setOnRefreshListener(new DeliveryRecordsRefreshListener(RecordsDeliveryFragment.this));
    }

    public static void clearViews(RecordsDeliveryFragment fragment) {
        // Forwards to the instance clearViews, so the same filters and role apply.
        fragment.clearViews();
    }

    @Override
    public void initViews(View containerView) {
        // role is read only here, so a later change to "shortRole" affects requests after the
        // views are set up again.
        role = SpUtils.getInt("shortRole", 2);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getContext());
        mClassicsHeader.setTextSizeTitle(15f);
        mClassicsHeader.setTextSizeTime(15f);
        mRefresh.setRefreshHeader(mClassicsHeader);
        // Load-more is off because each request already asks for up to 10000 rows on page 1.
        mRefresh.setEnableLoadMore(false);
        // The second argument 1 matches the operateType this fragment requests.
        adapter = new TaskRecordAdapter(records, 1);
        // 设置layoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // 设置分隔线
        DividerItemDecoration dividerItem = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        dividerItem.setDrawable(getResources().getDrawable(R.drawable.bg_devider));
        // The divider is drawn between rows using the bg_devider drawable.
        recyclerView.addItemDecoration(dividerItem);
        // 设置adapter
        adapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void loadData() {
        // The first load uses the starting filters unless a filter event has already replaced
        // them.
        clearViews();
    }

    @Override
    public void initAdapter() {

    }
}
