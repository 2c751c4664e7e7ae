/*
 * Screen for reporting a handover exception. It reads the driver and transfer lists from the
 * intent extras, keeps the transfers whose flag is 0, and keeps the drivers whose assignId matches
 * one of those transfers. The user picks an exception type from a fixed picker and may type a
 * description. Save checks the input, builds one HandoverInfo per driver in the chosen list and
 * passes the request to HandoverExceptionPresenter. showEmpty posts a FinishTaskEvent whose flag
 * depends on the selected type name, then closes the screen.
 */
package com.sf.velrotro.activity;

import androidx.core.content.ContextCompat;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import app.common.CommonUtils;
import app.velrotro.ui.UploadHandoverExceptionTypeListener;
import ralmevo.view.ExceptionView;

import com.sf.baselib.mvp.BaseActivity;
import com.sf.velrotro.R;
import com.sf.velrotro.bean.DriverDetailBean;
import com.sf.velrotro.bean.HandoverExceptionRequest;
import com.sf.velrotro.bean.HandoverInfo;
import com.sf.velrotro.bean.TransferInfo;
import com.sf.velrotro.bean.event.FinishTaskEvent;
import com.sf.velrotro.presenter.HandoverExceptionPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传交接异常
 */
public class UploadHandoverExceptionActivity extends BaseActivity<HandoverExceptionPresenter> implements ExceptionView {

    /**
     * UploadHandoverExceptionActivity_ViewBinding assigns these views. tvRight acts as the save
     * button, and tvExceptionType holds the text that the description rule compares with "其它原因".
     */
    public TextView tvTitle;
    public TextView tvRight;
    public TextView tvExceptionType;
    public EditText etExceptionDesc;

    /**
     * exceptionTypeCode goes into every entry as a decimal string, so 3 becomes "3".
     * exceptionTypeName decides which driver list is submitted and which FinishTaskEvent flag
     * showEmpty posts.
     */
    public int exceptionTypeCode;
    public String exceptionTypeName;

    /**
     * The derived lists start empty. If there are no transfers, matchedDriverList stays empty, and
     * saving any type other than the network-delay one returns without sending a request.
     */
    public List<DriverDetailBean> driverDetailList = new ArrayList<>();
    public List<DriverDetailBean> matchedDriverList = new ArrayList<>();
    public List<TransferInfo> transferInfoList = new ArrayList<>();
    public List<TransferInfo> unfinishedTransferList = new ArrayList<>();

    /**
     * This list is submitted instead of matchedDriverList when the type name is "已交接，网络延迟".
     * submitHandover sends nothing when it is empty.
     */
    public List<DriverDetailBean> delayedDriverList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_exception;
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            // The extras are cast without a type check, so they must hold lists of these bean
            // types.
            driverDetailList = (List<DriverDetailBean>) getIntent().getExtras().get("mDriverDetailList");
            transferInfoList = (List<TransferInfo>) getIntent().getExtras().get("mTransferInfoList");

