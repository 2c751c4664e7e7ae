/*
 * Binds each AirPortInfo into an item_air_port row. It fills three text views: the country name,
 * the city name, and the airport code from getAirportCodeThr. It keeps no state beyond the list
 * passed to the base adapter.
 */
package com.sf.delivery.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.delivery.R;
import com.sf.delivery.bean.AirPortInfo;

import java.util.List;

public class AirPortAdapter extends BaseQuickAdapter<AirPortInfo, BaseViewHolder>  {
    public AirPortAdapter(List<AirPortInfo> data) {
        super(R.layout.item_air_port, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AirPortInfo item) {
        helper.setText(R.id.tv_country_name, item.getCountryName())
                .setText(R.id.tv_city_name, item.getCityName())
                .setText(R.id.tv_air_port_code, item.getAirportCodeThr())
        ;
    }
}
