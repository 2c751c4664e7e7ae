/*
 * Binds each FlightBean into an item_flight row showing departure city, arrival city and capacity
 * name, with no click handling and no state beyond the data list held by the base adapter.
 */
package com.sf.delivery.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.delivery.R;
import com.sf.delivery.bean.FlightBean;

import java.util.List;

public class FlightAdapter extends BaseQuickAdapter<FlightBean, BaseViewHolder> {
    public FlightAdapter(List<FlightBean> data) {
        super(R.layout.item_flight, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FlightBean item) {
        helper.setText(R.id.tv_start_site, item.getDepartCityName())
                .setText(R.id.tv_end_site, item.getArriveCityName())
                .setText(R.id.tv_capacity_name, item.getCapacityName())

        ;

    }
}
