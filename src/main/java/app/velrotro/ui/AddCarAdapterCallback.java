/*
 * Implements the adapter's plate listener around an AddCarActivity reference and overrides no
 * listener methods.
 */
package app.velrotro.ui;

import com.sf.velrotro.activity.AddCarActivity;
import com.sf.velrotro.adapter.AddCarAdapter;

public class AddCarAdapterCallback implements AddCarAdapter.PlateListener {

    public final AddCarActivity activity;

    public AddCarAdapterCallback(AddCarActivity activity) {
        this.activity = activity;
    }
}
