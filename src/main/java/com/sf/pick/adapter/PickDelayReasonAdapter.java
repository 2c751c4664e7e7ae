/*
 * Shows delay reasons as checkbox rows, where only the row whose text equals selectedReason is
 * checked. A checkbox tap is only reported as a child click, so the owner must call
 * setSelectedReason, which rebinds every row to move the check.
 */
package com.sf.pick.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.pick.R;

import java.util.List;

public class PickDelayReasonAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public String selectedReason;
    public PickDelayReasonAdapter(List<String> data) {
        super(R.layout.item_pick_delay_reason,data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_delay_reason,item)
                .setChecked(R.id.cb_delay_reason,item.equals(selectedReason))
                .addOnClickListener(R.id.cb_delay_reason);
    }

    public void setSelectedReason(String delayReason){
        selectedReason = delayReason;
        notifyDataSetChanged();
    }
}
