package delivery.flightadd.contract;

import app.module.base.mvp.BaseView;

import com.sf.delivery.bean.DeliveryResponse;

/**
 * showDeliveryList receives a page result; showError receives only a message.
 */
public interface DeliveryView extends BaseView {
    void showError(String msg);

    void showDeliveryList(DeliveryResponse info);
}
