/*
 * Lists pending tasks for the current role in one RecyclerView: role 1 sees driver tasks through
 * DriverTaskAdapter, and any other role sees officer items through OfficerWaitAdapter. loadData2
 * turns the filter fields into a query map for TaskPresenter. The presenter's callbacks,
 * showDriverTasks and showWaitOfficers, refill the backing list in place and post
 * UpdateTitleNumEvent with the count. EventBus events steer the page: RoleChangeEvent rebuilds the
 * list for the new role, FilterEvent with operateType 1 sets filters and reloads, TabSwitchEvent
 * clears the filters, and a "delivery" BatchEvent drives multi-select and assignment for role 2.
 * Detail screens open with request code 24, and returning from them reloads the list.
 */
package com.sf.velrotro.fragment;

import androidx.lifecycle.LifecycleObserver;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseFragment;
import app.common.CommonUtils;
import app.common.SpUtils;
import app.common.StringUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import ralmevo.view.OfficerWaitView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.sf.velrotro.R;
import com.sf.velrotro.activity.DriverDetailActivity;
import com.sf.velrotro.activity.OfficerWaitDetailActivity;
import com.sf.velrotro.adapter.DriverTaskAdapter;
import com.sf.velrotro.adapter.OfficerWaitAdapter;
import com.sf.velrotro.bean.DriverTaskBean;
import com.sf.velrotro.bean.DriverTaskResponse;
import com.sf.velrotro.bean.OfficerAlreadyResponse;
import com.sf.velrotro.bean.OfficerWaitBean;
import com.sf.velrotro.bean.OfficerWaitCapacityResponse;
import com.sf.velrotro.bean.OfficerWaitResponse;
import com.sf.velrotro.bean.event.BatchEvent;
import com.sf.velrotro.bean.event.FilterEvent;
import com.sf.velrotro.bean.event.RoleChangeEvent;
import com.sf.velrotro.bean.event.TabSwitchEvent;
import com.sf.velrotro.bean.event.UpdateTitleNumEvent;
import com.sf.velrotro.presenter.TaskPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class WaitDeliveryFragment extends BaseFragment<TaskPresenter> implements OfficerWaitView {

    public SmartRefreshLayout mRefresh;

    public RecyclerView recyclerView;

    // 可批量操作
    public ConstraintLayout layoutBatch;

    public TextView tvBatchNumber;

    /**
     * Set in initViews and by RoleChangeEvent. It decides which adapter and which pair of lists
     * are in use; the other adapter may be null.
     */
    public int role;
    /**
     * Row index of the last tapped officer item, read by onVisibilityChanged(false).
     */
    public int selectedPosition;
    /**
     * The adapters are built over these list objects and the presenter callbacks refill them in
     * place, so a click position indexes the same row the adapter shows.
     */
    public List<OfficerWaitBean> officerWaitList = new ArrayList<>();
    public OfficerWaitAdapter officerAdapter;
    /**
     * Rows ticked in batch mode. Cleared when batch mode is cancelled and after each detail screen
     * is opened.
     */
    public List<OfficerWaitBean> selectedOfficerWaits = new ArrayList<>();

    public List<DriverTaskBean> driverTaskList = new ArrayList<>();
    public DriverTaskAdapter driverAdapter;
    public List<DriverTaskBean> selectedDriverTasks = new ArrayList<>();

    /**
     * An empty filter is left out of the query map rather than sent as an empty string.
     */
    public String arriveDeptName = "";// 目的地
    public String departDeptName = "";// 始发地
    public String capacityName = "";

    /**
     * 创建 presenter 并绑定生命周期
     */
    @Override
    public void setListeners() {
        presenter = new TaskPresenter();
        // The cast requires TaskPresenter to implement LifecycleObserver; otherwise it throws
        // ClassCastException here.
        getLifecycle().addObserver((LifecycleObserver) presenter);
    }

    /**
     * 注册事件并返回布局
     */
    @Override
    public int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.fragment_wait_delivery;
    }

    /**
     * 绑定监听
     */
    @Override
    public void initData() {
        bindListeners();
    }

    @Override
    public void initAdapter() {

    }

    /**
     * 监听
     */
    public final void bindListeners() {
        // Precondition: the adapter for the current role must already exist, built by initViews or
        // by the role event. Listeners live on that adapter instance, so they are set again
        // whenever it is rebuilt.
        if (role == 1) {
            driverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), DriverDetailActivity.class);
                    intent.putExtra("mFrom", "wait");
                    intent.putExtra("mType", 1);
                    // The bean is looked up in driverTaskList by adapter position, which matches
                    // because the adapter shows that same list.
                    intent.putExtra("mDriverTaskBean", driverTaskList.get(position));
                    startActivityForResult(intent, 24);
                }
            });

            driverAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The checkbox is found through the clicked view's parent, and its state after
                    // the click decides whether the row is added to or removed from the selection.
                    ConstraintLayout layoutContent = (ConstraintLayout) view.getParent();
                    CheckBox cbBatch = layoutContent.findViewById(R.id.cb_batch);
                    if (view.getId() == R.id.cb_batch) {
                        if (cbBatch.isChecked()) {
                            selectedDriverTasks.add(driverTaskList.get(position));
                        } else {
                            if (selectedDriverTasks.contains(driverTaskList.get(position))) {
                                selectedDriverTasks.remove(driverTaskList.get(position));
                            }
                        }
                    }
                }
            });

        } else {
            officerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A plain tap opens the detail screen for this one row, not for the batch
                    // selection.
                    selectedPosition = position;
                    onVisibilityChanged(false);
                }
            });

            officerAdapter.setCheckedListener(new OfficerWaitAdapter.OnItemCheckedListener() {
                @Override
                public void onItemChecked(int position, boolean checked) {
                    if (checked) {
                        selectedOfficerWaits.add(officerWaitList.get(position));
                    } else {
                        if (selectedOfficerWaits.contains(officerWaitList.get(position))) {
                            selectedOfficerWaits.remove(officerWaitList.get(position));
                        }
                    }
                }
            });
        }

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh animation is closed as soon as loadData2 returns, not when a
                // presenter callback arrives.
                loadData2();
                mRefresh.finishRefresh();// 及时关闭刷新动画
            }
        });
    }

    @Override
    public void showError(String error) {
        // On failure the title count is reset to zero.
        CommonUtils.showToast(error, 0);

        // 需要更新标题栏数字
        EventBus.getDefault().post(new UpdateTitleNumEvent(0, 0, 1));
    }

    @Override
    public void loadData() {
        loadData2();
    }

    /**
     * 发起请求数据
     */
    public final void loadData2() {
        // Example: role 2 with only departDeptName set to "A" sends {departDeptName=A,
        // operateType=1, pageNum=1, pageSize=1000} to loadOfficerWait.
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isNotEmpty(arriveDeptName)) {
            map.put("arriveDeptName", arriveDeptName);
        }

        if (StringUtils.isNotEmpty(departDeptName)) {
            map.put("departDeptName", departDeptName);
        }

        if (StringUtils.isNotEmpty(capacityName)) {
            map.put("capacityName", capacityName);
        }

        map.put("operateType", 1);
        map.put("pageNum", 1);
        // Only page 1 of up to 1000 rows is requested, which matches load-more being turned off in
        // initViews.
        map.put("pageSize", 1000);

        if (role == 1) {
            // Only the driver query carries status 0.
            map.put("status", 0);
            presenter.loadDriverTask(map);
        } else {
            presenter.loadOfficerWait(map);
        }
    }

    /**
     * fragment的初始化
     */
    @Override
    public void initViews(View view) {
        // Uses the same key and default as TaskFragment, so both start from the same role.
        role = SpUtils.getInt("shortRole", 2);

        if (role == 1) {
            clearViews();
        } else {
            setupOfficerList();
        }

        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setTextSizeTitle(15.0F);
        classicsHeader.setTextSizeTime(15.0F);

        mRefresh.setRefreshHeader(classicsHeader);
        // The whole list arrives in one page, so only pull-to-refresh is offered.
        mRefresh.setEnableLoadMore(false);
    }

    public final void clearViews() {
        // Builds the driver adapter and binds it to recyclerView. The divider decoration is added
        // only once.
        driverAdapter = new DriverTaskAdapter(driverTaskList, "wait", 1);

        /***
         * layoutManager
         */
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        /**
         * decoration
         */
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1);
        // Orientation 1 is DividerItemDecoration.VERTICAL. After a role switch the divider from
        // the first build stays and the new one is dropped.
        decoration.setDrawable(getContext().getResources().getDrawable(R.drawable.bg_devider));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(decoration);
        }

        /***
         * adapter
         */
        driverAdapter.bindToRecyclerView(recyclerView);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so it has to come
        // after bindToRecyclerView.
        driverAdapter.setEmptyView(R.layout.layout_empty_data);
    }

    public final void setupOfficerList() {
        // Builds the officer adapter and binds it to recyclerView. The divider decoration is added
        // only once.
        officerAdapter = new OfficerWaitAdapter(officerWaitList, 1);

        /***
         * layoutManager
         */
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        /**
         * decoration
         */
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1);
        decoration.setDrawable(getContext().getResources().getDrawable(R.drawable.bg_devider));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(decoration);
        }

        /***
         * adapter
         */
        officerAdapter.bindToRecyclerView(recyclerView);
        // Same order rule as in clearViews: the adapter is bound before the empty view is set.
        officerAdapter.setEmptyView(R.layout.layout_empty_data);
    }

    @Override
    public void showWaitCapacity(OfficerWaitCapacityResponse response) {

    }

    @Override
    public void showWaitOfficers(OfficerWaitResponse response) {
        try {
            // clear plus addAll keeps the same list object that the click handlers index into. Any
            // exception refreshes the adapter and sets the title count to the rows held.
            officerWaitList.clear();
            officerWaitList.addAll(response.getList());
            // setNewData gets the same list object, so the adapter and the click handlers share
            // one list. The title count posted next uses the response total, which need not equal
            // the number of rows returned.
            officerAdapter.setNewData(officerWaitList);

            // 更新标题待办栏待办数字
            EventBus.getDefault().post(new UpdateTitleNumEvent(response.getTotal(), 0, 1));

        } catch (Exception e) {
            e.printStackTrace();
            if (officerAdapter != null) officerAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new UpdateTitleNumEvent(officerWaitList.size(), 0, 1));
        }
    }

    @Override
    public void showAlreadyOfficers(OfficerAlreadyResponse response) {

    }

    @Override
    public void showDriverTasks(DriverTaskResponse response) {
        try {
            driverTaskList.clear();
            driverTaskList.addAll(response.getList());
            // Same in-place refill as the officer list, so driver click positions stay aligned
            // with the rows shown.
            driverAdapter.setNewData(driverTaskList);

            // 更新标题待办栏待办数字
            EventBus.getDefault().post(new UpdateTitleNumEvent(response.getTotal(), 0, 1));
        } catch (Exception e) {
            e.printStackTrace();
            if (driverAdapter != null) driverAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new UpdateTitleNumEvent(driverTaskList.size(), 0, 1));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both detail screens use request code 24 and resultCode is not checked, so any return
        // from them reloads the list with the current filters.
        if (requestCode == 24) {
            // 从详情页返回后刷新一遍数据
            loadData2();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoleChangeEvent event) {
        int role = event.role;
        this.role = role;
        // Any role other than 1 gets the officer list, just as case 2 does.
        switch (role) {
            case 1:
                clearViews();
                break;
            case 2:
                setupOfficerList();
                break;
            default:
                setupOfficerList();
                break;
        }

        // 清空可能存在的筛选条件内容
        arriveDeptName = "";
        departDeptName = "";
        capacityName = "";
        // Must come after the rebuild, because the listeners belong to the adapter instance just
        // created. Loading comes last so the query uses the cleared filters.
        bindListeners();
        loadData2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(FilterEvent event) {
        int operateType = event.operateType;
        // Events with any other operateType are ignored, leaving the filters and the list as they
        // are.
        if (operateType == 1) {// 操作标志
            arriveDeptName = event.endAddress;          // 目的地
            departDeptName = event.startAddress;         // 起始地
            capacityName = event.capacity;
            loadData2();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitchEvent(TabSwitchEvent event) {
        // Filters are cleared whatever level the event carries, and nothing is reloaded, so the
        // rows already shown stay filtered until the next load.
        event.getLevel();
        // 清空可能存在的筛选条件内容
        arriveDeptName = "";
        departDeptName = "";
        capacityName = "";
    }

    public void onViewClicked(View view) {
        // Hides the batch bar and switches off selection on the current role's adapter. For roles
        // other than 1 and 2, only the bar is hidden.
        if (view.getId() == R.id.tv_submit) {
            layoutBatch.setVisibility(View.GONE);
            switch (role) {
                case 1:
                    driverAdapter.setSelectMode(false);
                    break;
                case 2:
                    officerAdapter.setBatchMode(false);
                    break;
                default:
                    break;
            }
        }
    }

    public final void onVisibilityChanged(boolean batch) {
        Intent intent = new Intent(getActivity(), OfficerWaitDetailActivity.class);

        if (batch) {
            // In batch mode the selection list itself is passed as the extra.
            intent.putExtra("mOfficerWaitList", (Serializable) selectedOfficerWaits);
        } else {
            List<OfficerWaitBean> selected = new ArrayList<>();
            // Example: tapping row 3 sends a one-item list holding officerWaitList.get(3), with
            // mBatch false.
            selected.add(officerWaitList.get(selectedPosition));
            intent.putExtra("mOfficerWaitList", (Serializable) selected);
        }

        intent.putExtra("mType", 1);
        intent.putExtra("mBatch", batch);
        startActivityForResult(intent, 24);

        // The selection is emptied after the screen is started, so the next batch starts empty.
        selectedOfficerWaits.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatchEvent(BatchEvent event) {
        String taskType = event.taskType;
        boolean appoint = event.appoint;
        // The role is read from storage here, not from this.role.
        int role = SpUtils.getInt("shortRole", 2);
        switch (role) {
            case 1:// 司机
                if ("delivery".equals(taskType)) {
                }
                break;
            case 2:
                if ("delivery".equals(taskType)) {
                    boolean isBatch = event.batch;
                    boolean isAppoint = event.appoint;

                    officerAdapter.setBatchMode(isBatch);

                    // Both flags false comes from cancel in TaskFragment. The appoint path keeps
                    // the selection so it can be sent below.
                    if (!isBatch && !isAppoint) {
                        selectedOfficerWaits.clear();
                    }

                    // Example: tapping tvRight while it reads appoint posts BatchEvent("delivery",
                    // false, true) when subDirName is "delivery". The adapter leaves batch mode,
                    // and if at least one row is ticked the detail screen opens with those rows;
                    // an empty selection opens nothing.
                    if (appoint) {// 指派
                        if (selectedOfficerWaits != null && selectedOfficerWaits.size() > 0) {
                            onVisibilityChanged(true);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
