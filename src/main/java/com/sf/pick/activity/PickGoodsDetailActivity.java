/*
 * Shows one pickup registration record, lets the user enter the actual pickup count, weights,
 * goods type and batch time, and submits it through PickDetailPresenter. The record arrives as an
 * Intent extra and fills the form in initData. afterViewCreated then asks the presenter for the
 * goods-type list and, for a PDF bill, the file; these come back through onGoodsTypesLoaded and
 * onFileReady. submitPick validates the form and calls modifyDetail. When onModifySuccess reports
 * a late entry, a delay-reason dialog collects a reason and calls submitPick again, so the reason
 * fields are state shared between the two passes.
 */
package com.sf.pick.activity;

import app.util.DateUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.common.CommonUtils;
import com.app.base.common.ProhibitionInputSpecialCharacterFilter;
import app.common.SpUtils;
import app.dialog.DelayReasonDialog;
import app.http.AppInitializer;
import app.pick.callback.PickModifyCallback;
import com.sf.pick.listener.PickGoodsBatchPickTimePickListener;
import com.sf.pick.listener.PickGoodsDetailButtonsBinder;
import com.sf.pick.listener.PickGoodsTypePickListener;

import app.common.util.text.EditTextUtils;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.pick.R;
import com.sf.pick.adapter.PickDelayReasonAdapter;
import com.sf.pick.bean.PickGoodsBean;
import com.sf.pick.bean.PickGoodsTypeBean;
import com.sf.pick.bean.PickModifyResponse;
import com.sf.pick.presenter.PickDetailPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 提货登记录
 */
public class PickGoodsDetailActivity extends BaseActivity<PickDetailPresenter> implements PickModifyCallback {

    public TextView tvTitle;
    public TextView tvRight;
    public EditText etFlightNumber;
    public EditText etStartSite;
    public EditText etLoadDate;
    public EditText etBillNum;
    public EditText etDeliveryNumber;
    public EditText etDeliveryGrossWeight;
    public EditText etChargedWeight;
    public EditText etPickGoodsType;
    public EditText etActualPickNum;
    public EditText etActualPickWeight;
    public EditText etPickPayWeight;
    public EditText etBatchPickTime;
    public EditText etMark;
    public ImageView ivMainBillPic;

    /**
     * Entry mode from the mFrom extra. 1 is a new registration: its own title, the default goods
     * type, blank actual fields and request type 1. 2 and 3 edit an existing record and send type
     * 2. Any other value sets no title and is otherwise handled like an edit.
     */
    public int fromType;

