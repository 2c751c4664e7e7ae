/*
 * Edits an existing exception record for a pick-up bill and submits the changes. The bill and the
 * exception arrive as serializable intent extras. They fill the form and are copied into fields:
 * date, reason and result names and ids, and the type id. The pickers and the save handler read
 * and overwrite those fields. The presenter is created in initListeners and tied to this
 * activity's lifecycle; replies come back through the ExceptionCallback methods, which fill the
 * reason and result lists the pickers show. Saving checks the form and sends one parameter map to
 * submitException.
 */
package com.sf.pick.activity;

import app.util.DateUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.common.CommonUtils;
import app.pick.callback.ExceptionCallback;
import com.sf.pick.listener.PickGoodsModifyButtonsBinder;
import com.sf.pick.listener.PickGoodsModifyExceptionDatePickListener;
import com.sf.pick.listener.PickGoodsModifyExceptionReasonPickListener;
import com.sf.pick.listener.PickGoodsModifyExceptionResultPickListener;

import app.common.util.text.EditTextUtils;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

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

public class PickGoodsModifyExceptionActivity extends BaseActivity<PickExceptionPresenter> implements ExceptionCallback {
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
    public EditText etMark;

    /**
     * Both stay null when the intent lacks the extras; then the form keeps only its title bar and
     * save returns at once.
     */
    public PickGoodsBean pickGoodsBean;
    public ExceptionInfo exceptionInfo;
    /**
     * exceptionDate, reasonName and resultName start from the loaded record and are the values
     * checked on save, not the text in the matching edit boxes.
     */
    public String exceptionDate;
    public String reasonName;
    public String resultName;
    /**
     * Sent as exceptionModuleId when reasons are loaded and as exceptionTypeId on save;
     * onSubReasonsLoaded may replace the record's value.
     */
    public int exceptionTypeId;
    /**
     * 异常情况和异常结果id
     */
    public int exceptionReasonId;
    public int leadToResultId;


     /**
     * 时间选择器
     */
    public TimePickerView pickerView;

    /**
     * reasons and reasonNames stay index-aligned: entry i in the picker is the name of
     * reasons.get(i).
     */
    public List<ExceptionReason> reasons = new ArrayList<>();

    public List<String> reasonNames = new ArrayList<>();

    /**
     * Same pairing for results: resultNames is rebuilt from resultReasons in order.
     */
    public List<ExceptionReason> resultReasons = new ArrayList<>();

