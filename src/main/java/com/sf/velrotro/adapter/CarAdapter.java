/*
 * Lists cars with plate, organisation and load weight, grouped under one header per sortLetters
 * value, and gives each row a delete icon that opens a confirmation dialog.
 */
package com.sf.velrotro.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.dialog.ConfirmDialog;
import app.common.StringUtils;
import app.velrotro.ui.CarItemListener;
import app.velrotro.ui.VehiclePlateSearchAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.velrotro.R;
import com.sf.velrotro.bean.CarBean;

import java.util.List;

public class CarAdapter extends BaseQuickAdapter<CarBean, BaseViewHolder> {

    public CarActionListener actionListener;

    public CarAdapter(List<CarBean> data) {
        super(R.layout.item_car, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final CarBean item) {
        // The load weight is turned into a string, stripped of trailing zeros by StringUtils, then
        // placed into the weight_format resource.
        helper.setText(R.id.tv_car_number, item.getVehiclePlate())
                .setText(R.id.tv_car_org, item.getThrLetterCodeAndCityName())
                .setText(R.id.tv_car_weight, StringUtils.formatRes(R.string.weight_format,
                        StringUtils.stripTrailingZeros(String.valueOf(item.getLoadWeight()))));
        helper.getView(R.id.delete_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String vehiclePlate = item.getVehiclePlate();
                // actionListener must be a CarItemListener. Deletion happens only when the
                // dialog's confirm runs VehiclePlateSearchAction with this plate.
                CarItemListener listener = (CarItemListener) actionListener;
                Activity activity = listener.activity;
                String tips = activity.getResources().getString(R.string.tips);
                String message = listener.activity.getResources().getString(R.string.sure_to_delete_car);
                VehiclePlateSearchAction confirmAction = new VehiclePlateSearchAction(listener, vehiclePlate);
                new ConfirmDialog(activity, tips, message, confirmAction).show();
            }
        });

        //获取分类的首字母
        String sortLetter = getSortLetter(item);

        //如果当前位置等于该分类首字母的位置 ，则认为是第一次出现
        TextView catalogView = helper.getView(R.id.catalog);
        // The catalog header shows only on the first row whose whole sortLetters string equals
        // this one. The item itself is in getData(), so a match is always found.
        int selection = getPositionForSection(sortLetter);
        if(helper.getPosition() == selection){
            catalogView.setVisibility(View.VISIBLE);
            catalogView.setText(item.getSortLetters());
        }else{
            catalogView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取数据项分类的首字母
     */
    public String getSortLetter(CarBean bean) {
        return bean.getSortLetters();
    }

    /**
     * 根据分类的首字母获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(String section) {
        // A linear scan comparing whole strings, returning the first match or -1. Example:
        // sortLetters A, A, B give 0 for "A" and 2 for "B", so only rows 0 and 2 show a header.
        for (int i = 0; i < getData().size(); i++) {
            String sortLetters = getData().get(i).getSortLetters();
            if (sortLetters.equals(section)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Must be set before any delete icon is tapped, because the click handler reads and casts it
     * at that moment.
     */
    public void setActionListener(CarActionListener listener)
    {
        this.actionListener = listener;
    }

    /**
     * An empty marker type. The adapter reaches the screen only through the CarItemListener cast.
     */
    public interface CarActionListener
    {

    }
}
