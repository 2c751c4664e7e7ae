/*
 * Binds each OfficerWaitBean into one item_officer_wait row and supports an optional
 * batch-selection mode. convert fills the flight, task, route, weight and mileage text, picks one
 * of two label sets for the three planned times by viewMode, and starts a countdown toward a
 * target time. The viewMode, batchMode and checkedListener fields are read on every bind, so
 * changing them only shows up on rows that are bound afterwards. setBatchMode rebinds every row,
 * and each row's checkbox reports its position and new state to the listener set through
 * setCheckedListener.
 */
package com.sf.velrotro.adapter;

import app.util.DateUtils;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.http.AppInitializer;
import app.common.CommonUtils;
import app.common.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.velrotro.R;
import com.sf.velrotro.bean.OfficerWaitBean;

import java.util.List;

public class OfficerWaitAdapter extends BaseQuickAdapter<OfficerWaitBean, BaseViewHolder> {

    /**
     * Receives the row position and the new checked state, and nothing else. Rows are unchecked
     * again on every bind, so the caller must keep track of the selection itself.
     */
    public interface OnItemCheckedListener {
        void onItemChecked(int position, boolean checked);
    }
    public OnItemCheckedListener checkedListener;
    public boolean batchMode;

    /**
     * A value of 1 selects the default time labels and counts down to the planned arrive-at-site
     * time. Any other value selects the "_pick" labels and counts down to the planned leave-site
     * time.
     */
    public int viewMode = 1; //1-默认，其他-提货

    public OfficerWaitAdapter(List<OfficerWaitBean> data, int viewMode) {
        super(R.layout.item_officer_wait, data);
        this.viewMode = viewMode;
    }

    /**
     * The full refresh makes convert run again for every visible row, so checkbox visibility
     * follows the new mode. It also leaves every checkbox unchecked.
     */
    public void setBatchMode(boolean batchMode) {
        this.batchMode = batchMode;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, OfficerWaitBean item) {
        Context context = AppInitializer.getContext();
        String arriveSiteTime = "";
        String leaveSiteTime = "";
        String arrivePlanTime = "";
        if (viewMode == 1) {
            // Each timestamp is parsed as "yyyy-MM-dd HH:mm:ss" and shown as "MM/dd HH:mm" inside
            // the chosen label string.
            arriveSiteTime = context.getResources().getString(R.string.short_velrotro_arrive_site_time, DateUtils.formatDate(item.getDepartPlanArriveDateTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
            leaveSiteTime = context.getResources().getString(R.string.short_velrotro_leave_site_time, DateUtils.formatDate(item.getPlanLeveSiteTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
            arrivePlanTime = context.getResources().getString(R.string.short_velrotro_arrive_station_time, DateUtils.formatDate(item.getPlanArriveTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
        } else {
            arriveSiteTime = context.getResources().getString(R.string.short_velrotro_arrive_site_time_pick, DateUtils.formatDate(item.getDepartPlanArriveDateTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
            leaveSiteTime = context.getResources().getString(R.string.short_velrotro_leave_site_time_pick, DateUtils.formatDate(item.getPlanLeveSiteTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
            arrivePlanTime = context.getResources().getString(R.string.short_velrotro_arrive_station_time_pick, DateUtils.formatDate(item.getPlanArriveTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
        }

        helper.setText(R.id.tv_fly_number, "航班号：" + item.getCapacityName())
                .setText(R.id.tv_bill_number, "ID：" + item.getTaskNo())
                .setText(R.id.tv_city, "航班：" + item.getDepartCityName() + "-" + item.getArriveCityName())
                .setText(R.id.tv_city_number, item.getBatch())
                .setText(R.id.tv_arrive_site_time, arriveSiteTime)
                .setText(R.id.tv_leave_site_time, leaveSiteTime)
                .setText(R.id.tv_arrive_station_time, arrivePlanTime)
                .setText(R.id.tv_goods_weight_num, StringUtils.formatRes(R.string.weight_format, StringUtils.fenToYuan(String.valueOf(item.getPlanLoadWeight()))))
                .setText(R.id.tv_start_station, item.getDepartDeptName())
                .setText(R.id.tv_mileage, StringUtils.formatRes(R.string.mileage_format, String.valueOf(item.getMileage())))
                .setText(R.id.tv_goods_type, item.getCargoTypeStr())
                .setText(R.id.tv_arrive_station, item.getArriveDeptName());

        TextView tvDelayTime = helper.getView(R.id.tv_delay_time);
        // The choice matches the time labels: mode 1 counts down to the planned site arrival, and
        // any other mode to the planned site departure.
        String targetTime = viewMode == 1 ? item.getDepartPlanArriveDateTm() : item.getPlanLeveSiteTm();
        CommonUtils.bindTimeRemaining(tvDelayTime, targetTime);

        TextView tvGoodsWeightNum = helper.getView(R.id.tv_goods_weight_num);
        // The weight turns red only when an old weight exists and the new plan is heavier. For
        // example, 1200 against 1000 is red, while 900, or a null old weight, gives the normal
        // color. Both branches set the color because views are recycled.
        if (item.getOldPlanLoadWeight() != null && item.getPlanLoadWeight() > item.getOldPlanLoadWeight())
            tvGoodsWeightNum.setTextColor(context.getResources().getColor(R.color.clr_E04C4C));
        else
            tvGoodsWeightNum.setTextColor(context.getResources().getColor(R.color.clr_sys_text));

        //如果是批量操作那就需要cb_batch有显示，否则不显示
        CheckBox checkBox = helper.getView(R.id.cb_batch);
        // The listener is detached before the reset. Otherwise setChecked(false) on a recycled
        // view would fire the previous row's callback with false.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(false);
        checkBox.setVisibility(batchMode ? View.VISIBLE : View.GONE);
        helper.setOnCheckedChangeListener(R.id.cb_batch, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkedListener != null) {
                    // The position is read from the holder when the click happens, not when the
                    // row is bound, so it stays correct after the rows shift.
                    checkedListener.onItemChecked(helper.getPosition(), isChecked);
                }
            }
        });
    }

    public void setCheckedListener(OnItemCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

}
