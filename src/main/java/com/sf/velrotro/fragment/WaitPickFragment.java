/*
 * Lists pick-type (operateType 2) waiting tasks. The list depends on the stored role: role 1 uses
 * driver tasks with DriverTaskAdapter, and any other role uses officer waits with
 * OfficerWaitAdapter. loadTasks builds the query from the filters received via FilterEvent, and
 * the presenter answers through showDriverTasks or showWaitOfficers. Those callbacks replace the
 * list and post its total so that WaitFragment can title the pick tab. A RoleChangeEvent rebuilds
 * the adapter, reattaches listeners and reloads. Item clicks and batch events open detail screens
 * with request code 22, and their result triggers a reload.
 */
package com.sf.velrotro.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtils;
import app.common.SpUtils;
import app.common.StringUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.ui.base.BaseFragment;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitPickFragment extends BaseFragment<TaskPresenter> implements OfficerWaitView {
    public RecyclerView recyclerView;
    public ConstraintLayout layoutBatch;
    public TextView tvBatchNumber;
    public SmartRefreshLayout mRefresh;
    public OfficerWaitAdapter officerAdapter;
    public DriverTaskAdapter driverAdapter;
    /**
     * The adapters are built over these lists, and the list callbacks refill them in place. The
     * selected lists hold the rows checked in batch mode.
     */
    public List<OfficerWaitBean> officerWaitList = new ArrayList<>();
    public List<OfficerWaitBean> selectedOfficerList = new ArrayList<>();
    public List<DriverTaskBean> driverTaskList = new ArrayList<>();
    public List<DriverTaskBean> selectedDriverTaskList = new ArrayList<>();
    /**
     * Index of the row last tapped in officer mode. onVisibilityChanged(false) reads it to send
     * that single row.
     */
    public int clickedPosition;
    /**
     * 1 means driver mode. Any other value, including the stored default 2, means officer mode.
     */
    public int role;

    /**
     * Filters taken from the last FilterEvent of type 2. Empty values are left out of the query.
     */
    public String arriveDeptFilter = "";
    public String departDeptFilter = "";
    public String capacityFilter = "";

    @Override
    public void setListeners() {
        presenter = new TaskPresenter();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initAdapter() {

    }

    /**
     * Sets up driver mode: a new adapter over driverTaskList and a divider that is added only when
     * the list has none. Rebuilding the adapter on a role change therefore does not stack
     * dividers. Listeners must be attached again afterwards.
     */
    public final void clearViews() {
        driverAdapter = new DriverTaskAdapter(driverTaskList, "wait", 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1);
        itemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.bg_devider));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        driverAdapter.bindToRecyclerView(recyclerView);
        driverAdapter.setEmptyView(R.layout.layout_empty_data);
    }

    /**
     * Sets up officer mode in the same way as clearViews, with OfficerWaitAdapter over
     * officerWaitList.
     */
    public final void setupOfficerAdapter() {
        officerAdapter = new OfficerWaitAdapter(officerWaitList, 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1);
        itemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.bg_devider));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        officerAdapter.bindToRecyclerView(recyclerView);
        officerAdapter.setEmptyView(R.layout.layout_empty_data);
    }

    /**
     * Example: with departDeptFilter set to "A" and the other filters empty, in role 1, the query
     * is departDeptName=A, operateType=2, pageNum=1, pageSize=1000 and status=0, and it goes to
     * loadDriverTask.
     */
    public final void loadTasks() {
        Map<String, Object> params = new HashMap<>();

        if (StringUtils.isNotEmpty(arriveDeptFilter)) {
            params.put("arriveDeptName", arriveDeptFilter);
        }

        if (StringUtils.isNotEmpty(departDeptFilter)) {
            params.put("departDeptName", departDeptFilter);
        }

        if (StringUtils.isNotEmpty(capacityFilter)) {
            params.put("capacityName", capacityFilter);
        }

        params.put("operateType", 2);
        params.put("pageNum", 1);
        params.put("pageSize", 1000);

        // Only the driver query adds status 0. The officer query uses the filters and paging
        // alone.
        if (role == 1) {
            params.put("status", 0);
            presenter.loadDriverTask(params);
        } else {
            presenter.loadOfficerWait(params);
        }
    }

    @Override
    public void showWaitOfficers(OfficerWaitResponse response) {
        // The list is replaced, not appended. The count goes to the title as type 0, operateType
        // 2. On any exception the adapter is refreshed and the rows held are posted as the count.
        try {
            // The list is refilled in place, so the adapter's backing list stays the same object.
            officerWaitList.clear();

            officerWaitList.addAll(response.getList());

            officerAdapter.setNewData(officerWaitList);

            EventBus.getDefault().post(new UpdateTitleNumEvent(response.getTotal(), 0, 2));
        } catch (Exception e) {
            e.printStackTrace();
            if (officerAdapter != null) officerAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new UpdateTitleNumEvent(officerWaitList.size(), 0, 2));
        }
    }

    @Override
    public void showError(String msg) {
        CommonUtils.showToast(msg, 0);
        // A failed load posts 0, which turns the pick tab title back to its plain text.
        EventBus.getDefault().post(new UpdateTitleNumEvent(0, 0, 2));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 22 is the request code used for both detail screens, so returning from either reloads
        // the list.
        if (requestCode == 22) {
            loadTasks();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatchEvent(BatchEvent event) {

        String taskType = event.taskType;
        boolean isAutoAppoint = event.appoint;

        // The role is read again from storage, not from the role field. Only officers and the
        // "pick" task type take action here.
        int role = SpUtils.getInt2("shortRole", 2);
        switch (role) {
            case 1:
                if ("pick".equals(taskType)) {
                }
                break;
            case 2:
                if ("pick".equals(taskType)) {
                    boolean batch = event.batch;
                    boolean appoint = event.appoint;
                    // Leaving batch mode without assigning discards the rows checked so far.
                    officerAdapter.setBatchMode(batch);
                    if (!batch && !appoint) {
                        selectedOfficerList.clear();
                    }
                    // 单独指派进入指派详情页面
                    if (isAutoAppoint && selectedOfficerList != null && selectedOfficerList.size() > 0) {
                        // Passing true sends every checked row to the detail screen at once.
                        onVisibilityChanged(true);
                    }
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoleChangeEvent event) {
        // The new role picks the adapter. A value other than 1 or 2 leaves the existing adapter in
        // place, but it is still reloaded.
        this.role = event.role;

        if (role == 1) {
            clearViews();
        } else if (role == 2) {
            setupOfficerAdapter();
        }

        arriveDeptFilter = "";
        departDeptFilter = "";
        capacityFilter = "";

        // The new adapter has no listeners yet, so they are attached again before loading.
        setupAdapterListeners();

        // 加载卡片数据
        loadTasks();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitchEvent(TabSwitchEvent event) {
        // A tab switch only clears the filters; no reload follows until the next filter or
        // refresh.
        event.getLevel();
        arriveDeptFilter = "";
        departDeptFilter = "";
        capacityFilter = "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(FilterEvent event) {
        // Only filters committed on the pick tab apply. The popup's end address maps to
        // arriveDeptName and its start address to departDeptName.
        if (event.operateType == 2) {
            this.arriveDeptFilter = event.endAddress;
            this.departDeptFilter = event.startAddress;
            this.capacityFilter = event.capacity;

            loadTasks();
        }
    }

    public void onViewClicked(View view) {
        // Submitting ends batch selection: the batch bar is hidden and the current role's adapter
        // leaves select or batch mode.
        if (view.getId() == R.id.tv_submit) {
            layoutBatch.setVisibility(View.GONE);
            switch (role) {
                case 1:
                    driverAdapter.setSelectMode(false);
                    break;
                case 2:
                    officerAdapter.setBatchMode(false);
                    break;
            }
        }
    }

    @Override
    public void loadData() {
        loadTasks();
    }

    @Override
    public int getLayoutId() {
        // The subscription made here is undone in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.fragment_wait_pick;
    }

    @Override
    public void initViews(View v) {
        // The default 2 puts the page in officer mode when no role has been stored.
        role = SpUtils.getInt2("shortRole", 2);

        if (role == 1) {
            clearViews();
        } else {
            setupOfficerAdapter();
        }

        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setTextSizeTitle(15.0F);
        header.setTextSizeTime(15.0F);
        mRefresh.setRefreshHeader(header);
        // Load-more is off because a single request asks for up to 1000 rows.
        mRefresh.setEnableLoadMore(false);
    }

    /**
     * This dereferences the adapter for the current role, so clearViews or setupOfficerAdapter
     * must have run for that role first.
     */
    public final void setupAdapterListeners() {
        if (role == 1) {
            driverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), DriverDetailActivity.class);
                    intent.putExtra("mFrom", "wait");
                    intent.putExtra("mType", 2);
                    // The row's bean goes to the detail screen, and the result code 22 brings a
                    // reload on return.
                    intent.putExtra("mDriverTaskBean", driverTaskList.get(position));
                    startActivityForResult(intent, 22);
                }
            });

            driverAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The checkbox is looked up through the parent row, and its state after the
                    // tap decides whether the row is added or removed. Rows are removed only if
                    // they are present.
                    ConstraintLayout layout = (ConstraintLayout) view.getParent();
                    CheckBox checkBox = layout.findViewById(R.id.cb_batch);
                    if (view.getId() == R.id.cb_batch) {
                        if (checkBox.isChecked()) {
                            selectedDriverTaskList.add(driverTaskList.get(position));
                        } else if (selectedDriverTaskList.contains(driverTaskList.get(position))) {
                            selectedDriverTaskList.remove(driverTaskList.get(position));
                        }
                    }
                }
            });
        } else {
            officerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position is stored before the call because onVisibilityChanged reads
                    // clickedPosition.
                    clickedPosition = position;
                    // 将选中的单号列表信息传递给指派包裹页面
                    onVisibilityChanged(false);
                }
            });

            officerAdapter.setCheckedListener(new OfficerWaitAdapter.OnItemCheckedListener() {
                @Override
                public void onItemChecked(int position, boolean isChecked) {
                    if (isChecked) {
                        selectedOfficerList.add(officerWaitList.get(position));
                    } else if (selectedOfficerList.contains(officerWaitList.get(position))) {
                        selectedOfficerList.remove(officerWaitList.get(position));
                    }
                }
            });
        }

        // finishRefresh is called right after the request is sent, so the refresh header closes
        // without waiting for the data.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadTasks();
                mRefresh.finishRefresh();
            }
        });
    }

    @Override
    public void initData() {
        setupAdapterListeners();
    }

    /**
     * true sends every checked row, and false sends only the row at clickedPosition. Both use
     * request code 22, and the selection is cleared once the screen is launched.
     */
    public final void onVisibilityChanged(boolean batch) {
        Intent intent = new Intent(getActivity(), OfficerWaitDetailActivity.class);
        if (batch) {
            intent.putExtra("mOfficerWaitList", (Serializable) selectedOfficerList);
        } else {
            List<OfficerWaitBean> dataList = new ArrayList<>();
            dataList.add(officerWaitList.get(clickedPosition));
            intent.putExtra("mOfficerWaitList", (Serializable) dataList);
        }
        intent.putExtra("mBatch", batch);
        intent.putExtra("mType", 2);
        startActivityForResult(intent, 22);
        selectedOfficerList.clear();
    }

    @Override
    public void showDriverTasks(DriverTaskResponse response) {
        // Same pattern as showWaitOfficers: the list is replaced and the count is posted, also
        // after an exception.
        try {
            driverTaskList.clear();

            int total = response.getTotal();

            driverTaskList.addAll(response.getList());

            driverAdapter.setNewData(driverTaskList);

            // The total comes from the response, not from the list size. The catch posts the
            // number of rows actually held.
            EventBus.getDefault().post(new UpdateTitleNumEvent(total, 0, 2));
        } catch (Exception e) {
            e.printStackTrace();
            if (driverAdapter != null) driverAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new UpdateTitleNumEvent(driverTaskList.size(), 0, 2));
        }
    }

    @Override
    public void showAlreadyOfficers(OfficerAlreadyResponse response) {

    }

    @Override
    public void showWaitCapacity(OfficerWaitCapacityResponse response) {

    }
}
