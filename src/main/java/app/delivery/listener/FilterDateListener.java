/*
 * Stores the picked flight date for the goods filter as a DateUtils-formatted string in flyDate
 * and shows that same string in tvFlyDate.
 */
package app.delivery.listener;

import android.view.View;

import app.util.DateUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.sf.delivery.activity.DeliveryGoodsFilterActivity;

import java.util.Date;

/**
 * @Description: 筛选日期监听
 */
public class FilterDateListener implements OnTimeSelectListener {
    public final DeliveryGoodsFilterActivity activity;

    public FilterDateListener(DeliveryGoodsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        activity.flyDate = DateUtils.formatDate(date);
        activity.tvFlyDate.setText(activity.flyDate);
    }
}
