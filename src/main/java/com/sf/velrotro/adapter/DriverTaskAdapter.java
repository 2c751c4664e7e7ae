/*
 * Binds DriverTaskBean items to item_driver_task rows with the vehicle plate, creation time, three
 * planned times, load weight, mileage and the two stations. timeType picks the labels for the
 * three times and the timestamp that drives the delay view. taskState limits the delay view to
 * tasks in the "wait" state. When select mode is switched on through setSelectMode, each row shows
 * a checkbox bound to the bean's checked flag, and its clicks reach the host through the
 * child-click callback.
 */
package com.sf.velrotro.adapter;

import app.util.DateUtils;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.common.CommonUtils;
import app.common.StringUtils;
import app.http.AppInitializer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.velrotro.R;
import com.sf.velrotro.bean.DriverTaskBean;

import java.util.List;

public class DriverTaskAdapter extends BaseQuickAdapter<DriverTaskBean, BaseViewHolder> {

    /**
     * When true every row shows its batch checkbox. Change it through setSelectMode so that all
     * rows rebind.
     */
    public boolean selectMode;
    public int timeType = 1; // 1 时使用常规时间文案，否则使用提货时间文案
    public String taskState; // wait 待执行


    public DriverTaskAdapter(List<DriverTaskBean> data, String state, int timeType) {
        super(R.layout.item_driver_task, data);
        taskState = state;
        this.timeType = timeType;
    }

    public void setSelectMode(boolean select) {
        this.selectMode = select;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, DriverTaskBean item) {
        CharSequence departTime = "";
        CharSequence leaveTime = "";
        CharSequence arriveTime = "";

        Context context = AppInitializer.getContext();
        // Only the label resource differs between the branches. Every time is reformatted from
        // "yyyy-MM-dd HH:mm:ss" to "MM/dd HH:mm".
        if (timeType == 1) {
            departTime = context.getResources().getString(R.string.short_velrotro_arrive_site_time, DateUtils.formatDate(item.getDepartPlanArriveDateTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
            leaveTime = context.getResources().getString(R.string.short_velrotro_leave_site_time, DateUtils.formatDate(item.getPlanLeveSiteTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
            arriveTime = context.getResources().getString(R.string.short_velrotro_arrive_station_time, DateUtils.formatDate(item.getPlanArriveTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
        }else {
            departTime = context.getResources().getString(R.string.short_velrotro_arrive_site_time_pick, DateUtils.formatDate(item.getDepartPlanArriveDateTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
            leaveTime = context.getResources().getString(R.string.short_velrotro_leave_site_time_pick, DateUtils.formatDate(item.getPlanLeveSiteTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
            arriveTime = context.getResources().getString(R.string.short_velrotro_arrive_station_time_pick, DateUtils.formatDate(item.getPlanArriveTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
        }

        // The creation time keeps its year ("yyyy/MM/dd HH:mm"), unlike the three planned times.
        // The weight passes through StringUtils.fenToYuan into weight_format, and the mileage is
        // turned into a string for mileage_format.
        helper
                //车牌号
                .setText(R.id.tv_car_number, item.getVehiclePlate())
                //创建时间
                .setText(R.id.tv_delivery_time, context.getResources().getString(R.string.short_velrotro_delivery_time, DateUtils.formatDate(item.getCreatedTm(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm")))

                //到达集货站时间
                .setText(R.id.tv_arrive_site_time, departTime)
                //离开集货站时间
                .setText(R.id.tv_leave_site_time, leaveTime)
                //到达终点站时间
                .setText(R.id.tv_arrive_station_time, arriveTime)

                //重量
                .setText(R.id.tv_goods_weight_num, StringUtils.formatRes(R.string.weight_format, StringUtils.fenToYuan(String.valueOf(item.getPlanLoadWeight()))))

                //出发站点
                .setText(R.id.tv_start_station, item.getDepartDeptName())
                .setText(R.id.tv_mileage, StringUtils.formatRes(R.string.mileage_format,String.valueOf(item.getMileage())))
                .setText(R.id.tv_arrive_station, item.getArriveDeptName())

                .addOnClickListener(R.id.cb_batch);

        //计划装载重量大于原计划重量时标红
        TextView tvGoodsWeightNum = (TextView) helper.getView(R.id.tv_goods_weight_num);
        // A null old plan weight skips the comparison and uses the normal colour. Otherwise the
        // text is red only when the current plan is strictly greater, so equal weights stay
        // normal. The colour is set on every path, or a recycled row would keep red from an
        // earlier item.
        if (null == item.getOldPlanLoadWeight())  {
            tvGoodsWeightNum.setTextColor(context.getResources().getColor(R.color.clr_sys_text));
        }else {
            if (item.getPlanLoadWeight() > item.getOldPlanLoadWeight()) {
                tvGoodsWeightNum.setTextColor(context.getResources().getColor(R.color.clr_E04C4C));
            }else {
                tvGoodsWeightNum.setTextColor(context.getResources().getColor(R.color.clr_sys_text));
            }
        }

        //延误时间
        TextView tvDelay = (TextView) helper.getView(R.id.tv_delay_time);
        // 待执行 才显示延误时长
        if ("wait".equals(taskState)) {
            // In the wait state the delay is bound from the collection-site arrival time when
            // timeType is 1, otherwise from the leave-site time. Any other state hides the view.
            tvDelay.setVisibility(View.VISIBLE);
            CommonUtils.bindTimeRemaining((TextView) helper.getView(R.id.tv_delay_time), timeType == 1 ? item.getDepartPlanArriveDateTm() : item.getPlanLeveSiteTm());
        } else  {
            tvDelay.setVisibility(View.GONE);
        }
        // Visibility and checked state are reset on every bind from selectMode and item.checked,
        // so a recycled row never shows another item's selection.
        CheckBox cbBatch = (CheckBox) helper.getView(R.id.cb_batch);
        cbBatch.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        cbBatch.setChecked(item.checked);
    }
}
