/*
 * Implements the adapter's flight group listener around an AddDriverActivity reference and
 * overrides no listener methods.
 */
package app.velrotro.ui;

import com.sf.velrotro.activity.AddDriverActivity;
import com.sf.velrotro.adapter.AddDriverAdapter;

public class AddDriverAdapterCallbackC implements AddDriverAdapter.FlightGroupListener {

    public final AddDriverActivity activity;

    public AddDriverAdapterCallbackC(AddDriverActivity activity) {
        this.activity = activity;
    }
}
