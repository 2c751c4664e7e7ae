/*
 * Binds OfficerWaitCapacityBean items to pending-list rows with the capacity and task numbers,
 * route, batch, three planned times, weight, mileage, cargo type, a status label and a delay view.
 * Toggling a row's checkbox writes into the bean's checked flag. It then recounts the checked
 * beans and writes the total to the host activity's batch counter, reached by casting
 * batchListener to CapacitySelectListener. Rows with status 1 or 2 get a disabled checkbox with a
 * separate drawable; the original drawable is cached on the view as a tag so recycled rows can
 * restore it. The add-car button passes the row position to addCarListener, cast to
 * CapacityItemClickHandler.
 */
package com.sf.velrotro.adapter;

import app.util.DateUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.core.widget.CompoundButtonCompat;

import app.common.CommonUtils;
import app.common.StringUtils;
import app.http.AppInitializer;
import app.velrotro.ui.CapacityItemClickHandler;
import app.velrotro.ui.CapacitySelectListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.velrotro.R;
import com.sf.velrotro.activity.SelectCapacityActivity;
import com.sf.velrotro.bean.OfficerWaitCapacityBean;

import java.util.List;

/**
 * 官方接车-待执行列表的adapter
 */
public class OfficerCapacityAdapter extends BaseQuickAdapter<OfficerWaitCapacityBean, BaseViewHolder> {

    /**
     * Both fields are typed as empty marker interfaces. The row handlers cast them to
     * CapacitySelectListener and CapacityItemClickHandler, so any other implementation throws
     * ClassCastException when a handler runs.
     */
    public BatchSelectListener batchListener;
    public AddCarListener addCarListener;

    public int timeType = 1; // 1 时使用常规时间文案，否则使用提货时间文案

    public OfficerCapacityAdapter(List<OfficerWaitCapacityBean> data, int timeType) {
        super(R.layout.item_officer_capatiy, data);
        this.timeType = timeType;
    }

