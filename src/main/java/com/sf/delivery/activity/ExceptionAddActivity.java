/*
 * Lets a user file an exception report against a delivery bill passed in the intent under
 * "mDeliveryGoodsBean", then submits it through ExceptionPresenter. initViews reads the bill and
 * the "mFrom" mode, initListeners creates the presenter, and initData copies bill details into
 * locked fields. The presenter is asked for lists, and the ExceptionView callbacks below store the
 * type id, the reason names and the result names. Date, disposal and result choices are made in
 * pickers whose listener classes receive this activity. The Save branch of onViewClick checks the
 * shared form state before handing one parameter map to presenter.submitException.
 */
package com.sf.delivery.activity;

import app.util.DateUtils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.util.text.EditTextUtils;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import app.common.CommonUtils;
import app.common.StringUtils;
import app.delivery.listener.DisposeResultListener;
import app.delivery.listener.ExceptionAddButtonsListener;
import app.delivery.listener.ExceptionAddListener;
import app.delivery.listener.ExceptionAddPickerListener;
import app.delivery.listener.ExceptionDateListener;
import app.delivery.listener.ExceptionReasonListener;
import app.delivery.listener.ExceptionResultListener;
import app.delivery.listener.ExceptionTurnDateListener;
import delivery.flightadd.contract.ExceptionView;

import com.sf.baselib.mvp.BaseActivity;
import com.sf.delivery.R;
import com.sf.delivery.bean.DeliveryGoodsBean;
import com.sf.delivery.bean.ExceptionReason;
import com.sf.delivery.bean.ExceptionResponse;
import com.sf.delivery.bean.FlightBean;
import com.sf.delivery.presenter.ExceptionPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 异常申报
 */
public class ExceptionAddActivity extends BaseActivity<ExceptionPresenter> implements ExceptionView {

    public ConstraintLayout turnTransportLayout;
    /**
     * Clickable result row bound to spinner_cause_result; initData disables it when from is 1.
     */
    public ConstraintLayout causeResultLayout;

    /**
     * Checked sends deductWeight 1 on save, unchecked sends 2; initData hides it when from is 1.
     */
    public CheckBox cbReduceChargedWeight;
    public EditText etBillNum;
    public EditText etFlightNum;
    public EditText etDeliveryGoodsType;
    public EditText etStartSite;
    public EditText etMark;
    public EditText etExceptionDate;
    public EditText etExceptionCount;
    public EditText etExceptionWeight;
    public EditText etDisposeResult;
    public EditText etTurnFlightDate;
    public CheckBox cbMainBillChange;

    /**
     * Container of the prefix and number inputs for a changed main bill; the cb_main_bill_change
     * click shows and hides it together with tvTurnBillNum.
     */
    public View llEtTurnBillNum;

    public TextView tvTurnBillNum;
    public TextView tvExceptionReason;
    public TextView tvExceptionResult;
    public TextView tvTitle;
    public TextView tvRight;

    public EditText etTurnBillNumPre;
    public EditText etTurnBillNum;
    public EditText etDragGoodsTurnFlight;

    /**
     * Label of the chosen disposal; initData starts it as "退运" to match processResult 2.
     */
    public String disposeResult;

    /**
     * Disposal code sent as processResult: 2 is 退运 (return) and 1 is 转运 (transfer). It decides
     * which extra checks and request fields Save applies.
     */
    public int processResult;
    /**
     * Set from the first exception type in showModifyReasons and 0 until then; it is sent on Save
     * and as exceptionModuleId when the reason row is tapped.
     */
    public int exceptionTypeId;
    /**
     * Sent unchanged as exceptionReasonId on Save; it defaults to 0.
     */
    public int exceptionReasonId;
    /**
     * Result id sent as leadToResultId; showReasons fills it when exactly one result comes back.
     */
    public int leadToResultId;

