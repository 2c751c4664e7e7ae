/*
 * Drives one driver task screen: it loads the task's assignment rows, shows their stations and a
 * sign-state button, and sends arrival or completion sign-ins that carry the device location and,
 * when needed, a camera photo. showDriverDetail gets the detail list from the presenter and
 * derives signStatus, which sets the button label, the departure or delivery target point and the
 * next sign value sent. The location listener and the last-known fixes fill the shared latitude
 * and longitude. checkArrivalAndSubmit compares these with the target to either upload at once,
 * open the photo sign dialog, or refuse. The presenter is created in initListeners and the adapter
 * in initData, so both must exist before afterViewCreated and initEvents use them.
 */
package com.sf.velrotro.activity;

import org.greenrobot.eventbus.Subscribe;
import app.util.FileUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtils;
import app.common.GeoUtils;
import app.common.SpUtils;
import app.common.StringUtils;
import app.dialog.ConfirmDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.velrotro.ui.DriverDetailConfirmAction;
import app.velrotro.ui.DriverDetailDialogListener;
import app.velrotro.ui.PlateNumberInputAction;
import ralmevo.view.DriverDetailView;
import app.wellezo.dialog.ArrivalStatusDialog;
import app.wellezo.dialog.ElectronicTransferDialog;
import app.permission.RxPermissions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sf.baselib.http.response.TcpResponse;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.velrotro.R;
import com.sf.velrotro.adapter.DriverDetailAdapter;
import com.sf.velrotro.bean.AgreeHandover;
import com.sf.velrotro.bean.AgreeHandoverRequest;
import com.sf.velrotro.bean.DriverDetailBean;
import com.sf.velrotro.bean.DriverDetailResponse;
import com.sf.velrotro.bean.DriverTaskBean;
import com.sf.velrotro.bean.DriverUploadExceptionResponse;
import com.sf.velrotro.bean.DriverUploadPicEnterTimeResponse;
import com.sf.velrotro.bean.RegisterDistanceResponse;
import com.sf.velrotro.bean.TransferInfo;
import com.sf.velrotro.bean.event.FinishTaskEvent;
import com.sf.velrotro.presenter.DriverDetailPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for one driver task; the view callbacks below (showDriverDetail, showTransfers,
 * showRegisterDistance and others) receive presenter results and turn them into UI state.
 */
public class DriverDetailActivity extends BaseActivity<DriverDetailPresenter> implements DriverDetailView {

    public TextView tvTitle;
    public TextView tvStartStation;
    public TextView tvEndStation;
    public TextView tvStartStationAddress;
    public TextView tvEndStationAddress;

    public TextView tvActualCar;
    public Button tvStartTask;
    public RecyclerView mRecyclerView;
    public LinearLayout lLSubmitDelivery;
    public DriverDetailAdapter driverDetailAdapter;
    /**
     * Rows of the current task; cleared and refilled by each showDriverDetail, and element 0
     * supplies stations, plates and target coordinates everywhere else.
     */
    public List<DriverDetailBean> driverDetails = new ArrayList<>();
    /**
     * Last assign time from the photo-time response; kept between dialogs, so a dialog opened with
     * no response list reuses the previous value.
     */
    public String assignTime = "";
    /**
     * Derived sign state of the whole task: values 2 and 3 count as the delivery stage, 1 and 4
     * show the start button (see isDeliveryStage).
     */
    public int signStatus;
    public int handoverStatus;
    public String fromType;
    /**
     * Intent extra mType, 1 if absent; 1 selects the driver wording and the handover and agreement
     * checks.
     */
    public int operateType;
    public Disposable disposable;
    /**
     * Chooses the plate source in loadAssignedDrivers: 0 uses vehiclePlate, anything else the
     * first row's plate.
     */
    public int flag;
    public String vehiclePlate;
    public DriverTaskBean driverTask;

    public Uri photoUri;
    public String photoPath;
    public String photoFileName;
    public String imageDirectory;
    public File photoFile;

    /**
     * Radius for direct sign-in without a photo; stays 0 until showRegisterDistance sets it.
     */
    public int registerBeginDistance;

    /**
     * Wider radius that still permits sign-in, but only through the photo dialog.
     */
    public int registerEndDistance;

    public LocationManager locationManager;

    /**
     * Set only after permission is granted and GPS is on; checkArrivalAndSubmit re-requests
     * permission while it is false.
     */
    public boolean locationGranted;

