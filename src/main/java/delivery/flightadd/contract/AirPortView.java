package delivery.flightadd.contract;

import app.ui.base.BaseView;

import com.sf.delivery.bean.AirPortInfo;

import java.util.List;

/**
 * showAddedFlights receives the whole code list; showToast receives only a message.
 */
public interface AirPortView extends BaseView {
    void showToast(String msg);

    void showAddedFlights(List<AirPortInfo> info);
}
