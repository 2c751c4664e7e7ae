/*
 * Shows the capacity entries the presenter returns for one already-assigned officer record and
 * lets the user return exactly one of them to the caller. initViews reads the intent and builds
 * the presenter and adapter, so it must run before initData, which sends a query built from
 * officerAlreadyBean. The presenter answers through showWaitCapacity, which refills capacityList,
 * the same list the adapter shows. The select-all box, the count label and submit therefore all
 * read one shared list. Submit puts the chosen assignId and name in the result intent and
 * finishes.
 */
package com.sf.velrotro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtils;
import app.common.StringUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.velrotro.ui.CapacityItemClickHandler;
import app.velrotro.ui.CapacitySelectListener;
import ralmevo.view.OfficerWaitView;

import com.sf.baselib.mvp.BaseActivity;
import com.sf.velrotro.R;
import com.sf.velrotro.adapter.OfficerCapacityAdapter;
import com.sf.velrotro.bean.DriverTaskResponse;
import com.sf.velrotro.bean.OfficerAlreadyBean;
import com.sf.velrotro.bean.OfficerAlreadyResponse;
import com.sf.velrotro.bean.OfficerWaitCapacityBean;
import com.sf.velrotro.bean.OfficerWaitCapacityResponse;
import com.sf.velrotro.bean.OfficerWaitResponse;
import com.sf.velrotro.presenter.TaskPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCapacityActivity extends BaseActivity<TaskPresenter> implements OfficerWaitView {
    /**
     * Sent as operateType in the query and passed to the adapter; it is 1 when the intent has no
     * mType extra.
     */
    public int type;
    /**
     * This instance is handed to the adapter and is then cleared and refilled in place, never
     * replaced.
     */
    public List<OfficerWaitCapacityBean> capacityList = new ArrayList<OfficerWaitCapacityBean>();
    public OfficerCapacityAdapter officerCapacityAdapter;
    public OfficerAlreadyBean officerAlreadyBean;
    public TextView tvTitle;
    public View backView;

    public CheckBox allCheckBox;
    public RecyclerView recyclerView;
    public TextView tvBatchNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_capacity;
    }

    /**
     * Reads the officer record under "mOfficerAlreadyBean" and the type under "mType"; nothing is
     * read when there is no intent.
     */
    public void readIntent() {
        if(getIntent() != null) {
            officerAlreadyBean = (OfficerAlreadyBean) getIntent().getSerializableExtra("mOfficerAlreadyBean");
            type = getIntent().getIntExtra("mType", 1);
        }
    }

    @Override
    public void initListeners() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking or unchecking sets every item's flag and redraws the list; with an
                // empty list, only the label changes.
                if(capacityList.size() > 0) {
                    for(OfficerWaitCapacityBean officerWaitCapacityBean: capacityList) {
                        officerWaitCapacityBean.setChecked(isChecked);
                    }
                    officerCapacityAdapter.setNewData(capacityList);
                }
                // The label counts all items when checked and 0 otherwise, without looking at
                // items ticked one by one; for example, 6 loaded items give 6 on check and 0 on
                // uncheck.
                tvBatchNumber.setText(StringUtils.formatRes(R.string.short_velrotro_selected_batch_num, isChecked? capacityList.size(): 0));
            }
        });
    }

    public void createPresenter() {
        presenter = new TaskPresenter();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initViews() {
        // initData requests with the presenter, so it is made and attached here.
        readIntent();
        createPresenter();
        initPresenter();
        tvTitle.setText(R.string.short_velrotro_select_flight);

        // capacityList is still empty on a fresh activity, so the label starts at a count of 0.
        tvBatchNumber.setText(getResources().getString(R.string.short_velrotro_selected_batch_num, capacityList.size()));

        capacityList.clear();
        officerCapacityAdapter = new OfficerCapacityAdapter(capacityList, type);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_devider));
        recyclerView.addItemDecoration(itemDecoration);
        // Batch selection and add-car actions go to helper objects that receive this activity.
        officerCapacityAdapter.setBatchListener(new CapacitySelectListener(this));
        officerCapacityAdapter.bindToRecyclerView(recyclerView);
        officerCapacityAdapter.setAddCarListener(new CapacityItemClickHandler(this));
    }

    /**
     * 加载运力信息
     */
    @Override
    public void initData() {
        // Asks for the first page of up to 20 entries matching the officer record's driver, plate,
        // departure and arrival departments and planned arrival date; no later page is requested
        // here.
        Map<String, Object> params = new HashMap<>();
        params.put("operateType", type);
        params.put("pageNum", 1);
        params.put("pageSize", 20);
        params.put("driverId", officerAlreadyBean.getDriverId());
        params.put("vehiclePlate", officerAlreadyBean.getVehiclePlate());
        params.put("departDeptName", officerAlreadyBean.getDepartDeptName());
        params.put("arriveDeptName", officerAlreadyBean.getArriveDeptName());
        params.put("departPlanArriveDate", officerAlreadyBean.getDepartPlanArriveDate());
        presenter.loadWaitCapacity(params);
    }

    /**
     * Errors and the other view callbacks do nothing on this screen; only showWaitCapacity updates
     * it.
     */
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showAlreadyOfficers(OfficerAlreadyResponse officerAlreadyResponse) {

    }

    @Override
    public void showDriverTasks(DriverTaskResponse driverTaskResponse) {

    }

    @Override
    public void showWaitOfficers(OfficerWaitResponse officerWaitResponse) {

    }

    @Override
    public void showWaitCapacity(OfficerWaitCapacityResponse officerWaitCapacityResponse) {
        // A null list is shown as empty. Any exception is printed and swallowed. By then
        // capacityList may already be cleared while the adapter was not refreshed.
        try {
            capacityList.clear();
            if (officerWaitCapacityResponse.getList() != null) {
                capacityList.addAll(officerWaitCapacityResponse.getList());
            }
            officerCapacityAdapter.setNewData(capacityList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only tv_submit is handled. Checked items are collected from the adapter's data. If none or
     * more than one is checked, a toast is shown and the screen stays, so only a single choice
     * passes. For example, items with assignIds 7 (checked) and 9 (unchecked) return [7] and that
     * item's name.
     */
    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_submit) {
                List<OfficerWaitCapacityBean> data = officerCapacityAdapter.getData();
                List<Long> assignIdList = new ArrayList<Long>();
                List<String> capacityNameList = new ArrayList<String>();
                for(OfficerWaitCapacityBean officerWaitCapacityBean : data) {
                    if(officerWaitCapacityBean.isChecked()) {
                        assignIdList.add(officerWaitCapacityBean.getAssignId());
                        capacityNameList.add(officerWaitCapacityBean.getCapacityName());
                    }
                }
                if(assignIdList.size() <= 0) {
                    CommonUtils.showToast(getString(R.string.pls_choose_capacity_no), Toast.LENGTH_SHORT);
                    return;
                }
                if(assignIdList.size() > 1) {
                    CommonUtils.showToast(getString(R.string.pls_choose_one_capacity_no), Toast.LENGTH_SHORT);
                    return;
                }
                // The boxed ids are copied into a long[] for the intent extra; at this point the
                // array holds one element.
                long assignIds[] = new long[assignIdList.size()];
                for(int i = 0; i < assignIdList.size(); i++) {
                    assignIds[i] = assignIdList.get(i);
                }
                Intent intent = new Intent();
                intent.putExtra("assignIds", assignIds);
                // The cast holds because capacityNameList was created as an ArrayList.
                intent.putStringArrayListExtra("capacityList", (ArrayList<String>) capacityNameList);
                setResult(RESULT_OK, intent);
                finish();
        }
    }
}
