/*
 * Copies the status option at the first column's picked index into status and shows it in
 * etStatus. The second and third indexes are ignored.
 */
package app.delivery.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.sf.delivery.activity.DeliveryGoodsFilterActivity;

/**
 * @Description: 筛选状态监听
 */
public class FilterOptionListener implements OnOptionsSelectListener {
    public final DeliveryGoodsFilterActivity activity;

    public FilterOptionListener(DeliveryGoodsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        activity.status = activity.statusOptions.get(options1);
        activity.etStatus.setText(activity.status);
    }
}
