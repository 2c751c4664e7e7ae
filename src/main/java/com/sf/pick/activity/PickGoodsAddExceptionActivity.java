/*
 * Records an exception against a pick-goods record passed in through the intent under
 * "mPickGoodsBean". The header fields are filled from that bean. The user sets date, reason and
 * result through pickers and types count, weight and remark. Presenter replies arrive through the
 * ExceptionCallback methods, which fill the reason and result lists and the ids that are sent on
 * save. The exceptionTypeId stored by onSubReasonsLoaded is sent as the module id whenever the
 * reason list is requested, so the reason list depends on that reply. Saving checks every field in
 * turn, builds a request map and hands it to presenter.submitException.
 */
package com.sf.pick.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.common.CommonUtils;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import app.common.util.text.EditTextUtils;
import app.pick.callback.ExceptionCallback;
import app.util.DateUtils;
import com.sf.pick.listener.PickGoodsAddExceptionButtonsBinder;
import com.sf.pick.listener.PickGoodsAddExceptionDatePickListener;
import com.sf.pick.listener.PickGoodsAddExceptionReasonPickListener;
import com.sf.pick.listener.PickGoodsAddExceptionResultPickListener;

import com.sf.baselib.mvp.BaseActivity;
import com.sf.pick.R;
import com.sf.pick.bean.ExceptionInfo;
import com.sf.pick.bean.ExceptionReason;
import com.sf.pick.bean.ExceptionResponse;
import com.sf.pick.bean.PickGoodsBean;
import com.sf.pick.presenter.PickExceptionPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ExceptionCallback so the presenter can hand loaded lists and submit results back to
 * this screen.
 */
public class PickGoodsAddExceptionActivity extends BaseActivity<PickExceptionPresenter> implements ExceptionCallback {

    /**
     * Every view field is assigned by PickGoodsAddExceptionActivity_ViewBinding and set back to
     * null by its unbind(), so the fields are usable only between those two calls.
     */
    public TextView tvTitle;
    public TextView tvRight;
    public EditText etBillNum;
    public EditText etFlightNum;
    public EditText etDeliveryGoodsType;
    public EditText etStartSite;
    public EditText etExceptionDate;
    public EditText etExceptionReason;
    public EditText etExceptionResult;
    public EditText etExceptionCount;
    public EditText etExceptionWeight;
    public EditText etReMark;

    /**
     * Null when the intent has no "mPickGoodsBean" extra; initData then leaves the header fields
     * unset and a save attempt shows an error toast.
     */
    public PickGoodsBean pickGoodsBean;
    /**
     * Save refuses to submit while exceptionDate, exceptionReason or exceptionResult is empty.
     */
    public String exceptionDate;
    /**
     * All three ids go into the save request and stay 0 until something sets them; onReasonsLoaded
     * puts leadToResultId back to 0 when the reply holds more than one result.
     */
    public int exceptionTypeId, exceptionReasonId, leadToResultId;
    public String exceptionReason, exceptionResult;
    public ExceptionInfo exceptionInfo;

