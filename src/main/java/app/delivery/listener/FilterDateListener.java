package app.delivery.listener;

import android.view.View;

import app.util.DateUtils;
import app.picker.view.listener.DatePickerListener;

import com.sf.delivery.activity.DeliveryGoodsFilterActivity;

import java.util.Date;

/**
 * @Description: 筛选日期监听
 */
public class FilterDateListener implements DatePickerListener {
    public final DeliveryGoodsFilterActivity activity;

    public FilterDateListener(DeliveryGoodsFilterActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the formatted date and shows that same string, so the field and the label stay
     * identical.
     */
    @Override
    public void onDateChanged(Date date, View v) {
        activity.flyDate = DateUtils.formatDate(date);
        activity.tvFlyDate.setText(activity.flyDate);
    }
}
