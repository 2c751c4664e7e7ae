/*
 * Shows one driver-and-vehicle pair per row and makes the driver and car selection rows clickable.
 */
package com.sf.velrotro.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.velrotro.R;
import com.sf.velrotro.bean.DeliveryDriverCarBean;

import java.util.List;

public class DeliveryDriverCarAdapter extends BaseQuickAdapter<DeliveryDriverCarBean,BaseViewHolder> {
    public DeliveryDriverCarAdapter(List<DeliveryDriverCarBean> data) {
        super(R.layout.item_delivery_driver_car, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final DeliveryDriverCarBean item) {
        // addOnClickListener sends taps on ll_select_driver and ll_select_car to the adapter's
        // item-child click listener, which tells them apart by view id.
        helper.setText(R.id.tv_select_driver, item.getDriverName())
                .setText(R.id.tv_select_car, item.getVehiclePlate())
                .addOnClickListener(R.id.ll_select_driver)
                .addOnClickListener(R.id.ll_select_car);

    }
}
