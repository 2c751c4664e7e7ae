/*
 * Binds pick tasks from a PickGoodsBean list into item_pick_goods rows and shows only the fields
 * that suit each task's acpsState value. convert first writes every text field from formatted
 * string resources and registers the exception button as a child click. It then reads the state
 * and sets the visibility of eight state-dependent fields and the button. The task, bill, origin,
 * planned time, goods type and charge weight lines are never hidden here, so they keep their
 * layout visibility in every state.
 */
package com.sf.pick.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.pick.R;
import com.sf.pick.bean.PickGoodsBean;

import java.util.List;

public class PickGoodsAdapter extends BaseQuickAdapter<PickGoodsBean,BaseViewHolder>{
    
    public PickGoodsAdapter(List<PickGoodsBean> data) {
        super(R.layout.item_pick_goods,data);
    }

    @Override
    public void convert(BaseViewHolder helper, PickGoodsBean item) {
        Context mContext = helper.itemView.getContext();
        helper
            .setText(R.id.tv_task_id,mContext.getResources().getString(R.string.pick_goods_task_id,item.getTaskId()))
            .setText(R.id.tv_main_bill_num_title,mContext.getResources().getString(R.string.pick_goods_main_bill_number,item.getMainNumber()))
            .setText(R.id.tv_start_place,mContext.getResources().getString(R.string.pick_goods_start_place,item.getDepartCityName()+"("+item.getCapacityName()+")"))
            .setText(R.id.tv_plan_land_time,mContext.getResources().getString(R.string.pick_goods_plan_land_time,item.getPlanArriveTm()+""))
            .setText(R.id.tv_goods_type,mContext.getResources().getString(R.string.pick_goods_pick_goods_type,item.getGetBillTypeStr()))
            .setText(R.id.tv_goods_number,mContext.getResources().getString(R.string.pick_goods_delivery_goods_number,item.getSendCount()))
            .setText(R.id.tv_delivery_weight,mContext.getResources().getString(R.string.pick_goods_delivery_goods_weight,item.getSendWeight()+""))
            .setText(R.id.tv_pay_weight,mContext.getResources().getString(R.string.pick_goods_pay_weight,item.getChargeWeight()+""))
            .setText(R.id.tv_actual_num,mContext.getResources().getString(R.string.pick_goods_actual_num,item.getGetBillCount()+""))
            .setText(R.id.tv_actual_weight,mContext.getResources().getString(R.string.pick_goods_actual_weight,item.getGetBillWeight()+""))
            .setText(R.id.tv_pick_charge_weight,mContext.getResources().getString(R.string.pick_goods_pick_charged_weight,item.getSettleWeight()+""))
            .setText(R.id.tv_goods_input_time,mContext.getResources().getString(R.string.pick_goods_input_time,item.getRecordTime()))
            .setText(R.id.tv_delay_flag,mContext.getResources().getString(R.string.pick_goods_is_delay_enter,item.getIsInputDelayStr()))
            .setText(R.id.tv_delay_reason,mContext.getResources().getString(R.string.pick_goods_delay_enter_reason, item.getDelayRemark()==null? "" :item.getDelayRemark()))
            .addOnClickListener(R.id.bt_operate_exception);

        // These nine views are the ones whose visibility depends on the state; looking them up
        // once keeps the switch below to plain visibility calls.
        TextView tvGoodsNumber = helper.getView(R.id.tv_goods_number);
        TextView tvDeliveryWeight = helper.getView(R.id.tv_delivery_weight);
        TextView tvActualNum = helper.getView(R.id.tv_actual_num);
        TextView tvActualWeight = helper.getView(R.id.tv_actual_weight);
        TextView tvPickChargeWeight = helper.getView(R.id.tv_pick_charge_weight);
        TextView tvGoodsInputTime = helper.getView(R.id.tv_goods_input_time);
        TextView tvDelayFlag = helper.getView(R.id.tv_delay_flag);
        TextView tvDelayReason = helper.getView(R.id.tv_delay_reason);
        Button btOperateException = helper.getView(R.id.bt_operate_exception);
        // A null state goes to the default branch, so every field and the button are hidden.
        {
            // getAcpsState yields a boxed value and unboxing a null would throw, so null is mapped
            // to 0 before the switch.
            int acpsState = item.getAcpsState()!=null ? item.getAcpsState() : 0;
            // Every branch sets all nine views, so a recycled row never keeps the visibility of
            // the item it showed before; a value of 3, or any other value not listed, falls to the
            // default that hides everything.
            switch (acpsState) {
                // State 1 shows only the send count and send weight plus the exception button, and
                // hides the recorded pick figures, the input time and the delay fields.
                case 1:
                    tvGoodsNumber.setVisibility(View.VISIBLE);
                    tvDeliveryWeight.setVisibility(View.VISIBLE);
                    tvActualNum.setVisibility(View.GONE);
                    tvActualWeight.setVisibility(View.GONE);
                    tvPickChargeWeight.setVisibility(View.GONE);
                    tvGoodsInputTime.setVisibility(View.GONE);
                    tvDelayFlag.setVisibility(View.GONE);
                    tvDelayReason.setVisibility(View.GONE);
                    btOperateException.setVisibility(View.VISIBLE);
                    break;
                // State 2 shows every field and the button, and it is the only state that shows
                // the actual count, actual weight, settled weight and input time.
                case 2:
                    tvGoodsNumber.setVisibility(View.VISIBLE);
                    tvDeliveryWeight.setVisibility(View.VISIBLE);
                    tvActualNum.setVisibility(View.VISIBLE);
                    tvActualWeight.setVisibility(View.VISIBLE);
                    tvPickChargeWeight.setVisibility(View.VISIBLE);
                    tvGoodsInputTime.setVisibility(View.VISIBLE);
                    tvDelayFlag.setVisibility(View.VISIBLE);
                    tvDelayReason.setVisibility(View.VISIBLE);
                    btOperateException.setVisibility(View.VISIBLE);
                    break;
                // State 4 keeps the send figures and the delay flag and reason visible, but hides
                // the recorded figures and, unlike states 1 and 2, the exception button.
                case 4:
                    tvGoodsNumber.setVisibility(View.VISIBLE);
                    tvDeliveryWeight.setVisibility(View.VISIBLE);
                    tvActualNum.setVisibility(View.GONE);
                    tvActualWeight.setVisibility(View.GONE);
                    tvPickChargeWeight.setVisibility(View.GONE);
                    tvGoodsInputTime.setVisibility(View.GONE);
                    tvDelayFlag.setVisibility(View.VISIBLE);
                    tvDelayReason.setVisibility(View.VISIBLE);
                    btOperateException.setVisibility(View.GONE);
                    break;
                    default:
                        tvGoodsNumber.setVisibility(View.GONE);
                        tvDeliveryWeight.setVisibility(View.GONE);
                        tvActualNum.setVisibility(View.GONE);
                        tvActualWeight.setVisibility(View.GONE);
                        tvPickChargeWeight.setVisibility(View.GONE);
                        tvGoodsInputTime.setVisibility(View.GONE);
                        tvDelayFlag.setVisibility(View.GONE);
                        tvDelayReason.setVisibility(View.GONE);
                        btOperateException.setVisibility(View.GONE);
                        break;
            }
        }
    }
}
