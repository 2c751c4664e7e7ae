/*
 * Screen that copies an existing delivery record into a new submission. initViews takes the source
 * DeliveryGoodsBean from the intent, and initData fills the form and locks the fields describing
 * the original shipment. A bill photo comes from showPictureOptions, then startPictureIntent, then
 * onActivityResult, which sets picturePath and pictureFile. The save click in onViewClick
 * validates the input, builds a parameter map plus a multipart image part, and hands both to
 * DeliveryDetailPresenter.submitDeliveryForm. The presenter answers through showToast or
 * showSubmitSuccess. imageDir and pictureName are written before the camera is launched and read
 * again when the result returns and when cleanup runs after a successful submit.
 */
package com.sf.delivery.activity;

import app.util.FileUtils;
import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.dialog.PhotoChooseDialog;
import app.common.CommonUtils;
import app.common.SpUtils;
import app.common.StringUtils;
import delivery.flightadd.contract.DeliveryDetailView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.delivery.R;
import com.sf.delivery.bean.DeliveryGoodsBean;
import com.sf.delivery.bean.DeliveryModifyResponse;
import com.sf.delivery.presenter.DeliveryDetailPresenter;
import app.permission.RxPermissions;

import app.util.DateUtils;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CopyTaskActivity extends BaseActivity<DeliveryDetailPresenter> implements DeliveryDetailView {

    public TextView tvTitle;
    public EditText etDeliveryDate;
    public EditText etFlightNum;
    public EditText etStartSite;
    public EditText etDestination;
    public EditText etSupplier;
    public EditText etDeliveryGoodsType;
    public CheckBox cbProxyBill;
    public EditText etPieceNum;
    public EditText etMainBillNumPrefix;
    public EditText etMainBillNum;
    public EditText etGrossWeight;
    public EditText etChargedWeight;
    public EditText etMark;
    public TextView tvUpload;
    public ImageView ivBillPic;
    public TextView tvModifyPic;

    /**
     * The record being copied. It stays null if the intent lacked the extra, and then initData
     * fills nothing and the save button does nothing.
     */
    public DeliveryGoodsBean goodsBean;

    public String picturePath;                        // 底单图片路径
    public String pictureName;                        // 底单图片名称
    public String imageDir;                           // 底单图片目录
    /**
     * Destination Uri for the camera output; only the camera intent uses it.
     */
    public Uri photoUri;
    public File pictureFile;                          // 底单图片文件
    public int pictureType;                           // 底单图片类型：1 - 本地图片
    public boolean needCleanup;                       // 是否需要进行文件清理

    @Override
    public int getLayoutId() {
        return R.layout.activity_copy_task;
    }

    @Override
    public void afterViewCreated() {

    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            goodsBean = (DeliveryGoodsBean) getIntent().getSerializableExtra("mDeliveryGoodsBean");
        }
    }

    @Override
    public void initListeners() {
        // Creates the presenter and ties it to this activity's lifecycle. The save path calls
        // presenter.submitDeliveryForm, so the presenter must exist before the user can press
        // save.
        presenter = new DeliveryDetailPresenter();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.copy_task);
        if (goodsBean != null) {
            // Only the main bill number fields and the photo are left empty. The user must type a
            // new number, and save rejects one equal to this original.
            String mainNumber = goodsBean.getMainNumber();
            etDeliveryDate.setText(goodsBean.getSendDate());
            etFlightNum.setText(goodsBean.getCapacityName());
            etStartSite.setText(goodsBean.getDepartCityName());
            etDestination.setText(goodsBean.getArriveCityName());
            etSupplier.setText(goodsBean.getMnSupplierName());
            etDeliveryGoodsType.setText(goodsBean.getCargoTypeStr());
            // Numbers are turned into text by concatenating with an empty string, so they show in
            // their default string form.
            etPieceNum.setText(goodsBean.getSendCount() + ""); // 可以编辑
            etGrossWeight.setText(goodsBean.getSendWeight() + "");
            etChargedWeight.setText(goodsBean.getChargeWeight() + "");
            etMark.setText(goodsBean.getSeRemark());

            // Delivery date, flight, route, supplier and goods type stay locked to the original
            // values. Piece count, weights, the remark and the proxy-bill box remain editable.
            etDeliveryDate.setEnabled(false);
            etFlightNum.setEnabled(false);
            etStartSite.setEnabled(false);
            etDestination.setEnabled(false);
            etSupplier.setEnabled(false);
            etDeliveryGoodsType.setEnabled(false);
        }
    }

    /**
     * Request code 0 means camera and 1 means album; startPictureIntent and onActivityResult rely
     * on this mapping.
     */
    public static void launchPicture(CopyTaskActivity activity, int requestCode) {
        activity.startPictureIntent(requestCode);
    }

    /**
     * Each choice first asks for runtime permissions and launches the picker only when every
     * requested permission is granted; if any is refused, nothing happens. Only the camera path
     * sets needCleanup, because only camera photos are written into imageDir, which
     * showSubmitSuccess later deletes.
     */
    public void showPictureOptions() {
        PhotoChooseDialog dialog = new PhotoChooseDialog(this);
        dialog.listener = new PhotoChooseDialog.PhotoChooseListener() {
            @Override
            public void onPickAlbum() {
                RxPermissions rxPermissions = new RxPermissions(CopyTaskActivity.this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            launchPicture(CopyTaskActivity.this, 1);
                        }
                    }
                });
            }

            @Override
            public void onTakePhoto() {
                RxPermissions rxPermissions = new RxPermissions(CopyTaskActivity.this);
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isAllowed) {
                                if (isAllowed) {
                                    launchPicture(CopyTaskActivity.this, 0);
                                    needCleanup = true;
                                }
                            }
                        });
            }
        };
        dialog.show();
    }

    /**
     * 启动拍照或者相册取图
     */
    public final void startPictureIntent(int type) {
        // The directory ends with a separator, so onActivityResult can join it to pictureName with
        // plain string concatenation, for example ".../images/" + "<millis>.jpg".
        imageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "images" + File.separator;
        // The name is the current time in milliseconds plus ".jpg", so each capture gets its own
        // file. These fields are also overwritten when the album is chosen.
        pictureName = System.currentTimeMillis() + ".jpg";
        File file = new File(imageDir, pictureName);
        // Only the parent directory is created; the image file itself is left for the camera app
        // to write.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   // android 7.0 以上需要用 FileProvider 来访问本地文件
            photoUri = FileUtils.uriForFile(this, file);
        } else {
            photoUri = Uri.fromFile(file);
        }
        if (type == 0) { // 拍照
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full-size image to photoUri, which is why
            // case 0 of onActivityResult rebuilds the path instead of reading the returned intent.
            i.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(i, 0);
        } else { // 从相册选取
            // Album picking ignores photoUri and the file built above; the chosen image's location
            // comes back in the result intent instead.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves the previous picture state untouched.
        if (resultCode == RESULT_OK) {
            //底单图片
            switch (requestCode) {
                case 0: // 拍照
                    // Rebuilds the camera file path from the fields set in startPictureIntent;
                    // those fields must still hold the values from that call.
                    picturePath = imageDir + pictureName;
                    pictureFile = new File(picturePath);

                    // Once a picture exists, the image and the modify link are shown and the
                    // upload link is hidden. Both of those links open the same chooser.
                    ivBillPic.setVisibility(View.VISIBLE);
                    tvModifyPic.setVisibility(View.VISIBLE);
                    tvUpload.setVisibility(View.GONE);

                    // 以时间戳作为签名，防止图片覆盖不更新的问题
                    String flag = String.valueOf(System.currentTimeMillis());
                    Glide.with(this).load(picturePath).signature(new ObjectKey(flag)).into(ivBillPic);

                    // Both sources set pictureType to 1. It is passed to PreviewBillActivity when
                    // the thumbnail is tapped.
                    pictureType = 1;
                    break;
                case 1: // 从相册选取
                    // The album returns a content Uri, which DateUtils.getPathFromUri turns into a
                    // file path so a File can be built for the upload.
                    Uri pictureUri = data.getData();
                    picturePath = DateUtils.getPathFromUri(pictureUri);
                    pictureFile = new File(picturePath);

                    ivBillPic.setVisibility(View.VISIBLE);
                    tvModifyPic.setVisibility(View.VISIBLE);
                    tvUpload.setVisibility(View.GONE);

                    // 以时间戳作为签名，防止图片覆盖不更新的问题
                    String flag2 = String.valueOf(System.currentTimeMillis());
                    Glide.with(this).load(picturePath).signature(new ObjectKey(flag2)).into(ivBillPic);

                    pictureType = 1;
                    break;
            }
        }
    }

    /**
     * Dispatches every click wired up by CopyTaskActivity_ViewBinding by comparing view ids.
     */
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            // Back reports RESULT_CANCELED so the calling screen can tell that nothing was
            // submitted.
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.bt_clear) {
            // Clears only the editable text fields. The proxy-bill box, the locked fields and any
            // chosen picture are kept.
            etMainBillNum.setText("");
            etMainBillNumPrefix.setText("");
            etPieceNum.setText("");
            etGrossWeight.setText("");
            etChargedWeight.setText("");
            etMark.setText("");
        } else if (id == R.id.bt_save) {
            if ((goodsBean != null)) {
                String mainNumber = etMainBillNum.getText().toString().trim();
                String mainNumberPrefix = etMainBillNumPrefix.getText().toString().trim();
                // With prefix "784" and number "12345678" the result is "784-12345678"; with an
                // empty prefix it is just "12345678". This is the value compared with the original
                // record below.
                String fullMainNumber = StringUtils.isNotEmpty(mainNumberPrefix) ? mainNumberPrefix + "-" + mainNumber : mainNumber;

                int isSurrogate = cbProxyBill.isChecked() ? 1 : 0;
                String pieceNum = etPieceNum.getText().toString().trim();
                String grossWeight = etGrossWeight.getText().toString().trim();
                String chargedWeight = etChargedWeight.getText().toString().trim();
                String deliverRemark = etMark.getText().toString().trim();
                String appName = SpUtils.getString("account", "");
                // Built from the stored account name and the current time in milliseconds. It is
                // sent only when a picture is attached.
                String fileName = appName + "_" + System.currentTimeMillis() + ".jpg";

                // Checks run in a fixed order: the four required fields, then the new number must
                // differ from the original, then the numeric formats. The first failure shows a
                // toast, focuses the field and stops the save.
                if (TextUtils.isEmpty(mainNumber)) {
                    CommonUtils.showToastResId(R.string.delivery_goods_tips_null_main_number);
                    etMainBillNum.requestFocusFromTouch();
                    return;
                }
                if (TextUtils.isEmpty(pieceNum)) {
                    CommonUtils.showToastResId(R.string.delivery_goods_tips_null_count);
                    etPieceNum.requestFocusFromTouch();
                    return;
                }
                if (TextUtils.isEmpty(grossWeight)) {
                    CommonUtils.showToastResId(R.string.delivery_goods_tips_null_gross_weight);
                    etGrossWeight.requestFocusFromTouch();
                    return;
                }
                if (TextUtils.isEmpty(chargedWeight)) {
                    CommonUtils.showToastResId(R.string.delivery_goods_tips_null_charge_weight);
                    etChargedWeight.requestFocusFromTouch();
                    return;
                }
                if (fullMainNumber.equals(goodsBean.getMainNumber())) {
                    CommonUtils.showToastResId(R.string.delivery_goods_tips_check_main_number);
                    return;
                }
                if (!DateUtils.isInteger(pieceNum)) {
                    CommonUtils.showToastResId(R.string.delivery_goods_tips_number_integral_count);
                    etPieceNum.requestFocusFromTouch();
                    // Moves the cursor to the end of the invalid text so the user can correct it
                    // right away.
                    etPieceNum.setSelection(pieceNum.length());
                    return;
                }
                if (!DateUtils.isDecimal(grossWeight)) {
                    CommonUtils.showToastResId(R.string.delivery_goods_tips_number_decimal_gross_weight);
                    etGrossWeight.requestFocusFromTouch();
                    etGrossWeight.setSelection(grossWeight.length());
                    return;
                }
                if (!DateUtils.isDecimal(chargedWeight)) {
                    CommonUtils.showToastResId(R.string.delivery_goods_tips_number_decimal_charged_weight);
                    etChargedWeight.requestFocusFromTouch();
                    etChargedWeight.setSelection(chargedWeight.length());
                    return;
                }
                // Runs only after both strings passed DateUtils.isDecimal. This check only shows a
                // toast without returning, so the submit below still runs when the charged weight
                // is below the gross weight.
                if (Double.parseDouble(chargedWeight) < Double.parseDouble(grossWeight)) {
                    CommonUtils.showToastResId(R.string.delivery_goods_tips_check_weight);
                }
                Map<String, Object> params = new HashMap<>();

                // Recomputes the same prefixed value as fullMainNumber.
                params.put("mainNumber", StringUtils.isNotEmpty(mainNumberPrefix) ? mainNumberPrefix + "-" + mainNumber : mainNumber);
                params.put("isSurrogate", isSurrogate);
                params.put("sendCount", pieceNum);
                params.put("sendWeight", grossWeight);
                params.put("chargeWeight", chargedWeight);
                params.put("seRemark", deliverRemark);

                // Identity, department, task and version come from the copied record rather than
                // from the form.
                params.put("sendId", goodsBean.getId());
                params.put("deptCode", goodsBean.getSendBelongNetworkCode());
                params.put("taskId", goodsBean.getTaskId());
                params.put("isDelFile", 0);

                params.put("version", goodsBean.getVersion());
                params.put("source", "1");

                MultipartBody.Part pictureFileRequest;
                if (pictureFile != null) {
                    params.put("uploadFileName", fileName);

                    RequestBody pictureRequest = RequestBody.create(MediaType.parse("image/jpeg"), pictureFile);
                    // The part is sent under form field "file" with the fixed file name
                    // "copyTask.jpg"; the name generated above travels separately as
                    // uploadFileName.
                    pictureFileRequest = MultipartBody.Part.createFormData("file", "copyTask.jpg", pictureRequest);
                } else {
                    // Without a picture an empty form-data part is sent, so submitDeliveryForm
                    // always receives a non-null Part.
                    pictureFileRequest = MultipartBody.Part.createFormData("", "");
                }
                presenter.submitDeliveryForm(params, pictureFileRequest);
            }
        } else if (id == R.id.tv_upload_picture || id == R.id.tv_modify_picture) {
            showPictureOptions();
        } else if (id == R.id.iv_main_bill_pic) {
            // The preview opens only after a picture has been chosen; otherwise a toast asks the
            // user to upload one first.
            if (!TextUtils.isEmpty(picturePath)) {
                Intent intent = new Intent(this, PreviewBillActivity.class);
                intent.putExtra("mBillPicPath", picturePath);
                intent.putExtra("mPictureType", pictureType);
                startActivity(intent);
            } else {
                CommonUtils.showToastResId(R.string.delivery_goods_tips_upload_pic); // 先上传图片
            }
        }
    }

    @Override
    public void showDownloadError(String imageName) {

    }

    @Override
    public void openPdf(File pictureFile) {

    }

    @Override
    public void showModifyResult(DeliveryModifyResponse response) {

    }

    @Override
    public void showToast(String errorMsg) {
        // Messages equal to the weight-check string resource are suppressed; every other message
        // is shown as a short toast.
        if (!errorMsg.equals(getString(R.string.delivery_goods_interface_weight_check))) {
            CommonUtils.showToast(errorMsg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showSubmitSuccess() {
        CommonUtils.showSuccessToast(getString(R.string.operate_success));
        // Deletes the whole imageDir only when a camera capture happened in this screen, then
        // returns RESULT_OK to the caller.
        if (needCleanup) {
            FileUtils.deleteDir(imageDir);
        }
        setResult(RESULT_OK);
        finish();
    }
}
