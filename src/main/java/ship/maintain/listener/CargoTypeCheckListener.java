/*
 * Keeps the activity's cargo type selection in step with checkbox taps in a list. When the tapped
 * child is the cargo type checkbox, the matching cargoTypeList item takes the box's checked state.
 * The item is then added to selectedCargoTypes or removed from it.
 */
package ship.maintain.listener;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sf.maintain.R;
import com.sf.maintain.activity.ShipMaintainDetailActivity;
import com.sf.maintain.bean.CargoTypesAllBean;

public class CargoTypeCheckListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ShipMaintainDetailActivity activity;

    public CargoTypeCheckListener(ShipMaintainDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The checkbox is found through the tapped view's parent, so that parent must be a
        // ConstraintLayout or the cast fails. The lookup runs before the id test, for every child
        // click.
        ConstraintLayout parentView1 = (ConstraintLayout) view.getParent();
        CheckBox checkBox = parentView1.findViewById(R.id.cb_cargo_type);

        if (view.getId() == R.id.cb_cargo_type) {
            // position indexes cargoTypeList directly, so the adapter rows must be in the same
            // order as that list.
            CargoTypesAllBean item = activity.cargoTypeList.get(position);
            item.setChecked(checkBox.isChecked());
            if (checkBox.isChecked()) {
                activity.selectedCargoTypes.add(item);
            } else {
                // An empty selection skips the remove. remove takes out the first entry that
                // equals the item.
                if (activity.selectedCargoTypes.size() > 0) {
                    activity.selectedCargoTypes.remove(item);
                }
            }
        }
    }
}
