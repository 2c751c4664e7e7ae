/*
 * Handles a tap in FlightAddActivity's city list. The filteredAirPorts entry at the tapped
 * position supplies the arrival city name, city code and three-letter airport code. The end-site
 * field then shows the name followed by that code in parentheses, and the city popup closes.
 */
package app.delivery.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sf.delivery.activity.FlightAddActivity;

/**
 * @Description: 城市点击
 */
public class FlightCityListener implements BaseQuickAdapter.OnItemClickListener {
    public final FlightAddActivity activity;

    public FlightCityListener(FlightAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.arriveCityName = activity.filteredAirPorts.get(position).getCityName();
        activity.arriveCityCode = activity.filteredAirPorts.get(position).getCityCode();
        activity.arriveThrLetterCode = activity.filteredAirPorts.get(position).getAirportCodeThr();
        // For example, a city named Foo with airport code ABC shows as "Foo(ABC)".
        activity.etEndSite.setText(activity.arriveCityName + "(" + activity.arriveThrLetterCode + ")");
        activity.cityPopup.dismiss();
    }
}
