/*
 * Binds OfficerAlreadyBean items to executed-list rows: driver name, plate, mileage, normal and
 * planned load weights, and the two stations. An exception icon follows the bean's haveException
 * flag. The planned weight turns red when it exceeds the bean's old plan weight.
 */
package com.sf.velrotro.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.common.StringUtils;
import app.http.AppInitializer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.velrotro.R;
import com.sf.velrotro.bean.OfficerAlreadyBean;

import java.util.List;

/**
 * 官方接车-已执行列表的adapter
 */
public class OfficerAlreadyAdapter extends BaseQuickAdapter<OfficerAlreadyBean, BaseViewHolder> {

    public OfficerAlreadyAdapter(List<OfficerAlreadyBean> data) {
        super(R.layout.item_officer_already, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OfficerAlreadyBean item) {
        Context context = AppInitializer.getContext();
        helper.setText(R.id.tv_driver_name, item.getDriverName())
                .setText(R.id.tv_car_number, context.getResources().getString(R.string.short_velrotro_car_num, item.getVehiclePlate()))
                .setText(R.id.tv_mileage, context.getResources().getString(R.string.short_velrotro_mileage, String.valueOf(item.getMileage())))
                .setText(R.id.tv_normal_weight, context.getResources().getString(R.string.short_velrotro_normal_weight, StringUtils.fenToYuan(String.valueOf(item.getLoadWeight()))))
                .setText(R.id.tv_goods_weight_num, StringUtils.formatRes(R.string.weight_format, StringUtils.fenToYuan(String.valueOf(item.getPlanLoadWeight()))))
                .setText(R.id.tv_start_station, item.getDepartDeptName())
                .setText(R.id.tv_arrive_station, item.getArriveDeptName());

        //异常状态
        View statusView = helper.getView(R.id.iv_status);
        // haveException is a boxed Integer, so the null test must come first to avoid an unboxing
        // NullPointerException. Only the value 1 shows the icon. INVISIBLE keeps the icon's space
        // in the layout, so the row does not shift.
        Integer haveException = item.haveException;
        statusView.setVisibility(haveException != null && 1 == haveException ? View.VISIBLE : View.INVISIBLE);

        //计划装载重量大于原计划重量时标红
        TextView tvGoodsWeightNum = (TextView) helper.getView(R.id.tv_goods_weight_num);
        // The colour is set on every path because rows are recycled. The text is red only when
        // planLoadWeight is strictly above a non-null oldPlanLoadWeight.
        if (null == item.getOldPlanLoadWeight())  {
            tvGoodsWeightNum.setTextColor(context.getResources().getColor(R.color.clr_sys_text));
        }else {
            if (item.getPlanLoadWeight() > item.getOldPlanLoadWeight()) {
                tvGoodsWeightNum.setTextColor(context.getResources().getColor(R.color.clr_E04C4C));
            }else {
                tvGoodsWeightNum.setTextColor(context.getResources().getColor(R.color.clr_sys_text));
            }
        }

    }
}