    public List<PickGoodsTypeBean> pickGoodsTypes = new ArrayList<>();
    public List<String> pickGoodsTypeNames = new ArrayList<>();
    /**
     * Display name of the chosen goods type. onGoodsTypesLoaded maps it to the code held in
     * getBillType, which is what submitPick sends; getBillType stays null until a loaded type name
     * matches.
     */
    public String getBillTypeStr= "";
    /**
     * Batch pickup time sent as batchPickupDt; seeded from the record and shown in
     * etBatchPickTime.
     */
    public String batchPickupDt;
    public PickGoodsBean pickGoodsBean;
    public String getBillType;
    /**
     * Full URL of the main bill file, built in initData; when it is empty, taps on the bill image
     * do nothing.
     */
    public String billPicUrl;
    /**
     * Local copy of a PDF bill, set only by onFileReady after downloadPdf; while it is null,
     * tapping the image shows a still-loading toast.
     */
    public File billPicFile;
    /**
     * Reason picked in the delay dialog; when non-empty, submitPick adds delayRemark to the
     * request.
     */
    public String delayReason;
    /**
     * Free text typed in the delay dialog, appended to delayReason after a dash.
     */
    public String delayRemark;
    public int pictureType; // 照片类型, 0: 图片
    public TimePickerView pickerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_goods_detail;
    }

    @Override
    public void initViews() {
        if(getIntent() != null) {
            // Missing extras leave fromType at 0 and pickGoodsBean null, so initData fills no
            // fields.
            fromType = getIntent().getIntExtra("mFrom", 0);
            pickGoodsBean = (PickGoodsBean) getIntent().getSerializableExtra("mPickGoodsBean");
        }
        // Fixed choices for the delay dialog; the last one, 其他, is the option that also requires a
        // typed remark in onSave.
        delayReasons = Arrays.asList("操作失误，未及时录入信息","系统故障，未能及时录入","其他");
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void initListeners() {
        // The presenter must exist before afterViewCreated calls fetchDetail and downloadPdf, and
        // it is registered as an observer of this activity's lifecycle.
        presenter = new PickDetailPresenter();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initData() {
        if(fromType == 1) {
            tvTitle.setText(R.string.pick_goods_pick_input);
        }else if(fromType == 3) {
            tvTitle.setText(R.string.pick_goods_already_confirm_modify);
        }else if(fromType == 2) {
            tvTitle.setText(R.string.pick_goods_wait_confirm_modify);
        }
        tvRight.setText(R.string.save);
        tvRight.setVisibility(View.VISIBLE);

        if(pickGoodsBean != null) {
            etFlightNumber.setText(pickGoodsBean.getCapacityName());
            etStartSite.setText(pickGoodsBean.getDepartCityName());
            etLoadDate.setText(pickGoodsBean.getPlanArriveTm());
            etBillNum.setText(pickGoodsBean.getMainNumber());
            etDeliveryNumber.setText(String.valueOf(pickGoodsBean.getSendCount()));
            etDeliveryGrossWeight.setText(String.valueOf(pickGoodsBean.getSendWeight()));
            etChargedWeight.setText(String.valueOf(pickGoodsBean.getChargeWeight()));
            etMark.setText(pickGoodsBean.getProxyRemark());
            // The filter is set after setText, so it constrains later typing but not the remark
            // loaded from the record.
            etMark.setFilters(new InputFilter[]{new ProhibitionInputSpecialCharacterFilter()});
            batchPickupDt = pickGoodsBean.getBatchPickupDt();
            etBatchPickTime.setText(batchPickupDt);
            // Actual count and weights are prefilled only when editing; a new registration starts
            // them blank, so the empty-field checks in submitPick force entry.
            if(fromType != 1) {
                etActualPickNum.setText(String.valueOf(pickGoodsBean.getGetBillCount()));
                etActualPickWeight.setText(String.valueOf(pickGoodsBean.getGetBillWeight()));
                etPickPayWeight.setText(String.valueOf(pickGoodsBean.getSettleWeight()));
            }
            // New registrations default to the general goods type label; its code is resolved once
            // onGoodsTypesLoaded finds a type with the same name.
            if(fromType == 1) {
                getBillTypeStr = "普货";
                etPickGoodsType.setText(getBillTypeStr);
            }else {
                getBillTypeStr = pickGoodsBean.getGetBillTypeStr();
                etPickGoodsType.setText(getBillTypeStr);
            }
            if(!TextUtils.isEmpty(pickGoodsBean.getMainNumberPicPath())) {
                // The stored path is appended as is: a path of /a.jpg gives the server address
                // followed by /app/deliveryAcp/showPic/a.jpg.
                billPicUrl = AppInitializer.getHttpServer()
                        + "/app/deliveryAcp/showPic"
                        + pickGoodsBean.getMainNumberPicPath();
                // PDFs only get an icon here; the file itself is fetched in afterViewCreated so it
                // can be previewed.
                if(DateUtils.isPdf(billPicUrl)) { // 文件是pdf类型
                    ivMainBillPic.setImageResource(R.mipmap.ic_pdf);
                    ivMainBillPic.setScaleType(ImageView.ScaleType.CENTER);
                }else { // 文件是图片类型
                    // The image request carries the saved login token as a header; a missing token
                    // is sent as an empty string.
                    GlideUrl glideUrl = new GlideUrl(billPicUrl, new LazyHeaders.Builder()
                            .addHeader("token", SpUtils.getString("token", "")).build());
                    Glide.with(this).load(glideUrl).into(ivMainBillPic);
                    ivMainBillPic.setScaleType(ImageView.ScaleType.FIT_XY);
                    pictureType = 0;
                }
            }
        }

    }

    @Override
    public void afterViewCreated() {
        // 请求提货物类型
        Map<String, Object> params = new HashMap<>();
        // Asks for the goods-type list; the answer arrives in onGoodsTypesLoaded and feeds both
        // the picker names and the getBillType code.
        params.put("key", "GET_BILL_TYPE");
        presenter.fetchDetail(params);

        // Only PDF bills are downloaded up front, because the PDF preview opens a local file while
        // images are loaded by URL.
        if (pickGoodsBean != null && pickGoodsBean.getMainNumberPicPath() != null
                && DateUtils.isPdf(pickGoodsBean.getMainNumberPicPath())) {
            presenter.downloadPdf(pickGoodsBean.getMainNumberPicPath());
        }
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.tv_right) {
            submitPick();
        } else if (id == R.id.tv_pick_goods_type || id == R.id.et_pick_goods_type) { // 提货物类型
            PickGoodsTypePickListener typeListener = new PickGoodsTypePickListener(this);
            // 选项选择器
            PickerOptions typeOptions = new PickerOptions(1);
            typeOptions.context = this;
            typeOptions.optionsSelectListener = typeListener;
            typeOptions.textContentCancel = getString(R.string.cancel);
            typeOptions.textContentConfirm = getString(R.string.confirm);
            typeOptions.textColorConfirm = typeOptions.textColorCancel =
                    getResources().getColor(R.color.colorTextMain);
            EditTextUtils.showOptionsPicker(new OptionsPickerView(typeOptions), pickGoodsTypeNames, 0);
        } else if (id == R.id.et_batch_pick_time) { // 分批提货时间
            // 时间选择器-年月日时分秒
            Calendar selectedDate = Calendar.getInstance();
            // The wheels start at the current time as formatted and reparsed by DateUtils; the
            // start and end calendars bound how far the wheels scroll.
            selectedDate.setTimeInMillis(DateUtils.toMillis(DateUtils.getNow(), "yyyy-MM-dd HH:mm:ss"));
            Calendar startDate = Calendar.getInstance();
            startDate.set(2014, 1 ,23);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2027,2,28);
            PickGoodsBatchPickTimePickListener listener = new PickGoodsBatchPickTimePickListener(this);
            PickerOptions timeOptions = new PickerOptions(2);
            timeOptions.context = this;
            timeOptions.timeSelectListener = listener;
            timeOptions.date = selectedDate;
            timeOptions.startDate = startDate;
            timeOptions.endDate = endDate;
            timeOptions.layoutRes = R.layout.pickerview_custom_time;
            // A custom layout with its own buttons, wired by PickGoodsDetailButtonsBinder; the
            // chosen time is delivered to PickGoodsBatchPickTimePickListener.
            timeOptions.customListener = new PickGoodsDetailButtonsBinder(this);
            timeOptions.textSizeContent = 18;
            // Six flags enable the year, month, day, hour, minute and second wheels, matching the
            // six labels set below.
            timeOptions.type = new boolean[]{true, true, true, true, true, true};
            timeOptions.label_year = "年";
            timeOptions.label_month = "月";
            timeOptions.label_day = "日";
            timeOptions.label_hours = "时";
            timeOptions.label_minutes = "分";
            timeOptions.label_seconds = "秒";
            timeOptions.lineSpacingMultiplier = 1.2F;
            timeOptions.x_offset_year = 0;
            timeOptions.x_offset_month = 0;
            timeOptions.x_offset_day = 0;
            timeOptions.x_offset_hours = 0;
            timeOptions.x_offset_minutes = 0;
            timeOptions.x_offset_seconds = 0;
            timeOptions.isCenterLabel = false;
            timeOptions.dividerColor = 0xFF24AD9D;
            pickerView = new TimePickerView(timeOptions);
            pickerView.show();
        } else if (id == R.id.iv_main_bill_pic) { // 主单号图片
            // A record without a file ignores the tap. A PDF opens from the downloaded local file,
            // and an image opens from the URL together with pictureType.
            if (!TextUtils.isEmpty(billPicUrl)) {
                if (DateUtils.isPdf(billPicUrl)) {
                    if (billPicFile != null) {
                        Intent intent = new Intent(this, PickPreviewPDFActivity.class);
                        intent.putExtra("mBillPicPath", billPicFile.getAbsolutePath());
                        startActivity(intent);
                    } else {
                        CommonUtils.showToastResId(R.string.toast_file_is_loading);
                    }
                }else {
                    Intent intent = new Intent(this, PickPreviewBillActivity.class);
                    intent.putExtra("mBillPicPath", billPicUrl);
                    intent.putExtra("mPictureType", pictureType);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing a toast and
     * focusing that field. The order is: empty count, empty gross weight, empty charged weight,
     * non-integer count, non-decimal gross weight, then the charged-weight digit limits.
     * modifyDetail is called only when every check passes.
     */
    private void submitPick() {
        String pickGoodsBatchNum = EditTextUtils.getText(etActualPickNum);
        String pickGoodsGrossWeight = EditTextUtils.getText(etActualPickWeight);
        String payWeight = EditTextUtils.getText(etPickPayWeight);
        String mark = EditTextUtils.getText(etMark);
        // Joins the dialog choice and note: reason 其他 with note damaged gives 其他-damaged, and with
        // no note the value is the reason alone.
        String delayRemarks = TextUtils.isEmpty(delayRemark)? delayReason
                : delayReason + "-" + delayRemark;
        //提货件数不能为空
        if(TextUtils.isEmpty(pickGoodsBatchNum)) {
            CommonUtils.showToastResId(R.string.pick_goods_tips_null_actual_num);
            etActualPickNum.requestFocusFromTouch();
        } else if(TextUtils.isEmpty(pickGoodsGrossWeight)) {
            //提货总重不能为空
            CommonUtils.showToastResId(R.string.pick_goods_tips_null_actual_weight);
            etActualPickWeight.requestFocusFromTouch();
        } else if(TextUtils.isEmpty(payWeight)) {
            //计费重量不能为空
            CommonUtils.showToastResId(R.string.pick_goods_tips_null_pick_charged_weight);
            etPickPayWeight.requestFocusFromTouch();
        } else if(!DateUtils.isInteger(pickGoodsBatchNum)) {
            //提货件数限制为整数
            CommonUtils.showToastResId(R.string.pick_goods_tips_number_integral_count);
            etActualPickNum.requestFocusFromTouch();
            // Moves the cursor to the end so the user can correct the value in place.
            etActualPickNum.setSelection(pickGoodsBatchNum.length());
        } else if(!DateUtils.isDecimal(pickGoodsGrossWeight)) {
            //提货总重小数格式校验
            CommonUtils.showToastResId(R.string.pick_goods_tips_number_decimal_gross_weight);
            etActualPickWeight.requestFocusFromTouch();
            etActualPickWeight.setSelection(pickGoodsGrossWeight.length());
        } else {
            boolean weightIsOk = false;
            //判断计费重整数位不超过五位、小数位不超过两位
            if (payWeight.contains(".")) {
                try {
                    String intPart = payWeight.substring(0, payWeight.indexOf("."));
                    String decimalPart = payWeight.substring(payWeight.indexOf(".") + 1);
                    if (intPart.length() <= 5 && decimalPart.length() <= 2) {
                        weightIsOk = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (payWeight.length() <= 5) {
                    weightIsOk = true;
                }
            }
            if (weightIsOk) {
                Map<String, Object> params = new HashMap<>();
                params.put("getBillId", pickGoodsBean.getGetBillId());
                params.put("version", pickGoodsBean.getVersion());
                params.put("source", "1");
                // Sends 1 for a new registration and 2 for either edit mode, following fromType.
                params.put("type", fromType == 1 ? 1 : 2);
                params.put("getBillType", getBillType);
                params.put("getBillCount", pickGoodsBatchNum);
                params.put("getBillWeight", pickGoodsGrossWeight);
                params.put("settleWeight", payWeight);
                params.put("proxyRemark", mark);
                params.put("batchPickupDt", batchPickupDt);
                // The delay text is sent only once a reason has been chosen in the delay dialog,
                // which happens on the resubmission from onSave.
                if(!TextUtils.isEmpty(delayReason)) {
                    params.put("delayRemark", delayRemarks);
                }
                presenter.modifyDetail(params);
            } else {
                //计费重量小数位限制在两位
                CommonUtils.showToastResId(R.string.pick_goods_tips_number_decimal_charged_weight);
                etPickPayWeight.requestFocusFromTouch();
                etPickPayWeight.setSelection(payWeight.length());
            }
        }
    }

    /**
     * Options for the delay dialog, replaced in initViews.
     */
    public List<String> delayReasons = new ArrayList<>();
    /**
     * 延误录入原因
     */
    private void showDelayReasonDialog() {
        // A click on a row's checkbox stores that reason and marks it selected in the adapter, so
        // only the last clicked reason is kept.
        PickDelayReasonAdapter adapter = new PickDelayReasonAdapter(delayReasons);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if(view.getId() == R.id.cb_delay_reason) {
                    delayReason = delayReasons.get(position);
                    adapter.setSelectedReason(delayReasons.get(position));
                }
            }
        });
        String title = getString(R.string.entering_delay_reason);
        String content = "提货登记录入延误，请输入延误原因!";
        String save = getString(R.string.save);
        DelayReasonDialog delayReasonDialog = new DelayReasonDialog(this, title, content, save, adapter);
        delayReasonDialog.listener = new DelayReasonDialog.DelayReasonListener() {
            @Override
            public void onSave(String reason) {
                // Saving needs a chosen reason, and 其他 also needs typed text. When both hold, the
                // note is stored and submitPick resends with the delay fields before the dialog
                // closes.
                if(TextUtils.isEmpty(delayReason)) {
                    Toast.makeText(getApplicationContext(), "请选择延误原因", Toast.LENGTH_SHORT).show();
                } else if("其他".equals(delayReason) && TextUtils.isEmpty(reason)) {
                    Toast.makeText(getApplicationContext(), "请填写相关备注信息", Toast.LENGTH_SHORT).show();
                } else {
                    delayRemark = reason;
                    submitPick();
                    delayReasonDialog.dismiss();
                }
            }
        };

        delayReasonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing after choosing 其他 without a saved note clears the reason, so a later
                // submit does not send 其他 with no remark.
                if ("其他".equals(delayReason)) {
                    if (TextUtils.isEmpty(delayRemark)) {
                        delayReason = "";
                    }
                }
            }
        });
        delayReasonDialog.show();
    }

    @Override
    public void onModifySuccess(PickModifyResponse response) {
        try {
            // A response flagged 1 for late entry keeps the activity open for the delay dialog;
            // any other response finishes with RESULT_OK.
            if(response != null && !TextUtils.isEmpty(response.getIsInputDelay())
                    && "1".equals(response.getIsInputDelay())) {
                showDelayReasonDialog();
            } else {
                CommonUtils.showSuccessToast(getString(R.string.operate_success));
                setResult(RESULT_OK);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onModifyFailure(String errorMessage) {

    }

    @Override
    public void onError(String errorMessage) {
        CommonUtils.showToast(errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void onGoodsTypesLoaded(List<PickGoodsTypeBean> goodsTypeBeans) {
        // Both lists are rebuilt, so a repeated load does not duplicate entries; the names list is
        // what the type picker shows.
        pickGoodsTypes.clear();
        pickGoodsTypes.addAll(goodsTypeBeans);
        pickGoodsTypeNames.clear();

        for (PickGoodsTypeBean bean : pickGoodsTypes) {
            pickGoodsTypeNames.add(bean.getName());
            // Maps the current display name to its code; with no match, getBillType keeps its
            // previous value.
            if (getBillTypeStr != null && getBillTypeStr.equals(bean.getName())) {
                getBillType = bean.getValue();
            }
        }
    }

    @Override
    public void onFileReady(File file) {
        // Called after downloadPdf completes; from then on, tapping the bill image opens the PDF
        // preview.
        billPicFile = file;
    }
}
