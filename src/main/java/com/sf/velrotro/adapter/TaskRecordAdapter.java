/*
 * Binds each TaskRecordBean into an item_task_record row, showing a finished or pending transport
 * task. convert fills fixed text first (route, planned times labelled by viewMode, weight,
 * modified time, driver and vehicle). It then derives the dynamic parts: whether the task number
 * shows, a status label, a countdown that only pending rows keep, and three on-time or late
 * badges. The status text comes from statusLabels, built once in the constructor, with a chain of
 * fallbacks when the status is null. The badges appear only for status 2, and each compares an
 * actual time with its planned time.
 */
package com.sf.velrotro.adapter;

import app.util.DateUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.http.AppInitializer;
import app.common.CommonUtils;
import app.common.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.velrotro.R;
import com.sf.velrotro.bean.TaskRecordBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskRecordAdapter extends BaseQuickAdapter<TaskRecordBean, BaseViewHolder> {

    /**
     * A value of 1 uses the default time labels and counts down to the planned arrive-at-site
     * time. Other values use the "_pick" labels and the planned leave-site time.
     */
    public int viewMode = 1; //1-默认，其他-提货
    /**
     * Keys are the status code as a string ("0" to "3"). The values are resolved in the
     * constructor, so each adapter instance keeps the strings of the language active when it was
     * created.
     */
    public Map<String, String> statusLabels = new HashMap<>();

    public TaskRecordAdapter(List<TaskRecordBean> data, int viewMode) {
        super(R.layout.item_task_record, data);
        this.viewMode = viewMode;
        statusLabels.put("0", AppInitializer.getString(R.string.short_velrotro_wait_execute));
        statusLabels.put("1", AppInitializer.getString(R.string.short_velrotro_already_execute));
        statusLabels.put("2", AppInitializer.getString(R.string.short_velrotro_already_complete));
        statusLabels.put("3", AppInitializer.getString(R.string.exception));
    }

    @Override
    public void convert(BaseViewHolder helper, TaskRecordBean item) {
        Context context = AppInitializer.getContext();
        String arriveSiteTime = "";
        String leaveSiteTime = "";
        String arrivePlanTime = "";
        if (viewMode == 1) {
            arriveSiteTime = mContext.getResources().getString(R.string.short_velrotro_arrive_site_time, DateUtils.formatDate(item.getDepartPlanArriveDateTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
            leaveSiteTime = mContext.getResources().getString(R.string.short_velrotro_leave_site_time, DateUtils.formatDate(item.getPlanLeveSiteTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
            arrivePlanTime = mContext.getResources().getString(R.string.short_velrotro_arrive_station_time, DateUtils.formatDate(item.getPlanArriveTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
        } else {
            arriveSiteTime = mContext.getResources().getString(R.string.short_velrotro_arrive_site_time_pick, DateUtils.formatDate(item.getDepartPlanArriveDateTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
            leaveSiteTime = mContext.getResources().getString(R.string.short_velrotro_leave_site_time_pick, DateUtils.formatDate(item.getPlanLeveSiteTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
            arrivePlanTime = mContext.getResources().getString(R.string.short_velrotro_arrive_station_time_pick, DateUtils.formatDate(item.getPlanArriveTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
        }

        // The null-safe wrappers keep text fields from showing "null" when bean fields are
        // missing. The complete-time field shows the modified time in the same "MM/dd HH:mm" form.
        helper.setText(R.id.tv_fly_number, StringUtils.nullToEmpty(item.getCapacityName()))
                .setText(R.id.tv_goods_weight_num, StringUtils.formatRes(R.string.weight_format, StringUtils.fenToYuan(String.valueOf(item.getPlanLoadWeight()))))
                .setText(R.id.tv_complete_time, DateUtils.formatDate(item.getModifiedTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"))
                .setText(R.id.tv_start_city, StringUtils.nullToEmpty(item.getDepartCityName()))
                .setText(R.id.tv_end_city, StringUtils.nullToEmpty(item.getArriveCityName()))
                .setText(R.id.tv_arrive_site_time, arriveSiteTime)
                .setText(R.id.tv_leave_site_time, leaveSiteTime)
                .setText(R.id.tv_arrive_station_time, arrivePlanTime)
                .setText(R.id.tv_driver_name, "司机：" + StringUtils.nullToEmpty(item.getDriverName()))
                .setText(R.id.tv_car, "车辆：" + StringUtils.nullToEmpty(item.getVehiclePlate()))
                .setText(R.id.tv_start_station, StringUtils.nullToEmpty(item.getDepartDeptName()))
                .setText(R.id.tv_arrive_station, StringUtils.nullToEmpty(item.getArriveDeptName()));

        TextView tvGoodsWeightNum = helper.getView(R.id.tv_goods_weight_num);
        // The weight is red only when a previous weight exists and the current plan exceeds it;
        // otherwise it gets the normal color. Both branches are set because rows are recycled.
        if (item.getOldPlanLoadWeight() != null && item.getPlanLoadWeight() > item.getOldPlanLoadWeight())
            tvGoodsWeightNum.setTextColor(context.getResources().getColor(R.color.clr_E04C4C));
        else
            tvGoodsWeightNum.setTextColor(context.getResources().getColor(R.color.clr_sys_text));

        TextView tvBillNumber = helper.getView(R.id.tv_bill_number);
        // State 5 hides the task number. The same state leads to the "rejected" label further down
        // when status is null.
        if (item.getState() != null && item.getState() == 5) {
            tvBillNumber.setVisibility(View.GONE);
        } else {
            tvBillNumber.setVisibility(View.VISIBLE);
            tvBillNumber.setText(StringUtils.formatRes(R.string.id_format, item.getTaskNo()));
        }

        TextView tvExceptionType = helper.getView(R.id.tv_exception_type);
        // Empty text is set explicitly so a recycled row does not keep the previous task's
        // exception type.
        if (StringUtils.isNotEmpty(item.getExpType())) {
            tvExceptionType.setText(item.getExpType());
        } else {
            tvExceptionType.setText("");
        }
        TextView tvStatus = helper.getView(R.id.tv_status);
        if (item.getStatus() != null) {
            // For example, status 2 becomes "2", which maps to the already-complete label. A code
            // outside 0 to 3 finds no label, and the view's text is left as it was.
            String tmpStatus = statusLabels.get(String.valueOf(item.getStatus()));
            if (StringUtils.isNotEmpty(tmpStatus)) {
                tvStatus.setText(tmpStatus);
            }
        } else if (item.getTaskStatus() != null && "3".equals(String.valueOf(item.getTaskStatus()))) {
            tvStatus.setText(AppInitializer.getString(R.string.canceled));
        } else if (item.getState() != null && "5".equals(String.valueOf(item.getState()))) {
            tvStatus.setText(AppInitializer.getString(R.string.rejected));
        } else {
            tvStatus.setText(AppInitializer.getString(R.string.short_velrotro_wait_assign));
        }

        TextView tvDelayTime = helper.getView(R.id.tv_delay_time);
        String targetTime = viewMode == 1 ? item.getDepartPlanArriveDateTm() : item.getPlanLeveSiteTm();
        CommonUtils.bindTimeRemaining(tvDelayTime, targetTime);
        // bindTimeRemaining decides visibility first, and this step can only hide the countdown.
        // It stays visible only when status is null or 0; for example, status 2 hides it even if
        // time remains.
        if (tvDelayTime.getVisibility() == View.VISIBLE) {
            tvDelayTime.setVisibility(item.getStatus() == null || item.getStatus() == 0 ? View.VISIBLE : View.GONE);
        }

        TextView tv_arrive_site_time_check = helper.getView(R.id.tv_arrive_site_time_check);
        TextView tv_depart_time_check = helper.getView(R.id.tv_depart_time_check);
        TextView tv_arrive_time_check = helper.getView(R.id.tv_arrive_time_check);
        // For status 2, each badge shows only when its actual timestamp is non-empty. For example,
        // a recorded depart time with no arrive time shows only the depart badge. Any other status
        // hides all three badges.
        if (item.getStatus() != null && item.getStatus() == 2) {
            tv_arrive_site_time_check.setVisibility(TextUtils.isEmpty(item.getActualArriveStationTm()) ? View.GONE : View.VISIBLE);
            tv_depart_time_check.setVisibility(TextUtils.isEmpty(item.getActualDepartTm()) ? View.GONE : View.VISIBLE);
            tv_arrive_time_check.setVisibility(TextUtils.isEmpty(item.getActualArriveTm()) ? View.GONE : View.VISIBLE);
        } else {
            tv_arrive_site_time_check.setVisibility(View.GONE);
            tv_depart_time_check.setVisibility(View.GONE);
            tv_arrive_time_check.setVisibility(View.GONE);
        }

        // The actual site arrival is compared with the planned site arrival using the "yyyy-MM-dd
        // HH:mm" pattern. Text and color are set even when the badge is hidden, so a later status
        // change needs no extra binding.
        if (DateUtils.isLater(item.getActualArriveStationTm(), item.getDepartPlanArriveDateTm(), "yyyy-MM-dd HH:mm")) {
            tv_arrive_site_time_check.setText(context.getResources().getString(R.string.arrive_site_behind_schedule));
            tv_arrive_site_time_check.setTextColor(context.getResources().getColor(R.color.clr_E04C4C));
        } else {
            tv_arrive_site_time_check.setText(context.getResources().getString(R.string.arrive_site_on_time));
            tv_arrive_site_time_check.setTextColor(context.getResources().getColor(R.color.clr_2AACAC));
        }

        // The same comparison for departure: actual depart time against the planned leave-site
        // time. "Later" gives the red behind-schedule text, and any other result gives the on-time
        // text in clr_2AACAC.
        if (DateUtils.isLater(item.getActualDepartTm(), item.getPlanLeveSiteTm(), "yyyy-MM-dd HH:mm")) {
            tv_depart_time_check.setText(context.getResources().getString(R.string.car_depart_behind_schedule));
            tv_depart_time_check.setTextColor(context.getResources().getColor(R.color.clr_E04C4C));
        } else {
            tv_depart_time_check.setText(context.getResources().getString(R.string.car_depart_on_time));
            tv_depart_time_check.setTextColor(context.getResources().getColor(R.color.clr_2AACAC));
        }

        // The same comparison for final arrival: actual arrive time against the planned arrive
        // time, with the same red or clr_2AACAC choice.
        if (DateUtils.isLater(item.getActualArriveTm(), item.getPlanArriveTm(), "yyyy-MM-dd HH:mm")) {
            tv_arrive_time_check.setText(context.getResources().getString(R.string.car_arrive_behind_schedule));
            tv_arrive_time_check.setTextColor(context.getResources().getColor(R.color.clr_E04C4C));
        } else {
            tv_arrive_time_check.setText(context.getResources().getString(R.string.car_arrive_on_time));
            tv_arrive_time_check.setTextColor(context.getResources().getColor(R.color.clr_2AACAC));
        }

    }

}
