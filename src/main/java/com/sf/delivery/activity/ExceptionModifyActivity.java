/*
 * Lets the user edit an existing exception record for a delivery bill. initViews reads the mode
 * flag and two serialized beans from the launching Intent, initData copies the record into the
 * form and locks the display-only fields, and afterViewCreated asks the presenter for the
 * exception list. Presenter callbacks refill the reason and result lists that the pickers and the
 * save path read. Saving checks reason, result, count and weight in that order and stops at the
 * first failure, then passes a map of ids and values to presenter.saveExceptionRecord.
 */
package com.sf.delivery.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.common.CommonUtils;
import app.delivery.listener.ModifyReasonListener;
import app.delivery.listener.ModifyResultListener;
import delivery.flightadd.contract.ExceptionView;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.common.util.text.EditTextUtils;
import app.util.DateUtils;

import com.sf.baselib.mvp.BaseActivity;
import com.sf.delivery.R;
import com.sf.delivery.bean.DeliveryGoodsBean;
import com.sf.delivery.bean.ExceptionInfo;
import com.sf.delivery.bean.ExceptionReason;
import com.sf.delivery.bean.ExceptionResponse;
import com.sf.delivery.presenter.ExceptionPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 修改异常记录 */
public class ExceptionModifyActivity extends BaseActivity<ExceptionPresenter> implements ExceptionView {

    /**
     * Bound by ExceptionModifyActivity_ViewBinding, as are the other view fields below; unbind
     * sets them back to null.
     */
    public TextView tvTitle;

    public TextView tvRight;

    public EditText etBillNum;
    public EditText etFlightNum;
    public EditText etDeliveryGoodsType;
    public EditText etStartSite;
    public EditText etExceptionDate;
    public TextView tvExceptionReason;
    public TextView tvExceptionResult;
    public EditText etExceptionCount;
    public EditText etExceptionWeight;
    public EditText etDisposeResult;
    public CheckBox cbReduceChargedWeight;
    public EditText etMark;
    public View turnLayout;
    public EditText turnFlightDate;
    public EditText dragGoodsTurnFlight;
    public EditText turnMainBillNum;
    /**
     * Mode read from the "mFrom" extra, 0 when absent; sent as "state" in both presenter queries,
     * and a value of 1 hides the deduct-weight checkbox.
     */
    public int from;
    /**
     * Both beans come from the Intent and may be null; initData then skips filling the form, and
     * save is refused with a toast.
     */
    public DeliveryGoodsBean deliveryGoodsBean;
    public ExceptionInfo exceptionInfo;
    /**
     * Starts from exceptionInfo and is replaced by the first entry's id in showModifyReasons; the
     * reason spinner sends it as exceptionModuleId.
     */
    public int exceptionTypeId;//异常模块id
    public int exceptionReasonId;//原因id
    public int leadToResultId;//结果id
    /**
     * reasonName and resultName start from exceptionInfo; save refuses to submit while either is
     * empty.
     */
    public String reasonName;
    public String resultName;

    /**
     * Parallel lists: reasonNames[i] is the display name of reasons[i] and resultNames[i] that of
     * resultReasons[i], so an index picked from a name list lines up with its bean.
     */
    public List<ExceptionReason> reasons = new ArrayList<>();
    public List<String> reasonNames = new ArrayList<>();
    public List<ExceptionReason> resultReasons= new ArrayList<>();
    public List<String> resultNames= new ArrayList<>();

