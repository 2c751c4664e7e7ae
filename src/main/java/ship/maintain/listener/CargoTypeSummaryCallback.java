/*
 * When the cargo type dialog is confirmed, the selected items are joined into two comma-separated
 * strings: ids into cargoTypes and values into cargoTypesStr. The values string is then shown in
 * tvGoodsType.
 */
package ship.maintain.listener;

import app.dialog.CargoTypeDialog.CargoTypeListener;

import com.sf.maintain.activity.ShipMaintainDetailActivity;
import com.sf.maintain.bean.CargoTypesAllBean;

public class CargoTypeSummaryCallback implements CargoTypeListener {
    public final ShipMaintainDetailActivity activity;

    public CargoTypeSummaryCallback(ShipMaintainDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {

        // If selectedCargoTypes is null, both strings keep their earlier values and only the label
        // is refreshed with them.
        if (activity.selectedCargoTypes != null) {

            // An empty selection yields empty strings, and the loop below then writes the same
            // empty result again.
            if (activity.selectedCargoTypes.size() == 0) {
                activity.cargoTypes = "";
                activity.cargoTypesStr = "";
            }

            StringBuilder checkedCargoTypeIds = new StringBuilder();
            StringBuilder checkedCargoTypeValue = new StringBuilder();
            for (CargoTypesAllBean allBeans : activity.selectedCargoTypes) {
                // A comma goes before every entry except the first, judged by whether the builder
                // is still empty. For ids 3 and 7 the result is "3,7".
                checkedCargoTypeIds.append(checkedCargoTypeIds.length() == 0 ? allBeans.getId() : "," + allBeans.getId());
                checkedCargoTypeValue.append(checkedCargoTypeValue.length() == 0 ? allBeans.getValue() : "," + allBeans.getValue());
            }
            activity.cargoTypes = checkedCargoTypeIds.toString();
            activity.cargoTypesStr = checkedCargoTypeValue.toString();
        }
        activity.tvGoodsType.setText(activity.cargoTypesStr);
    }
}
