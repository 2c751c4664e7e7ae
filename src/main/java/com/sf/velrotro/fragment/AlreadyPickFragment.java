/*
 * Shows the pick-tab list under AlreadyFragment, always requesting operateType 2 as one page of up
 * to 1000 rows. The stored role picks the mode: role 1 shows driver tasks through
 * DriverTaskAdapter with optional depart, arrive and capacity filters, and any other role shows
 * officer rows through OfficerAlreadyAdapter. TaskPresenter answers through showDriverTasks,
 * showAlreadyOfficers or showError, and each of these posts an UpdateTitleNumEvent for the tab
 * title. Filters arrive as FilterEvent, and a role change rebuilds the adapter and its listeners.
 * Returning from a row's detail screen, opened with request code 23, reloads the list.
 */
package com.sf.velrotro.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseFragment;
import app.common.CommonUtils;
import app.common.SpUtils;
import app.common.StringUtils;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import ralmevo.view.OfficerWaitView;

public class AlreadyPickFragment extends BaseFragment<TaskPresenter> implements OfficerWaitView {

    @BindView(R.id.refresh)
    public SmartRefreshLayout mRefresh;

    @BindView(R.id.rv_already_pick)
    public RecyclerView recyclerView;

    /**
     * Both adapters are given these list instances, and the show methods refill them in place.
     */
    public List<OfficerAlreadyBean> officerList = new ArrayList<>();
    public OfficerAlreadyAdapter officerAdapter;
    public List<DriverTaskBean> driverTaskList = new ArrayList<>();
    public DriverTaskAdapter driverAdapter;
    /**
     * Read from stored preferences in initViews and replaced by RoleChangeEvent; 1 selects the
     * driver-task mode.
     */
    public int role;

    /**
     * Driver-task filters, set by FilterEvent and cleared on a role change or tab switch. Empty
     * values are left out of the request.
     */
    public String endAddress = "";
    public String startAddress = "";
    public String capacity = "";

    @Override
    public void setListeners() {
        presenter = new TaskPresenter();
        getLifecycle().addObserver(presenter);
    }

    /**
     * Builds the driver-task adapter over driverTaskList and attaches it with a vertical layout
     * and a single divider.
     */
    public final void clearViews(){
        driverAdapter = new DriverTaskAdapter(driverTaskList, "already", 2);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        Drawable dividerDrawable = getContext().getResources().getDrawable(R.drawable.bg_devider);
        divItemDecoration.setDrawable(dividerDrawable);

        //设置分隔线
        while (recyclerView.getItemDecorationCount() > 0) recyclerView.removeItemDecorationAt(0);
        // The loop above removes every earlier decoration first, so repeated role switches end
        // with one divider rather than one per switch.
        recyclerView.addItemDecoration(divItemDecoration);

        //绑定适配器
        driverAdapter.bindToRecyclerView(recyclerView);

        driverAdapter.setEmptyView(R.layout.layout_empty_data);
    }

    /**
     * Officer-mode counterpart of clearViews over officerList, with the same layout and divider
     * handling.
     */
    public final void setupOfficerList(){
        officerAdapter = new OfficerAlreadyAdapter(officerList);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        Drawable dividerDrawable = getContext().getResources().getDrawable(R.drawable.bg_devider);
        divItemDecoration.setDrawable(dividerDrawable);

        //设置分隔线
        while (recyclerView.getItemDecorationCount() > 0) recyclerView.removeItemDecorationAt(0);
        recyclerView.addItemDecoration(divItemDecoration);

        //绑定适配器
        officerAdapter.bindToRecyclerView(recyclerView);

        officerAdapter.setEmptyView(R.layout.layout_empty_data);
    }

    /**
     * Role 1 adds status 1 and any non-empty filter to a driver-task request. Other roles send
     * only operateType and the paging fields to fetch officer rows.
     */
    public final void loadList() {
        Map<String, Object> params = new HashMap<>();
        params.put("operateType", 2);
        params.put("pageNum", 1);
        params.put("pageSize", 1000);

        if (1 == role) {
            int status = 1;

            if (StringUtils.isNotEmpty(endAddress)) {
                params.put("arriveDeptName", endAddress);
            }

            if (StringUtils.isNotEmpty(startAddress)) {
                params.put("departDeptName", startAddress);
            }

            if (StringUtils.isNotEmpty(capacity)) {
                params.put("capacityName", capacity);
            }

            params.put("status", status);

            presenter.loadDriverTask(params);
        } else {
            presenter.loadOfficerAlready(params);
        }
    }

    @Override
    public void initAdapter() {

    }