            //筛选出 flag 为 0 的交接并匹配对应的司机
            if (transferInfoList != null && transferInfoList.size() > 0) {
                // Example: flags [0, 1, 0] keep the first and third transfers, in their original
                // order.
                for (int i = 0; i < transferInfoList.size(); i++) {
                    if (transferInfoList.get(i).getFlag() == 0) {
                        unfinishedTransferList.add(transferInfoList.get(i));
                    }
                }

                // Drivers form the outer loop, so matched drivers keep the order of
                // driverDetailList. A driver is added once, even when several unfinished transfers
                // share its assignId. The transfer's assignId is the
                // receiver of equals.
                for (int i = 0; i < driverDetailList.size(); i++) {
                    for (int j = 0; j < unfinishedTransferList.size(); j++) {
                        if (unfinishedTransferList.get(j).getAssignId().equals(driverDetailList.get(i).getAssignId())) {
                            matchedDriverList.add(driverDetailList.get(i));
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initListeners() {
        // submitHandover calls submitException on the presenter created here.
        presenter = new HandoverExceptionPresenter();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.upload_exception);
        tvRight.setText(R.string.save);
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterViewCreated() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void showError(String errorMsg) {
        CommonUtils.showToast(errorMsg, 0);
    }

    @Override
    public void showEmpty() {
        // FinishTaskEvent(false) is posted only for the network-delay type name. Every other name,
        // including null or empty, posts true.
        if ("已交接，网络延迟".equals(exceptionTypeName)) {
            EventBus.getDefault().post(new FinishTaskEvent(false));
        } else {
            EventBus.getDefault().post(new FinishTaskEvent(true));
        }
        finish();
    }


    /**
     * One handler for the three views wired in the binding class, chosen by view id. Back closes
     * the screen, the type row opens the picker, and the right-hand text saves.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            finish();

        } else if (id == R.id.ll_exception_type) {
            //异常类型
            List<String> optionsItems = new ArrayList<>();
            // Six options in a fixed order. The picker reports the chosen index to
            // UploadHandoverExceptionTypeListener, which is built with this activity and this same
            // list.
            optionsItems.add("前车已完成任务");
            optionsItems.add("场站原因");
            optionsItems.add("本车故障");
            optionsItems.add("航班取消");
            optionsItems.add("已交接，网络延迟");
            optionsItems.add("其它原因");

            UploadHandoverExceptionTypeListener adapter = new UploadHandoverExceptionTypeListener(this, optionsItems);
            int textColor = ContextCompat.getColor(this, R.color.colorTextMain);
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, adapter)
                    .setTitleText("异常类型").setCancelText("取消").setSubmitText("确定")
                    .setSubmitColor(textColor).setCancelColor(textColor).setItemVisibleCount(5).build();
            pvOptions.setPicker(optionsItems);
            // The first option is preselected every time the picker opens, whatever type is
            // currently chosen.
            pvOptions.setSelectOptions(0);
            pvOptions.show();

        } else if (id == R.id.tv_right) {
            String exceptionType = tvExceptionType.getText().toString().trim();
            String etDesc = etExceptionDesc.getText().toString().trim();

            // This rule reads the displayed type text, while the branch below reads
            // exceptionTypeName. Because the description is trimmed, one made only of spaces
            // counts as empty.
            if ("其它原因".equals(exceptionType) && TextUtils.isEmpty(etDesc)) {
                CommonUtils.showToastResId(R.string.short_velrotro_hint_exception_desc);
                return;
            }

            // With no type name, a hint toast shows and nothing is sent.
            if (TextUtils.isEmpty(exceptionTypeName)) {
                CommonUtils.showToastResId(R.string.short_velrotro_hint_exception_type);
            } else if("已交接，网络延迟".equals(exceptionTypeName)){//异常类型为已交接，网络延迟
                submitHandover(delayedDriverList,true);
            } else {
                submitHandover(matchedDriverList,false);
            }
        }
    }

    /**
     * A null or empty list returns with no request and no message. The parameter shadows the field
     * of the same name.
     */
    public final void submitHandover(List<DriverDetailBean> matchedDriverList,boolean isHandover) {
        if (matchedDriverList == null || matchedDriverList.size() == 0){
            return;
        }
        String exceptionType = tvExceptionType.getText().toString().trim();
        String etDesc = etExceptionDesc.getText().toString().trim();
        HandoverExceptionRequest request = new HandoverExceptionRequest();
        List<HandoverInfo> infoList = new ArrayList<>();

        // In this branch every entry takes the vehicle plate, name and assignId of its own
        // driver. For example, 3 drivers give 3 entries.
        if (matchedDriverList.size() > 1) {
            for (int i = 0; i < matchedDriverList.size(); i++) {
                HandoverInfo handoverInfo = new HandoverInfo();
                handoverInfo.setVehiclePlate(matchedDriverList.get(i).getVehiclePlate());
                handoverInfo.setCvyName(matchedDriverList.get(i).getCapacityName());
                handoverInfo.setAssignId(matchedDriverList.get(i).getAssignId());
                // For the network-delay type only, piece count and agreement state are always
                // copied, but weight is copied only when the driver's weight string is non-empty.
                if (isHandover) {//已交接，网络延迟，带上件数，重量
                    handoverInfo.setHandoverPiece(matchedDriverList.get(i).getHandoverPiece());
                    if (!TextUtils.isEmpty(matchedDriverList.get(i).getHandoverWeight())) {
                        handoverInfo.setHandoverWeight(matchedDriverList.get(i).getHandoverWeight());
                    }
                    handoverInfo.setHandoverState(matchedDriverList.get(i).getAgreement());
                }
                // Every entry gets the same type code and the same trimmed description, so 3
                // drivers with code 2 give three entries, each typed "2".
                handoverInfo.setHandoverExceptionType("" + exceptionTypeCode);
                handoverInfo.setRemark(etDesc);
                infoList.add(handoverInfo);

            }
        } else {
            // A single driver fills the same fields as the loop, so one driver gives one entry.
            HandoverInfo singleInfo = new HandoverInfo();
            singleInfo.setVehiclePlate(matchedDriverList.get(0).getVehiclePlate());
            singleInfo.setCvyName(matchedDriverList.get(0).getCapacityName());
            singleInfo.setAssignId(matchedDriverList.get(0).getAssignId());
            singleInfo.setHandoverExceptionType("" + exceptionTypeCode);
            if (isHandover) {//已交接，网络延迟，带上件数，重量
                singleInfo.setHandoverPiece(matchedDriverList.get(0).getHandoverPiece());
                if (!TextUtils.isEmpty(matchedDriverList.get(0).getHandoverWeight())) {
                    singleInfo.setHandoverWeight(matchedDriverList.get(0).getHandoverWeight());
                }
                singleInfo.setHandoverState(matchedDriverList.get(0).getAgreement());
            }
            singleInfo.setRemark(etDesc);
            infoList.add(singleInfo);
        }
        request.handoverInfoList = infoList;
        presenter.submitException(request);

    }
}