    /**
     * One click handler for the back area, the save text and both spinners, dispatched on view id.
     */
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.tv_right) {
            // Save needs both beans because the request takes the capacity and bill ids from
            // deliveryGoodsBean and the date, state and ids from exceptionInfo.
            if (deliveryGoodsBean==null||exceptionInfo==null){
                CommonUtils.showToast("后台数据错误，待确认",Toast.LENGTH_SHORT);

            }else {
                String exceptionCount = EditTextUtils.getText(etExceptionCount);
                String exceptionWeight = EditTextUtils.getText(etExceptionWeight);

                // Checked maps to 1 and unchecked to 2, the same encoding initData reads back with
                // getDeductWeight() == 1.
                int isReduceChargedWeight = cbReduceChargedWeight.isChecked() ? 1 : 2;
                String mark = EditTextUtils.getText(etMark);
                // Each failed check shows its own message and returns, so nothing is sent until
                // every check passes.
                if (TextUtils.isEmpty(reasonName)) {
                    CommonUtils.showToastResId(R.string.delivery_goods_tips_null_exception_reason);
                    return;
                }
                if (TextUtils.isEmpty(resultName)) {
                    CommonUtils.showToastResId(R.string.delivery_goods_tips_null_exception_result);
                    return;
                }
                if (TextUtils.isEmpty(exceptionCount)) {
                    CommonUtils.showToastResId(R.string.delivery_goods_tips_null_exception_count);
                    etExceptionCount.requestFocusFromTouch();
                    return;
                }
                // Only text accepted by DateUtils.isInteger reaches parseInt below.
                if (!DateUtils.isInteger(exceptionCount)) {
                    CommonUtils.showToastResId(R.string.delivery_goods_tips_number_exception_bill_count);
                    etExceptionCount.requestFocusFromTouch();
                    // Puts the cursor after the text, e.g. after the 3 characters of "1a2", so it
                    // can be corrected at once.
                    etExceptionCount.setSelection(exceptionCount.length());
                    return;
                }
                int mExceptionCount=Integer.parseInt(exceptionCount);
                if (TextUtils.isEmpty(exceptionWeight)) {
                    CommonUtils.showToastResId(R.string.delivery_goods_tips_null_exception_weight);
                    etExceptionWeight.requestFocusFromTouch();
                    return;
                }
                // Only text accepted by DateUtils.isDecimal reaches parseDouble below.
                if (!DateUtils.isDecimal(exceptionWeight)) {
                    CommonUtils.showToastResId(R.string.delivery_goods_tips_number_exceptions_weight);
                    etExceptionWeight.requestFocusFromTouch();
                    etExceptionWeight.setSelection(exceptionWeight.length());
                    return;
                }
                double mExceptionWeight=Double.parseDouble(exceptionWeight);//异常重量

                // Count, weight, remark, deduct flag and the three ids carry the edited values;
                // date, state, exception id, delivery and process result are sent unchanged from
                // exceptionInfo, and businessType 2 and source "1" are fixed.
                Map<String,Object> map=new HashMap<>();
                map.put("businessType",2);
                map.put("capacityId",deliveryGoodsBean.getCapacityId());//运力id
                map.put("exceptionDeliverly",exceptionInfo.getExceptionDeliverly());
                map.put("exceptionDt",exceptionInfo.getExceptionDt());//异常时间
                map.put("sendGetbillId",deliveryGoodsBean.getId());
                map.put("state",exceptionInfo.getState());
                map.put("exceptionId",exceptionInfo.getExceptionId());
                map.put("source","1");
                map.put("exceptionTypeId",exceptionTypeId);
                map.put("exceptionReasonId",exceptionReasonId);//异常原因
                map.put("leadToResultId",leadToResultId);//导致结果
                map.put("exceptionCount",mExceptionCount);//异常数量
                map.put("exceptionWeight",mExceptionWeight);//异常重量
                map.put("processResult",exceptionInfo.getProcessResult());//处理结果
                map.put("deductWeight",isReduceChargedWeight);//是否扣重
                map.put("remark",mark);//备注
                presenter.saveExceptionRecord(map);

            }
        } else if (id == R.id.spinner_exception_reason) {
            // Uses the same state and type as the initial load plus the current module id; this
            // branch opens no picker itself.
            Map<String,Object> map=new HashMap<>();
            map.put("state", from);
            map.put("type",2);
            map.put("exceptionModuleId",exceptionTypeId);

            presenter.queryExceptionImages(map);
        } else if (id == R.id.spinner_cause_result) {
            // The result picker opens only once showReasons has filled resultNames; an empty list
            // gives a toast instead.
            if (resultNames!=null && resultNames.size()>0){
                ModifyResultListener listener = new ModifyResultListener(this);
                // Single-column picker with cancel and confirm text in the main text colour; the
                // listener is handed this activity.
                PickerOptions builder = new PickerOptions(1);
                builder.context = this;
                builder.optionsSelectListener = listener;
                builder.textContentCancel = getString(R.string.cancel);
                builder.textContentConfirm = getString(R.string.confirm);
                builder.textColorConfirm = builder.textColorCancel = getResources().getColor(R.color.colorTextMain);


                OptionsPickerView pickerView=  new OptionsPickerView(builder);

                EditTextUtils.showOptionsPicker(pickerView,resultNames,0);
            }else {
                CommonUtils.showToastResId(R.string.delivery_goods_tips_null_exception_reason);
            }
        }
    }

    @Override
    public void afterViewCreated() {
        // Initial load with the current mode and type 2 but no module id.
        Map<String,Object> map=new HashMap<>();
        map.put("state", from);
        map.put("type",2);

        presenter.queryExceptionList(map);



    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_exception;
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            // mFrom falls back to 0; a missing bean extra gives null, which initData and the save
            // path both check.
            from = getIntent().getIntExtra("mFrom", 0);
            deliveryGoodsBean = (DeliveryGoodsBean) getIntent().getSerializableExtra("mDeliveryGoodsBean");
            exceptionInfo = (ExceptionInfo) getIntent().getSerializableExtra("mExceptionInfo");
        }
    }

    @Override
    public void initPresenter() {
        // The presenter is created and registered as a lifecycle observer before
        // super.initPresenter() runs.
        presenter = new ExceptionPresenter();
        getLifecycle().addObserver(presenter);
        super.initPresenter();
    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.delivery_goods_modify_exception);
        tvRight.setText(R.string.save);
        tvRight.setVisibility(View.VISIBLE);
        if (exceptionInfo!=null){
            reasonName = exceptionInfo.getReasonName();
            resultName = exceptionInfo.getResultName();
            exceptionTypeId = exceptionInfo.getExceptionTypeId();//异常模块id
            exceptionReasonId = exceptionInfo.getExceptionReasonId();//异常原因id
            leadToResultId = exceptionInfo.getLeadToResultId();//导致结果id

            tvExceptionReason.setText(reasonName);
            tvExceptionResult.setText(resultName);
            etExceptionDate.setText(exceptionInfo.getExceptionDt());
            etExceptionCount.setText(String.valueOf(exceptionInfo.getExceptionCount()));
            etExceptionWeight.setText(String.valueOf(exceptionInfo.getExceptionWeight()));
            etMark.setText(exceptionInfo.getRemark());
            // Process result 0 shows empty text, 1 shows 转运 and any other value 退运; e.g. 2 gives
            // 退运.
            etDisposeResult.setText(exceptionInfo.getProcessResult() == 0 ? "" : exceptionInfo.getProcessResult() == 1 ? "转运" : "退运");
            cbReduceChargedWeight.setChecked(exceptionInfo.getDeductWeight() == 1 ? true : false);
            // Transfer date, pulled flight and transfer bill number are filled and shown only for
            // process result 1.
            if (exceptionInfo.getProcessResult() == 1) {
                turnLayout.setVisibility(View.VISIBLE);
                turnFlightDate.setText(exceptionInfo.getTranferDate());
                dragGoodsTurnFlight.setText(exceptionInfo.getAfterPull());
                turnMainBillNum.setText(exceptionInfo.getTranferMainNumber());
            }
        }

        if (deliveryGoodsBean != null) {
            etBillNum.setText(deliveryGoodsBean.getMainNumber());
            etFlightNum.setText(deliveryGoodsBean.getCapacityName());
            etDeliveryGoodsType.setText(deliveryGoodsBean.getCargoTypeStr());
            etStartSite.setText(deliveryGoodsBean.getDepartCityName());

        }
        // These fields stay display-only whatever the record's state.
        etBillNum.setEnabled(false);
        etFlightNum.setEnabled(false);
        etDeliveryGoodsType.setEnabled(false);
        etStartSite.setEnabled(false);
        etExceptionDate.setEnabled(false);
        etDisposeResult.setEnabled(false);


        // Only the checkbox is hidden; its checked state is still sent on save.
        if (from==1){
            cbReduceChargedWeight.setVisibility(View.GONE);
        }
        // The remark and the save text stay enabled in states 2 and 3, so a record in those states
        // can still be saved.
        if (exceptionInfo != null && (exceptionInfo.getState() == 2 || exceptionInfo.getState() == 3)) {
            //该状态下不可编辑
            tvExceptionReason.setEnabled(false);
            tvExceptionResult.setEnabled(false);
            etExceptionCount.setEnabled(false);
            etExceptionWeight.setEnabled(false);
            cbReduceChargedWeight.setEnabled(false);
        }
    }

    @Override
    public void showToast(String msg) {
        CommonUtils.showToast(msg, Toast.LENGTH_SHORT);

    }

    @Override
    public void showModifyReasons(List<ExceptionReason> list) {
        // Only the first type is used; an empty list leaves exceptionTypeId as it was.
        if (list != null && !list.isEmpty()) {
            exceptionTypeId = list.get(0).getTmAirExceptionId();//异常模块id
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showExceptionList(ExceptionResponse response) {

    }

    /**
     * Replaces reasons and reasonNames together, then opens a picker set up like the result picker
     * but with a ModifyReasonListener.
     */
    @Override
    public void showObsoleteReasons(List<ExceptionReason> list) {
        reasons.clear();
        reasons.addAll(list);
        reasonNames.clear();
        for (ExceptionReason i : reasons) {
            reasonNames.add(i.getI18nItemsName());
        }
        ModifyReasonListener listener = new ModifyReasonListener(this);
        PickerOptions builder = new PickerOptions(1);
        builder.context = this;
        builder.optionsSelectListener = listener;
        builder.textContentCancel = getString(R.string.cancel);
        builder.textContentConfirm = getString(R.string.confirm);
        builder.textColorConfirm = builder.textColorCancel = getResources().getColor(R.color.colorTextMain);


        OptionsPickerView pickerView=  new OptionsPickerView(builder);

        EditTextUtils.showOptionsPicker(pickerView,reasonNames,0);
    }

    @Override
    public void onReasonsError() {
        CommonUtils.showToastResId(R.string.delivery_goods_tips_modify_success);
        finish();
    }

    /**
     * Refills the result lists; with exactly one result it is chosen at once, setting resultName,
     * leadToResultId and the label, so save can proceed without opening the picker, while with two
     * or more the earlier choice stays.
     */
    @Override
    public void showReasons(List<ExceptionReason> list) {
        resultReasons.clear();
        resultReasons.addAll(list);
        resultNames.clear();
        for (ExceptionReason i : resultReasons) {
            resultNames.add(i.getI18nItemsName());

        }
        if (resultReasons.size()==1){
            resultName=resultReasons.get(0).getI18nItemsName();
            leadToResultId=resultReasons.get(0).getTmAirExceptionId();
            tvExceptionResult.setText(resultName);
        }

    }

    @Override
    public void initListeners() {

    }

    /**
     * This screen neither adds nor obsoletes an exception.
     */
    @Override
    public void onReasonsEmpty() {
    }

    @Override
    public void onObsoleteSuccess() {
    }
}
