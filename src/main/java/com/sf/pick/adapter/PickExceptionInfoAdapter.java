/*
 * Binds ExceptionInfo records into item_pick_exception_info rows, building each text by appending
 * the record's value to a label string resource. The modify and obsolete controls are registered
 * as child clicks, so the handling screen tells them apart by view id through the adapter's
 * child-click listener.
 */
package com.sf.pick.adapter;

import android.content.Context;

import app.http.AppInitializer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.pick.R;
import com.sf.pick.bean.ExceptionInfo;

import java.util.List;

public class PickExceptionInfoAdapter extends BaseQuickAdapter<ExceptionInfo, BaseViewHolder> {

    public PickExceptionInfoAdapter(List<ExceptionInfo> data) {
        super(R.layout.item_pick_exception_info, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ExceptionInfo item) {
        // Resources come from the context returned by AppInitializer rather than from the row
        // view.
        Context mContext = AppInitializer.getContext();
        // Labels are joined by concatenation rather than format placeholders, so a value of 12
        // appears right after the label text with nothing added between them; if a getter returns
        // null, concatenation shows the word null.
        helper.setText(R.id.tv_exception_id,mContext.getResources().getString(R.string.pick_goods_exception_id)+item.getExceptionId());
        helper.setText(R.id.tv_flight_num,mContext.getResources().getString(R.string.pick_goods_flight_num_label)+item.getCapacityName());
        helper.setText(R.id.tv_main_bill_num_title,mContext.getResources().getString(R.string.pick_goods_main_bill_num_label)+item.getMainNumber());
        helper.setText(R.id.tv_exception_date,mContext.getResources().getString(R.string.pick_goods_exception_date_label)+item.getExceptionDt());
        helper.setText(R.id.tv_exception_reason_title,mContext.getResources().getString(R.string.pick_goods_exception_reason_label)+item.getReasonName());
        helper.setText(R.id.tv_exception_num,mContext.getResources().getString(R.string.pick_goods_exception_num_label)+item.getExceptionCount());
        helper.setText(R.id.tv_exception_weight,mContext.getResources().getString(R.string.pick_goods_exception_weight_label)+item.getExceptionWeight());
        helper.setText(R.id.tv_cause_result,mContext.getResources().getString(R.string.pick_goods_cause_result_label)+item.getResultName());
        helper.addOnClickListener(R.id.tv_exception_modify)
                .addOnClickListener(R.id.tv_exception_obsolete);
    }
}
