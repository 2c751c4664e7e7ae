/*
 * Shows CargoTypesAllBean items as rows of a text label and a checkbox whose checked state comes
 * from the bean, not from the view.
 */
package com.sf.maintain.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.maintain.R;
import com.sf.maintain.bean.CargoTypesAllBean;

import java.util.List;

public class CargoTypeAdapter extends BaseQuickAdapter<CargoTypesAllBean, BaseViewHolder> {
    public CargoTypeAdapter(List<CargoTypesAllBean> data) {
        super(R.layout.item_cargo_type, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CargoTypesAllBean item) {
        // Checkbox taps go to the adapter's item-child click listener. Each bind resets the box
        // from isChecked, so that listener must update the bean for a change to survive a rebind.
        helper.setText(R.id.tv_cargo_type, item.getValue())
                .setChecked(R.id.cb_cargo_type, item.isChecked())
                .addOnClickListener(R.id.cb_cargo_type);
    }
}
