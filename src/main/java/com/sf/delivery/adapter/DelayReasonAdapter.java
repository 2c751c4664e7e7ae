/*
 * Shows DelayReasonBean rows, each with reason text and a checkbox. A box is checked only when its
 * row equals the adapter's current selection. setSelectedReason replaces that selection and
 * redraws every row, so the checked box moves with it.
 */
package com.sf.delivery.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.delivery.R;
import com.sf.delivery.bean.DelayReasonBean;

import java.util.List;

public class DelayReasonAdapter extends BaseQuickAdapter<DelayReasonBean, BaseViewHolder> {
    public DelayReasonBean selectedReason;
 
    public DelayReasonAdapter(List<DelayReasonBean> data) {
        super(R.layout.item_delay_reason, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DelayReasonBean item) {
        // Checkbox taps go to the base adapter's child-click listener. With no selection,
        // equals(null) is false, so every box is unchecked.
        helper.setText(R.id.tv_delay_reason, item.getDelayReason())
                .setChecked(R.id.cb_delay_reason, item.equals(selectedReason))
                .addOnClickListener(R.id.cb_delay_reason);
    }

    /**
     * @param selectedReason 选中的原因
     */
    public void setSelectedReason(DelayReasonBean selectedReason) {
        this.selectedReason = selectedReason;
        notifyDataSetChanged();
    }


}