    public LocationTracker locationTracker;

    public String locationProvider;
    /**
     * Last-known fixes captured once when updates start; used as fallback while no live update has
     * arrived.
     */
    public Location lastGpsLocation;
    public Location lastNetworkLocation;

    public List<TransferInfo> transferInfoList = new ArrayList<>();
    public List<TransferInfo> transferInfoListCopy = new ArrayList<>();

    public boolean pendingSubmit;
    public String pendingSupplierId;


    /**
     * -1 marks "no fix yet"; LocationTracker or the last-known fallback overwrite these.
     */
    public double latitude = -1;
    public double longitude = -1;

    @Override
    public int getLayoutId() {
        // Registering here pairs with the unregister in onDestroy; without it onEvent never
        // receives FinishTaskEvent.
        EventBus.getDefault().register(this);
        return R.layout.activity_driver_detail;
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            // A null fromType leaves both controls as the layout defines them; showDriverDetail
            // later resets them from signStatus anyway.
            operateType = getIntent().getIntExtra("mType", 1);
            fromType = getIntent().getStringExtra("mFrom");
            driverTask = (DriverTaskBean) getIntent().getSerializableExtra("mDriverTaskBean");
            if (fromType != null) {
                if ("wait".equals(fromType)) {
                    tvStartTask.setVisibility(View.VISIBLE);
                    lLSubmitDelivery.setVisibility(View.GONE);
                } else {
                    tvStartTask.setVisibility(View.GONE);
                    lLSubmitDelivery.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void initEvents() {
        // Needs driverDetailAdapter, which initData creates; position indexes driverDetails
        // because the adapter is bound to that same list.
        driverDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_scan_code) {
                    //二维码
                    DriverDetailBean driverDetailBean = driverDetails.get(position);
                    String shortSupplierId = driverDetailBean.getShortSupplierId();
                    if (StringUtils.isNotEmpty(shortSupplierId)) {
                        //查看二维码
                        Intent intent = new Intent(DriverDetailActivity.this, SupplierCodeActivity.class);
                        intent.putExtra("shortSupplierId", shortSupplierId);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void initListeners() {
        // The presenter is a lifecycle observer, so it follows this activity's lifecycle;
        // afterViewCreated calls it immediately.
        presenter = new DriverDetailPresenter();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.short_velrotro_task_execute);
        driverDetailAdapter = new DriverDetailAdapter(driverDetails, operateType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical layout manager.
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, 1);
        dividerDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_devider));
        mRecyclerView.addItemDecoration(dividerDecoration);
        driverDetailAdapter.bindToRecyclerView(mRecyclerView);
    }

    /**
     * Starts three independent requests: sign radii, task rows, and location permission with
     * updates.
     */
    @Override
    public void afterViewCreated() {
        //请求距离
        presenter.registerDistance();
        //加载司机明细
        loadDriverDetail();
        //请求位置
        requestLocationPermission();
    }

    /**
     * 加载已分配司机明细
     */
    public final void loadAssignedDrivers() {
        // Sends every row's assign id together with the plate and flag fields; with flag other
        // than 0 this reads row 0, so rows must be loaded first.
        Map<String, Object> request = new HashMap<>();
        List<String> assignIds = new ArrayList<>();
        for (int i = 0; i < driverDetails.size(); i++) {
            assignIds.add(driverDetails.get(i).getAssignId());
        }
        request.put("assignIds", assignIds);
        String plate = flag == 0 ? vehiclePlate : driverDetails.get(0).getVehiclePlate();
        request.put("vehiclePlate", plate);
        request.put("flag", flag);
        presenter.loadDriverList(request);
    }


    /**
     * Chooses between direct sign-in, photo sign-in and refusal by comparing the device position
     * with the stage's target point from row 0.
     */
    public final void checkArrivalAndSubmit() {
        if (!locationGranted) {
            requestLocationPermission();
            return;
        }
        double signLatitude = 0;
        double signLongitude = 0;
        if (driverDetails == null || driverDetails.size() == 0) {
            CommonUtils.showToast("数据加载中请稍后再试", Toast.LENGTH_SHORT);
            return;
        }
        // In the delivery stage the target is the row's destination, otherwise its origin, e.g.
        // signStatus 1 checks fromLng/fromLat and 3 checks toLng/toLat.
        if (isDeliveryStage()) {
            //配送地点
            signLongitude = driverDetails.get(0).getToLng();
            signLatitude = driverDetails.get(0).getToLat();
        } else {
            //接货地点
            signLongitude = driverDetails.get(0).getFromLng();
            signLatitude = driverDetails.get(0).getFromLat();
        }
        boolean withRegisterBeginDistance = false;
        // A target of exactly 0,0 is treated as missing coordinates, so no distance check is made
        // and the begin test stays false.
        if (signLongitude != 0 || signLatitude != 0) {
            // Without a live fix, the network last-known location is preferred over GPS; the
            // chosen fix is written into the shared fields and reused later.
            if (longitude == -1 || latitude == -1) {
                if (lastNetworkLocation != null) {
                    longitude = lastNetworkLocation.getLongitude();
                    latitude = lastNetworkLocation.getLatitude();
                } else if (lastGpsLocation != null) {
                    longitude = lastGpsLocation.getLongitude();
                    latitude = lastGpsLocation.getLatitude();
                }
            }
            if (longitude != -1 || latitude != -1) {
                // Inside registerBeginDistance the upload goes straight out as a sign-in (flag 1)
                // with no photo step.
                withRegisterBeginDistance = GeoUtils.isWithinDistance(signLongitude, signLatitude, longitude, latitude, registerBeginDistance);
            }
        }
        if (withRegisterBeginDistance) {
            //位置符合注册起始距离
            uploadSignature(true);
        } else {
            double longitude, latitude;
            if (isDeliveryStage()) {
                //配送地点
                longitude = driverDetails.get(0).getToLng();
                latitude = driverDetails.get(0).getToLat();
            } else {
                //接货地点
                longitude = driverDetails.get(0).getFromLng();
                latitude = driverDetails.get(0).getFromLat();
            }
            boolean withRegisterEndDistance = false;
            if (longitude != 0 || latitude != 0) {
                // Second chance with the larger registerEndDistance; success only opens the photo
                // dialog, whose camera result later calls uploadSignature(false).
                withRegisterEndDistance = GeoUtils.isWithinDistance(longitude, latitude, this.longitude, this.latitude, registerEndDistance);
            }
            if (withRegisterEndDistance) {
                //位置符合注册结束距离
                showSignDialog(false, null);
            } else {
                //既不是起点 也不是配送点
                CommonUtils.showToastResId(R.string.tips_distance_out);
            }
        }
    }

    /**
     * Builds the detail query from the task bean passed in the intent, so driverTask must be
     * non-null; status is 0 for the "wait" list and 1 otherwise.
     */
    public final void loadDriverDetail() {
        Map<String, Object> request = new HashMap<>();
        request.put("departDeptName", driverTask.getDepartDeptName());
        request.put("arriveDeptName", driverTask.getArriveDeptName());
        request.put("status", !"wait".equals(fromType) ? 1 : 0);
        request.put("operateType", operateType);
        request.put("vehiclePlate", driverTask.getVehiclePlate());
        request.put("departPlanArriveDateTm", driverTask.getDepartPlanArriveDateTm());
        request.put("planLeveSiteTm", driverTask.getPlanLeveSiteTm());
        request.put("planArriveTm", driverTask.getPlanArriveTm());
        request.put("createdTm", driverTask.getCreatedTm());
        request.put("marking", driverTask.getMarking());
        // One page of up to 1000 rows; rows beyond that would not be shown or signed.
        request.put("pageNum", 1);
        request.put("pageSize", 1000);
        presenter.queryDriverDetail(request);
    }

    @SuppressLint("CheckResult")
    public final void requestLocationPermission() {
        // RxPermissions emits one combined result, true only when both location permissions are
        // granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if ((Boolean) granted) {
                            locationGranted = true;
                            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                            // If GPS is off, the user is sent to the system settings and no
                            // updates are registered in this pass. locationGranted is cleared,
                            // so the next check requests permission and registers updates again.
                            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                locationGranted = false;
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else {
                                locationManager.getProviders(true);
                                // getBestProvider with enabledOnly false may return a provider
                                // that is currently disabled; the result feeds
                                // startLocationUpdates.
                                Criteria criteria = new Criteria();
                                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                                criteria.setAltitudeRequired(true);//设置是否要求海拔
                                criteria.setBearingRequired(false);
                                criteria.setSpeedRequired(false);
                                criteria.setPowerRequirement(Criteria.POWER_LOW);//设置电量消耗等级
                                locationProvider = locationManager.getBestProvider(criteria, false);
                                locationTracker = new LocationTracker();
                                startLocationUpdates();
                            }
                        } else {
                            // Denial keeps the flag false, so the next arrival check asks again
                            // rather than using a stale position.
                            locationGranted = false;
                            //无权限
                            Toast.makeText(DriverDetailActivity.this, R.string.tips_gps_proxy, Toast.LENGTH_LONG).show();
                        }

                    }
                });
    }

    /**
     * True for signStatus 2 or 3 (and any value above 4); 1 and 4 are departure-side states, e.g.
     * 4 returns false.
     */
    public final boolean isDeliveryStage() {
        return signStatus > 1 && signStatus != 4;
    }

    /**
     * Shown when no transfer requires electronic handover; confirming opens the handover exception
     * screen, cancel only closes.
     */
    public final void showNoTransferInfoDialog() {
        ConfirmDialog.create(this, getResources().getString(R.string.not_get_transfer_info), "",
                        getResources().getString(R.string.exception_upload),
                        getResources().getString(R.string.exit),
                        new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onCancel() {
                                super.onCancel();
                            }

                            @Override
                            public void onConfirm() {
                                openHandoverException();

                            }
                        })
                .show();
    }

    /**
     * Returns silently when neither location permission is held; requestLocationUpdates needs
     * locationProvider and locationTracker to be set, as requestLocationPermission does first.
     */
    public void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        // Minimum time and distance of 0 ask for every update the provider produces.
        locationManager.requestLocationUpdates(locationProvider, 0, 0, locationTracker);
        // Snapshots are taken only here, so later changes reach the activity only through
        // LocationTracker.
        lastGpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        lastNetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    public void stopLocationUpdates() {
        if (locationManager != null) {
            // Guarded because locationManager stays null when permission was never granted.
            locationManager.removeUpdates(locationTracker);
        }
    }

    /**
     * Inner listener that writes each new fix into the activity's longitude and latitude,
     * replacing the -1 sentinels; the other callbacks do nothing.
     */
    public class LocationTracker implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

    /**
     * Hands the current transfers and rows to the exception screen; both are ArrayLists, so the
     * Serializable cast holds.
     */
    public final void openHandoverException() {
        Intent intent = new Intent(this, UploadHandoverExceptionActivity.class);
        intent.putExtra("mTransferInfoList", (Serializable) transferInfoList);
        intent.putExtra("mDriverDetailList", (Serializable) driverDetails);
        startActivity(intent);
    }

    @Override
    public void showLoading3() {
        //加载完更新下明细
        loadDriverDetail();
    }

    @Override
    public void hideLoading3() {

    }

    @Override
    public void showError(String errorMsg) {
        // 1 is the toast duration argument passed to CommonUtils (Toast.LENGTH_LONG has value 1).
        CommonUtils.showToast(errorMsg, 1);
    }

    /**
     * 请求相机或相册
     */
    public final void openCameraOrGallery(int type) {
        // Photos go to the app's external pictures folder under images; a millisecond timestamp
        // names each file, and the name is reused by the upload.
        imageDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "images" + File.separator;
        photoFileName = System.currentTimeMillis() + ".jpg";
        File outputImg = new File(imageDirectory, photoFileName);
        if (!outputImg.getParentFile().exists()) {
            //如果路径中的文件夹不存在就先新建所需要文件夹
            outputImg.getParentFile().mkdirs();
        }
        //拍摄图片的Uri
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileUtils.uriForFile(this, outputImg);
        } else {
            photoUri = Uri.fromFile(outputImg);
        }
        // Type 0 launches the camera with request code 0, which onActivityResult handles; any
        // other type opens the gallery with request code 1.
        if (type == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 0);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 1);
        }

    }

    @Override
    public void showRegisterDistance(RegisterDistanceResponse registerDistanceResponse) {
        // The catch also absorbs a null response, leaving both radii at their previous values (0
        // initially).
        try {
            registerBeginDistance = registerDistanceResponse.registerBeginDistance;
            registerEndDistance = registerDistanceResponse.registerEndDistance;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showDriverDetail(DriverDetailResponse driverDetailResponse) {
        // An empty or null result closes the screen, since every later step reads row 0.
        if (driverDetailResponse.getList() == null || driverDetailResponse.getList().size() == 0) {
            finish();
            return;
        }
        driverDetails.clear();
        driverDetails.addAll(driverDetailResponse.getList());
        driverDetailAdapter.setNewData(driverDetails);
        if (driverDetails != null && driverDetails.size() != 0) {
            tvStartStation.setText(driverDetails.get(0).getDepartDeptName());
            tvStartStationAddress.setText(driverDetails.get(0).getDepartAddress());
            tvEndStation.setText(driverDetails.get(0).getArriveDeptName());
            tvEndStationAddress.setText(driverDetails.get(0).getArriveAddress());
            tvActualCar.setText(getString(R.string.short_velrotro_actual_car, driverDetails.get(0).getActualVehiclePlate()));
        // The actual plate is shown only when it is non-empty and row 0 has passed the start state
        // (sign above 1).
        tvActualCar.setVisibility(TextUtils.isEmpty(driverDetails.get(0).getActualVehiclePlate()) ||
                (driverDetails.get(0).getSign() <= 1) ? View.GONE : View.VISIBLE);
        }
        if (driverDetails != null && driverDetails.size() > 0) {
            // Row 0 gives the default, then the first row in list order with sign 4, 2 or 3 wins;
            // e.g. signs [1,3,2] give 3 and [1,1] stay 1.
            signStatus = driverDetails.get(0).getSign();
            handoverStatus = driverDetails.get(0).getIsHandover();
            for (int i = 0; i < driverDetails.size(); i++) {
                if (driverDetails.get(i).getSign() == 4) {
                    signStatus = 4;
                    break;
                }
                if (driverDetails.get(i).getSign() == 2) {
                    signStatus = 2;
                    break;
                }
                if (driverDetails.get(i).getSign() == 3) {
                    signStatus = 3;
                    break;
                }
            }
        }
        if (isDeliveryStage()) {
            tvStartTask.setVisibility(View.GONE);
            lLSubmitDelivery.setVisibility(View.VISIBLE);
        } else {
            tvStartTask.setVisibility(View.VISIBLE);
            lLSubmitDelivery.setVisibility(View.GONE);
            // Label rules: sign 1 with handover 1 in driver mode reads begin_task, matching the
            // plate check in onViewClicked; sign 4 or other sign 1 read start_task; other states
            // read an arrival label.
            if (signStatus == 1) {
                if (handoverStatus == 1 && operateType == 1) {
                    tvStartTask.setText(getString(R.string.begin_task));
                } else {
                    tvStartTask.setText(getString(R.string.start_task));
                }
            } else if (signStatus == 4) {
                tvStartTask.setText(getString(R.string.start_task));
            } else {
                tvStartTask.setText(operateType == 1 ? getString(R.string.have_arrived) : getString(R.string.have_arrived_station));
            }
        }
        // Passes the derived state so the adapter can redraw rows for it.
        driverDetailAdapter.refreshData(signStatus);
    }

    /**
     * Sends all current assign ids with the given flag through presenter.submitDriver.
     */
    public final void submitFlagUpdate(int flag) {
        Map<String, Object> request = new HashMap<>();
        List<String> assignIds = new ArrayList<>();
        for (int i = 0; i < driverDetails.size(); i++) {
            assignIds.add(driverDetails.get(i).getAssignId());
        }
        request.put("assignIds", assignIds);
        request.put("flag", flag);
        presenter.submitDriver(request);
    }

    @Override
    public void showTransfers(List<TransferInfo> transfers) {
        // The stored list is replaced only by a non-empty result, so an empty response keeps the
        // previous transfers for the exception screen.
        if (transfers != null && transfers.size() > 0) {
            transferInfoList.clear();
            transferInfoList.addAll(transfers);
            boolean flagVisible = false;
            // Any single transfer with flag 1 is enough to open the electronic transfer dialog.
            for (int i = 0; i < transfers.size(); i++) {
                if (transfers.get(i).getFlag() == 1) {
                    flagVisible = true;
                }
            }
            if (flagVisible) {
                new ElectronicTransferDialog(DriverDetailActivity.this, transferInfoList, new DriverDetailDialogListener(this))
                        .show();
            } else {
                showNoTransferInfoDialog();
            }
        } else {
            showNoTransferInfoDialog();
        }
    }

    @Override
    public void showUploadPicEnterTimes(TcpResponse<List<DriverUploadPicEnterTimeResponse>> response, boolean isShowSign) {
        // Always opens the photo sign-in variant; the response result supplies the assign time and
        // the list shown in the dialog.
        showSignDialog(true, response.result);
    }

    @Override
    public void showUploadException(DriverUploadExceptionResponse exceptionResponse) {

    }



    /**
     * Copies four handover fields from each transfer into one request; the parameter hides the
     * field of the same name, so the caller chooses which list is sent.
     */
    public final void agreeHandover(List<TransferInfo> transferInfoList) {
        AgreeHandoverRequest request = new AgreeHandoverRequest();
        List<AgreeHandover> agreeHandoverList = new ArrayList<>();
        for (int i = 0; i < transferInfoList.size(); i++) {
            AgreeHandover agreeHandover = new AgreeHandover();
            agreeHandover.setAssignId(transferInfoList.get(i).getAssignId());
            agreeHandover.setAirWorkId(transferInfoList.get(i).getAirWorkId());
            agreeHandover.setHandoverState(transferInfoList.get(i).getHandoverState());
            agreeHandover.setHandoverId(transferInfoList.get(i).getHandoverId());
            agreeHandoverList.add(agreeHandover);
        }
        request.agreeHandoverList = agreeHandoverList;
        presenter.agreeHandover(request);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled captures and gallery results (request code 1) do
        // nothing here.
        if (resultCode == -1) {
            if (requestCode == 0) {
                //拍照
                if (data == null || data.getData() == null) {
                    //拍照
                    photoPath = imageDirectory + photoFileName;
                } else {
                    photoPath = FileUtils.imagePath(data.getData());
                }
                // The image file is prepared on the io scheduler, and the result is observed on
                // the main thread. Only a successful emission triggers the upload. Errors show a
                // message, so a failed image produces no upload but the driver is told.
                ObservableOnSubscribe<String> source = new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> observer) {
                        try {
                            File file = new File(photoPath);
                            // Compresses the file at photoPath in place with the limit 1024 * 1024
                            // (1,048,576); the same path is then uploaded.
                            FileUtils.compressJpeg(file, 1024 * 1024);
                            observer.onNext(photoPath);
                            observer.onComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                            observer.onError(new Throwable("获取图片失败"));
                        }
                    }
                };
                Observable.create(source).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so onDestroy can dispose a compression still running when the
                        // screen closes.
                        DriverDetailActivity.this.disposable = disposable;
                    }

                    @Override
                    public void onNext(String s) {
                        // Camera sign-ins are sent with flag 0, unlike the direct in-range
                        // sign-in.
                        uploadSignature(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        CommonUtils.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops a pending compression from delivering onNext to a destroyed activity.
        if (disposable != null) {
            disposable.dispose();
        }
        stopLocationUpdates();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishTaskEvent event) {
        // A finished task asks whether to continue with the next one through
        // DriverDetailConfirmAction; otherwise the rows are just reloaded.
        if (event.finish) {
            //是否继续执行下一单任务
            ConfirmDialog.create(this, "", getResources().getString(R.string.tips_is_continue_task),
                    getResources().getString(R.string.yes),
                    getResources().getString(R.string.no),
                    new DriverDetailConfirmAction(this)).show();
        } else {
            loadDriverDetail();
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.tv_start_task) {
            // The same condition that produced the begin_task label: the driver must first confirm
            // row 0's plate, otherwise the arrival check runs.
            boolean isFinished = signStatus == 1 && handoverStatus == 1 && operateType == 1;
            if (isFinished) {
                ConfirmDialog.create(this, getResources().getString(R.string.tips_please_check_actual_plate),
                        driverDetails.get(0).getVehiclePlate(),
                        getResources().getString(R.string.correct),
                        getResources().getString(R.string.error),
                        new PlateNumberInputAction(this))
                        .show();
            } else {
                // 开始任务 or 已到达
                checkArrivalAndSubmit();

            }
        } else if (id == R.id.upload_exception) {
            //上传异常
            Intent intent = new Intent(this, UploadExceptionActivity.class);
            intent.putExtra("mType", operateType);
            intent.putExtra("mDriverDetailList", (Serializable) driverDetails);
            startActivity(intent);
            // This screen closes right after launching the exception screen, so it does not stay
            // behind it.
            finish();
        } else if (id == R.id.complete_task) {
            //完成任务
            ConfirmDialog.create(this, getResources().getString(R.string.tips),
                    getResources().getString(R.string.sure_to_complete_task),
                    getString(R.string.confirm),
                    getString(R.string.cancel), new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Completion goes through the same distance check as arrival; the
                            // stage decides which target point is used.
                            checkArrivalAndSubmit();
                        }
                    }).show();
        } else if (id == R.id.iv_scan_code) {
            //二维码
            String shortSupplierId = driverTask.getShortSupplierId();
            if (StringUtils.isNotEmpty(shortSupplierId)) {
                //查看二维码
                Intent intent = new Intent(this, SupplierCodeActivity.class);
                intent.putExtra("shortSupplierId", shortSupplierId);
                startActivity(intent);
            }
        }
    }

    /**
     * Type 1 is the sign-in dialog opened after the photo-time response, type 2 the dialog opened
     * for the wider-radius case; the dialog's photo button leads to the camera and then to
     * onActivityResult.
     */
    public final void showSignDialog(boolean isSignIn, List<DriverUploadPicEnterTimeResponse> driverUploadPicEnterTimeResponses) {
        //到达签到
        int type;
        if (driverUploadPicEnterTimeResponses != null && driverUploadPicEnterTimeResponses.size() > 0) {
            this.assignTime = driverUploadPicEnterTimeResponses.get(0).assignTm;
        }
        if (isSignIn) {
            type = 1;
        } else {
            type = 2;
        }
        ArrivalStatusDialog arrivalStatusDialog = new ArrivalStatusDialog(DriverDetailActivity.this, type, assignTime,
                signStatus, driverUploadPicEnterTimeResponses,operateType == 1);
        arrivalStatusDialog.callback = new ArrivalStatusDialog.DialogCallback() {
            @SuppressLint("CheckResult")
            @Override
            public void onTakePhoto() {
                // Camera and storage permissions are requested together; a denial does nothing,
                // and the dialog stays open.
                new RxPermissions(DriverDetailActivity.this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if ((Boolean) granted) {
                                    //打开相机
                                    openCameraOrGallery(0);
                                }
                            }
                        });
            }
        };
        arrivalStatusDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                //关闭弹窗后刷新列表
                loadDriverDetail();
            }
        });
        arrivalStatusDialog.show();
    }


    public final void uploadSignature(boolean isSignIn) {
        // Next sign value: one step past the current state, wrapped to 2 above 3; e.g. 1 gives 2,
        // 2 gives 3, 3 gives 2, 4 gives 2.
        int sign = signStatus + 1;
        if (sign > 3) {
            sign = 2;
        }
        Map<String, Object> params = new HashMap<>();
        // A non-empty photoPath yields the file part; the file name sent combines the stored
        // account with photoFileName.
        if (StringUtils.isNotEmpty(photoPath)) {
            photoFile = new File(photoPath);
        }
        MultipartBody.Part part;
        if (photoFile != null) {
            params.put("fileName", SpUtils.getString3("account", "") + "_" + photoFileName);
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), photoFile);
            part = MultipartBody.Part.createFormData("file", photoFileName, photoRequestBody);
        } else {
            part = MultipartBody.Part.createFormData("", "");
        }
        params.put("sign", sign);
        params.put("flag", isSignIn ? 1 : 0);
        params.put("operateType", operateType);
        // Coordinates go through GeoUtils.toBd09 before sending; index 0 is sent as lng and index
        // 1 as lat.
        double[] bdes = GeoUtils.toBd09(longitude, latitude);
        params.put("lng", bdes[0]);
        params.put("lat", bdes[1]);
        if (driverDetails != null && driverDetails.size() != 0) {
            StringBuilder assignIds = new StringBuilder();
            for (int i = 0; i < driverDetails.size(); i++) {
                // Driver-mode rows at sign 1 with handover 1 and agreement 0 are left out; e.g.
                // rows A, B, C with only B in that state send "A,C".
                if (operateType == 1 && driverDetails.get(i).getSign() == 1 && driverDetails.get(i).getIsHandover() == 1
                    && driverDetails.get(i).getAgreement() == 0) {
                    //未同意签收协议 不上传
                } else {
                    if (assignIds.length() != 0) {
                        assignIds.append(",");
                    }
                    assignIds.append(driverDetails.get(i).getAssignId());
                }
            }
            params.put("assignIds", assignIds.toString());
            // Sent only when rows exist; with an empty list no request is made and nothing tells
            // the user.
            presenter.loadDriverResult(part, params, isSignIn);
        }
    }
}
