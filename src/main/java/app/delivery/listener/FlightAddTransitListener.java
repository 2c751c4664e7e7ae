/*
 * Handles a choice in a one-column option picker by copying the chosen entry into the activity's
 * isStop field and showing it in tvTransit.
 */
package app.delivery.listener;

import android.view.View;

import com.sf.delivery.activity.FlightAddActivity;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class FlightAddTransitListener implements OnOptionsSelectListener {
    public final FlightAddActivity activity;
    /**
     * This is a raw List, and its entries are cast to String on selection. It must match the
     * picker's first column in order.
     */
    public final List options;

    public FlightAddTransitListener(FlightAddActivity activity, List options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Only the first column index is used to look up the entry.
        activity.isStop = (String) options.get(options1);
        activity.tvTransit.setText(activity.isStop);
    }
}
