package com.sf.pick.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.common.CommonUtils;
import c.d.a.b.a_2;
import c.d.a.e.d_2;
import c.d.a.e.f_2;
import core.common.app.assist.ViewHelper;
import core.home.framework.display.ToastUtil;
import core.home.logistics.action.ExceptionDateSelectListener;
import core.home.logistics.action.ExceptionReasonSelectListener;
import core.home.logistics.action.ExceptionResultSelectListener;
import core.home.logistics.action.TimePickerLayoutListener;
import core.home.logistics.bridge.PickExceptionView;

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
 * Screen for recording an exception against one pick-goods record. The type id comes in first,
 * then the reason list is fetched for that type, then a result is chosen from the list that is
 * loaded after it.
 */
public class PickGoodsAddExceptionActivity extends BaseActivity<PickExceptionPresenter> implements PickExceptionView {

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

    public PickGoodsBean pickGoodsBean;
    public String exceptionDate;
    /**
     * These stay 0 until their callbacks or select listeners set them. A reason lookup before
     * onSubReasonsLoaded sends module id 0.
     */
    public int exceptionTypeId, exceptionReasonId, leadToResultId;
    public String exceptionReason, exceptionResult;
    public ExceptionInfo exceptionInfo;

    /**
     * Each names list is index-aligned with the list above it. Picker row i is entry i, so both
     * lists are always rebuilt together.
     */
    public List<ExceptionReason> exceptionReasonList = new ArrayList<>();
    public List<String> exceptionReasonNames = new ArrayList<>();
    public List<ExceptionReason> exceptionResultList = new ArrayList<>();
    public List<String> exceptionResultNames = new ArrayList<>();
    public f_2 pickerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_goods_add_exception;
    }

    @Override
    public void initViews() {

        if (getIntent() != null) {
            // The extra key must match what the caller puts in. If the extra is absent,
            // pickGoodsBean stays null and saving is refused with a toast.
            pickGoodsBean = (PickGoodsBean) getIntent().getSerializableExtra("mPickGoodsBean");
        }
    }

    @Override
    public void initListeners() {

        // requestData calls the presenter, so it must be created and registered here before that
        // runs.
        presenter = new PickExceptionPresenter();
        getLifecycle().a(presenter);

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
    public void requestData() {
        Map<String, Object> msg = new HashMap<>();
        msg.put("type", 1);
        presenter.loadExceptionTypes(msg);
    }


    public void onViewClick(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        } else if (view.getId() == R.id.tv_right) {
            if (pickGoodsBean == null) {
                ToastUtil.show("后台数据错误，待确认", 0);
                return;
            }
            String etExceptionCount = ViewHelper.textOf(this.etExceptionCount);
            String etExceptionWeight = ViewHelper.textOf(this.etExceptionWeight);
            String remark = this.etReMark.getText().toString();
            // An empty field becomes 0 here, but the empty checks below return before that 0 could
            // be sent.
            int exceptionCount = TextUtils.isEmpty(etExceptionCount) ? 0 : Integer.parseInt(etExceptionCount);
            double exceptionWeight = TextUtils.isEmpty(etExceptionWeight) ? 0 : Double.parseDouble(etExceptionWeight);

            // The checks run in a fixed order and stop at the first failure, showing one toast per
            // tap: date, reason, result, count, weight, remark.
            if (TextUtils.isEmpty(exceptionDate)) {
                ToastUtil.showShort(R.string.pick_goods_tips_null_exception_date);
                return;
            }
            if (TextUtils.isEmpty(exceptionReason)) {
                ToastUtil.showShort(R.string.pick_goods_tips_null_exception_reason);
                return;
            }
            if (TextUtils.isEmpty(exceptionResult)) {
                ToastUtil.showShort(R.string.pick_goods_tips_null_exception_result);
                return;
            }
            if (TextUtils.isEmpty(etExceptionCount)) {
                ToastUtil.showShort(R.string.pick_goods_tips_null_exception_count);
                // Only count and weight get focus back, because the other required values come
                // from pickers, not typing.
                this.etExceptionCount.requestFocusFromTouch();
                return;
            }
            if (TextUtils.isEmpty(etExceptionWeight)) {
                ToastUtil.showShort(R.string.pick_goods_tips_null_exception_weight);
                this.etExceptionWeight.requestFocusFromTouch();
                return;
            }
            if (!CommonUtils.isValidCount(etExceptionCount)) {
                ToastUtil.showShort(R.string.pick_goods_tips_exception_count_error);
                this.etExceptionCount.requestFocusFromTouch();
                // Puts the cursor after the last character so the user can edit the bad value.
                this.etExceptionCount.setSelection(etExceptionCount.length());
                return;
            }
            if (!CommonUtils.isValidWeight(etExceptionWeight)) {
                ToastUtil.showShort(R.string.pick_goods_tips_exception_decimal_charged_weight);
                this.etExceptionWeight.requestFocusFromTouch();
                this.etExceptionWeight.setSelection(etExceptionWeight.length());
                return;
            }
            // A remark of exactly 500 characters is rejected, so the maximum length is 499.
            if (remark.length() >= 500) {
                ToastUtil.showShort(R.string.pick_goods_tips_exception_remark_length);
                return;
            }


            Map<String, Object> msg = new HashMap<>();
            msg.put("exceptionDt", exceptionDate);
            msg.put("exceptionReasonId", exceptionReasonId);
            msg.put("leadToResultId", leadToResultId);
            msg.put("exceptionCount", exceptionCount);
            msg.put("exceptionWeight", exceptionWeight);
            msg.put("exceptionTypeId", exceptionTypeId);
            // The bill id and version come from the passed-in bean, not from the form fields.
            msg.put("sendGetbillId", pickGoodsBean.getGetBillId());
            msg.put("version", pickGoodsBean.getVersion());
            // source is sent as the string "1" while type is the integer 1. Keep these types as
            // they are.
            msg.put("source", "1");
            msg.put("type", 1);
            msg.put("remark", remark);
            presenter.submitException(msg);


        } else if (view.getId() == R.id.et_exception_date) {

            Calendar currentDate = Calendar.getInstance();
            currentDate.setTimeInMillis(CommonUtils.toMillis(CommonUtils.currentDate()));
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so month argument 1 here is the second month and 2
            // below is the third.
            startDate.set(2014, 1, 23);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2027, 2, 28);
            ExceptionDateSelectListener dateSelectListener = new ExceptionDateSelectListener(this);
            // 时间选择器
            a_2 pickerOptions = new a_2(2);
            pickerOptions.Q = this;
            pickerOptions.b = dateSelectListener;
            pickerOptions.u = currentDate;
            pickerOptions.v = startDate;
            pickerOptions.w = endDate;
            int pickerview_custom_time = R.layout.pickerview_custom_time;
            TimePickerLayoutListener buttonLayout = new TimePickerLayoutListener(this);
            pickerOptions.N = pickerview_custom_time;
            pickerOptions.f = buttonLayout;
            pickerOptions.b0 = 18;
            pickerOptions.t = new boolean[]{true, true, true, false, false, false};
            pickerOptions.B = "年";
            pickerOptions.C = "月";
            pickerOptions.D = "日";
            pickerOptions.E = "时";
            pickerOptions.F = "分";
            pickerOptions.G = "秒";
            pickerOptions.g0 = 1.2f;
            pickerOptions.H = 0;
            pickerOptions.I = 0;
            pickerOptions.J = 0;
            pickerOptions.K = 0;
            pickerOptions.L = 0;
            pickerOptions.M = 0;
            pickerOptions.j0 = false;
            pickerOptions.e0 = -14373475;
            pickerView = new f_2(pickerOptions);
            pickerView.g();

        } else if (view.getId() == R.id.et_exception_reason) {
            // Reasons are fetched again on every tap, filtered by the type id that
            // onSubReasonsLoaded set.
            Map<String, Object> msg = new HashMap<>();
            msg.put("type", 1);
            msg.put("exceptionModuleId", exceptionTypeId);
            presenter.loadExceptions(msg);

        } else if (view.getId() == R.id.et_cause_result) {

            // Results exist only after onReasonsLoaded has filled them. Until then the user is
            // told to pick a reason.
            if (exceptionResultNames != null && exceptionResultNames.size() > 0) {
                //条件选择器

                ExceptionResultSelectListener resultSelectListener = new ExceptionResultSelectListener(this);
                a_2 pickerOptions = new a_2(1);
                pickerOptions.Q = this;
                pickerOptions.a = resultSelectListener;
                pickerOptions.S = getString(R.string.cancel);
                pickerOptions.R_2 = getString(R.string.confirm);
                pickerOptions.U = pickerOptions.V = R.color.colorTextMain;
                ViewHelper.showOptions(new d_2(pickerOptions), exceptionResultNames, 0);

            } else {
                ToastUtil.showShort(R.string.pick_goods_tips_null_exception_reason);
            }
        }
    }

    @Override
    public void releaseResources() {

    }


    @Override
    public void onSubReasonsLoaded(List<ExceptionReason> subReasons) {
        // Only the first entry's id is used, so the list must hold at least one item.
        exceptionTypeId = subReasons.get(0).getTmAirExceptionId();
    }

    @Override
    public void onReasonsLoaded(List<ExceptionReason> reasons) {
        // The old results are dropped so picker indices match only the new list.
        exceptionResultList.clear();
        exceptionResultNames.clear();
        exceptionResultList.addAll(reasons);
        for (ExceptionReason sexceptionReason : exceptionResultList) {
            exceptionResultNames.add(sexceptionReason.getI18nItemsName());
        }
        // A single result is filled in without opening the picker. With several, the earlier
        // exceptionResult and leadToResultId stay set until the user picks again.
        if (exceptionResultList.size() == 1) {
            exceptionResult = exceptionResultList.get(0).getI18nItemsName();
            leadToResultId = exceptionResultList.get(0).getTmAirExceptionId();
            etExceptionResult.setText(exceptionResult);
        }
    }

    @Override
    public void onTypeReasonsLoaded(List<ExceptionReason> typeReasons) {
        // Rebuilt on each load so the picker's positions match this list.
        exceptionReasonList.clear();
        exceptionReasonList.addAll(typeReasons);
        exceptionReasonNames.clear();
        for (ExceptionReason exceptionReason : exceptionReasonList) {
            exceptionReasonNames.add(exceptionReason.getI18nItemsName());
        }

        ExceptionReasonSelectListener reasonSelectListener = new ExceptionReasonSelectListener(this);
        a_2 pickerOptions = new a_2(1);
        pickerOptions.Q = this;
        pickerOptions.a = reasonSelectListener;
        pickerOptions.S = getString(R.string.cancel);
        pickerOptions.R_2 = getString(R.string.confirm);
        pickerOptions.U = pickerOptions.V = R.color.colorTextMain;
        ViewHelper.showOptions(new d_2(pickerOptions), exceptionReasonNames, 0);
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
        // The message is shown exactly as given.
        ToastUtil.show(msg, 0);
    }


}