    @Override
    public void convert(BaseViewHolder helper, OfficerWaitCapacityBean item) {
        CharSequence departTime = "";
        CharSequence leaveTime = "";
        CharSequence arriveTime = "";

        // Captured at bind time and reported later by the add-car handler. It stays at this value
        // until the row is bound again.
        final int position = helper.getLayoutPosition();
        Context context = AppInitializer.getContext();
        if (timeType == 1) {
            departTime = context.getResources().getString(R.string.short_velrotro_arrive_site_time, DateUtils.formatDate(item.getDepartPlanArriveDateTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
            leaveTime = context.getResources().getString(R.string.short_velrotro_leave_site_time, DateUtils.formatDate(item.getPlanLeveSiteTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
            arriveTime = context.getResources().getString(R.string.short_velrotro_arrive_station_time, DateUtils.formatDate(item.getPlanArriveTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
        }else {
            departTime = context.getResources().getString(R.string.short_velrotro_arrive_site_time_pick, DateUtils.formatDate(item.getDepartPlanArriveDateTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
            leaveTime = context.getResources().getString(R.string.short_velrotro_leave_site_time_pick, DateUtils.formatDate(item.getPlanLeveSiteTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
            arriveTime = context.getResources().getString(R.string.short_velrotro_arrive_station_time_pick, DateUtils.formatDate(item.getPlanArriveTm(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
        }

        helper.setText(R.id.tv_fly_number, StringUtils.formatRes(R.string.capacity_no_format, item.getCapacityName()))
                .setText(R.id.tv_bill_number, StringUtils.formatRes(R.string.id_format, item.getTaskNo()))
                //起飞城市
                .setText(R.id.tv_city, "航班: " + item.getDepartCityName() + " - " + item.getArriveCityName())
                //班次
                .setText(R.id.tv_city_number, item.getBatch())

                //到达集货站时间
                .setText(R.id.tv_arrive_site_time, departTime)
                //离开集货站时间
                .setText(R.id.tv_leave_site_time, leaveTime)
                //到达终点站时间
                .setText(R.id.tv_arrive_station_time, arriveTime)

                .setText(R.id.tv_goods_weight_num, StringUtils.formatRes(R.string.weight_format, StringUtils.fenToYuan(String.valueOf(item.getPlanLoadWeight()))))

                .setText(R.id.tv_start_station, item.getDepartDeptName())
                .setText(R.id.tv_mileage, StringUtils.formatRes(R.string.mileage_format, String.valueOf(item.getMileage())))
                .setText(R.id.tv_goods_type, item.getCargoTypeStr())
                .setText(R.id.tv_arrive_station, item.getArriveDeptName());

        helper.addOnClickListener(R.id.cb_batch)
                .addOnClickListener(R.id.tv_add_car);

        //异常状态
        View statusView = helper.getView(R.id.iv_status);
        Integer haveException = item.haveException;
        statusView.setVisibility(haveException != null && 1 == haveException ? View.VISIBLE : View.INVISIBLE);

        // A status outside 0 to 3 falls through the switch and leaves the status label empty.
        int status = item.getStatus(); //0:待执行,1:已执行,2:已完成,3:异常

        String taskStatusStr = "";
        switch (status) {
            case 0:
                taskStatusStr = context.getString(R.string.short_velrotro_wait_execute);
                break;
            case 1:
                taskStatusStr = context.getString(R.string.short_velrotro_already_execute);
                break;
            case 2:
                taskStatusStr = context.getString(R.string.short_velrotro_already_complete);
                break;
            case 3:
                taskStatusStr = context.getString(R.string.short_velrotro_exception);
                break;
        }

        helper.setText(R.id.tv_task_status, taskStatusStr);

        //延误时间
        TextView tvDelay = (TextView) helper.getView(R.id.tv_delay_time);
        // The delay source follows timeType, as in the other list adapters. Visibility is read
        // after the bind call, so the status test can only hide an already visible view (for any
        // status but 0). It never shows a hidden one.
        CommonUtils.bindTimeRemaining(tvDelay, timeType == 1 ? item.getDepartPlanArriveDateTm() : item.getPlanLeveSiteTm());
        if (tvDelay.getVisibility() == View.VISIBLE) {
            tvDelay.setVisibility(item.getStatus() == 0 ? View.VISIBLE : View.GONE);
        }

        //计划装载重量大于原计划重量时标红
        TextView tvGoodsWeightNum = (TextView) helper.getView(R.id.tv_goods_weight_num);
        // The text is red only when the plan weight strictly exceeds a non-null old plan weight.
        // Otherwise the normal colour is set again, because rows are recycled.
        if (null == item.getOldPlanLoadWeight())  {
            tvGoodsWeightNum.setTextColor(context.getResources().getColor(R.color.clr_sys_text));
        }else {
            if (item.getPlanLoadWeight() > item.getOldPlanLoadWeight()) {
                tvGoodsWeightNum.setTextColor(context.getResources().getColor(R.color.clr_E04C4C));
            }else {
                tvGoodsWeightNum.setTextColor(context.getResources().getColor(R.color.clr_sys_text));
            }
        }

        CheckBox cb_box = (CheckBox) helper.getView(R.id.cb_batch);
        // 先移除复用视图上的旧监听，避免 setChecked 改动上一条数据
        cb_box.setOnCheckedChangeListener(null);
        // The box is set while no listener is attached, so binding does not trigger the recount.
        cb_box.setChecked(item.checked);
        cb_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Storing the toggle in the bean lets the state survive recycling and rebinding.
                item.checked = isChecked;
                // 统计已勾选的条目并刷新已选数量
                CapacitySelectListener selectListener = (CapacitySelectListener) batchListener;
                // Counts checked beans in activity.officerCapacityAdapter's data. For example,
                // five items with two checked puts 2 into the selected-batch format. batchListener
                // must be non-null here, or reading activity throws.
                int count = 0;
                for (OfficerWaitCapacityBean bean : selectListener.activity.officerCapacityAdapter.getData()) {
                    if (bean.isChecked()) {
                        count++;
                    }
                }
                selectListener.activity.tvBatchNumber.setText(StringUtils.formatRes(R.string.short_velrotro_selected_batch_num, count));
            }
        });

        helper.getView(R.id.cb_batch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For statuses other than 1 and 2, the box is set again from item.checked. The
                // checked-change listener has already updated item.checked during the toggle.
                if (item.getStatus() != 1 && item.getStatus() != 2) {
                    cb_box.setChecked(item.checked);
                }
            }
        });
        //航班号点击事件
        helper.getView(R.id.fly_number_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On an executed or completed task, a tap on the capacity number only shows a
                // toast that the task cannot be selected. Other statuses do nothing here.
                if (item.getStatus() == 1 || item.getStatus() == 2) {
                    CommonUtils.showToastResId(R.string.tips_task_cannot_checked);
                }
            }
        });

        // True for status 1 or 2; those rows get a disabled box below.
        boolean isCheckEnable = item.getStatus() == 1 || item.getStatus() == 2;
        // The original button drawable is cached under the cb_batch id only on the view's first
        // bind, before any swap. Later binds of a recycled view reuse it to undo the disabled
        // look.
        if (cb_box.getTag(R.id.cb_batch) == null) {
            cb_box.setTag(R.id.cb_batch, CompoundButtonCompat.getButtonDrawable(cb_box));
        }
        if (isCheckEnable) {
            cb_box.setEnabled(false);
            cb_box.setButtonDrawable(context.getResources().getDrawable(R.drawable.shape_checkbox_enable));
        }else {
            cb_box.setEnabled(true);
            // Restores the cached drawable and clears the background for rows that can still be
            // selected.
            cb_box.setButtonDrawable((Drawable) cb_box.getTag(R.id.cb_batch));
            cb_box.setBackground(null);
        }

        //添加车辆点击监听
        View tv_add_car = helper.getView(R.id.tv_add_car);
        ((TextView)tv_add_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until a listener is set. Otherwise it passes on the position stored
                // at bind time.
                if (addCarListener != null) {
                    ((CapacityItemClickHandler)addCarListener).onCapacityItemClick(position);
                }
            }
        });

    }


    /**
     * 批量选择监听
     */
    public interface BatchSelectListener {
    }

    /**
     * 添加车辆点击监听
     */
    public interface AddCarListener {
    }

    /**
     * 设置批量监听
     */
    public void setBatchListener(BatchSelectListener batchListener) {
        // Set this before any checkbox toggles, because the checked-change handler reads it
        // through the cast.
        this.batchListener = batchListener;
    }

    public void setAddCarListener(AddCarListener addCarListener) {
        this.addCarListener = addCarListener;
    }
}
