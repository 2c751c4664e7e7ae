/*
 * Display callbacks for car data, driver lists and flight-group lists, and for errors and an empty
 * state. Also signals that a driver was added, drivers were deleted or a refresh finished.
 */
package ralmevo.view;

import app.ui.base.BaseView;

import com.sf.velrotro.bean.CarResponse;
import com.sf.velrotro.bean.DriverBean;
import com.sf.velrotro.bean.FlightGroupBean;

import java.util.List;

public interface CarDriverSelectView extends BaseView {
    void showCar(CarResponse t);

    void showError(String msg);

    void showDrivers(List<DriverBean> mDriverBeanList);

    void showFlights(List<FlightGroupBean> mFlightGroupBeanList);


    void onDriverAdded();

    void onDriversDeleted();

    void showEmpty();

    void onRefreshComplete();
}
