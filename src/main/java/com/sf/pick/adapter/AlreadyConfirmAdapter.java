/*
 * Binds each already-confirmed pick task from a PickGoodsBean list into an item_already_confirm
 * row of a BaseQuickAdapter list. convert fills every text field from a formatted string resource.
 * It registers the exception button as a child click, so the owning screen handles it through the
 * adapter's child-click listener. It then uses the bean's check state to choose a status icon and
 * to decide whether the reject reason is shown. Every visibility decision is made on each bind, so
 * a row recycled by the list never carries another item's icon or reason.
 */
package com.sf.pick.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.pick.R;
import com.sf.pick.bean.PickGoodsBean;

import java.util.List;

public class AlreadyConfirmAdapter extends BaseQuickAdapter<PickGoodsBean,BaseViewHolder>{
    
    public AlreadyConfirmAdapter(List<PickGoodsBean> data) {
        super(R.layout.item_already_confirm,data);
    }

    @Override
    public void convert(BaseViewHolder helper, PickGoodsBean item) {
        // The context comes from the row view itself, so resources resolve against the same
        // context that inflated the layout.
        Context mContext = helper.itemView.getContext();
        helper
            .setText(R.id.tv_task_id,mContext.getResources().getString(R.string.pick_goods_task_id,item.getTaskId()))
            .setText(R.id.tv_main_bill_num_title,mContext.getResources().getString(R.string.pick_goods_main_bill_number,item.getMainNumber()))
            .setText(R.id.tv_start_place,mContext.getResources().getString(R.string.pick_goods_start_place,item.getDepartCityName()))
            .setText(R.id.tv_plan_land_time,mContext.getResources().getString(R.string.pick_goods_plan_land_time,item.getPlanArriveTm()+""))
            .setText(R.id.tv_goods_type,mContext.getResources().getString(R.string.pick_goods_pick_goods_type,item.getGetBillTypeStr()))
            .setText(R.id.tv_pay_weight,mContext.getResources().getString(R.string.pick_goods_pay_weight,item.getChargeWeight()+""))
            .setText(R.id.tv_actual_num,mContext.getResources().getString(R.string.pick_goods_actual_num,item.getGetBillCount()+""))
            .setText(R.id.tv_actual_weight,mContext.getResources().getString(R.string.pick_goods_actual_weight,item.getGetBillWeight()+""))
            .setText(R.id.tv_pick_charge_weight,mContext.getResources().getString(R.string.pick_goods_pick_charged_weight,item.getSettleWeight()+""))
            .setText(R.id.tv_reject_reason, Html.fromHtml(mContext.getResources().getString(R.string.pick_goods_reject_reason,TextUtils.isEmpty(item.getRejectRemarkStr())?"":item.getRejectRemarkStr())))
            .setText(R.id.tv_goods_input_time,mContext.getResources().getString(R.string.pick_goods_input_time,item.getRecordTime()))
            .setText(R.id.tv_delay_flag,mContext.getResources().getString(R.string.pick_goods_is_delay_enter,item.getIsInputDelayStr()))
            .setText(R.id.tv_delay_reason,mContext.getResources().getString(R.string.pick_goods_delay_enter_reason, item.getDelayRemark()==null? "" :item.getDelayRemark()))
            .addOnClickListener(R.id.bt_operate_exception);

        ImageView postStatusIcon = helper.getView(R.id.iv_approve_status);
        TextView tvRejectReason = helper.getView(R.id.tv_reject_reason);
        int approveStatus = item.getIsCheck(); //审核状态(1：审核通过，2：审核退回，3：已取消)
        // Each branch sets both the icon and the reason visibility: values 2 and 3 keep the reason
        // line visible, 1 hides it, and any unlisted value hides both the reason and the icon
        // without changing the icon's image.
        switch (approveStatus) {
            case 1:
                postStatusIcon.setVisibility(View.VISIBLE);
                postStatusIcon.setImageResource(R.mipmap.ic_approve_already);
                tvRejectReason.setVisibility(View.GONE);
                break;
            case 2:
                postStatusIcon.setVisibility(View.VISIBLE);
                postStatusIcon.setImageResource(R.mipmap.ic_approve_reject);
                tvRejectReason.setVisibility(View.VISIBLE);
                break;
            case 3:
                postStatusIcon.setVisibility(View.VISIBLE);
                postStatusIcon.setImageResource(R.mipmap.ic_approve_cancel);
                tvRejectReason.setVisibility(View.VISIBLE);
                break;
            default:
                postStatusIcon.setVisibility(View.GONE);
                tvRejectReason.setVisibility(View.GONE);
                break;
        }
    }
}
