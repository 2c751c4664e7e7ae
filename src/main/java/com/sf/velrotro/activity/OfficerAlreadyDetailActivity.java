/*
 * Shows one already-assigned delivery task and lets the user pick capacity entries, a driver and a
 * vehicle before sending a request through the presenter. The task arrives as a serialized
 * OfficerAlreadyBean in the launching intent and fills the text views. Three row clicks open
 * picker activities with request codes 21, 19 and 20, and onActivityResult stores their results in
 * assignIds, the driver fields and vehiclePlate. The reassign button checks the three picks and
 * passes them with the operate type and task status to queryOfficerStatus; showRemoved closes the
 * screen and showError shows the message.
 */
package com.sf.velrotro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.common.CommonUtils;
import app.common.StringUtils;
import ralmevo.view.OfficerView;

import com.sf.baselib.mvp.BaseActivity;
import com.sf.velrotro.R;
import com.sf.velrotro.bean.DeliveryDriverCarBean;
import com.sf.velrotro.bean.OfficerAlreadyBean;
import com.sf.velrotro.presenter.OfficerDetailPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OfficerAlreadyDetailActivity extends BaseActivity<OfficerDetailPresenter> implements OfficerView {
    /**
     * View fields are filled by OfficerAlreadyDetailActivity_ViewBinding and set back to null by
     * its unbind.
     */
    public TextView tvTitle;
    public TextView tvDriverName;
    public TextView tvCarNumber;
    public TextView tvMileage;
    public TextView tvNormalWeight;
    public TextView tvGoodsWeightNum;
    public TextView tvStartStation;
    public TextView tvStartStationAddress;
    public TextView tvEndStation;
    public TextView tvEndStationAddress;
    public TextView tvSelectFlight;
    public TextView tvSelectDriver;
    public TextView tvSelectCar;
    public Button btReassign;
    /**
     * Selection state written by onActivityResult and read by the reassign check; these fields
     * stay null until a picker returns.
     */
    public String driverId;
    public String driverName;
    public String driverTel;
    public String vehiclePlate;
    /**
     * Starts as an empty array, so the reassign check shows the capacity toast until the flight
     * picker returns ids.
     */
    public long[] assignIds = new long[0];
    public OfficerAlreadyBean officerBean;
    /**
     * Operate type from the intent extra mType, 1 when absent; passed unchanged to the flight
     * picker and to the request map.
     */
    public int type;


    @Override
    public int getLayoutId() {
        return R.layout.activity_officer_already_detail;
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            // officerBean stays null if the extra is missing, and initData then sets only the
            // title.
            officerBean = (OfficerAlreadyBean) getIntent().getSerializableExtra("mOfficerAlreadyBean");
            type = getIntent().getIntExtra("mType", 1);
        }
    }

    @Override
    public void initEvents() {

    }
    @Override
    public void initListeners() {
        // Registering the presenter as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        presenter = new OfficerDetailPresenter();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.short_velrotro_task_delivery);
        if (officerBean != null) {
            tvDriverName.setText(officerBean.getDriverName());
            // Each resource string takes the value as its format argument, so numbers are turned
            // into strings first.
            tvCarNumber.setText(getResources().getString(R.string.short_velrotro_car_num,  officerBean.getVehiclePlate()));
            tvMileage.setText(getResources().getString(R.string.short_velrotro_mileage, String.valueOf(officerBean.getMileage())));
            // Both weights are converted to strings and passed through StringUtils.fenToYuan
            // before formatting.
            tvNormalWeight.setText(getResources().getString(R.string.short_velrotro_normal_weight,  StringUtils.fenToYuan(String.valueOf(officerBean.getLoadWeight()))));
            tvGoodsWeightNum.setText(StringUtils.formatRes(R.string.weight_format, StringUtils.fenToYuan(String.valueOf(officerBean.getPlanLoadWeight()))));
            tvStartStation.setText(officerBean.getDepartDeptName());
            tvStartStationAddress.setText(officerBean.getDepartAddress());
            tvEndStation.setText(officerBean.getArriveDeptName());
            tvEndStationAddress.setText(officerBean.getArriveAddress());
        }
    }

    public void onViewClicked(View view) {
        Intent intent;
        int id = view.getId();
        // Clicks from all five bound views arrive here and are told apart by view id.
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.ll_select_flight) {
            intent = new Intent(OfficerAlreadyDetailActivity.this, SelectCapacityActivity.class);
            intent.putExtra("mType", type);
            intent.putExtra("mOfficerAlreadyBean", officerBean);
            // Request code 21 marks the flight picker's result in onActivityResult; the current
            // type and task bean go along in the intent.
            startActivityForResult(intent, 21);
        } else if (id == R.id.ll_select_driver) {
            intent = new Intent(OfficerAlreadyDetailActivity.this, SelectDriverActivity.class);
            // The driver and car pickers both get the task's supplierId and thrLetterCode; 19
            // marks a driver result and 20 a car result.
            intent.putExtra("supplierId", officerBean.getSupplierId());
            intent.putExtra("thrLetterCode", officerBean.getThrLetterCode());
            startActivityForResult(intent, 19);
        } else if (id == R.id.ll_select_car) {
            intent = new Intent(OfficerAlreadyDetailActivity.this, SelectCarActivity.class);
            intent.putExtra("supplierId", officerBean.getSupplierId());
            intent.putExtra("thrLetterCode", officerBean.getThrLetterCode());
            startActivityForResult(intent, 20);
        } else if (id == R.id.bt_reassign) {
            // Checks run in the order capacity, driver, vehicle; the first missing pick shows its
            // toast and returns, so nothing is sent until all three are set. For the driver only
            // driverName is checked, while driverId and driverTel are sent as the picker left
            // them.
            if (assignIds == null || assignIds.length <= 0) {
                CommonUtils.showToast(getString(R.string.pls_choose_capacity_no), Toast.LENGTH_SHORT);
                return;
            }
            if (StringUtils.isEmpty(driverName)) {
                CommonUtils.showToast(getString(R.string.pls_choose_driver), Toast.LENGTH_SHORT);
                return;
            }
            if (StringUtils.isEmpty(vehiclePlate)) {
                CommonUtils.showToast(getString(R.string.pls_choose_vehiclePlate), Toast.LENGTH_SHORT);
                return;
            }
            // The map carries the chosen driver, plate and capacity ids together with the operate
            // type and the task's status; assignIds goes in as a long array.
            Map<String, Object> map = new HashMap<>();
            map.put("operateType", type);
            map.put("newDriverId", driverId);
            map.put("newDriverName", driverName);
            map.put("newDriverTel", driverTel);
            map.put("newVehiclePlate", vehiclePlate);
            map.put("assignIds", assignIds);
            map.put("status", officerBean.getStatus());
            presenter.queryOfficerStatus(map);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, and each branch also requires RESULT_OK.
        if (data != null) {
            if (requestCode == 19 && resultCode == RESULT_OK) {
                DeliveryDriverCarBean driverCarBean = (DeliveryDriverCarBean) data.getSerializableExtra("mDeliveryDriverCarBean");
                // All three driver values are kept for the request, but only the name is shown.
                driverId = driverCarBean.getDriverId();
                driverName = driverCarBean.getDriverName();
                driverTel = driverCarBean.getDriverTel();
                tvSelectDriver.setText(driverName);
            } else if (requestCode == 20 && resultCode == RESULT_OK) {
                DeliveryDriverCarBean deliveryDriverCarBean = (DeliveryDriverCarBean) data.getSerializableExtra("mDeliveryDriverCarBean");
                vehiclePlate = deliveryDriverCarBean.getVehiclePlate();
                tvSelectCar.setText(vehiclePlate);
            } else if (requestCode == 21 && resultCode == RESULT_OK) {
                // The returned array replaces any earlier choice; if the extra is absent it
                // becomes null, which the reassign check also rejects.
                assignIds = data.getLongArrayExtra("assignIds");
                ArrayList<String> capacityNoList = data.getStringArrayListExtra("capacityList");
                if (capacityNoList.size() > 0) {
                    // Non-empty capacity numbers are joined with commas and the trailing comma is
                    // cut off: ["A1", "", "B2"] builds "A1,B2," and shows "A1,B2". If every entry
                    // is empty the builder stays empty and the old text is kept.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String capacityNo : capacityNoList) {
                        if (StringUtils.isNotEmpty(capacityNo)) {
                            stringBuilder.append(capacityNo);
                            stringBuilder.append(",");
                        }
                    }
                    if (stringBuilder.length() > 1) {
                        tvSelectFlight.setText(stringBuilder.toString().substring(0, stringBuilder.length() - 1));
                    }

                }
            }
        }
    }

    @Override
    public void afterViewCreated() {

    }

    @Override
    public void showError(String message) {
        CommonUtils.showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showRemoved(Object data) {
        // Closes the screen once the presenter reports its result through this callback.
        finish();
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showUpdated(Object data) {

    }
}