    public List<String> resultNames = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_goods_modify_exception;
    }

    @Override
    public void initViews() {
        // The casts assume the extras hold these types; a missing extra gives null, which initData
        // and the save branch both check.
        if (this.getIntent() != null) {
            pickGoodsBean = (PickGoodsBean) this.getIntent().getSerializableExtra("mPickGoodsBean");
            exceptionInfo = (ExceptionInfo) this.getIntent().getSerializableExtra("mExceptionInfo");
        }
    }

    @Override
    public void initListeners() {
        // afterViewCreated and onViewClick call the presenter without a null check, so it has to
        // exist before they run; adding it as an observer lets it follow this activity's
        // lifecycle.
        presenter = new PickExceptionPresenter();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void afterViewCreated() {
        // The map is the request sent through the presenter; type is 1 here and when reasons are
        // loaded, but 2 in the save request.
        Map<String, Object> param = new HashMap<>();
        param.put("type", 1);
        presenter.loadExceptionTypes(param);
    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.pick_goods_modify_exception);
        tvRight.setText(R.string.save);
        tvRight.setVisibility(View.VISIBLE);
        // Both beans are needed; with either missing, every form field stays empty.
        if (pickGoodsBean != null && exceptionInfo != null) {
            etBillNum.setText(pickGoodsBean.getMainNumber());
            etFlightNum.setText(pickGoodsBean.getCapacityName());
            etDeliveryGoodsType.setText(pickGoodsBean.getGetBillTypeStr());
            etStartSite.setText(pickGoodsBean.getDepartCityName());
            exceptionDate = exceptionInfo.getExceptionDt();
            reasonName = exceptionInfo.getReasonName();
            resultName = exceptionInfo.getResultName();
            exceptionTypeId = exceptionInfo.getExceptionTypeId();
            exceptionReasonId = exceptionInfo.getExceptionReasonId();
            leadToResultId = exceptionInfo.getLeadToResultId();
            etExceptionDate.setText(exceptionDate);
            etExceptionReason.setText(reasonName);
            etExceptionResult.setText(resultName);
            etExceptionCount.setText(exceptionInfo.getExceptionCount() + "");
            etExceptionWeight.setText(exceptionInfo.getExceptionWeight() + "");
            etMark.setText(exceptionInfo.getRemark());
        }
    }

    /**
     * One handler serves the back area, the save button and the date, reason and result fields,
     * all wired by the view binding.
     */
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_back) {
            this.finish();
        } else if (viewId == R.id.tv_right) {
            if (pickGoodsBean == null || exceptionInfo == null) {
                return;
            }
            // An acpsState of 1 blocks saving with a toast before any field is checked.
            if (pickGoodsBean.getAcpsState() == 1) {
                CommonUtils.showToastResId(R.string.pick_goods_tips_wait_pick_exception_reject);
                return;
            }
            int count = 0;
            double weight = 0;
            String countText = EditTextUtils.getText(etExceptionCount);
            String weightText = EditTextUtils.getText(etExceptionWeight);
            String remark = etMark.getText().toString();
            // Checks run in a fixed order and stop at the first failure, so only one toast shows.
            // The date, reason and result checks read the fields set by the pickers. Count and
            // weight errors move focus to that box, and for format errors the cursor goes to the
            // end of the text.
            if (TextUtils.isEmpty(exceptionDate)) {
                CommonUtils.showToastResId(R.string.pick_goods_tips_null_exception_date);
                return;
            } else if (TextUtils.isEmpty(reasonName)) {
                CommonUtils.showToastResId(R.string.pick_goods_tips_null_exception_reason);
                return;
            } else if (TextUtils.isEmpty(resultName)) {
                CommonUtils.showToastResId(R.string.pick_goods_tips_null_exception_result);
                return;
            } else if (TextUtils.isEmpty(countText)) {
                CommonUtils.showToastResId(R.string.pick_goods_tips_null_exception_count);
                etExceptionCount.requestFocusFromTouch();
                return;
            } else if (TextUtils.isEmpty(weightText)) {
                CommonUtils.showToastResId(R.string.pick_goods_tips_null_exception_weight);
                etExceptionWeight.requestFocusFromTouch();
                return;
            } else if (!DateUtils.isInteger(countText)) {
                CommonUtils.showToastResId(R.string.pick_goods_tips_exception_count_error);
                etExceptionCount.requestFocusFromTouch();
                etExceptionCount.setSelection(countText.length());
                return;
            } else if (!DateUtils.isDecimal(weightText)) {
                CommonUtils.showToastResId(R.string.pick_goods_tips_exception_decimal_charged_weight);
                etExceptionWeight.requestFocusFromTouch();
                etExceptionWeight.setSelection(weightText.length());
                return;
            } else if (remark.length() >= 500) {
                CommonUtils.showToastResId(R.string.pick_goods_tips_exception_remark_length);
                return;
            }
            // Both texts are non-empty and passed the format checks by now, so parsing runs on
            // checked input; for example count "3" and weight "12.5" become 3 and 12.5.
            if (!TextUtils.isEmpty(countText)) {
                count = Integer.parseInt(countText);
            }
            if (!TextUtils.isEmpty(weightText)) {
                weight = Double.parseDouble(weightText);
            }
            // exceptionId selects the record being changed and version comes from the bill; source
            // and type are fixed values.
            Map<String, Object> params = new HashMap<>();
            params.put("exceptionDt", exceptionDate);
            params.put("exceptionReasonId", exceptionReasonId);
            params.put("leadToResultId", leadToResultId);
            params.put("exceptionCount", count);
            params.put("exceptionWeight", weight);
            params.put("exceptionTypeId", exceptionTypeId);
            params.put("exceptionId", exceptionInfo.getExceptionId());
            params.put("sendGetbillId", pickGoodsBean.getGetBillId());
            params.put("version", pickGoodsBean.getVersion());
            params.put("source", "1");
            params.put("type", 2);
            params.put("remark", remark);
            presenter.submitException(params);
        } else if (viewId == R.id.et_exception_date) {
            /*时间选择器*/
            Calendar selectedDate = Calendar.getInstance();
            // Today's date is turned into milliseconds through DateUtils, so the picker always
            // opens on the current day, not on the stored exception date.
            selectedDate.setTimeInMillis(DateUtils.toMillis(DateUtils.todayDate()));
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so each month argument is one less than the month it
            // names; these two calendars bound the selectable range.
            startDate.set(2014, 1, 23);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2027, 2, 28);

            PickGoodsModifyExceptionDatePickListener listener = new PickGoodsModifyExceptionDatePickListener(this);
            PickerOptions builder = new PickerOptions(2);
            builder.context = this;
            builder.timeSelectListener = listener;
            builder.date = selectedDate;
            builder.startDate = startDate;
            builder.endDate = endDate;
            builder.layoutRes = R.layout.pickerview_custom_time;
            builder.customListener = new PickGoodsModifyButtonsBinder(this);
            builder.textSizeContent = 18;
            // only year, month and day are shown
            builder.type = new boolean[]{true, true, true, false, false, false};
            builder.label_year = "年";
            builder.label_month = "月";
            builder.label_day = "日";
            // Hour, minute and second labels are set even though the type flags hide those
            // columns.
            builder.label_hours = "时";
            builder.label_minutes = "分";
            builder.label_seconds = "秒";
            builder.lineSpacingMultiplier = 1.2f;
            builder.x_offset_year = 0;
            builder.x_offset_month = 0;
            builder.x_offset_day = 0;
            builder.x_offset_hours = 0;
            builder.x_offset_minutes = 0;
            builder.x_offset_seconds = 0;
            builder.isCenterLabel = false;
            builder.dividerColor = 0xFF24AD9D;
            pickerView = new TimePickerView(builder);
            pickerView.show();
        } else if (viewId == R.id.et_exception_reason) {
            // Nothing opens here; the reason picker is built in onTypeReasonsLoaded once a list
            // arrives, filtered by the current exceptionTypeId.
            Map<String, Object> params = new HashMap<>();
            params.put("type", 1);
            params.put("exceptionModuleId", exceptionTypeId);
            presenter.loadExceptions(params);
        } else if (viewId == R.id.et_cause_result) {
            // The result picker opens only after onReasonsLoaded has filled resultNames; with an
            // empty list a toast shows instead.
            if (resultNames != null && resultNames.size() > 0) {
                PickGoodsModifyExceptionResultPickListener listener = new PickGoodsModifyExceptionResultPickListener(this);
                PickerOptions builder = new PickerOptions(1);
                builder.context = this;
                builder.optionsSelectListener = listener;
                builder.textContentCancel = getString(R.string.cancel);
                builder.textContentConfirm = getString(R.string.confirm);
                builder.textColorConfirm = builder.textColorCancel = getResources().getColor(R.color.colorTextMain);
                EditTextUtils.showOptionsPicker(new OptionsPickerView(builder), resultNames, 0);
            } else {
                CommonUtils.showToastResId(R.string.pick_goods_tips_null_exception_reason);
            }
        }
    }

    @Override
    public void onExceptionSuccess(ExceptionResponse data) {

    }

    @Override
    public void onExceptionFailure(String message) {
        // The failure message is shown as a toast and the form is left as it was.
        CommonUtils.showToast(message, 0);
    }

    @Override
    public void onTypeReasonsLoaded(List<ExceptionReason> datas) {
        // The lists are replaced, not appended to, so repeated clicks on the reason field don't
        // duplicate entries; names are rebuilt in the same order to keep picker positions matched
        // to reasons.
        reasons.clear();
        reasons.addAll(datas);
        reasonNames.clear();
        for (ExceptionReason bean : reasons) {
            reasonNames.add(bean.getI18nItemsName());
        }
        // A new picker is built for every list received.
        PickGoodsModifyExceptionReasonPickListener listener = new PickGoodsModifyExceptionReasonPickListener(this);
        PickerOptions builder = new PickerOptions(1);
        builder.context = this;
        builder.optionsSelectListener = listener;
        builder.textContentCancel = getString(R.string.cancel);
        builder.textContentConfirm = getString(R.string.confirm);
        builder.textColorConfirm = builder.textColorCancel = getResources().getColor(R.color.colorTextMain);
        EditTextUtils.showOptionsPicker(new OptionsPickerView(builder), reasonNames, 0);
    }

    @Override
    public void onSubReasonsLoaded(List<ExceptionReason> datas) {
        // Only the first entry's id is kept. It is sent as exceptionModuleId when reasons are
        // loaded. An empty list leaves it as it was.
        if (datas != null && !datas.isEmpty()) {
            exceptionTypeId = datas.get(0).getTmAirExceptionId();
        }
    }

    @Override
    public void onFinish() {
        // Called through ExceptionCallback; it closes this screen.
        this.finish();
    }

    @Override
    public void onReasonsLoaded(List<ExceptionReason> datas) {
        // Both lists are cleared before refilling so the result picker never mixes an old result
        // set with a new one.
        resultReasons.clear();
        resultNames.clear();
        resultReasons.addAll(datas);
        for (ExceptionReason bean : resultReasons) {
            resultNames.add(bean.getI18nItemsName());
        }

        // a single possible result is selected directly
        if (resultReasons.size() == 1) {
            resultName = resultReasons.get(0).getI18nItemsName();
            // Setting the id together with the name keeps what is shown and what save sends in
            // step.
            leadToResultId = resultReasons.get(0).getTmAirExceptionId();
            etExceptionResult.setText(resultName);
        }
    }
}
