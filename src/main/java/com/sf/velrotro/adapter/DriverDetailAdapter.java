/*
 * Binds each DriverDetailBean to an item_driver_detail row showing the capacity name, the two
 * cities, the batch, three planned times, the handover state and amounts, the load weight and the
 * cargo type. The timeType fixed at construction chooses one of two label sets for the same three
 * timestamps. It also picks which timestamp drives the delay view. Handover views are shown or
 * hidden from the bean's agreement, sign and isHandover flags. Taps on the scan-code icon reach
 * the host through the adapter's child-click callback.
 */
package com.sf.velrotro.adapter;

import app.util.DateUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.common.CommonUtils;
import app.common.StringUtils;
import app.http.AppInitializer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.velrotro.R;
import com.sf.velrotro.bean.DriverDetailBean;

import java.util.List;

public class DriverDetailAdapter extends BaseQuickAdapter<DriverDetailBean, BaseViewHolder> {

    public int timeType; // 1 时使用常规时间文案，否则使用提货时间文案

    public DriverDetailAdapter(List<DriverDetailBean> data, int timeType) {
        super(R.layout.item_driver_detail, data);
        this.timeType = timeType;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder helper, DriverDetailBean item) {
        CharSequence departTime = "";
        CharSequence leaveTime = "";
        CharSequence arriveTime = "";

        Context context = AppInitializer.getContext();
        // Only the label resources differ between the branches. Each time is reformatted from
        // "yyyy-MM-dd HH:mm:ss" to "MM/dd HH:mm", which drops the year and the seconds.
        if (timeType == 1) {
            departTime = context.getResources().getString(R.string.short_velrotro_arrive_site_time, DateUtils.formatDate(item.getDepartPlanArriveDateTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
            leaveTime = context.getResources().getString(R.string.short_velrotro_leave_site_time, DateUtils.formatDate(item.getPlanLeveSiteTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
            arriveTime = context.getResources().getString(R.string.short_velrotro_arrive_station_time, DateUtils.formatDate(item.getPlanArriveTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
        }else {
            departTime = context.getResources().getString(R.string.short_velrotro_arrive_site_time_pick, DateUtils.formatDate(item.getDepartPlanArriveDateTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
            leaveTime = context.getResources().getString(R.string.short_velrotro_leave_site_time_pick, DateUtils.formatDate(item.getPlanLeveSiteTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
            arriveTime = context.getResources().getString(R.string.short_velrotro_arrive_station_time_pick, DateUtils.formatDate(item.getPlanArriveTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));

        }

        // The status text depends on agreement alone: 1 gives the already-transferred string and
        // any other value gives the not-transferred one. Null piece and weight values become an
        // empty string, so the formatted label shows a blank instead of the word null. The weight
        // passes through StringUtils.fenToYuan with the ton suffix appended. An empty cargo type
        // leaves the view blank instead of formatting an empty label.
        helper.setText(R.id.tv_fly_number, item.getCapacityName())
                //起飞城市
                .setText(R.id.tv_start_city, item.getDepartCityName())
                //降落城市
                .setText(R.id.tv_end_city, item.getArriveCityName())
                // 转班号
                .setText(R.id.tv_turn_flight_no, item.getBatch())
                //到达集货站时间
                .setText(R.id.tv_arrive_site_time, departTime)
                //离开集货站时间
                .setText(R.id.tv_leave_site_time, leaveTime)
                //到达终点站时间
                .setText(R.id.tv_arrive_station_time, arriveTime)
                //是否交接
                .setText(R.id.tv_transfer_status, context.getResources().getString(item.getAgreement() == 1 ? R.string.electronic_already_transfer : R.string.electronic_not_transfer))
                //交接单数
                .setText(R.id.tv_transfer_count, context.getResources().getString(R.string.electronic_transfer_order_num, item.getHandoverPiece() == null ? "" : item.getHandoverPiece()))
                // 交接重量
                .setText(R.id.tv_transfer_weight, context.getResources().getString(R.string.electronic_transfer_order_weight, item.getHandoverWeight() == null ? "" : item.getHandoverWeight()))
                // 集货重量
                .setText(R.id.tv_goods_weight_num, StringUtils.fenToYuan(String.valueOf(item.getPlanLoadWeight())) + "吨")
                //货物类型
                .setText(R.id.tv_goods_type, !TextUtils.isEmpty(item.getCargoTypeStr()) ? context.getResources().getString(R.string.short_velrotro_category_type, item.getCargoTypeStr()) : "")

                .addOnClickListener(R.id.iv_scan_code);

        //延误时间
        TextView tvDelay = (TextView) helper.getView(R.id.tv_delay_time);
        // With timeType 1 the delay is bound from the collection-site arrival time, otherwise from
        // the leave-site time. The view is then made visible on every bind.
        CommonUtils.bindTimeRemaining(tvDelay, timeType == 1 ? item.getDepartPlanArriveDateTm() : item.getPlanLeveSiteTm());
        tvDelay.setVisibility(View.VISIBLE);

        TextView tv_transfer_count = (TextView) helper.getView(R.id.tv_transfer_count);
        TextView tv_transfer_weight = (TextView) helper.getView(R.id.tv_transfer_weight);
        TextView tv_transfer_status = (TextView) helper.getView(R.id.tv_transfer_status);
        // Count and weight appear only when agreement is 1. The status is hidden when sign is 0 or
        // isHandover is not 1. For example, sign 1, isHandover 1 and agreement 0 gives a red
        // status with the count and weight hidden.
        tv_transfer_count.setVisibility(item.getAgreement() == 1 ? View.VISIBLE : View.GONE);
        tv_transfer_weight.setVisibility(item.getAgreement() == 1 ? View.VISIBLE : View.GONE);
        tv_transfer_status.setVisibility(item.getSign() == 0 || item.getIsHandover() != 1 ? View.GONE : View.VISIBLE);

        tv_transfer_status.setTextColor(item.getAgreement() == 1 ? Color.BLACK : Color.RED);

    }

    /** 刷新整个数据*/
    public void refreshData(int timeType) {
        // Rebinds every row through convert, using the current timeType field.
        notifyDataSetChanged();
    }
}
