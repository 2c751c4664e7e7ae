/*
 * Renders a DeliveryGoodsBean as one delivery task card. convert first fills every text line
 * through formatted string resources and registers the exception and copy-task buttons as child
 * clicks. It then switches on the bean's acpsState string to decide which detail lines, buttons,
 * approval icon and countdown timer are visible. Each of the four cases sets all thirteen of those
 * views, so a recycled row carries no visibility over from its previous item. State "1" also
 * derives a departure countdown from the planned flight time, and state "3" branches on the check
 * status to pick the approval icon and reject line.
 */
package com.sf.delivery.adapter;

import app.util.DateUtils;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.delivery.R;
import com.sf.delivery.bean.DeliveryGoodsBean;

import java.util.List;

public class DeliveryGoodsAdapter extends BaseQuickAdapter<DeliveryGoodsBean, BaseViewHolder> {
    public DeliveryGoodsAdapter(List<DeliveryGoodsBean> data) {
        super(R.layout.item_delivery_goods, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DeliveryGoodsBean item) {
        // The context comes from the row's own view and is used only to resolve the formatted
        // string resources.
        Context context = helper.itemView.getContext();
        // Every line's text is set whatever the state, even for lines the switch below hides.
        // Numbers are turned into strings with + "" before formatting. The main bill number falls
        // back to its prefix when it is null or empty. The destination reads city(capacity), and a
        // null part prints as null. The reject reason goes through Html.fromHtml so markup in it
        // is rendered. A null delay remark becomes an empty string.
        helper.setText(R.id.tv_task_id, context.getResources().getString(R.string.delivery_goods_task_id, item.getTaskId()))
                .setText(R.id.tv_main_bill_num, context.getResources().getString(R.string.delivery_goods_main_bill_number,
                        TextUtils.isEmpty(item.getMainNumber()) ? item.getMainNumberPrefix() : item.getMainNumber()))
                .setText(R.id.tv_destination, context.getResources().getString(R.string.delivery_goods_destination, item.getArriveCityName() + "(" + item.getCapacityName() + ")"))
                .setText(R.id.tv_plan_fly_time, context.getResources().getString(R.string.delivery_goods_plan_fly_time, item.getPlanFlyDepartTm()))
                .setText(R.id.tv_goods_type, context.getResources().getString(R.string.delivery_goods_delivery_goods_type, item.getCargoTypeStr()))
                .setText(R.id.tv_flight_status, context.getResources().getString(R.string.delivery_goods_flight_status, item.getCapacityState()))
                .setText(R.id.tv_delivery_goods_num, context.getResources().getString(R.string.delivery_goods_delivery_goods_num, item.getSendCount() + ""))
                .setText(R.id.tv_delivery_gross_weight, context.getResources().getString(R.string.delivery_goods_delivery_gross_weight, item.getSendWeight() + ""))
                .setText(R.id.tv_charged_weight, context.getResources().getString(R.string.delivery_goods_delivery_charged_weight, item.getChargeWeight() + ""))
                .setText(R.id.tv_input_time, context.getResources().getString(R.string.delivery_goods_input_time, item.getRecordTime() + ""))
                .setText(R.id.tv_mark, context.getResources().getString(R.string.delivery_goods_mark, item.getSeRemark()))
                .setText(R.id.tv_reject_reason, Html.fromHtml(context.getResources().getString(R.string.delivery_goods_reject_reason, item.getRejectRemarkStr() + "")))
                .setText(R.id.tv_delay_flag, context.getResources().getString(R.string.pick_goods_is_delay_enter, item.getIsInputDelayStr()))
                .setText(R.id.tv_delay_reason, context.getResources().getString(R.string.pick_goods_delay_enter_reason, (item.getDelayRemark() != null ? item.getDelayRemark() : "")))
                .addOnClickListener(R.id.bt_operate_exception)
                .addOnClickListener(R.id.bt_copy_task)
        ;
        // Views are fetched once per bind so the state switch can toggle their visibility.
        TextView tvMainBillNum = helper.getView(R.id.tv_main_bill_num);
        TextView tvDeliveryGoodsNum = helper.getView(R.id.tv_delivery_goods_num);
        TextView tvDeliveryGrossWeight = helper.getView(R.id.tv_delivery_gross_weight);
        TextView tvChargedWeight = helper.getView(R.id.tv_charged_weight);
        TextView tvInputTime = helper.getView(R.id.tv_input_time);
        TextView tvMark = helper.getView(R.id.tv_mark);
        TextView tvRejectReason = helper.getView(R.id.tv_reject_reason);
        ImageView ivStatusApprove = helper.getView(R.id.iv_status_approve);
        Button btOperateException = helper.getView(R.id.bt_operate_exception);
        Button btCopyTask = helper.getView(R.id.bt_copy_task);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvDelayFlag = helper.getView(R.id.tv_delay_flag);
        TextView tvDelayReason = helper.getView(R.id.tv_delay_reason);
        // A String switch matches by equals. A state matching none of the four cases leaves every
        // visibility as last set on this holder.
        switch (item.getAcpsState()) {
            case "1":
                tvTime.setVisibility(View.VISIBLE);
                // The planned departure time is parsed with the pattern yyyy-MM-dd HH:mm and
                // compared with the current time in milliseconds.
                long flyTime = DateUtils.toMillis(item.getPlanFlyDepartTm(), "yyyy-MM-dd HH:mm");
                long nowTime = DateUtils.now();
                if (flyTime > nowTime) {
                    // countdown to departure, shown only within the last hour
                    long totalSeconds = (flyTime - nowTime) / 1000;
                    // Worked example: 1,805,000 ms left gives totalSeconds 1805 and toFlyM 30,
                    // then toFlyH 0, so toFlyM stays 30 after removing whole hours. toFlyS is 1805
                    // - 0 - 1800 = 5, and the text becomes 00:30:05.
                    long toFlyM = totalSeconds / 60;
                    long toFlyH = toFlyM / 60;
                    toFlyM = toFlyM - toFlyH * 60;
                    long toFlyS = totalSeconds - toFlyH * 60 * 60 - toFlyM * 60;
                    if (toFlyH < 1) {
                        // The hours slot is fixed at 00 because this branch needs toFlyH below 1.
                        // Minutes and seconds under 10 get a leading zero, and the conditional
                        // hands append either an Integer or the padded String.
                        tvTime.setText(new StringBuilder("00:")
                                .append(toFlyM >= 10 ? (Object) (int) toFlyM : "0" + (int) toFlyM)
                                .append(":").append(toFlyS >= 10 ? (Object) (int) toFlyS : "0" + (int) toFlyS).toString());
                    } else {
                        // One hour or more before departure, the timer is hidden completely.
                        tvTime.setVisibility(View.GONE);
                    }
                } else {
                    // At or after the planned time, the timer stays visible and reads 00:00:00.
                    tvTime.setText("00:00:00");
                }

                // Among the details, only the main bill number and the exception button show here.
                // Counts, weights, input time, remark, reject reason, copy button, approval icon
                // and delay lines are hidden.
                tvMainBillNum.setVisibility(View.VISIBLE);
                tvDeliveryGoodsNum.setVisibility(View.GONE);
                tvDeliveryGrossWeight.setVisibility(View.GONE);
                tvChargedWeight.setVisibility(View.GONE);
                tvInputTime.setVisibility(View.GONE);
                tvMark.setVisibility(View.GONE);
                tvRejectReason.setVisibility(View.GONE);
                btOperateException.setVisibility(View.VISIBLE);
                btCopyTask.setVisibility(View.GONE);
                ivStatusApprove.setVisibility(View.GONE);
                tvDelayFlag.setVisibility(View.GONE);
                tvDelayReason.setVisibility(View.GONE);
                break;
            // All detail lines and the delay lines show here, while the exception button, reject
            // reason, approval icon and timer are hidden.
            case "2":
                tvMainBillNum.setVisibility(View.VISIBLE);
                tvDeliveryGoodsNum.setVisibility(View.VISIBLE);
                tvDeliveryGrossWeight.setVisibility(View.VISIBLE);
                tvChargedWeight.setVisibility(View.VISIBLE);
                tvInputTime.setVisibility(View.VISIBLE);
                tvMark.setVisibility(View.VISIBLE);
                tvRejectReason.setVisibility(View.GONE);
                btOperateException.setVisibility(View.GONE);
                ivStatusApprove.setVisibility(View.GONE);
                // The copy button shows only when getIsCopyStr equals the literal 否 exactly; null
                // or any other text hides it.
                if ("否".equals(item.getIsCopyStr())) {
                    btCopyTask.setVisibility(View.VISIBLE);
                } else {
                    btCopyTask.setVisibility(View.GONE);
                }
                tvTime.setVisibility(View.GONE);
                tvDelayFlag.setVisibility(View.VISIBLE);
                tvDelayReason.setVisibility(View.VISIBLE);
                break;
            // Same details as state 2, but the exception button is shown and the approval display
            // depends on getIsCheck.
            case "3":
                tvMainBillNum.setVisibility(View.VISIBLE);
                tvDeliveryGoodsNum.setVisibility(View.VISIBLE);
                tvDeliveryGrossWeight.setVisibility(View.VISIBLE);
                tvChargedWeight.setVisibility(View.VISIBLE);
                tvInputTime.setVisibility(View.VISIBLE);
                tvMark.setVisibility(View.VISIBLE);
                btOperateException.setVisibility(View.VISIBLE);
                // Same copy-button rule as state 2.
                if ("否".equals(item.getIsCopyStr())) {
                    btCopyTask.setVisibility(View.VISIBLE);
                } else {
                    btCopyTask.setVisibility(View.GONE);
                }
                // A null check status hides the reject reason, approval icon and timer, and shows
                // the delay lines.
                if (item.getIsCheck() == null) {
                    tvRejectReason.setVisibility(View.GONE);
                    ivStatusApprove.setVisibility(View.GONE);
                    tvTime.setVisibility(View.GONE);
                    tvDelayFlag.setVisibility(View.VISIBLE);
                    tvDelayReason.setVisibility(View.VISIBLE);
                } else {
                    // This comparison runs only after the null check, so unboxing cannot fail.
                    // Value 1 shows the approved icon without the reject line, 2 and 3 show their
                    // icons with the reject line, and any other value hides both.
                    if (item.getIsCheck() == 1) {
                        ivStatusApprove.setVisibility(View.VISIBLE);
                        ivStatusApprove.setImageResource(R.mipmap.ic_approve_already);
                        tvRejectReason.setVisibility(View.GONE);
                    } else if (item.getIsCheck() == 2) {
                        ivStatusApprove.setVisibility(View.VISIBLE);
                        ivStatusApprove.setImageResource(R.mipmap.ic_approve_reject);
                        tvRejectReason.setVisibility(View.VISIBLE);
                    } else if (item.getIsCheck() == 3) {
                        ivStatusApprove.setVisibility(View.VISIBLE);
                        ivStatusApprove.setImageResource(R.mipmap.ic_approve_cancel);
                        tvRejectReason.setVisibility(View.VISIBLE);
                    } else {
                        ivStatusApprove.setVisibility(View.GONE);
                        tvRejectReason.setVisibility(View.GONE);
                    }
                    tvTime.setVisibility(View.GONE);
                    tvDelayFlag.setVisibility(View.VISIBLE);
                    tvDelayReason.setVisibility(View.VISIBLE);
                }
                break;
            // Only the delay lines are shown for certain; every detail line, the copy button, icon
            // and timer are hidden.
            case "4":
                tvMainBillNum.setVisibility(View.GONE);
                tvDeliveryGoodsNum.setVisibility(View.GONE);
                tvDeliveryGrossWeight.setVisibility(View.GONE);
                tvChargedWeight.setVisibility(View.GONE);
                tvInputTime.setVisibility(View.GONE);
                tvMark.setVisibility(View.GONE);
                tvRejectReason.setVisibility(View.GONE);
                btCopyTask.setVisibility(View.GONE);
                ivStatusApprove.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                // The exception button appears only when getIsException is exactly 1.
                if (item.getIsException() == 1) {
                    btOperateException.setVisibility(View.VISIBLE);
                } else {
                    btOperateException.setVisibility(View.GONE);
                }
                tvDelayFlag.setVisibility(View.VISIBLE);
                tvDelayReason.setVisibility(View.VISIBLE);
                break;

        }

    }
}
