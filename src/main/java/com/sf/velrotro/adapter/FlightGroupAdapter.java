/*
 * Binds each FlightGroupBean to a row holding its org name and a checkbox that mirrors isChecked.
 * Checkbox clicks go to the adapter's child-click listener.
 */
package com.sf.velrotro.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.velrotro.R;
import com.sf.velrotro.bean.FlightGroupBean;

import java.util.List;

public class FlightGroupAdapter extends BaseQuickAdapter<FlightGroupBean, BaseViewHolder> {

    public FlightGroupAdapter(List<FlightGroupBean> data) {
        super(R.layout.item_flight_group_type, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FlightGroupBean item) {
       helper.setText(R.id.tv_flight_type, item.getOrgName())
               .setChecked(R.id.cb_flight_type, item.isChecked())
               .addOnClickListener(R.id.cb_flight_type);
    }
}
