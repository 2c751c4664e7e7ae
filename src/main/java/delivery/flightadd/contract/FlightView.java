package delivery.flightadd.contract;

import app.module.base.mvp.BaseView;

import com.sf.delivery.bean.FlightResponse;

/**
 * showFlightList receives a page result; showError receives only a message.
 */
public interface FlightView extends BaseView {
    void showError(String msg);

    void showFlightList(FlightResponse info);
}
