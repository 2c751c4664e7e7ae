/*
 * Implements the adapter's flight group listener around an AddCarActivity reference and overrides
 * no listener methods.
 */
package app.velrotro.ui;

import com.sf.velrotro.activity.AddCarActivity;
import com.sf.velrotro.adapter.AddCarAdapter;

public class AddCarAdapterCallbackC implements AddCarAdapter.FlightGroupListener {

    public final AddCarActivity activity;

    public AddCarAdapterCallbackC(AddCarActivity activity) {
        this.activity = activity;
    }
}
