/*
 * Implements the adapter's weight listener around an AddCarActivity reference and overrides no
 * listener methods.
 */
package app.velrotro.ui;

import com.sf.velrotro.activity.AddCarActivity;
import com.sf.velrotro.adapter.AddCarAdapter;

public class AddCarAdapterCallbackB implements AddCarAdapter.WeightListener {

    public final AddCarActivity activity;

    public AddCarAdapterCallbackB(AddCarActivity activity) {
        this.activity = activity;
    }
}
