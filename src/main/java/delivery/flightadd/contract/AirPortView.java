package delivery.flightadd.contract;

import app.module.base.mvp.BaseView;

import com.sf.delivery.bean.AirPortInfo;

import java.util.List;

/**
 * showAirPorts receives the whole code list; showError receives only a message.
 */
public interface AirPortView extends BaseView {
    void showError(String msg);

    void showAirPorts(List<AirPortInfo> info);
}
