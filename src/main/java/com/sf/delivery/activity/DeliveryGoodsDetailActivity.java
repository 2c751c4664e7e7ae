/*
 * Shows one pending shipment's handover record and lets the user enter or correct the main bill
 * number, piece count, weights, remark and a bill picture, then sends them as a multipart request
 * through DeliveryDetailPresenter. The Intent extras set fromType and deliveryGoods, and initData
 * uses them to fill the form. For modifications, a stored picture is loaded from the server; a
 * stored PDF is instead downloaded by the presenter in afterViewCreated and handed back through
 * openPdf. Picking or taking a photo sets picPath, picFile and picType in onActivityResult, and
 * submitDelivery attaches picFile when it is set. When showModifyResult reports a late entry, the
 * delay-reason dialog collects a reason and calls submitDelivery again; otherwise the screen
 * finishes with RESULT_OK.
 */
package com.sf.delivery.activity;

import app.util.FileUtils;
import app.util.DateUtils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.dialog.DelayReasonDialog;
import app.dialog.PhotoChooseDialog;
import app.http.AppInitializer;
import app.common.CommonUtils;
import app.common.EmojiInputFilter;
import app.common.SpUtils;
import app.common.StringUtils;
import delivery.flightadd.contract.DeliveryDetailView;
import app.common.util.text.EditTextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.delivery.R;
import com.sf.delivery.adapter.DelayReasonAdapter;
import com.sf.delivery.bean.DelayReasonBean;
import com.sf.delivery.bean.DeliveryGoodsBean;
import com.sf.delivery.bean.DeliveryModifyResponse;
import com.sf.delivery.presenter.DeliveryDetailPresenter;
import app.permission.RxPermissions;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能简要说明： 待发货详情（交接信息录入）
 */