    /**
     * Save stops with a toast while this is null or empty.
     */
    public String exceptionReason;
    public String pendingText;
    public FlightBean flightBean;
    public DeliveryGoodsBean deliveryGoodsBean;
    /**
     * Disposal choices in picker order: index 0 is return and index 1 is transfer.
     */
    public List<String> disposeResultOptions =  Arrays.asList("退运","转运");

    /**
     * Reasons and their display names are kept in the same order, so a picker index chosen from
     * exceptionReasonNames finds its bean at the same index here.
     */
    public List<ExceptionReason> exceptionReasons = new ArrayList<>();
    public List<String> exceptionReasonNames = new ArrayList<>();

    /**
     * Results and their names, index-aligned in the same way as the reason lists.
     */
    public List<ExceptionReason> causeResults = new ArrayList<>();
    public List<String> causeResultNames = new ArrayList<>();
    /**
     * Each tap on a date field builds a new picker and replaces the one stored here.
     */
    public TimePickerView turnFlightDatePicker;
    public TimePickerView exceptionDatePicker;
    /**
     * Mode from the "mFrom" extra, 0 when absent. 1 fixes count and weight at zero, and the value
     * is also sent as "state" in list queries.
     */
    public int from;
    /**
     * True only when the bill's flight type is "1".
     */
    public boolean isFlightTurn;
    /**
     * While this is empty, the flight chooser refuses to open and a transfer save stops.
     */
    public String turnFlightDate;
    public String exceptionResult;
    /**
     * Checked first on Save; an empty value blocks every save.
     */
    public String exceptionDate;

    @Override
    public void afterViewCreated() {
        Map<String, Object> params = new HashMap<>();
        params.put("state", from);
        params.put("type", 2);
        presenter.queryExceptionList(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_exception;
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            from = getIntent().getIntExtra("mFrom", 0);
            deliveryGoodsBean = (DeliveryGoodsBean) getIntent().getSerializableExtra("mDeliveryGoodsBean");
        }
    }

    @Override
    public void initListeners() {
        presenter = new ExceptionPresenter();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.delivery_goods_add_exception);
        tvRight.setText(R.string.save);
        tvRight.setVisibility(View.VISIBLE);

