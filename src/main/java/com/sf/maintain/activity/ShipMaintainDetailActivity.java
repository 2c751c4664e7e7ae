/*
 * Shows and edits one ship capacity maintenance record, which arrives as a ShipMaintainBean in the
 * launching intent. initViews copies the bean into the views and the editable fields and seeds a
 * single plane-type row. afterViewCreated asks the presenter for details, and showDetail fills the
 * schedule boxes, the plane-type options and the cargo-type list, marking the record's own cargo
 * types. onViewClick routes clicks: the pickers and dialogs each get the activity, while save
 * checks the public fields, builds a MaintainRequestBean from them and the bean, and sends it.
 * showStatus then closes the screen.
 */
package com.sf.maintain.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.text.EditTextUtils;
import app.common.CommonUtils;
import app.common.SpUtils;
import app.common.StringUtils;
import app.dialog.CargoTypeDialog;
import app.maintain.callback.MaintainView;
import ship.maintain.listener.ShipAdjustReasonListener;
import ship.maintain.listener.CargoTypeSummaryCallback;
import ship.maintain.listener.CargoTypeCheckListener;
import ship.maintain.listener.ShipDetailDialogListener;
import ship.maintain.listener.ShipDetailEndTimeListener;
import ship.maintain.listener.ShipPlaneTypeListener;
import ship.maintain.listener.ShipDetailPickerListener;
import ship.maintain.listener.ShipDetailStartTimeListener;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.maintain.R;
import com.sf.maintain.adapter.CargoTypeAdapter;
import com.sf.maintain.adapter.FlightTypeAdapter;
import com.sf.maintain.bean.CargoTypesAllBean;
import com.sf.maintain.bean.FlightInfoBean;
import com.sf.maintain.bean.MaintainDetailRequestBean;
import com.sf.maintain.bean.MaintainDetailResponse;
import com.sf.maintain.bean.MaintainListResponse;
import com.sf.maintain.bean.MaintainRequestBean;
import com.sf.maintain.bean.ShipMaintainBean;
import com.sf.maintain.presenter.ShipMaintainPresenter;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShipMaintainDetailActivity extends BaseActivity<ShipMaintainPresenter> implements MaintainView {

    /**
     * Options for the per-row plane-type picker. The list is empty until showDetail fills it from
     * the response.
     */
    public List<String> planeTypeList = new ArrayList<>();
    /**
     * Full cargo-type list from the detail response. showDetail sets the checked flag on entries
     * that match the record, and the same objects are reused each time the cargo dialog opens.
     */
    public List<CargoTypesAllBean> cargoTypeList = new ArrayList<>();
    /**
     * 货物类型已选择的
     */
    public List<CargoTypesAllBean> selectedCargoTypes = new ArrayList<>();

    /**
     * 选择利用率
     */
    public Map<String, CheckBox> scheduleCheckBoxes = new HashMap<>();

    /**
     * Copied from the detail response and sent back unchanged on save. It stays null if showDetail
     * has not run.
     */
    public String exeScheduledDays;
    /**
     * Raw dates from the bean, possibly in "yyyy-MM-dd HH:mm" form. They are shown through
     * formatDate but saved as held here.
     */
    public String effectiveDate;
    public String expirationDate;

    /**
     * 货物类型
     */
    public String cargoTypesStr;
    /**
     * Comma-separated ids paired by position with the comma-separated names in cargoTypesStr;
     * showDetail splits both and matches them index by index.
     */
    public String cargoTypes;
    /**
     * 调整原因
     */
    public String adjustReasonStr;
    /**
     * Picker labels, filled in initViews. adjustReasonStr is looked up in this list to preselect a
     * row.
     */
    public List<String> adjustReasonOptions = new ArrayList<>();
    /**
     * Maps each label to a code from 1 to 6, in the same order as adjustReasonOptions.
     */
    public Map<String, Integer> adjustReasonCodes = new HashMap<>();
    /**
     * Rebuilt on every click of the matching date field; each new picker replaces the one held
     * before.
     */
    public TimePickerView startTimePicker;
    public TimePickerView endTimePicker;

    /**
     * Rows of plane type and cabin space. The adapter is built on this same list, the add button
     * stops at 5 rows, and reduce always keeps at least 1.
     */
    public List<FlightInfoBean> flightInfoList = new ArrayList<>();
    public FlightTypeAdapter flightTypeAdapter;
    /**
     * Record from the intent. It feeds the views in initViews and most request fields on save.
     */
    public ShipMaintainBean maintainBean;
    /**
     * Code paired with adjustReasonStr. It is sent only when adjustReasonStr is non-empty and
     * checkStatus is not 2; otherwise it stays 0.
     */
    public int adjustReason;
    public RecyclerView recyclerview;
    public CheckBox cbSchedule1;
    public CheckBox cbSchedule2;
    public CheckBox cbSchedule3;
    public CheckBox cbSchedule4;
    public CheckBox cbSchedule5;
    public CheckBox cbSchedule6;
    public CheckBox cbSchedule7;
    public EditText etMark;
    public ImageView ivAdd;
    public ConstraintLayout spinnerAdjustReason;
    public TextView tvAdjustReason;
    public TextView tvAdJustReasonTitle;
    public TextView tvStartTime;
    public TextView tvEndTime;
    public TextView tvExecuteSchedule;
    public TextView tvProtocolDays;
    public TextView tvProtocolNum;
    public TextView tvGoodsType;
    public TextView tvDestination;
    public TextView tvProtocolFly;
    public View protocolContainer;
    public TextView tvFlightNum;
    public TextView tvCabinNumTitle;
    public TextView tvTitle;
    public TextView tvRight;
    public String pendingDate;

    @Override
    public void afterViewCreated() {
        // Reads maintainBean, which initViews sets from the intent, and the presenter created in
        // initListeners. Both must exist before this runs. pmCode falls back to "" when it is not
        // stored.
        MaintainDetailRequestBean bean = new MaintainDetailRequestBean();
        bean.setCabinId(maintainBean.getCabinId());
        bean.setPmCode(SpUtils.getString("pmCode", ""));
        presenter.loadMaintainDetail(bean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ship_maintain_detail;
    }


    @Override
    public void initViews() {
        //选择利用率
        scheduleCheckBoxes.put("1", cbSchedule1);
        // Keys are single characters because checkSchedules looks up each character of a
        // scheduledDays string on its own.
        scheduleCheckBoxes.put("2", cbSchedule2);
        scheduleCheckBoxes.put("3", cbSchedule3);
        scheduleCheckBoxes.put("4", cbSchedule4);
        scheduleCheckBoxes.put("5", cbSchedule5);
        scheduleCheckBoxes.put("6", cbSchedule6);
        scheduleCheckBoxes.put("7", cbSchedule7);

        //调整原因
        adjustReasonOptions.add("高峰扩舱");
        adjustReasonOptions.add("天气原因");
        adjustReasonOptions.add("航司原因");
        adjustReasonOptions.add("政府原因");
        adjustReasonOptions.add("机型调整");
        // The last entry carries code 6 in adjustReasonCodes.
        adjustReasonOptions.add("清空选项");

        //调整原因code值
        adjustReasonCodes.put("高峰扩舱", 1);
        adjustReasonCodes.put("天气原因", 2);
        adjustReasonCodes.put("航司原因", 3);
        adjustReasonCodes.put("政府原因", 4);
        adjustReasonCodes.put("机型调整", 5);
        adjustReasonCodes.put("清空选项", 6);

        if (null != getIntent()) {
            maintainBean = (ShipMaintainBean) getIntent().getSerializableExtra("mShipMaintainBean");
            getIntent().getIntExtra("mDetailType", 0);

            tvFlightNum.setText(maintainBean.getCapacityName());
            tvDestination.setText(maintainBean.getArriveCityName());
            // Only 1 counts as a protocol flight; any other value shows "no" and leaves the
            // protocol block at its layout visibility.
            tvProtocolFly.setText(maintainBean.getIsProtocolFlight() == 1 ? context.getString(R.string.yes) : context.getString(R.string.no));
            if (maintainBean.getIsProtocolFlight() == 1) {
                protocolContainer.setVisibility(View.VISIBLE);
                // A null check day shows as empty text rather than "null".
                tvProtocolDays.setText(maintainBean.getCheckDay() == null ? "" : String.valueOf(maintainBean.getCheckDay()));
                tvProtocolNum.setText(StringUtils.formatRes(R.string.kg_format, String.valueOf(maintainBean.getProtocolWeight())));
            }
            // When the bean has no reason text, adjustReasonStr stays null and adjustReason stays
            // 0, so save sends no reason.
            if (!TextUtils.isEmpty(maintainBean.getAdjustReasonStr())) {
                adjustReasonStr = maintainBean.getAdjustReasonStr();
                adjustReason = maintainBean.getAdjustReason();
                tvAdjustReason.setText(maintainBean.getAdjustReasonStr());
            }

            etMark.setText(maintainBean.getRemark());
            effectiveDate = maintainBean.getEffectiveDate();
            expirationDate = maintainBean.getExpirationDate();
            // A 16-character "yyyy-MM-dd HH:mm" value is cut to its 10-character date part for
            // display only.
            tvEndTime.setText(formatDate(expirationDate));
            // For a used record, the start date is shown without its time. If effectiveDate
            // carries a time, the field is locked and greyed; otherwise it stays clickable.
            if (maintainBean.getIsUsed() == 1) {
                tvStartTime.setText(formatDate(effectiveDate));
                if (DateUtils.matchesPattern(effectiveDate, "yyyy-MM-dd HH:mm")) {

                    tvStartTime.setClickable(false);
                    tvStartTime.setFocusable(false);
                    tvStartTime.setTextColor(getResources().getColor(R.color.clr_666666));
                } else {
                    tvStartTime.setClickable(true);
                    tvStartTime.setFocusable(true);
                }

            } else {
                // For an unused record whose effectiveDate carries a time, the current date and
                // time is shown instead. effectiveDate takes that same value, so what is shown
                // is what gets saved.
                if (DateUtils.matchesPattern(effectiveDate, "yyyy-MM-dd HH:mm")) {
                    effectiveDate = DateUtils.currentDateTime();
                    tvStartTime.setText(effectiveDate);
                } else {
                    tvStartTime.setText(formatDate(effectiveDate));
                }
            }

            // Ticks the boxes named in the bean. showDetail later ticks those from the response
            // too, and since checkSchedules never unticks, the boxes end up as the union of both.
            checkSchedules(maintainBean.getScheduledDays());

            //已选择的货类
            if (!TextUtils.isEmpty(maintainBean.getCargoTypesStr())) {
                // If the bean has no cargo names, cargoTypes and cargoTypesStr stay null, and save
                // stops with a toast until a choice is made.
                tvGoodsType.setText(maintainBean.getCargoTypesStr());
                cargoTypesStr = maintainBean.getCargoTypesStr();
                cargoTypes = maintainBean.getCargoTypes();

            }


            // Status 2 hides the reason title and selector. INVISIBLE keeps their space in the
            // layout. The same status also shows the add button and makes save send the whole row
            // list.
            if (maintainBean.getCheckStatus() == 2) {
                tvAdJustReasonTitle.setVisibility(View.INVISIBLE);
                spinnerAdjustReason.setVisibility(View.INVISIBLE);
            } else {
                tvAdJustReasonTitle.setVisibility(View.VISIBLE);
                spinnerAdjustReason.setVisibility(View.VISIBLE);
            }

            //机型列表
            FlightInfoBean bean = new FlightInfoBean();
            flightInfoList.add(bean);
            flightInfoList.get(0).planeType = maintainBean.getPlaneType();
            flightInfoList.get(0).avaiableCabinSpace = maintainBean.getProxyCabinSpace();

            flightTypeAdapter = new FlightTypeAdapter(flightInfoList);
            recyclerview.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
            // Each row's spinner opens a picker over planeTypeList, and the listener gets the row
            // position so the choice lands in that row. Before showDetail runs, the picker has no
            // options.
            flightTypeAdapter.setSpinnerListener(new FlightTypeAdapter.SpinnerClickListener() {
                @Override
                public void onSpinnerClick(int position) {
                    ShipPlaneTypeListener listener = new ShipPlaneTypeListener(ShipMaintainDetailActivity.this, position);
                    EditTextUtils.showOptionsPicker(new OptionsPickerBuilder(ShipMaintainDetailActivity.this, listener)
                                    .setCancelText(getString(R.string.cancel))//取消按钮文字
                                    .setSubmitText(getString(R.string.confirm))//确定按钮文字
                                    .setCancelColor(getResources().getColor(R.color.colorTextMain))
                                    .setSubmitColor(getResources().getColor(R.color.colorTextMain))
                                    .setItemVisibleCount(5)//设置能够看见的item数
                                    .build()
                            , planeTypeList, 1);

                }
            });
            // Cabin edits are written straight into the shared list entry, so save reads them
            // without asking the adapter.
            flightTypeAdapter.setCabinNumListener(new FlightTypeAdapter.CabinNumChangeListener() {
                @Override
                public void onCabinNumChanged(int position, int space) {
                    flightInfoList.get(position).avaiableCabinSpace = space;
                }
            });
            // Adding rows is possible only for status 2, which is also the only case where save
            // sends more than the first row.
            ivAdd.setVisibility(maintainBean.getCheckStatus() == 2 ? View.VISIBLE : View.GONE);
            ivAdd.setOnClickListener(view -> {
                // The limit is 5 rows. A new row starts as an empty bean, and save's per-row
                // checks apply to it like any other.
                if (flightInfoList.size() >= 5) {
                    CommonUtils.showToastResId(R.string.toast_group_num_limit);
                } else {
                    FlightInfoBean addBean = new FlightInfoBean();
                    flightInfoList.add(addBean);
                    // The same list instance is passed back in to refresh the adapter after the
                    // change.
                    flightTypeAdapter.setNewData(flightInfoList);
                }
            });

            flightTypeAdapter.setReduceListener(new FlightTypeAdapter.ReduceListener() {
                @Override
                public void onReduce(int position) {
                    // Refuses to remove the last row, so index 0 always exists when save reads the
                    // first row.
                    if (flightInfoList.size() <= 1) {
                        CommonUtils.showToastResId(R.string.toast_group_reduce_limit);
                    } else {
                        flightInfoList.remove(position);
                        flightTypeAdapter.setNewData(flightInfoList);
                    }
                }
            });
            // Binding happens after all adapter listeners are set.
            flightTypeAdapter.bindToRecyclerView(recyclerview);
        }
    }

    @Override
    public void initListeners() {
        // The presenter is created here and tied to the activity lifecycle; afterViewCreated and
        // save both call it.
        presenter = new ShipMaintainPresenter();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.ship_maintain);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.save);
        tvCabinNumTitle.requestFocusFromTouch();//取消最初的焦点
    }


    /**
     * Builds the value from each checked box's displayed text, in order from box 1 to box 7, not
     * from the map keys. It matches what checkSchedules reads only if each box's text is its key.
     * For example, with texts "1", "3" and "5" checked, it returns "135". With none checked, it
     * returns "", which save rejects.
     */
    public final String getScheduledDays() {
        StringBuilder scheduleDays = new StringBuilder();
        String schedule1 = cbSchedule1.getText().toString();
        String schedule2 = cbSchedule2.getText().toString();
        String schedule3 = cbSchedule3.getText().toString();
        String schedule4 = cbSchedule4.getText().toString();
        String schedule5 = cbSchedule5.getText().toString();
        String schedule6 = cbSchedule6.getText().toString();
        String schedule7 = cbSchedule7.getText().toString();
        if (cbSchedule1.isChecked()) {
            scheduleDays.append(schedule1);
        }
        if (cbSchedule2.isChecked()) {
            scheduleDays.append(schedule2);
        }
        if (cbSchedule3.isChecked()) {
            scheduleDays.append(schedule3);
        }
        if (cbSchedule4.isChecked()) {
            scheduleDays.append(schedule4);
        }
        if (cbSchedule5.isChecked()) {
            scheduleDays.append(schedule5);
        }
        if (cbSchedule6.isChecked()) {
            scheduleDays.append(schedule6);
        }
        if (cbSchedule7.isChecked()) {
            scheduleDays.append(schedule7);
        }
        return scheduleDays.toString();
    }


    @Override
    public void showMessage(String message) {
        CommonUtils.showToast(message, 0);
    }


    /**
     * Keeps the first 10 characters of longer strings. Null, empty or shorter input is returned as
     * is, so a plain "yyyy-MM-dd" passes through unchanged.
     */
    public final String formatDate(String time) {

        if (StringUtils.isNotEmpty(time) && time.length() > 10) {
            return time.substring(0, 10);
        }
        return time;
    }

    /**
     * Ticks the box for each character found in the map and skips the rest. For example, "135x"
     * ticks boxes 1, 3 and 5. It never unticks a box, so earlier ticks remain.
     */
    public final void checkSchedules(String scheduledDays) {
        if (StringUtils.isNotEmpty(scheduledDays)) {
            char[] selects = scheduledDays.toCharArray();
            for (int i = 0; i < selects.length; i++) {
                CheckBox cb = scheduleCheckBoxes.get(String.valueOf(selects[i]));
                if (null != cb) {
                    cb.setChecked(true);
                }
            }
        }
    }

    /**
     * Routes clicks by view id: back, save, the two date fields, the cargo selector and the
     * adjust-reason selector.
     */
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.tv_right) {
            // Stops at the first incomplete row so only one toast appears. The flag then aborts
            // the save.
            boolean doContinue = false;
            for (int i = 0; i < flightInfoList.size(); i++) {
                FlightInfoBean resultBean = flightInfoList.get(i);
                if (StringUtils.isEmpty(resultBean.planeType)) {
                    CommonUtils.showToast("机型必填！", 0);
                    doContinue = true;
                    break;
                }
                // A cabin space equal to -7878 is rejected as not entered.
                if (resultBean.avaiableCabinSpace == -7878) {
                    CommonUtils.showToast("舱位量必填！", 0);
                    doContinue = true;
                    break;
                }
            }
            if (doContinue) {
                return;
            }
            // Both dates must be set, although the message names only the expiry date.
            if (TextUtils.isEmpty(effectiveDate) || TextUtils.isEmpty(expirationDate)) {
                CommonUtils.showToast("航班失效日期必填！", 0);
                return;
            }
            // Checks the names string, while cargoTypes is what the request carries. The two are
            // set together from the bean.
            if (StringUtils.isEmpty(cargoTypesStr)) {
                CommonUtils.showToast(getString(R.string.choose_car_go_type), 0);
                return;
            }
            // The schedule is computed here for the check and again below for the request; both
            // calls read the same boxes.
            if (StringUtils.isEmpty(getScheduledDays())) {
                CommonUtils.showToast(getString(R.string.schedules_is_null), 0);
                return;
            }

            String mark = EditTextUtils.getText(etMark);
            String scheduledDays = getScheduledDays();

            MaintainRequestBean bean = new MaintainRequestBean();
            // The cabin id and protocol flag are turned into strings by concatenating with "".
            bean.setCabinId(maintainBean.getCabinId() + "");
            bean.setArriveCityCode(maintainBean.getArriveCityCode());
            bean.setCapacityName(maintainBean.getCapacityName());
            bean.setDepartCityCode(maintainBean.getDepartCityCode());
            bean.setDeptCode(maintainBean.getDeptCode());
            bean.setGetBelongNetworkCode(maintainBean.getGetBelongNetworkCode());
            bean.setSendBelongNetworkCode(maintainBean.getSendBelongNetworkCode());
            bean.setIsProtocolFlight(maintainBean.getIsProtocolFlight() + "");
            bean.setSupplierName(maintainBean.getSupplierName());

            bean.setExeScheduledDays(exeScheduledDays);
            bean.setEffectiveDate(effectiveDate);
            bean.setExpirationDate(expirationDate);
            bean.setCargoTypes(cargoTypes);

            // Status 2 sends every row as a list. Other statuses send only the first row's plane
            // type and cabin space as flat fields.
            if (maintainBean.getCheckStatus() == 2) {
                bean.setAvaiableCabinDetailList(flightInfoList);
            } else if (flightInfoList != null && flightInfoList.size() > 0) {
                bean.setPlaneType(flightInfoList.get(0).planeType);
                bean.setProxyCabinSpace(flightInfoList.get(0).avaiableCabinSpace);
            }

            bean.setScheduledDays(scheduledDays);
            bean.setRemark(mark);
            // The reason is sent only when one is set, and never for status 2, where the selector
            // is hidden.
            if (!TextUtils.isEmpty(adjustReasonStr) && maintainBean.getCheckStatus() != 2) {
                bean.setAdjustReason(adjustReason);
                bean.setAdjustReasonStr(adjustReasonStr);
            }

            bean.setPmCode(SpUtils.getString("pmCode", ""));
            presenter.updateMaintain(bean);
        } else if (id == R.id.tv_start_time) {
            Calendar selectedDate = Calendar.getInstance();
            // The picker opens on the current effectiveDate, converted through DateUtils.toMillis.
            selectedDate.setTimeInMillis(DateUtils.toMillis(effectiveDate));
            Calendar startDate = Calendar.getInstance();
            // Calendar months count from 0, so the month argument is one less than the calendar
            // month. Fields not set here keep the current time of day.
            startDate.set(2014, 1, 23);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2027, 2, 28);


            ShipDetailStartTimeListener listener= new ShipDetailStartTimeListener(ShipMaintainDetailActivity.this);
            startTimePicker = new TimePickerBuilder(ShipMaintainDetailActivity.this, listener)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLayoutRes(R.layout.pickerview_custom_time, new ShipDetailPickerListener(ShipMaintainDetailActivity.this))

                    .setContentTextSize(18)
                    .setType(new boolean[]{
                            true, true, true, false, false, false
                    })
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setLineSpacingMultiplier(1.2f)
                    .setTextXOffset(0, 0, 0, 0, 0, 0)
                    .isCenterLabel(false)
                    .setDividerColor(0xFF24AD9D)
                    .build();

            startTimePicker.show();

        } else if (id == R.id.tv_end_time) {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTimeInMillis(DateUtils.toMillis(expirationDate));

            Calendar startDate = Calendar.getInstance();
            startDate.set(2014, 1, 23);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2027, 2, 28);

            ShipDetailEndTimeListener listener= new ShipDetailEndTimeListener(ShipMaintainDetailActivity.this);
            endTimePicker = new TimePickerBuilder(ShipMaintainDetailActivity.this, listener)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLayoutRes(R.layout.pickerview_custom_time, new ShipDetailDialogListener(ShipMaintainDetailActivity.this))

                    .setContentTextSize(18)
                    .setType(new boolean[]{
                            true, true, true, false, false, false
                    })
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setLineSpacingMultiplier(1.2f)
                    .setTextXOffset(0, 0, 0, 0, 0, 0)
                    .isCenterLabel(false)
                    .setDividerColor(0xFF24AD9D)
                    .build();
            endTimePicker.show();
        } else if (id == R.id.spinner_goods_type) {
            // A new adapter is built over the shared cargoTypeList on each open, so checked flags
            // set earlier still show.
            CargoTypeAdapter adapter = new CargoTypeAdapter(cargoTypeList);
            adapter.setOnItemChildClickListener(new CargoTypeCheckListener(ShipMaintainDetailActivity.this));

            CargoTypeDialog dialog = new CargoTypeDialog(ShipMaintainDetailActivity.this, getString(R.string.choose_car_go_type), getString(R.string.confirm), adapter);
            // The dialog reports the final selection through this callback, which holds the
            // activity.
            dialog.listener = new CargoTypeSummaryCallback(ShipMaintainDetailActivity.this);
            dialog.show();
        } else if (id == R.id.spinner_adjust_reason) {

            ShipAdjustReasonListener listener = new ShipAdjustReasonListener(ShipMaintainDetailActivity.this);
            OptionsPickerView pvAdjustReason = new OptionsPickerBuilder(ShipMaintainDetailActivity.this, listener)
                    .setCancelText(getString(R.string.cancel))//取消按钮文字
                    .setSubmitText(getString(R.string.confirm))//确定按钮文字
                    .setCancelColor(getResources().getColor(R.color.colorTextMain))
                    .setSubmitColor(getResources().getColor(R.color.colorTextMain))
                    .setItemVisibleCount(5)//设置能够看见的item数
                    .build();
            pvAdjustReason.setPicker(adjustReasonOptions);
            // Preselects the current reason. When none is set or it is not in the list, index 1,
            // the second option, is used.
            int index = adjustReasonOptions.indexOf(adjustReasonStr);
            if (index < 0) {
                index = 1;
            }
            pvAdjustReason.setSelectOptions(index);
            pvAdjustReason.show();
        }
    }

    @Override
    public void showDetail(MaintainDetailResponse response) {
        // Any failure, such as a null list passed to addAll, is caught here and skips the
        // remaining steps.
        try {
            checkSchedules(response.scheduledDays);
            tvExecuteSchedule.setText(response.exeScheduledDays);
            exeScheduledDays = response.exeScheduledDays;

            planeTypeList.clear();
            planeTypeList.addAll(response.planeTypeAll);

            cargoTypeList.clear();
            cargoTypeList.addAll(response.cargoTypesAll);

            // Matching runs in its own try block. A null cargoTypes string or fewer names than ids
            // ends the loop, but matches already made are kept.
            try {


                // Splitting on "," pairs each id with the name at the same index.
                String[] cargoTypeIds = maintainBean.getCargoTypes().split(",");
                String[] cargoTypesStrs = maintainBean.getCargoTypesStr().split(",");
                for (int i = 0; i < cargoTypeIds.length; i++) {
                    CargoTypesAllBean cargoTypesBean = new CargoTypesAllBean();
                    cargoTypesBean.setId(String.valueOf(cargoTypeIds[i]));
                    cargoTypesBean.setValue(String.valueOf(cargoTypesStrs[i]));
                    // The match uses indexOf, so it depends on CargoTypesAllBean.equals comparing
                    // the probe, built from id and name, against the response entries.
                    int index = cargoTypeList.indexOf(cargoTypesBean);
                    if (index >= 0) {
                        cargoTypeList.get(index).setChecked(true);
                        // The contains check keeps selectedCargoTypes free of duplicates if
                        // showDetail runs more than once.
                        if (!selectedCargoTypes.contains(cargoTypeList.get(index))) {
                            selectedCargoTypes.add(cargoTypeList.get(index));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showList(MaintainListResponse response) {

    }


    @Override
    public void showStatus(int status) {
        try {
            // The status value is not read; any call closes the screen and shows the success
            // toast.
            finish();
            CommonUtils.showToast(getString(R.string.operate_success), 0);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
