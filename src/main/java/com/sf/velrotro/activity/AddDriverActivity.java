/*
 * Screen for adding one or more drivers, built like the car screen: one seeded row, a footer that
 * adds rows, and field callbacks that write into driverBeans. showFlights prefills the first row's
 * airport code when only one flight group exists. Save validates each row's name, phone and
 * airport code before sending the whole list. onDriverAdded confirms success and closes the
 * screen.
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
import app.velrotro.ui.AddDriverAdapterCallback;
import app.velrotro.ui.AddDriverAdapterCallbackB;
import app.velrotro.ui.AddDriverAdapterCallbackC;
import app.velrotro.ui.AddDriverClickListener;
import ralmevo.view.CarDriverSelectView;

import com.sf.baselib.mvp.BaseActivity;
import com.sf.velrotro.R;
import com.sf.velrotro.adapter.AddDriverAdapter;
import com.sf.velrotro.bean.AddDriverBean;
import com.sf.velrotro.bean.AddDriverRequest;
import com.sf.velrotro.bean.CarResponse;
import com.sf.velrotro.bean.DriverBean;
import com.sf.velrotro.bean.FlightGroupBean;
import com.sf.velrotro.presenter.OfficerSelectPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddDriverActivity extends BaseActivity<OfficerSelectPresenter> implements CarDriverSelectView {

    public TextView tvTitle;
    public RecyclerView recyclerview;


    public List<FlightGroupBean> flightGroups = new ArrayList<>();
    /**
     * The same list is shared with AddDriverAdapter and with the request, so the adapter
     * callbacks' edits are what is saved.
     */
    public List<AddDriverBean> driverBeans = new ArrayList<>();
    public AddDriverAdapter driverAdapter;

    @Override
    public void initViews() {

    }

    @Override
    public void afterViewCreated() {

    }

    @Override
    public void initEvents() {
        // presenter must already exist from initListeners.
        presenter.queryOfficers();

    }

    @Override
    public void showDrivers(List<DriverBean> driverBeans) {

    }

    @Override
    public void showCar(CarResponse response) {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_driver;
    }

    @Override
    public void initListeners() {
        presenter = new OfficerSelectPresenter();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initData() {
        // Requires tvTitle and recyclerview bound by AddDriverActivity_ViewBinding beforehand.
        tvTitle.setText(R.string.short_velrotro_add_driver);
        // The seeded row lets showFlights safely write to index 0.
        driverBeans.add(new AddDriverBean());
        driverAdapter = new AddDriverAdapter(driverBeans);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Orientation 1 is vertical, matching the layout manager.
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
        decoration.setDrawable(getResources().getDrawable(R.drawable.bg_devider));
        recyclerview.addItemDecoration(decoration);

        // Clicking this footer is handled by AddDriverClickListener, which receives this activity.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_add_layout, null);
        ((TextView) inflate.findViewById(R.id.tv_add_group)).setText(getString(R.string.add_driver));
        inflate.setOnClickListener(new AddDriverClickListener(this));
        driverAdapter.addFooterView(inflate);

        driverAdapter.setNameListener(new AddDriverAdapterCallback(this));
        driverAdapter.setPhoneListener(new AddDriverAdapterCallbackB(this));
        driverAdapter.setFlightGroupListener(new AddDriverAdapterCallbackC(this));
        driverAdapter.bindToRecyclerView(recyclerview);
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
        // Only a single flight group is applied automatically, and only row 0 is redrawn.
        if (this.flightGroups.size() == 1) {
            driverBeans.get(0).setAirportThrLetterCode(flightGroups.get(0).getAirportThrLetterCode());
            driverBeans.get(0).setOrgName(flightGroups.get(0).getOrgName());
            driverAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onDriverAdded() {
        // Success here, unlike the car screen, is reported through onDriverAdded, while
        // onRefreshComplete does nothing.
        CommonUtils.showSuccessToast("添加成功");
        finish();
    }

    @Override
    public void onDriversDeleted() {

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.bt_save) {
            // An index loop is used so that messages can name the failing row. For example, an
            // empty name in the second row formats "2" into the message. The first failure returns
            // without sending a request.
            for (int i = 0; i < driverBeans.size(); i++) {
                AddDriverBean driverBean = driverBeans.get(i);
                if (StringUtils.isEmpty(driverBean.getName())) {
                    CommonUtils.showToast(StringUtils.formatRes(R.string.driver_name_error_format, String.valueOf(i + 1)), 0);
                    return;
                }
                // The phone number only has to be non-empty and start with "1". Its length and
                // digits are not checked.
                if (StringUtils.isEmpty(driverBean.getTelephone())
                        || !driverBean.getTelephone().startsWith("1")) {
                    CommonUtils.showToast(StringUtils.formatRes(R.string.driver_phone_error_format, String.valueOf(i + 1)), 0);
                    return;
                }
                if (StringUtils.isEmpty(driverBean.getAirportThrLetterCode())) {
                    CommonUtils.showToast(StringUtils.formatRes(R.string.driver_thr_code_error_format, String.valueOf(i + 1)), 0);
                    return;
                }
            }
            // All rows are sent together in one request.
            AddDriverRequest driverRequest = new AddDriverRequest();
            driverRequest.setSupplierDriverDtoList(driverBeans);
            presenter.addDriver(driverRequest);
        }
    }
}
