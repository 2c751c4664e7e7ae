/*
 * Batch-selection listener for the capacity list adapter. It keeps a reference to
 * SelectCapacityActivity and overrides no methods here.
 */
package app.velrotro.ui;

import com.sf.velrotro.activity.SelectCapacityActivity;
import com.sf.velrotro.adapter.OfficerCapacityAdapter;

/**
 * SelectCapacityActivity 运力列表适配器监听
 */
public class CapacitySelectListener implements OfficerCapacityAdapter.BatchSelectListener {

    public final SelectCapacityActivity activity;

    public CapacitySelectListener(SelectCapacityActivity activity) {
        this.activity = activity;
    }


}
