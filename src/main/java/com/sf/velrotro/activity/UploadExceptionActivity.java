/*
 * Lets the user choose an exception type and add a description for one or more tasks, then sends
 * them to the server through DriverDetailPresenter. The intent supplies the operate type and the
 * task list. The save view in the title bar checks the input and asks for confirmation, and the
 * dialog listener then reaches the static submitException with a flag. Of the DriverDetailView
 * callbacks, only the upload result acts: it shows a success toast and closes the screen.
 */
package com.sf.velrotro.activity;

import androidx.core.content.ContextCompat;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.dialog.ConfirmDialog;
import app.common.CommonUtils;
import app.velrotro.ui.UploadExceptionDialogListener;
import app.velrotro.ui.UploadExceptionTypeListener;


import com.sf.baselib.http.response.TcpResponse;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.velrotro.R;
import com.sf.velrotro.bean.DriverDetailBean;
import com.sf.velrotro.bean.DriverDetailResponse;
import com.sf.velrotro.bean.DriverUploadExceptionResponse;
import com.sf.velrotro.bean.DriverUploadPicEnterTimeResponse;
import com.sf.velrotro.bean.RegisterDistanceResponse;
import com.sf.velrotro.bean.TransferInfo;
import com.sf.velrotro.presenter.DriverDetailPresenter;

import ralmevo.view.DriverDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 异常上报
 */
public class UploadExceptionActivity extends BaseActivity<DriverDetailPresenter> implements DriverDetailView {
    public TextView tvTitle;
    public TextView tvRight;
    public TextView tvExceptionType;
    public EditText etExceptionDesc;

    /**
     * Read from the extra "mType", 0 when that extra is absent, and sent unchanged as operateType.
     */
    public int operateType;
    /**
     * Replaced by the intent's list in initData; every entry's assignId is sent, but the vehicle
     * plate comes from the first entry only.
     */
    public List<DriverDetailBean> driverDetails = new ArrayList<>();
    /**
     * Checked on save, but nothing in this class assigns it, so outside code such as the type
     * listener must fill it before save can pass.
     */
    public String exceptionType; //异常类型

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_exception;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            operateType = getIntent().getIntExtra("mType", 0);
            // The cast is unchecked: the extra must hold a List of DriverDetailBean.
            driverDetails = (List<DriverDetailBean>) getIntent().getExtras().get("mDriverDetailList");
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initPresenter() {
        presenter = new DriverDetailPresenter();
        // The presenter observes this activity's lifecycle and is created before
        // super.initPresenter runs.
        getLifecycle().addObserver(presenter);
        super.initPresenter();
    }

    @Override
    public void initViews() {
        tvTitle.setText(R.string.upload_exception);
        tvRight.setText(R.string.save);
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void showError(String errorMsg) {
        CommonUtils.showToast(errorMsg, Toast.LENGTH_SHORT);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        } else if (view.getId() == R.id.ll_exception_type) {
            // The text in tvExceptionType is what gets sent as expType, and the save check
            // compares it with the last entry, 其它原因, so these labels and that check must stay in
            // step.
            List<String> options1Items = new ArrayList<>();
            options1Items.add("场站问题");
            options1Items.add("道路拥堵");
            options1Items.add("恶劣天气");
            options1Items.add("自然灾害");
            options1Items.add("政府行为");
            options1Items.add("本车故障");
            options1Items.add("本车事故");
            options1Items.add("其它原因");
            UploadExceptionTypeListener typeListener = new UploadExceptionTypeListener(this, options1Items);
            int textColor = ContextCompat.getColor(this, R.color.colorTextMain);
            OptionsPickerView<String> pickerView = new OptionsPickerBuilder(this, typeListener)
                    .setTitleText("异常类型").setCancelText("取消").setSubmitText("确定")
                    .setSubmitColor(textColor).setCancelColor(textColor).setItemVisibleCount(5).build();
            pickerView.setPicker(options1Items);
            // Opens on the first entry, with five rows visible at once.
            pickerView.setSelectOptions(0);
            pickerView.show();
        } else if (view.getId() == R.id.tv_right) {
            String exceptionTypeString = tvExceptionType.getText().toString().trim();
            String exceptionDescString = etExceptionDesc.getText().toString().trim();
            // The description check for 其它原因 runs before the type check, so its message can show
            // even when exceptionType is still empty.
            if ("其它原因".equals(exceptionTypeString) && TextUtils.isEmpty(exceptionDescString)) {
                CommonUtils.showToastResId(R.string.short_velrotro_hint_exception_desc);
                return;
            }
            if (TextUtils.isEmpty(exceptionType)) {
                CommonUtils.showToastResId(R.string.short_velrotro_hint_exception_type);
                return;
            }
            // Nothing is sent here; sending is left to the dialog listener, which receives this
            // activity.
            ConfirmDialog.create(this, getResources().getString(R.string.tips), getResources().getString(R.string.is_continue_execute_task),
                    getString(R.string.yes), getString(R.string.no), new UploadExceptionDialogListener(this)).show();
        }
    }

    /**
     * Builds the upload map from the current views and the intent data, with flag taken from the
     * caller as it is. It returns without a request when the task list is null or empty, which
     * keeps get(0) below valid.
     */
    public static void submitException(UploadExceptionActivity activity, int flag) {
        if (activity.driverDetails == null || activity.driverDetails.size() == 0) {
            return;
        }
        String exceptionTypeString = activity.tvExceptionType.getText().toString().trim();
        String exceptionDescString = activity.etExceptionDesc.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        List<Object> assignIds = new ArrayList<>();
        for (int i = 0; i < activity.driverDetails.size(); i++) {
            assignIds.add(activity.driverDetails.get(i).getAssignId());
        }
        map.put("assignIds", assignIds);
        map.put("vehiclePlate", activity.driverDetails.get(0).getVehiclePlate());
        // Sends the label text, not the exceptionType field.
        map.put("expType", exceptionTypeString);
        map.put("operateType", activity.operateType);
        map.put("flag", flag);
        map.put("expDesc", exceptionDescString);
        // The result arrives later in showUploadException, which closes the screen.
        activity.presenter.uploadException(map);
    }

    @Override
    public void showDriverDetail(DriverDetailResponse entity) {

    }

    @Override
    public void showTransfers(List<TransferInfo> transferInfos) {

    }

    @Override
    public void showLoading3() {

    }

    @Override
    public void hideLoading3() {

    }

    @Override
    public void showUploadException(DriverUploadExceptionResponse response) {
        CommonUtils.showSuccessToast(getString(R.string.operate_success));
        finish();
    }

    @Override
    public void showUploadPicEnterTimes(TcpResponse<List<DriverUploadPicEnterTimeResponse>> picEnterTimeTcpResponse, boolean isEnterWarehouse) {

    }

    @Override
    public void showRegisterDistance(RegisterDistanceResponse response) {

    }
}