    /**
     * Each names list is kept parallel to its object list: names.get(i) is the display name of
     * list.get(i), so a picker index selects the matching entry.
     */
    public List<ExceptionReason> exceptionReasonList = new ArrayList<>();
    public List<String> exceptionReasonNames = new ArrayList<>();
    public List<ExceptionReason> exceptionResultList = new ArrayList<>();
    public List<String> exceptionResultNames = new ArrayList<>();
    /**
     * A new picker replaces this one on every click of the date field.
     */
    public TimePickerView pickerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_goods_add_exception;
    }

    @Override
    public void initViews() {

        if (getIntent() != null) {
            pickGoodsBean = (PickGoodsBean) getIntent().getSerializableExtra("mPickGoodsBean");
        }
    }

    @Override
    public void initListeners() {

        // afterViewCreated calls the presenter, so it must be created and registered here before that
        // runs.
        presenter = new PickExceptionPresenter();
        getLifecycle().addObserver(presenter);

    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.pick_goods_add_exception);
        tvRight.setText(R.string.save);
        tvRight.setVisibility(View.VISIBLE);

        if (pickGoodsBean != null) {
            etBillNum.setText(pickGoodsBean.getMainNumber());
            etFlightNum.setText(pickGoodsBean.getCapacityName());
            etDeliveryGoodsType.setText(pickGoodsBean.getGetBillTypeStr());
            etStartSite.setText(pickGoodsBean.getDepartCityName());
            etReMark.setText(exceptionInfo == null ? "" : exceptionInfo.getRemark());
        }
    }

    @Override
    public void afterViewCreated() {
        Map<String, Object> msg = new HashMap<>();
        // Requests the exception types with type 1, the same type value the save request sends.
        msg.put("type", 1);
        presenter.loadExceptionTypes(msg);
    }


    public void onViewClick(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        } else if (view.getId() == R.id.tv_right) {
            // Checked before any field, because the request needs the bean's getbill id and
            // version.
            if (pickGoodsBean == null) {
                CommonUtils.showToast("后台数据错误，待确认", 0);
                return;
            }
            String etExceptionCount = EditTextUtils.getText(this.etExceptionCount);
            String etExceptionWeight = EditTextUtils.getText(this.etExceptionWeight);
            String remark = this.etReMark.getText().toString();
            // An empty or malformed field becomes 0 here, but the checks below return before that 0
            // could be sent.
            int exceptionCount = TextUtils.isEmpty(etExceptionCount) || !DateUtils.isInteger(etExceptionCount) ? 0 : Integer.parseInt(etExceptionCount);
            double exceptionWeight = TextUtils.isEmpty(etExceptionWeight) || !DateUtils.isDecimal(etExceptionWeight) ? 0 : Double.parseDouble(etExceptionWeight);

            // The checks run in a fixed order and return at the first failure, so only one toast
            // shows; the picked fields are checked before the typed ones.
            if (TextUtils.isEmpty(exceptionDate)) {
                CommonUtils.showToastResId(R.string.pick_goods_tips_null_exception_date);
                return;
            }
            if (TextUtils.isEmpty(exceptionReason)) {
                CommonUtils.showToastResId(R.string.pick_goods_tips_null_exception_reason);
                return;
            }
            if (TextUtils.isEmpty(exceptionResult)) {
                CommonUtils.showToastResId(R.string.pick_goods_tips_null_exception_result);
                return;
            }
            // An empty count or weight moves focus into that field so the user can type straight
            // away.
            if (TextUtils.isEmpty(etExceptionCount)) {
                CommonUtils.showToastResId(R.string.pick_goods_tips_null_exception_count);
                this.etExceptionCount.requestFocusFromTouch();
                return;
            }
            if (TextUtils.isEmpty(etExceptionWeight)) {
                CommonUtils.showToastResId(R.string.pick_goods_tips_null_exception_weight);
                this.etExceptionWeight.requestFocusFromTouch();
                return;
            }
            // Format checks come after the empty checks and put the cursor after the text so it
            // can be corrected in place.
            if (!DateUtils.isInteger(etExceptionCount)) {
                CommonUtils.showToastResId(R.string.pick_goods_tips_exception_count_error);
                this.etExceptionCount.requestFocusFromTouch();
                this.etExceptionCount.setSelection(etExceptionCount.length());
                return;
            }
            if (!DateUtils.isDecimal(etExceptionWeight)) {
                CommonUtils.showToastResId(R.string.pick_goods_tips_exception_decimal_charged_weight);
                this.etExceptionWeight.requestFocusFromTouch();
                this.etExceptionWeight.setSelection(etExceptionWeight.length());
                return;
            }
            // A remark may have at most 499 characters; a 500-character remark is rejected here.
            if (remark.length() >= 500) {
                CommonUtils.showToastResId(R.string.pick_goods_tips_exception_remark_length);
                return;
            }


            Map<String, Object> msg = new HashMap<>();
            msg.put("exceptionDt", exceptionDate);
            msg.put("exceptionReasonId", exceptionReasonId);
            msg.put("leadToResultId", leadToResultId);
            msg.put("exceptionCount", exceptionCount);
            msg.put("exceptionWeight", exceptionWeight);
            msg.put("exceptionTypeId", exceptionTypeId);
            msg.put("sendGetbillId", pickGoodsBean.getGetBillId());
            msg.put("version", pickGoodsBean.getVersion());
            // source goes out as the string "1" while type goes out as the integer 1.
            msg.put("source", "1");
            msg.put("type", 1);
            msg.put("remark", remark);
            presenter.submitException(msg);


        } else if (view.getId() == R.id.et_exception_date) {

            Calendar currentDate = Calendar.getInstance();
            // The picker opens on today's date on every click, not on an earlier selection.
            currentDate.setTimeInMillis(DateUtils.toMillis(DateUtils.todayDate()));
            Calendar startDate = Calendar.getInstance();
            startDate.set(2014, 1, 23);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2027, 2, 28);
            PickGoodsAddExceptionDatePickListener dateSelectListener = new PickGoodsAddExceptionDatePickListener(this);
            // 时间选择器
            PickerOptions pickerOptions = new PickerOptions(2);
            pickerOptions.context = this;
            pickerOptions.timeSelectListener = dateSelectListener;
            pickerOptions.date = currentDate;
            pickerOptions.startDate = startDate;
            pickerOptions.endDate = endDate;
            int pickerview_custom_time = R.layout.pickerview_custom_time;
            PickGoodsAddExceptionButtonsBinder buttonLayout = new PickGoodsAddExceptionButtonsBinder(this);
            pickerOptions.layoutRes = pickerview_custom_time;
            pickerOptions.customListener = buttonLayout;
            pickerOptions.textSizeContent = 18;
            // Only the year, month and day wheels are shown; the hour, minute and second labels
            // are set, but their wheels stay hidden.
            pickerOptions.type = new boolean[]{true, true, true, false, false, false};
            pickerOptions.label_year = "年";
            pickerOptions.label_month = "月";
            pickerOptions.label_day = "日";
            pickerOptions.label_hours = "时";
            pickerOptions.label_minutes = "分";
            pickerOptions.label_seconds = "秒";
            pickerOptions.lineSpacingMultiplier = 1.2f;
            pickerOptions.x_offset_year = 0;
            pickerOptions.x_offset_month = 0;
            pickerOptions.x_offset_day = 0;
            pickerOptions.x_offset_hours = 0;
            pickerOptions.x_offset_minutes = 0;
            pickerOptions.x_offset_seconds = 0;
            pickerOptions.isCenterLabel = false;
            pickerOptions.dividerColor = -14373475;
            pickerView = new TimePickerView(pickerOptions);
            pickerView.show();

        } else if (view.getId() == R.id.et_exception_reason) {
            // The reason list is fetched again on every click, filtered by exceptionTypeId as
            // exceptionModuleId; no picker opens here, and onTypeReasonsLoaded is the method that
            // opens the reason picker.
            Map<String, Object> msg = new HashMap<>();
            msg.put("type", 1);
            msg.put("exceptionModuleId", exceptionTypeId);
            presenter.loadExceptions(msg);

        } else if (view.getId() == R.id.et_cause_result) {

            // Results must already have been loaded by onReasonsLoaded; with none, the
            // missing-reason toast is shown instead of a picker.
            if (exceptionResultNames != null && exceptionResultNames.size() > 0) {
                //条件选择器

                PickGoodsAddExceptionResultPickListener resultSelectListener = new PickGoodsAddExceptionResultPickListener(this);
                // Type 1 selects pickerview's options picker; confirm and cancel share one text
                // colour.
                PickerOptions pickerOptions = new PickerOptions(1);
                pickerOptions.context = this;
                pickerOptions.optionsSelectListener = resultSelectListener;
                pickerOptions.textContentCancel = getString(R.string.cancel);
                pickerOptions.textContentConfirm = getString(R.string.confirm);
                pickerOptions.textColorConfirm = pickerOptions.textColorCancel = getResources().getColor(R.color.colorTextMain);
                EditTextUtils.showOptionsPicker(new OptionsPickerView(pickerOptions), exceptionResultNames, 0);

            } else {
                CommonUtils.showToastResId(R.string.pick_goods_tips_null_exception_reason);
            }
        }
    }

    @Override
    public void releaseResources() {

    }


    @Override
    public void onSubReasonsLoaded(List<ExceptionReason> subReasons) {
        // Only the first entry's id is used. An empty list leaves exceptionTypeId at 0.
        if (subReasons != null && !subReasons.isEmpty()) {
            // Example: a reply of [A, B] sets exceptionTypeId from A alone.
            exceptionTypeId = subReasons.get(0).getTmAirExceptionId();
        }
    }

    @Override
    public void onReasonsLoaded(List<ExceptionReason> reasons) {
        // Both lists are cleared first, so a new reply replaces the old results instead of adding
        // to them; reasons must not be null, since addAll rejects null.
        exceptionResultList.clear();
        exceptionResultNames.clear();
        exceptionResultList.addAll(reasons);
        for (ExceptionReason sexceptionReason : exceptionResultList) {
            exceptionResultNames.add(sexceptionReason.getI18nItemsName());
        }
        // A single result is filled in without opening the picker. Otherwise the earlier
        // exceptionResult and leadToResultId are cleared until the user picks again.
        if (exceptionResultList.size() == 1) {
            exceptionResult = exceptionResultList.get(0).getI18nItemsName();
            leadToResultId = exceptionResultList.get(0).getTmAirExceptionId();
            etExceptionResult.setText(exceptionResult);
        } else {
            exceptionResult = null;
            leadToResultId = 0;
            etExceptionResult.setText("");
        }
    }

    @Override
    public void onTypeReasonsLoaded(List<ExceptionReason> typeReasons) {
        // The reason and name lists are rebuilt from scratch on each reply, and the reason picker
        // is then opened right away with the new names.
        exceptionReasonList.clear();
        exceptionReasonList.addAll(typeReasons);
        exceptionReasonNames.clear();
        for (ExceptionReason exceptionReason : exceptionReasonList) {
            exceptionReasonNames.add(exceptionReason.getI18nItemsName());
        }

        PickGoodsAddExceptionReasonPickListener reasonSelectListener = new PickGoodsAddExceptionReasonPickListener(this);
        PickerOptions pickerOptions = new PickerOptions(1);
        pickerOptions.context = this;
        pickerOptions.optionsSelectListener = reasonSelectListener;
        pickerOptions.textContentCancel = getString(R.string.cancel);
        pickerOptions.textContentConfirm = getString(R.string.confirm);
        pickerOptions.textColorConfirm = pickerOptions.textColorCancel = getResources().getColor(R.color.colorTextMain);
        EditTextUtils.showOptionsPicker(new OptionsPickerView(pickerOptions), exceptionReasonNames, 0);
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onExceptionSuccess(ExceptionResponse exceptionResponse) {
    }

    @Override
    public void onExceptionFailure(String msg) {
        // Shows the presenter's failure message unchanged.
        CommonUtils.showToast(msg, 0);
    }


}