public class DeliveryGoodsDetailActivity extends BaseActivity<DeliveryDetailPresenter>
        implements DeliveryDetailView {
    public TextView tvTitle;
    public TextView tvRight;
    public EditText etFlightNumber;
    public EditText etDestination;
    public EditText etGoodsType;
    public EditText etDeliveryGoodsDate;
    public CheckBox cbProxyBill;
    public EditText etPieceNum;
    public EditText etMainBillNum;
    public EditText etMainBillNumPrefix;
    public EditText etGrossWeight;
    public EditText etChargedWeight;
    public EditText etMark;

    public TextView tvUpload;
    public ImageView ivBillPic;
    public TextView tvModifyPic;

    /**
     * Record passed in through the mDeliveryGoodsBean extra. It may be null when the extra is
     * missing: initData then leaves the form empty, but submitDelivery reads it without a check.
     */
    public DeliveryGoodsBean deliveryGoods;
    /**
     * URI handed to the camera as EXTRA_OUTPUT, rebuilt on every startImageIntent call.
     */
    public Uri photoUri;
    /**
     * Path of the picture currently shown: the server showPic URL for a stored picture, or a local
     * file path after picking or capturing. onViewClick reads it to choose the preview screen.
     */
    public String picPath;
    /**
     * Together with picName this names the file the camera writes to; onActivityResult joins the
     * two for request code 0.
     */
    public String picDir;
    public String picName;
    /**
     * Local file to upload. It stays null until a picture is picked or captured, so a picture
     * already stored on the server is not sent again.
     */
    public File picFile;
    /**
     * Downloaded copy of a PDF bill, set by openPdf and null until that download has been
     * delivered.
     */
    public File pdfFile;
    /**
     * Only becomes true after the camera permissions are granted. onSubmitSuccess passes picDir to
     * DateUtils.g only in that case.
     */
    public boolean cameraGranted;
    /**
     * Screen mode from the mFrom extra: 1 for new entry, 2 and 3 for modifications. It defaults to
     * 0 when the extra is absent, which leaves the title unset and prefills the form like a
     * modification.
     */
    public int fromType;
    public int picType; //图片类型 0 表示网络图片，1 表示本地图片
    /**
     * Options for the delay dialog, filled in initViews. The last one, 其他, also requires a typed
     * remark.
     */
    public List<DelayReasonBean> delayReasons = new ArrayList<>();
    /**
     * Chosen delay option. submitDelivery joins it with delayRemark as reason-remark, so 其他 with
     * the remark "late truck" gives "其他-late truck"; with no reason chosen an empty string is
     * sent.
     */
    public String delayReason;
    public String delayRemark;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_goods_detail;
    }

    @Override
    public void initViews() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Reads the screen mode and the record that initData depends on.
        if (getIntent() != null) {
            fromType = getIntent().getIntExtra("mFrom", 0);
            deliveryGoods = (DeliveryGoodsBean) getIntent().getSerializableExtra("mDeliveryGoodsBean");
        }
        delayReasons.add(new DelayReasonBean("操作失误，未及时录入信息"));
        delayReasons.add(new DelayReasonBean("系统故障，未能及时录入"));
        delayReasons.add(new DelayReasonBean("其他"));
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initListeners() {
        // The presenter is created here and registered as a lifecycle observer; submitDelivery and
        // afterViewCreated call it, so both rely on this having run first.
        presenter = new DeliveryDetailPresenter();
        getLifecycle().addObserver(presenter);
    }


    @Override
    public void initData() {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.delivery_goods_save);
        // For any mode other than 1, 2 or 3 the title keeps whatever the layout gives it.
        switch (fromType) {
            case 1:
                tvTitle.setText(R.string.delivery_goods_delivery_input);
                break;
            case 2:
                tvTitle.setText(R.string.delivery_goods_wait_confirm_modify);
                break;
            case 3:
                tvTitle.setText(R.string.delivery_goods_already_confirm_modify);
                break;
        }

        if (deliveryGoods != null) {
            String mainNumberFull = deliveryGoods.getAcpsMainNumber();
            etFlightNumber.setText(deliveryGoods.getCapacityName());
            etDestination.setText(deliveryGoods.getArriveCityName());
            etGoodsType.setText(deliveryGoods.getCargoTypeStr());
            etDeliveryGoodsDate.setText(deliveryGoods.getSendDate());
            etMark.setFilters(new InputFilter[]{new EmojiInputFilter()});
            // Only modifications (fromType 2 and 3) prefill counts, weights, remark and picture.
            // New input only gets the prefix.
            if (fromType != 1) {
                // Both branches set the prefix. The main number field is filled only when the
                // record has a value from getAcpsMainNumber.
                if (!TextUtils.isEmpty(mainNumberFull)) {
                    etMainBillNumPrefix.setText(deliveryGoods.getMainNumberPrefix());
                    etMainBillNum.setText(deliveryGoods.getAcpsMainNumber());
                } else {
                    etMainBillNumPrefix.setText(deliveryGoods.getMainNumberPrefix());
                }
                String proxy = deliveryGoods.getIsSurrogate();
                // Only the exact string "1" checks the proxy box; null or any other value leaves
                // it unchecked.
                boolean isProxy = "1".equals(proxy);
                cbProxyBill.setChecked(isProxy);
                etPieceNum.setText(deliveryGoods.getSendCount() + "");
                etGrossWeight.setText(deliveryGoods.getSendWeight() + "");
                etChargedWeight.setText(deliveryGoods.getChargeWeight() + "");
                etPieceNum.setText(deliveryGoods.getSendCount() + "");
                String picPathNum = deliveryGoods.getMainNumberPicPath();
                // Without a stored picture only the upload prompt shows. With one, the image view
                // and the modify link replace it.
                if (TextUtils.isEmpty(picPathNum)) {
                    tvUpload.setVisibility(View.VISIBLE);
                    ivBillPic.setVisibility(View.GONE);
                    tvModifyPic.setVisibility(View.GONE);
                } else {
                    // Full download URL: server base, then the showPic endpoint, then the stored
                    // path appended as is.
                    picPath = AppInitializer.getHttpServer() + "/app/deliveryAcp/showPic" + picPathNum;
                    ivBillPic.setVisibility(View.VISIBLE);
                    tvModifyPic.setVisibility(View.VISIBLE);
                    tvUpload.setVisibility(View.GONE);
                    // When DateUtils.l is true only an icon is shown and Glide is not called. The file
                    // itself is fetched by afterViewCreated.
                    if (DateUtils.isPdf(picPath)) {
                        ivBillPic.setImageResource(R.mipmap.ic_pdf);
                        ivBillPic.setScaleType(ImageView.ScaleType.CENTER);
                    } else {
                        // The image request carries the saved login token in a header named token.
                        GlideUrl urlNum = new GlideUrl(picPath, new LazyHeaders.Builder()
                                .addHeader("token", SpUtils.getString("token", ""))
                                .build());
                        Glide.with(this).load(urlNum).into(ivBillPic);
                        ivBillPic.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Marks the shown picture as a network image; the value is passed on as
                        // mPictureType when previewing.
                        picType = 0;
                    }
                }
                etMark.setText(deliveryGoods.getSeRemark());
            } else {
                // A new entry prefills only the prefix, and only when the record carries one.
                if (!TextUtils.isEmpty(deliveryGoods.getMainNumberPrefix())) {
                    etMainBillNumPrefix.setText(deliveryGoods.getMainNumberPrefix());
                }
            }
        }

    }

    /**
     * 提交交接信息
     */
    public final void submitDelivery() {
        // Task id and version are read before any validation, so deliveryGoods must be set by this
        // point.
        String taskId = deliveryGoods.getTaskId();
        int version = deliveryGoods.getVersion();
        String mainBillNum = EditTextUtils.getText(etMainBillNum);
        String etMainNumPrefix = EditTextUtils.getText(etMainBillNumPrefix);
        // Without a prefix the typed number is sent as it is. With one, EditTextUtils.join
        // receives the prefix, a hyphen and the number.
        String etMainNumSub = mainBillNum;
        if (StringUtils.isNotEmpty(etMainNumPrefix)) {
            //完整主单号是主单号前缀+主单号
            etMainNumSub = EditTextUtils.join(etMainNumPrefix, "-", mainBillNum);
        }
        // The read flag is always sent as "0".
        String isRead = "0";
        int isSurrogate = cbProxyBill.isChecked() ? 1 : 0; // 是否代填标识 0 否 1 是
        String seRemark = EditTextUtils.getText(etMark); // 备注
        String pieceNum = EditTextUtils.getText(etPieceNum); // 件数
        String grossWeight = EditTextUtils.getText(etGrossWeight); // 毛重
        String chargeWeight = EditTextUtils.getText(etChargedWeight); // 计费重量
        // Upload name built from the stored account and the current time; for account abc it is
        // abc_<millis>.jpg. It is sent only when a file is attached.
        String fileName = SpUtils.getString("account", "") + "_" + System.currentTimeMillis() + ".jpg";
        String delayInfo = "";
        if(!TextUtils.isEmpty(delayReason)){
            delayInfo = delayReason;
            if(!TextUtils.isEmpty(delayRemark)){
                delayInfo = delayInfo+"-"+delayRemark;
            }
        }

        // Checks run in this order and stop at the first failure: empty main number, count, gross
        // weight and charged weight, then count must be an integer and both weights decimals. Each
        // failure shows a toast and focuses the field; the format checks also move the cursor to
        // the end of the text.
        if (TextUtils.isEmpty(mainBillNum)) {
            etMainBillNum.requestFocusFromTouch();
            CommonUtils.showToastResId(R.string.delivery_goods_tips_null_main_number);
            return;
        } else if (TextUtils.isEmpty(pieceNum)) {
            CommonUtils.showToastResId(R.string.delivery_goods_tips_null_count);
            etPieceNum.requestFocusFromTouch();
            return;
        } else if (TextUtils.isEmpty(grossWeight)) {
            CommonUtils.showToastResId(R.string.delivery_goods_tips_null_gross_weight);
            etGrossWeight.requestFocusFromTouch();
            return;
        } else if (TextUtils.isEmpty(chargeWeight)) {
            CommonUtils.showToastResId(R.string.delivery_goods_tips_null_charge_weight);
            etChargedWeight.requestFocusFromTouch();
            return;
        } else if (!DateUtils.isInteger(pieceNum)) {
            CommonUtils.showToastResId(R.string.delivery_goods_tips_number_integral_count);
            etPieceNum.requestFocusFromTouch();
            etPieceNum.setSelection(pieceNum.length());
            return;
        } else if (!DateUtils.isDecimal(grossWeight)) {
            CommonUtils.showToastResId(R.string.delivery_goods_tips_number_decimal_gross_weight);
            etGrossWeight.requestFocusFromTouch();
            etGrossWeight.setSelection(grossWeight.length());
            return;
        } else if (!DateUtils.isDecimal(chargeWeight)) {
            CommonUtils.showToastResId(R.string.delivery_goods_tips_number_decimal_charged_weight);
            etChargedWeight.requestFocusFromTouch();
            etChargedWeight.setSelection(chargeWeight.length());
            return;
        }
        // Parsing is safe here only because DateUtils.c accepted both weights. A lower charged weight just
        // shows a hint, and the submission still goes ahead.
        if (Double.parseDouble(chargeWeight) < Double.parseDouble(grossWeight)) {
            CommonUtils.showToastResId(R.string.delivery_goods_tips_check_weight);
        }
        // Each field goes as its own RequestBody with no media type. The argument order to
        // submitModify must match the presenter's parameter order.
        RequestBody body = RequestBody.create(null, taskId);
        RequestBody body1 = RequestBody.create(null, version + "");
        RequestBody body2 = RequestBody.create(null, isRead);
        RequestBody body3 = RequestBody.create(null, pieceNum);
        RequestBody body4 = RequestBody.create(null, grossWeight);
        RequestBody body5 = RequestBody.create(null, etMainNumSub);
        RequestBody body6 = RequestBody.create(null, chargeWeight);
        RequestBody body7 = RequestBody.create(null, isSurrogate + "");
        RequestBody body8 = RequestBody.create(null, seRemark);
        RequestBody body9 = RequestBody.create(null, delayInfo);
        RequestBody body10 = null;
        MultipartBody.Part body12 = null;
        // Without a new picture, both the name part and the file part are passed as null. With
        // one, the file goes as JPEG under form field file with the fixed file name test.jpg,
        // while the generated name travels separately in body10.
        if (picFile != null) {
            body10 = RequestBody.create(null, fileName);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), picFile);
            body12 = MultipartBody.Part.createFormData("file", "test.jpg", requestFile);
        }
        // This method runs again from the delay dialog after a reason is saved, and delayInfo is
        // then filled.
        presenter.submitModify(body, body1, body2, body3, body4, body5, body6, body7, body8, body9, body10, body12);

    }

    /**
     * Single click handler for the views wired in DeliveryGoodsDetailActivity_ViewBinding,
     * dispatched by view id.
     */
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            // Leaving through the back area reports RESULT_CANCELED to the caller.
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (id == R.id.tv_right) { //保存
            submitDelivery();
        } else if (id == R.id.tv_upload_picture || id == R.id.tv_modify_picture) { //上传或修改图片
            showPhotoSourceDialog();
        } else if (id == R.id.iv_main_bill_pic) { //查看主面单图片
            if (!TextUtils.isEmpty(picPath)) {
                // This local variable shadows the field and copies its value, so the type check
                // and the preview use the same path.
                String picPath = this.picPath;
                if (DateUtils.isPdf(picPath) == false) { //当前阅读文件为图片
                    Intent intent = new Intent(DeliveryGoodsDetailActivity.this, PreviewBillActivity.class);
                    intent.putExtra("mBillPicPath", this.picPath);
                    intent.putExtra("mPictureType", picType);
                    startActivity(intent);
                } else { //当前阅读文件为PDF
                    // A PDF can be previewed only after openPdf has stored the downloaded copy;
                    // before that, a loading toast shows.
                    if (pdfFile != null) {
                        Intent intent = new Intent(DeliveryGoodsDetailActivity.this, PreviewPDFActivity.class);
                        intent.putExtra("mBillPicPath", pdfFile.getAbsolutePath());
                        startActivity(intent);
                    } else {
                        CommonUtils.showToastResId(R.string.toast_file_is_loading);
                    }
                }
            } else {
                // Tapping the image with no picture path shows a toast asking for an upload.
                CommonUtils.showToastResId(R.string.delivery_goods_tips_upload_pic);
            }
        }
    }

    /**
     * 展示选择图片方式对话框
     */
    public void showPhotoSourceDialog() {
        PhotoChooseDialog dialog = new PhotoChooseDialog(this);
        dialog.listener = new PhotoChooseDialog.PhotoChooseListener() {
            @Override
            public void onPickAlbum() {
                // RxPermissions emits true only when every requested permission is granted. If any
                // is refused, nothing happens.
                new RxPermissions(DeliveryGoodsDetailActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    startImageIntent(1);
                                }
                            }
                        });
            }

            @Override
            public void onTakePhoto() {
                new RxPermissions(DeliveryGoodsDetailActivity.this)
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    startImageIntent(0);
                                    // The flag is set after the capture intent is launched,
                                    // whether or not a photo is then taken.
                                    cameraGranted = true;
                                }
                            }
                        });
            }
        };
        dialog.show();
    }

    /**
     * 显示延误原因选择对话框
     */
    public final void showDelayReasonDialog() {

        // A new adapter is built each time the dialog opens, over the same delayReasons list.
        final DelayReasonAdapter adapter = new DelayReasonAdapter(delayReasons);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Only taps on the reason checkbox count. The choice is stored in the field right
                // away, before Save is pressed.
                if(view.getId()==R.id.cb_delay_reason){
                    delayReason = delayReasons.get(position).getDelayReason();
                    adapter.setSelectedReason(delayReasons.get(position));
                }
            }
        });


        String title = getString(R.string.entering_delay_reason);
        String errorInfo = "发货登记录入延误，请输入延误原因!";
        String save = getString(R.string.save);

        final DelayReasonDialog dialog = new DelayReasonDialog(this,
                title, errorInfo, save, adapter);

        dialog.listener = new DelayReasonDialog.DelayReasonListener() {
            @Override
            public void onSave(String reason) {
                // Save needs a chosen reason, and for 其他 also non-empty remark text; otherwise a
                // toast shows and the dialog stays open.
                if (TextUtils.isEmpty(delayReason)) {
                    Toast.makeText(getApplicationContext(), "请选择延误原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("其他".equals(delayReason) && TextUtils.isEmpty(reason)) {
                    Toast.makeText(getApplicationContext(), "请填写相关备注信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The remark is stored before resubmitting so submitDelivery includes it. The
                // dialog closes right after the request is sent.
                delayRemark = reason;
                submitDelivery();
                dialog.dismiss();
            }
        };
        // On any dismissal, a 其他 choice with no saved remark is cleared, so a later submit cannot
        // send that reason without its remark.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if("其他".equals(delayReason)){
                    if(TextUtils.isEmpty(delayRemark)){
                        delayReason = "";
                    }
                }
            }
        });
        dialog.show();
    }


    /**
     * 启动选择图片意图，0 拍照，1 相册
     */
    public final void startImageIntent(int type) {

        // Camera target: the app's external Pictures directory plus images/, with a millisecond
        // timestamp as the file name. It is recomputed for the album choice too.
        picDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "images" + File.separator;
        picName = System.currentTimeMillis() + ".jpg";
        File imageFile = new File(picDir, picName);
        // Creates the images directory on first use so the camera has somewhere to write.
        if (!imageFile.getParentFile().exists()) {
            imageFile.getParentFile().mkdirs();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileUtils.uriForFile(this, imageFile);
        } else {
            photoUri = Uri.fromFile(imageFile);
        }
        // The request code equals the type, and onActivityResult uses it to tell the two results
        // apart.
        if (type == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 0);
        } else {
            // The album returns its own URI in the result data; photoUri is not passed to it.
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 1);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing, so the previous picture and picFile stay.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The chosen album URI is turned into a file path through
                    // DateUtils.getPathFromUri, and that file becomes the upload.
                    picPath = DateUtils.getPathFromUri(data.getData());
                    picFile = new File(picPath);
                    ivBillPic.setVisibility(View.VISIBLE);
                    tvModifyPic.setVisibility(View.VISIBLE);
                    tvUpload.setVisibility(View.GONE);
                    // A fresh time-based signature gives Glide a new cache key, so a new image at
                    // a reused path is not served from the cache.
                    String signature = String.valueOf(System.currentTimeMillis());
                    Glide.with(this).load(picPath).signature(new ObjectKey(signature)).into(ivBillPic);
                    picType = 1;
                    break;
                case 0:
                    // The camera wrote to picDir plus picName, both set just before it was
                    // launched; that file becomes the upload.
                    picPath = picDir + picName;
                    picFile = new File(picPath);
                    ivBillPic.setVisibility(View.VISIBLE);
                    tvModifyPic.setVisibility(View.VISIBLE);
                    tvUpload.setVisibility(View.GONE);
                    String signatureName = String.valueOf(System.currentTimeMillis());
                    Glide.with(this).load(picPath).signature(new ObjectKey(signatureName)).into(ivBillPic);
                    picType = 1;
                    break;
            }
        }
    }

    @Override
    public void showDownloadError(String url) {

    }

    @Override
    public void openPdf(File file) {
        // Keeps the downloaded PDF so a tap on the bill image can open it.
        pdfFile = file;
    }

    @Override
    public void afterViewCreated() {
        //主面单为PDF时预先加载该文件
        if (deliveryGoods != null) {
            // The stored relative path, not the full picPath URL, is what gets passed to the
            // presenter. Image bills are not downloaded here, since initData loads them through
            // Glide.
            if (deliveryGoods.getMainNumberPicPath() != null) {
                if (DateUtils.isPdf(deliveryGoods.getMainNumberPicPath())) {
                    presenter.downloadPdf(deliveryGoods.getMainNumberPicPath());
                }
            }
        }
    }

    /**
     * 交接信息修改保存成功
     */
    @Override
    public void showModifyResult(DeliveryModifyResponse data) {
        try {
            if (data != null) {
                // A response whose isInputDelay is "1" means a delay reason is required: the
                // dialog opens, the screen stays, and saving the dialog submits again. Any other
                // response, including null, counts as success.
                if (!TextUtils.isEmpty(data.getIsInputDelay())) {
                    if ("1".equals(data.getIsInputDelay())) {//需要延误原因
                        showDelayReasonDialog();
                        return;
                    }
                }
            }
            CommonUtils.showSuccessToast(getString(R.string.operate_success));
            if (cameraGranted) {
                FileUtils.deleteDir(picDir);
            }
            // -1 is Activity.RESULT_OK, which reports success to the caller.
            setResult(-1);
            finish();
        } catch (Exception e) {
            // Any exception here is only logged, and the screen then stays open.
            e.printStackTrace();
        }

    }

    @Override
    public void showToast(String message) {
        //权重校验的提示不在此处显示
        if (!message.equals(getString(R.string.delivery_goods_interface_weight_check))) {
            CommonUtils.showToast(message, 0);
        }
    }

    @Override
    public void showSubmitSuccess() {

    }

}
