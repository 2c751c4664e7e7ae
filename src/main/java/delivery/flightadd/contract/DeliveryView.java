package delivery.flightadd.contract;

import app.ui.base.BaseView;

import com.sf.delivery.bean.DeliveryResponse;

/**
 * showGoods receives a page result; showToast receives only a message.
 */
public interface DeliveryView extends BaseView {
    void showToast(String msg);

    void showGoods(DeliveryResponse info);
}