        if (deliveryGoodsBean != null) {
            if ("1".equals(deliveryGoodsBean.getFlightType())) {
                isFlightTurn = true;
            }

            etBillNum.setText(deliveryGoodsBean.getMainNumber());
            etFlightNum.setText(deliveryGoodsBean.getCapacityName());
            etDeliveryGoodsType.setText(deliveryGoodsBean.getCargoTypeStr());
            etStartSite.setText(deliveryGoodsBean.getDepartCityName());
            etBillNum.setEnabled(false);
            etFlightNum.setEnabled(false);
            etDeliveryGoodsType.setEnabled(false);
            etStartSite.setEnabled(false);
            disposeResult = "退运";
            processResult = 2;
            etDisposeResult.setText(disposeResult);
            // Mode 1 shows count and weight as 0 and locks them, disables the result row and
            // disposal field, and hides the deduct box. Save then sends 0 and 0.0 without reading
            // those fields.
            if (from == 1) {
                etExceptionCount.setText("0");
                etExceptionWeight.setText("0");
                causeResultLayout.setEnabled(false);
                etExceptionCount.setEnabled(false);
                etExceptionWeight.setEnabled(false);
                etDisposeResult.setEnabled(false);
                cbReduceChargedWeight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One click handler for every bound view, dispatched on view id. The Save branch validates in
     * a fixed order and stops at the first failure with a toast.
     */
    public void onViewClick(View view) {
        int id = view.getId();

        if (id == R.id.ll_back) {

            finish();

        } else if (id == R.id.tv_right) {

            // Without a bill there is no capacity or bill id to send.
            if (deliveryGoodsBean == null) {

                CommonUtils.showToast("后台数据错误，待确认", 0);

            } else {
                String strExceptionCount = EditTextUtils.getText(etExceptionCount);
                String strExceptionWeight = EditTextUtils.getText(etExceptionWeight);

                //减扣计费重量
                int deductWeight = cbReduceChargedWeight.isChecked() ? 1 : 2;
                String remark = EditTextUtils.getText(etMark);

                // Validation order is date, then count and weight (skipped in mode 1), reason,
                // result, transfer details for processResult 1, and remark for 2.
                boolean isExceptionDateInvalid = TextUtils.isEmpty(exceptionDate);
                if (isExceptionDateInvalid) {
                    CommonUtils.showToastResId(R.string.delivery_goods_tips_null_exception_date);
                    return;
                } else {

                    //异常量和异常件数
                    int exceptionCount = 0;
                    double exceptionWeight = 0;

                    if (from != 1) {

                        //异常量和异常件数 的非空和格式验证
                        if (TextUtils.isEmpty(strExceptionCount)) {
                            CommonUtils.showToastResId(R.string.delivery_goods_tips_null_exception_count);
                            etExceptionCount.requestFocusFromTouch();
                            return;
                        } else if(!DateUtils.isInteger(strExceptionCount)){
                            CommonUtils.showToastResId(R.string.delivery_goods_tips_number_exception_bill_count);
                            etExceptionCount.requestFocusFromTouch();
                            // Puts the cursor after the rejected text so the user can edit it in
                            // place.
                            etExceptionCount.setSelection(strExceptionCount.length());
                            return;
                        } else {
                            exceptionCount = Integer.parseInt(strExceptionCount);
                        }

                        if (TextUtils.isEmpty(strExceptionWeight)) {
                            CommonUtils.showToastResId(R.string.delivery_goods_tips_null_exception_weight);
                            etExceptionWeight.requestFocusFromTouch();
                            return;
                        } else if(!DateUtils.isDecimal(strExceptionWeight)) {
                            CommonUtils.showToastResId(R.string.delivery_goods_tips_number_exceptions_weight);
                            etExceptionWeight.requestFocusFromTouch();
                            etExceptionWeight.setSelection(strExceptionWeight.length());
                            return;
                        } else {
                            exceptionWeight = Double.parseDouble(strExceptionWeight);
                        }
                    }

                    if (TextUtils.isEmpty(exceptionReason)) {
                        CommonUtils.showToastResId(R.string.delivery_goods_tips_null_exception_reason);
                        return;
                    }

                    if (TextUtils.isEmpty(exceptionResult)) {
                        CommonUtils.showToastResId(R.string.delivery_goods_tips_null_exception_result);
                        return;
                    }

                    String mainNum = EditTextUtils.getText(etTurnBillNum);
                    String mainNumPre = EditTextUtils.getText(etTurnBillNumPre);

                    // A transfer needs a date, a flight chosen in FlightActivity and, when the
                    // main-bill-changed box is ticked, a new main bill number.
                    if (processResult == 1) {
                        if (TextUtils.isEmpty(turnFlightDate)) {
                            CommonUtils.showToastResId(R.string.delivery_goods_tips_null_turn_flight_date);
                            return;
                        } else if (null == flightBean) {
                            CommonUtils.showToastResId(R.string.delivery_goods_tips_null_turn_flight);
                            return;
                        } else if (cbMainBillChange.isChecked() && TextUtils.isEmpty(mainNum)) {
                            CommonUtils.showToastResId(R.string.delivery_goods_tips_null_turn_main_num);
                            etTurnBillNum.requestFocusFromTouch();
                            return;
                        }
                    }

                    // 如果为退运的则必须填写申报原因，若未填写，提示
                    if (processResult == 2) {
                        if (TextUtils.isEmpty(remark)) {
                            CommonUtils.showToastResId(R.string.delivery_goods_mark_tips);
                            etMark.requestFocusFromTouch();
                            return;
                        }
                    }

                    // Common fields for every report. exceptionCount and exceptionWeight are 0 and
                    // 0.0 in mode 1 because parsing was skipped.
                    Map<String, Object> params = new HashMap<>();
                    params.put("businessType", 2);
                    params.put("capacityId", deliveryGoodsBean.getCapacityId());
                    params.put("sendGetbillId", deliveryGoodsBean.getId());
                    params.put("source", "1");
                    params.put("exceptionDt", exceptionDate);
                    params.put("exceptionTypeId", exceptionTypeId);
                    params.put("exceptionReasonId", exceptionReasonId);
                    params.put("leadToResultId", leadToResultId);
                    params.put("exceptionCount", exceptionCount);
                    params.put("exceptionWeight", exceptionWeight);
                    params.put("processResult", processResult);
                    params.put("deductWeight", deductWeight);
                    params.put("remark", remark);

                    // 转运相关
                    if (processResult == 1) {
                        params.put("tranferDate", turnFlightDate);
                        // When the box is ticked, a non-empty prefix is joined to the number with
                        // "-" through EditTextUtils.join; without a prefix the number is sent as
                        // typed.
                        if (cbMainBillChange.isChecked()) {
                            mainNum = StringUtils.isNotEmpty(mainNumPre) ? EditTextUtils.join(mainNumPre, "-", mainNum) : mainNum;
                            params.put("tranferMainNumber", mainNum);
                        }

                        // Copies the chosen flight's name, cities, codes, times, schedule days and
                        // stop flag into the request.
                        if (null != flightBean) {
                            params.put("afterPull", flightBean.getCapacityName());
                            params.put("departCityName", flightBean.getDepartCityName());
                            params.put("arriveCityName", flightBean.getArriveCityName());
                            params.put("departCityCode", flightBean.getDepartCityCode());
                            params.put("arriveCityCode", flightBean.getArriveCityCode());
                            params.put("departTm", flightBean.getGetBeginDt());
                            params.put("arriveTm", flightBean.getGetEndDt());
                            params.put("applicableScheduledDays", flightBean.getApplicableScheduledDays());
                            params.put("departThrLetterCode", flightBean.getDepartThrLetterCode());
                            params.put("arriveThrLetterCode", flightBean.getArriveThrLetterCode());
                            params.put("isStop", flightBean.getIsStop());
                        }
                    }

                    presenter.submitException(params);
                }
            }

        } else if (id == R.id.et_exception_date) {
            // Exception date picker: opens on the value DateUtils gives for today, is bounded by
            // the start and end calendars, and shows only year, month and day.
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTimeInMillis(DateUtils.toMillis(DateUtils.todayDate()));
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so this is 23 February 2014 and the end below is 28
            // March 2027. The other fields keep the current time.
            startDate.set(2014, 1, 23);//起始时间
            Calendar endDate = Calendar.getInstance();
            endDate.set(2027, 2, 28);//终止时间
            //时间选择器 ，自定义布局
            ExceptionDateListener mOnTimeSelectListener = new ExceptionDateListener(this);
            // 2 pairs with TimePickerView here, and 1 pairs with OptionsPickerView in the list
            // pickers.
            PickerOptions options = new PickerOptions(2);
            options.context = this;
            // ExceptionDateListener is given this activity and receives the confirmed date.
            options.timeSelectListener = mOnTimeSelectListener;
            options.date = selectedDate;
            options.startDate = startDate;
            options.endDate = endDate;
            options.layoutRes = R.layout.pickerview_custom_time;
            options.customListener = new ExceptionAddPickerListener(this);
            options.textSizeContent = 18;
            //年月日时分秒 的显示与否
            options.type = new boolean[]{true, true, true, false, false, false};
            options.label_year = "年";
            options.label_month = "月";
            options.label_day = "日";
            options.label_hours = "时";
            options.label_minutes = "分";
            options.label_seconds = "秒";
            options.lineSpacingMultiplier = 1.2F;
            options.x_offset_year = 0;
            options.x_offset_month = 0;
            options.x_offset_day = 0;
            options.x_offset_hours = 0;
            options.x_offset_minutes = 0;
            options.x_offset_seconds = 0;
            options.isCenterLabel = false;
            options.dividerColor = -14373475;
            exceptionDatePicker = new TimePickerView(options);

            exceptionDatePicker.show();
        } else if (id == R.id.et_exception_dispose_result) {
            // Offers disposeResultOptions starting at index 0; DisposeResultListener receives the
            // choice.
            PickerOptions options = new PickerOptions(1);
            options.context = this;
            options.optionsSelectListener = new DisposeResultListener(this);
            options.textContentCancel = getString(R.string.cancel);//取消按钮文字
            options.textContentConfirm = getString(R.string.confirm);//确认按钮文字
            options.textColorConfirm = options.textColorCancel = getResources().getColor(R.color.colorTextMain);
            OptionsPickerView selectGoodsType = new OptionsPickerView(options);
            EditTextUtils.showOptionsPicker(selectGoodsType, disposeResultOptions, 0);
        } else if (id == R.id.et_turn_flight_date) {
            // Same date picker as the exception date, except that confirmed dates go to
            // ExceptionTurnDateListener, scroll changes go to ExceptionAddListener and the custom
            // buttons go to ExceptionAddButtonsListener.
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTimeInMillis(DateUtils.toMillis(DateUtils.todayDate()));
            Calendar startDate = Calendar.getInstance();
            startDate.set(2014, 1, 23);//起始时间
            Calendar endDate = Calendar.getInstance();
            endDate.set(2027, 2, 28);//终止时间
            //时间选择器 ，自定义布局
            ExceptionTurnDateListener turnDateListener = new ExceptionTurnDateListener(this);

            PickerOptions options = new PickerOptions(2);
            options.context = this;
            options.timeSelectListener = turnDateListener;
            options.date = selectedDate;
            options.startDate = startDate;
            options.endDate = endDate;
            options.timeSelectChangeListener = new ExceptionAddListener(this);
            options.layoutRes = R.layout.pickerview_custom_time;
            options.customListener = new ExceptionAddButtonsListener(this);
            options.textSizeContent = 18;
            //年月日时分秒 的显示与否
            options.type = new boolean[]{true, true, true, false, false, false};
            options.label_year = "年";
            options.label_month = "月";
            options.label_day = "日";
            options.label_hours = "时";
            options.label_minutes = "分";
            options.label_seconds = "秒";
            options.lineSpacingMultiplier = 1.2F;
            options.x_offset_year = 0;
            options.x_offset_month = 0;
            options.x_offset_day = 0;
            options.x_offset_hours = 0;
            options.x_offset_minutes = 0;
            options.x_offset_seconds = 0;
            options.isCenterLabel = false;
            options.dividerColor = -14373475;
            turnFlightDatePicker = new TimePickerView(options);

            turnFlightDatePicker.show();

        } else if (id == R.id.cb_main_bill_change) {
            // Visibility follows the box's state after the click, so Save only requires a new
            // number while these inputs are shown.
            if (cbMainBillChange.isChecked()) {
                tvTurnBillNum.setVisibility(View.VISIBLE);
                llEtTurnBillNum.setVisibility(View.VISIBLE);
            } else {
                tvTurnBillNum.setVisibility(View.GONE);
                llEtTurnBillNum.setVisibility(View.GONE);
            }
        } else if (id == R.id.spinner_exception_reason) {
            // Asks for reasons filtered by exceptionModuleId = exceptionTypeId; this id is 0 until
            // showModifyReasons runs.
            Map<String, Object> params = new HashMap<>();
            params.put("state", from);
            params.put("type", 2);
            params.put("exceptionModuleId", exceptionTypeId);
            presenter.queryExceptionImages(params);
        } else if (id == R.id.et_drag_goods_turn_flight || id == R.id.tv_drag_goods_turn_flight) {
            // The chooser receives the date as "mTurnFlightTimeStr", so a date is required first.
            if (TextUtils.isEmpty(turnFlightDate)) {
                CommonUtils.showToastResId(R.string.delivery_goods_tips_null_turn_flight_date);
                return;
            }

            Intent intent = new Intent(this, FlightActivity.class);
            intent.putExtra("mDeliveryGoodsBean", deliveryGoodsBean);
            intent.putExtra("mTurnFlightTimeStr", turnFlightDate);
            // Request code 1 is matched in onActivityResult.
            startActivityForResult(intent, 1);
        } else if (id == R.id.spinner_cause_result) {

            // With no result names yet, no picker opens and the toast uses the empty-reason
            // message.
            if (causeResultNames != null && causeResultNames.size() > 0) {
                // 结果
                PickerOptions options = new PickerOptions(1);
                options.context = this;
                options.optionsSelectListener = new ExceptionResultListener(this);
                options.textContentCancel = getString(R.string.cancel);//取消按钮文字
                options.textContentConfirm = getString(R.string.confirm);//确认按钮文字
                options.textColorConfirm = options.textColorCancel = getResources().getColor(R.color.colorTextMain);
                OptionsPickerView causeResultOptions = new OptionsPickerView(options);
                EditTextUtils.showOptionsPicker(causeResultOptions, causeResultNames, 0);
            } else {
                CommonUtils.showToastResId(R.string.delivery_goods_tips_null_exception_reason);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 选择转运航班后返回
        if (1 == requestCode && Activity.RESULT_OK == resultCode) {

            flightBean = (FlightBean) data.getSerializableExtra("mFlightBean");
            etDragGoodsTurnFlight.setText(flightBean.getCapacityName());
        }

    }

    @Override
    public void showToast(String msg) {
        CommonUtils.showToast(msg, 0);
    }

    /**
     * Only the first type is used. An empty list leaves exceptionTypeId at 0.
     */
    @Override
    public void showModifyReasons(List<ExceptionReason> exceptionTypes) {
        // 异常类型
        if (exceptionTypes != null && !exceptionTypes.isEmpty()) {
            exceptionTypeId = exceptionTypes.get(0).getTmAirExceptionId();
        }
    }

    @Override
    public void showObsoleteReasons(List<ExceptionReason> exceptionReasons) {
        // 原因
        this.exceptionReasons.clear();
        this.exceptionReasons.addAll(exceptionReasons);
        this.exceptionReasonNames.clear();
        for (ExceptionReason ex : this.exceptionReasons) {
            exceptionReasonNames.add(ex.getI18nItemsName());
        }
        PickerOptions options = new PickerOptions(1);
        options.context = this;
        options.optionsSelectListener = new ExceptionReasonListener(this);
        options.textContentCancel = getString(R.string.cancel);//取消按钮文字
        options.textContentConfirm = getString(R.string.confirm);//确认按钮文字
        options.textColorConfirm = options.textColorCancel = getResources().getColor(R.color.colorTextMain);
        OptionsPickerView optionsPickerView = new OptionsPickerView(options);
        EditTextUtils.showOptionsPicker(optionsPickerView, exceptionReasonNames, 0);
    }

    @Override
    public void showExceptionList(ExceptionResponse response) {

    }

    @Override
    public void onReasonsEmpty() {
        CommonUtils.showToastResId(R.string.delivery_goods_tips_add_success);
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onReasonsError() {

    }

    @Override
    public void showReasons(List<ExceptionReason> causeResults) {

        this.causeResults.clear();
        this.causeResults.addAll(causeResults);

        causeResultNames.clear();
        for (ExceptionReason ex : this.causeResults) {
            causeResultNames.add(ex.getI18nItemsName());
        }

        // Example: a single result with id 7 sets leadToResultId to 7 and fills exceptionResult
        // and its label, so Save's result check passes without opening the picker. With two or
        // more results nothing is pre-selected.
        if (this.causeResults.size() == 1) {
            exceptionResult = this.causeResults.get(0).getI18nItemsName();
            leadToResultId = this.causeResults.get(0).getTmAirExceptionId();
            tvExceptionResult.setText(exceptionResult);
        }
    }

    /**
     * This screen obsoletes nothing.
     */
    @Override
    public void onObsoleteSuccess() {
    }
}
