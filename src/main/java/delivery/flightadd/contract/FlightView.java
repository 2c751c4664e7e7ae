package delivery.flightadd.contract;

import app.ui.base.BaseView;

import com.sf.delivery.bean.FlightResponse;

/**
 * showFlights receives a page result; showToast receives only a message.
 */
public interface FlightView extends BaseView {
    void showToast(String msg);

    void showFlights(FlightResponse info);
}
