/*
 * Renders an ExceptionInfo as a labelled card. convert prefixes each value with its label string
 * and turns the process-result and deduct-weight codes into text through two private mappers. It
 * also registers the modify and obsolete actions as child clicks. The mode given at construction
 * then hides either the reduce-charged-weight line or the modify action. Apart from its data list,
 * mode is the only state the adapter keeps.
 */
package com.sf.delivery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.http.AppInitializer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.delivery.R;
import com.sf.delivery.bean.ExceptionInfo;

import java.util.List;

public class ExceptionInfoAdapter extends BaseQuickAdapter<ExceptionInfo, BaseViewHolder> {
    /**
     * 1 hides the reduce-charged-weight line, 4 hides the modify action
     */
    public int mode;
    /**
     * mode is stored as given. convert reads it on every bind, so changing the public field
     * affects rows only once they are rebound.
     */
    public ExceptionInfoAdapter(List<ExceptionInfo> data, int mode) {
        super(R.layout.item_exception_info, data);
        this.mode = mode;

    }

    @Override
    public void convert(BaseViewHolder helper, ExceptionInfo item) {
        // Resources come from the app-wide context supplied by AppInitializer rather than from the
        // row view.
        Context context = AppInitializer.getContext();
        // Each line is its label resource concatenated with the raw value, so a null object value
        // prints as null. Taps on modify and obsolete reach the base adapter's child-click
        // listener.
        helper.setText(R.id.tv_exception_id, context.getResources().getString(R.string.delivery_goods_exception_id) + item.getExceptionId())
                .setText(R.id.tv_flight_num, context.getResources().getString(R.string.delivery_goods_flight_num_label) + item.getCapacityName())
                .setText(R.id.tv_main_bill_num, context.getResources().getString(R.string.delivery_goods_main_bill_num_label) + item.getMainNumber())
                .setText(R.id.tv_exception_date, context.getResources().getString(R.string.delivery_goods_exception_date_label) + item.getExceptionDt())
                .setText(R.id.tv_exception_reason, context.getResources().getString(R.string.delivery_goods_exception_reason_label) + item.getReasonName())
                .setText(R.id.tv_cause_result, context.getResources().getString(R.string.delivery_goods_cause_result_label) + item.getResultName())
                .setText(R.id.tv_exception_num, context.getResources().getString(R.string.delivery_goods_exception_num_label) + item.getExceptionCount())
                .setText(R.id.tv_exception_weight, context.getResources().getString(R.string.delivery_goods_exception_weight_label) + item.getExceptionWeight())
                .setText(R.id.tv_exception_dispose_result, context.getResources().getString(R.string.delivery_goods_exception_dispose_result_label) + getProcessResult(item.getProcessResult()))
                .setText(R.id.tv_is_reduce_charged_weight, context.getResources().getString(R.string.delivery_goods_is_reduce_charged_weight_label) + getDeductWeight(item.getDeductWeight()))
                .setText(R.id.tv_mark_info, context.getResources().getString(R.string.delivery_goods_mark_info_label) + item.getRemark())
                .addOnClickListener(R.id.tv_exception_modify)
                .addOnClickListener(R.id.tv_exception_obsolete);
        TextView tvIsReduceChargedWeight = helper.getView(R.id.tv_is_reduce_charged_weight);
        TextView tvModify = helper.getView(R.id.tv_exception_modify);
        // Both visibility checks set VISIBLE or GONE explicitly, so a recycled row always matches
        // the current mode.
        if (mode == 1) {
            tvIsReduceChargedWeight.setVisibility(View.GONE);
        } else {
            tvIsReduceChargedWeight.setVisibility(View.VISIBLE);
        }
        if (mode == 4) {
            tvModify.setVisibility(View.GONE);
        } else {
            tvModify.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Maps the process result code: 0 gives an empty string, 1 gives 转运, and every other value,
     * negatives included, gives 退运.
     */
    private String getProcessResult(int processResult) {
        switch (processResult) {
            case 0:
                return "";
            case 1:
                return "转运";
            default:
                return "退运";
        }
    }

    /**
     * Maps the deduct-weight flag the same way: 0 gives an empty string, 1 gives 是, and any other
     * value gives 否.
     */
    private String getDeductWeight(int weight) {
        switch (weight) {
            case 0:
                return "";
            case 1:
                return "是";
            default:
                return "否";

        }
    }


}