    /**
     * Needs the adapter for the current role to exist, so it runs after initViews or after
     * RoleChangeEvent rebuilds that adapter; only that adapter gets a click listener.
     */
    public final void initListeners(){
        if (1 == role) {
            driverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(AlreadyPickFragment.this.getActivity(), DriverDetailActivity.class);
                    intent.putExtra("mFrom", "already");
                    intent.putExtra("mType", 2);
                    // Indexes driverTaskList directly, the same list the driver adapter shows.
                    intent.putExtra("mDriverTaskBean", driverTaskList.get(position));
                    startActivityForResult(intent, 23);
                }
            });
        } else {
            officerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), OfficerAlreadyDetailActivity.class);
                    intent.putExtra("mType", 2);
                    // Reads from the adapter's current data, which may be filteredOfficerList
                    // after a search, so the position matches the tapped row.
                    intent.putExtra("mOfficerAlreadyBean", officerAdapter.getData().get(position));
                    AlreadyPickFragment.this.startActivityForResult(intent, 23);
                }
            });
        }

        // finishRefresh runs right after the request is sent, not when the answer arrives. The
        // RefreshFinishEvent makes AlreadyFragment clear its search box.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshList(AlreadyPickFragment.this);
                mRefresh.finishRefresh();
                EventBus.getDefault().post(new RefreshFinishEvent());
            }
        });
    }

    public static void refreshList(AlreadyPickFragment fragment){
        fragment.loadList();
    }

    @Override
    public void initViews(View view) {
        role = SpUtils.getInt("shortRole", 2);
        if (1 == role) {
            clearViews();
        } else {
            setupOfficerList();
        }

        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setTextSizeTitle(15.0f);
        classicsHeader.setTextSizeTime(15.0f);
        mRefresh.setRefreshHeader(classicsHeader);
        // With load-more off, the list only ever holds the one page of up to 1000 rows.
        mRefresh.setEnableLoadMore(false);
    }

    @Override
    public int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.fragment_already_pick;
    }

    @Override
    public void loadData() {
        loadList();
    }

    @Override
    public void initData() {
        initListeners();
    }

    @Override
    public void showDriverTasks(DriverTaskResponse response) {
        // Clears and refills the list the adapter already holds. On any exception the adapter is
        // refreshed and the title count is set to the rows held.
        try {
            driverTaskList.clear();
            driverTaskList.addAll(response.getList());
            driverAdapter.setNewData(driverTaskList);

            EventBus.getDefault().post(new UpdateTitleNumEvent(response.getTotal(), 1, 2));
        } catch (Exception e){
            e.printStackTrace();
            if (driverAdapter != null) driverAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new UpdateTitleNumEvent(driverTaskList.size(), 1, 2));
        }
    }

    @Override
    public void showWaitOfficers(OfficerWaitResponse response) {

    }

    @Override
    public void showWaitCapacity(OfficerWaitCapacityResponse response) {

    }

    /**
     * Same in-place refill as showDriverTasks, for officer rows. Example: if response.getList() is
     * null, addAll throws after the clear, and the catch posts officerList.size(), which is 0.
     */
    @Override
    public void showAlreadyOfficers(OfficerAlreadyResponse response) {
        try {
            officerList.clear();
            officerList.addAll(response.getList());
            officerAdapter.setNewData(officerList);
            EventBus.getDefault().post(new UpdateTitleNumEvent(response.getTotal(), 1, 2));
        } catch (Exception e){
            e.printStackTrace();
            if (officerAdapter != null) officerAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new UpdateTitleNumEvent(officerList.size(), 1, 2));
        }
    }

    @Override
    public void showError(String message) {
        CommonUtils.showToast(message, Toast.LENGTH_SHORT);
        EventBus.getDefault().post(new UpdateTitleNumEvent(0, 1, 2));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Keeps officer rows whose driver name contains the title as a case-sensitive substring,
     * skipping rows with no name. Example: "ab" keeps "xaby" but not "AB". An empty title puts the
     * full officerList back. Only officerAdapter is touched, and only when it exists.
     */
    @Override
    public void onTitleChanged(String title){
        if (StringUtils.isNotEmpty(title)) {
            filteredOfficerList.clear();

            for (OfficerAlreadyBean already : officerList) {
                if (StringUtils.isNotEmpty(already.getDriverName())) {
                    if (already.getDriverName().contains(title)) {
                        filteredOfficerList.add(already);
                    }
                }
            }

            if (officerAdapter != null) officerAdapter.setNewData(filteredOfficerList);
        } else if (null != officerAdapter){
            officerAdapter.setNewData(officerList);
        }
    }

    /**
     * Reused across searches; it is cleared and refilled for each non-empty title.
     */
    public List<OfficerAlreadyBean> filteredOfficerList = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoleChangeEvent event) {
        role = event.role;
        if (1 == role) {
            clearViews();
        } else if (2 == role) {
            setupOfficerList();
        }

        endAddress = "";
        startAddress = "";
        capacity = "";
        loadList();
        initListeners();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitchEvent(TabSwitchEvent event) {
        event.getLevel();

        endAddress = "";
        startAddress = "";
        capacity = "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(FilterEvent filterEvent) {
        // Acts only on pick-tab filters while in role 1. pageSize is loadList's 1000, as load-more
        // is off.
        if (2 == filterEvent.operateType && 1 == role) {
            endAddress = filterEvent.endAddress;
            startAddress = filterEvent.startAddress;
            capacity = filterEvent.capacity;

            // Same map as the role-1 branch of loadList, built from the fields set just above.
            Map<String, Object> params = new HashMap<>();

            int status = 1;
            params.put("status", status);
            params.put("operateType", 2);
            params.put("pageNum", 1);
            params.put("pageSize", 1000);

            if (StringUtils.isNotEmpty(endAddress)) {
                params.put("arriveDeptName", endAddress);
            }

            if (StringUtils.isNotEmpty(startAddress)) {
                params.put("departDeptName", startAddress);
            }

            if (StringUtils.isNotEmpty(capacity)) {
                params.put("capacityName", capacity);
            }

            presenter.loadDriverTask(params);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (23 == requestCode) {
            loadList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
