/*
 * Screen for adding one or more vehicles. initData builds a list with one empty row, a footer that
 * adds rows, and per-field callbacks that write into carBeans. showFlights prefills the first row
 * when only one flight group exists. On save every row is checked for plate, load weight and
 * flight group, and then the whole list goes to the presenter. onRefreshComplete confirms success
 * and closes the screen.
 */
package com.sf.velrotro.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtils;
import app.common.StringUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.velrotro.ui.AddCarAdapterCallback;
import app.velrotro.ui.AddCarAdapterCallbackB;
import app.velrotro.ui.AddCarAdapterCallbackC;
import app.velrotro.ui.AddCarClickListener;
import ralmevo.view.CarDriverSelectView;

import com.sf.baselib.mvp.BaseActivity;
import com.sf.velrotro.R;
import com.sf.velrotro.adapter.AddCarAdapter;
import com.sf.velrotro.bean.AddCarBean;
import com.sf.velrotro.bean.AddCarRequest;
import com.sf.velrotro.bean.CarResponse;
import com.sf.velrotro.bean.DriverBean;
import com.sf.velrotro.bean.FlightGroupBean;
import com.sf.velrotro.presenter.OfficerSelectPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AddCarActivity extends BaseActivity<OfficerSelectPresenter> implements CarDriverSelectView {
    /**
     * The same list object is handed to AddCarAdapter and later to the request, so edits made
     * through the adapter callbacks are what gets saved.
     */
    public List<AddCarBean> carBeans = new ArrayList<>();

    public List<FlightGroupBean> flightGroups = new ArrayList<>();
    public AddCarAdapter carAdapter;
    public TextView tvTitle;
    public RecyclerView recyclerview;

    @Override
    public void initViews() {

    }

    @Override
    public void afterViewCreated() {

    }

    @Override
    public void initEvents() {
        // Relies on initListeners having already created presenter, otherwise this call hits a
        // null reference.
        presenter.queryOfficers();

    }

    @Override
    public void showDrivers(List<DriverBean> driverBeans) {

    }

    @Override
    public void showCar(CarResponse response) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_car;
    }

    @Override
    public void initListeners() {
        // Registering the presenter as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        presenter = new OfficerSelectPresenter();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initData() {
        // tvTitle and recyclerview must already be bound by AddCarActivity_ViewBinding, or these
        // calls fail.
        tvTitle.setText(R.string.short_velrotro_add_car);
        // Seeds one empty row so the form opens with a car to fill, and so showFlights can always
        // address index 0.
        carBeans.add(new AddCarBean());
        carAdapter = new AddCarAdapter(carBeans);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // 1 is the vertical orientation, matching the vertical LinearLayoutManager.
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
        decoration.setDrawable(getResources().getDrawable(R.drawable.bg_devider));
        recyclerview.addItemDecoration(decoration);

        // The footer acts as the "add car" button, and its click is handled by AddCarClickListener
        // with this activity.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_add_layout, null);
        ((TextView) inflate.findViewById(R.id.tv_add_group)).setText(getString(R.string.add_car));
        inflate.setOnClickListener(new AddCarClickListener(this));
        carAdapter.addFooterView(inflate);

        carAdapter.setPlateListener(new AddCarAdapterCallback(this));
        carAdapter.setWeightListener(new AddCarAdapterCallbackB(this));
        carAdapter.setFlightGroupListener(new AddCarAdapterCallbackC(this));
        carAdapter.bindToRecyclerView(recyclerview);
    }

    @Override
    public void showError(String msg) {
        CommonUtils.showToast(msg, 0);
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showFlights(List<FlightGroupBean> flightGroupBeans) {
        this.flightGroups = flightGroupBeans;
        // Prefills only when exactly one flight group exists. With several, the user must pick
        // one, and only row 0 is refreshed.
        if (flightGroups.size() == 1) {
            carBeans.get(0).setThrLetterCode(flightGroups.get(0).getAirportThrLetterCode());
            carBeans.get(0).setOrgName(flightGroups.get(0).getOrgName());
            carAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onDriverAdded() {

    }

    @Override
    public void onDriversDeleted() {

    }

    /**
     * Both bound views route here and are told apart by id.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.bt_save) {
            // Rows are checked in order, and the first failing check shows a toast and returns, so
            // no request is sent.
            for (AddCarBean carBean : carBeans) {
                if (!StringUtils.isPlateNumber(carBean.getVehiclePlate())) {
                    CommonUtils.showToast(getString(R.string.vehiclePlate_error), 0);
                    return;
                }
                String loadWeight = carBean.getLoadWeight();
                // the weight must be given, have at most two decimals and lie in (0, 50]
                boolean isErrorWeight = true;
                // Example: "12.34" gives 5 - 2 = 3 and passes the decimals check, while "12.345"
                // gives 4 and fails. "50" is accepted, but "0", "50.01" and "abc" all leave
                // isErrorWeight true.
                if (StringUtils.isNotEmpty(loadWeight)
                        && (!loadWeight.contains(".") || (loadWeight.length() - loadWeight.indexOf(".")) <= 3)) {
                    try {
                        BigDecimal bigDecimal = new BigDecimal(loadWeight);
                        if (bigDecimal.compareTo(new BigDecimal("0")) > 0 && bigDecimal.compareTo(new BigDecimal("50")) <= 0) {
                            isErrorWeight = false;
                        }
                    } catch (NumberFormatException ignored) {
                        // not a number, so isErrorWeight stays true
                    }
                }
                if (isErrorWeight) {
                    CommonUtils.showToast(getString(R.string.load_weight_error), 0);
                    return;
                }
                // A row without a three-letter code has no flight group chosen, either by the user
                // or by the showFlights prefill.
                if (StringUtils.isEmpty(carBean.getThrLetterCode())) {
                    CommonUtils.showToast(getString(R.string.pls_input_fly_group), 0);
                    return;
                }

            }
            // The full list, including rows added through the footer, is sent in one request.
            AddCarRequest carRequest = new AddCarRequest();
            carRequest.setCarInfoDtos(carBeans);
            presenter.addCar(carRequest);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Runs when the presenter reports completion, after which the screen closes.
        CommonUtils.showSuccessToast("添加成功");
        finish();
    }
}
