/*
 * Assigns one or more waiting delivery tasks to up to five driver-and-vehicle pairs, or rejects a
 * task with a typed reason. The task list, operate type and batch flag come from the launching
 * intent, and initData sets up two lists: the tasks, and driver-car rows starting with one empty
 * row. Tapping a row's driver or car cell opens a picker with request code 17 or 18, and
 * onActivityResult writes the pick into the row saved in clickedPosition. Submitting requires
 * every row to be complete and sends all task short ids with the rows to submitDelivery; reject
 * sends the first task's short id and the remark to fetchOfficerInfo.
 */
package com.sf.velrotro.activity;

import app.velrotro.ui.RejectReasonCallback;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtils;
import app.common.StringUtils;
import app.dialog.InputDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import ralmevo.view.OfficerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.velrotro.R;
import com.sf.velrotro.adapter.DeliveryDriverCarAdapter;
import com.sf.velrotro.adapter.OfficerWaitAdapter;
import com.sf.velrotro.bean.DeliveryDriverCarBean;
import com.sf.velrotro.bean.DeliveryRequest;
import com.sf.velrotro.bean.OfficerWaitBean;
import com.sf.velrotro.bean.WelleZoBean;
import com.sf.velrotro.presenter.OfficerDetailPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfficerWaitDetailActivity extends BaseActivity<OfficerDetailPresenter> implements OfficerView {
    /**
     * mRecyclerView shows the driver-car rows and mTaskRecyclerView the tasks, as set up in
     * initData.
     */
    public RecyclerView mRecyclerView;
    public RecyclerView mTaskRecyclerView;
    public TextView tvTitle;
    public TextView tvRight;
    public Button mBtAddCar;
    /**
     * Backing list of driverCarAdapter; initData resets it to one row, and the add button only
     * adds while it holds fewer than five.
     */
    public List<DeliveryDriverCarBean> driverCarList = new ArrayList<>();
    /**
     * Rebuilt from officerWaitList on each commit.
     */
    public List<WelleZoBean> welleZoList = new ArrayList<>();
    public OfficerWaitAdapter officerWaitAdapter;
    public DeliveryDriverCarAdapter driverCarAdapter;
    /**
     * Text views of the row whose cell was tapped last, updated directly when the picker returns
     * instead of rebinding the adapter.
     */
    public TextView tvSelectDriver;
    public TextView tvSelectCar;
    /**
     * Row index of the last tapped driver or car cell; onActivityResult writes the picked value
     * into that row.
     */
    public int clickedPosition;
    public int type;
    public List<OfficerWaitBean> officerWaitList;
    /**
     * In batch mode the refuse text and mBtAddCar are hidden.
     */
    public boolean batch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_officer_wait_detail;
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("mType", 1);
            batch = getIntent().getBooleanExtra("mBatch", false);
            // Item 0 of this list is read for the supplier, the letter code and the reject
            // request, so it must hold at least one task.
            officerWaitList = (List<OfficerWaitBean>) getIntent().getExtras().get("mOfficerWaitList");
        }
    }

    @Override
    public void initEvents() {
        // driverCarAdapter is created in initData, so this must run after initData or the call
        // fails on a null adapter.
        driverCarAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickedPosition = position;
                int id = view.getId();
                if (id == R.id.ll_select_driver) {
                    // The tapped cell's parent row holds the matching text view; keeping it lets
                    // onActivityResult show the pick without refreshing the list.
                    LinearLayout layout1 = (LinearLayout) view.getParent();
                    tvSelectDriver = layout1.findViewById(R.id.tv_select_driver);
                    Intent intent = new Intent(OfficerWaitDetailActivity.this, SelectDriverActivity.class);
                    // Both pickers get the first task's supplierId and thrLetterCode, even when
                    // several tasks are in the list.
                    intent.putExtra("supplierId", officerWaitList.get(0).getSupplierId());
                    intent.putExtra("thrLetterCode", officerWaitList.get(0).getThrLetterCode());
                    // 17 marks a driver pick and 18 a car pick in onActivityResult.
                    startActivityForResult(intent, 17);
                } else if (id == R.id.ll_select_car) {
                    LinearLayout layout = (LinearLayout) view.getParent();
                    tvSelectCar = layout.findViewById(R.id.tv_select_car);
                    Intent intentCar = new Intent(OfficerWaitDetailActivity.this, SelectCarActivity.class);
                    intentCar.putExtra("supplierId", officerWaitList.get(0).getSupplierId());
                    intentCar.putExtra("thrLetterCode", officerWaitList.get(0).getThrLetterCode());
                    startActivityForResult(intentCar, 18);
                }
            }
        });
    }

    @Override
    public void initListeners() {
        presenter = new OfficerDetailPresenter();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.short_velrotro_task_delivery);
        // The right-hand title text serves as the refuse button.
        tvRight.setText(R.string.refuse);
        tvRight.setVisibility(View.VISIBLE);
        officerWaitAdapter = new OfficerWaitAdapter(officerWaitList, type);
        mTaskRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Orientation 1 is the vertical divider, drawn between stacked rows.
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
        decoration.setDrawable(getResources().getDrawable(R.drawable.bg_devider));
        mTaskRecyclerView.addItemDecoration(decoration);
        officerWaitAdapter.bindToRecyclerView(mTaskRecyclerView);
        // Clearing first means the driver-car list always starts with exactly one empty row, which
        // the commit check requires to be filled.
        driverCarList.clear();
        driverCarList.add(new DeliveryDriverCarBean());
        driverCarAdapter = new DeliveryDriverCarAdapter(driverCarList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration driverCarDecoration = new DividerItemDecoration(this, 1);
        driverCarDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_devider));
        mRecyclerView.addItemDecoration(driverCarDecoration);
        driverCarAdapter.bindToRecyclerView(mRecyclerView);
        if (batch) {
            tvRight.setVisibility(View.GONE);
            mBtAddCar.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.tv_right) {
            // the entered reason is sent as the rejection remark
            new InputDialog(this,
                    getString(R.string.reject_reason),
                    getString(R.string.pls_input_reject_reason),
                    getString(R.string.refuse),
                    true, new RejectReasonCallback(this)).show();
        } else if (id == R.id.bt_add_car_driver) {
            // The new row's index equals the old size: with 2 rows the third goes in at index 2
            // and only that position is notified. At 5 rows a toast is shown instead.
            int driverNumber = driverCarList.size();
            if (driverCarList.size() < 5) {
                driverCarList.add(new DeliveryDriverCarBean());
                driverCarAdapter.notifyItemInserted(driverNumber);
            } else {
                CommonUtils.showToast("最多可指派五组司机车辆", Toast.LENGTH_SHORT);
            }
        } else if (id == R.id.bt_commit_delivery) {
            // Any row with an empty driverId or vehiclePlate stops the submit with a toast,
            // including the initial empty row if it was never filled.
            for (DeliveryDriverCarBean driverCarBean : driverCarList) {
                if (StringUtils.isEmpty(driverCarBean.getDriverId()) || StringUtils.isEmpty(driverCarBean.getVehiclePlate())) {
                    CommonUtils.showToast("请选择司机和车辆", Toast.LENGTH_SHORT);
                    return;
                }
            }
            // Cleared first so a repeated submit does not send short ids twice.
            welleZoList.clear();
            for (int i = 0; i < officerWaitList.size(); i++) {
                welleZoList.add(new WelleZoBean(officerWaitList.get(i).getShortId()));
            }
            // The request carries one WelleZoBean per task, every driver-car row and the operate
            // type.
            DeliveryRequest deliveryRequest = new DeliveryRequest();
            deliveryRequest.setWelleZoDtoList(welleZoList);
            deliveryRequest.setAssignInfo(driverCarList);
            deliveryRequest.setOperateType(type);
            presenter.submitDelivery(deliveryRequest);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The bean is read before the request code is checked; each branch then also requires
            // RESULT_OK.
            DeliveryDriverCarBean driverCarBean = (DeliveryDriverCarBean) data.getSerializableExtra("mDeliveryDriverCarBean");
            if (requestCode == 17 && resultCode == RESULT_OK) {
                // Writes into the row recorded when its cell was tapped, then shows the name in
                // that row's cached text view.
                driverCarList.get(clickedPosition).setDriverId(driverCarBean.getDriverId());
                driverCarList.get(clickedPosition).setDriverName(driverCarBean.getDriverName());
                driverCarList.get(clickedPosition).setDriverTel(driverCarBean.getDriverTel());
                tvSelectDriver.setText(driverCarList.get(clickedPosition).getDriverName());
            } else if (requestCode == 18 && resultCode == RESULT_OK) {
                // A car pick copies only the plate.
                driverCarList.get(clickedPosition).setVehiclePlate(driverCarBean.getVehiclePlate());
                tvSelectCar.setText(driverCarList.get(clickedPosition).getVehiclePlate());
            }
        }
    }

    /**
     * Sends the remark for the first task only, together with the operate type.
     */
    public final void reject(String remark) {
        Map<String, Object> map = new HashMap<>();
        map.put("operateType", type);
        map.put("shortId", officerWaitList.get(0).getShortId());
        map.put("remark", remark);
        presenter.fetchOfficerInfo(map);
    }

    @Override
    public void afterViewCreated() {

    }

    @Override
    public void showError(String message) {
        CommonUtils.showToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * Shows a success toast but, unlike showData and showUpdated, keeps the screen open.
     */
    @Override
    public void showRemoved(Object data) {
        CommonUtils.showSuccessToast("已重新指派");
    }

    @Override
    public void showData(Object data) {
        // Shows the submit-success message, then closes the screen.
        CommonUtils.showSuccessToast(getString(R.string.submit_success));
        finish();
    }

    @Override
    public void showUpdated(Object data) {
        CommonUtils.showSuccessToast("指派成功");
        finish();
    }
}
