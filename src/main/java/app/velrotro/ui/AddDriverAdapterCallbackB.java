/*
 * Implements the adapter's phone listener around an AddDriverActivity reference and overrides no
 * listener methods.
 */
package app.velrotro.ui;

import com.sf.velrotro.activity.AddDriverActivity;
import com.sf.velrotro.adapter.AddDriverAdapter;

public class AddDriverAdapterCallbackB implements AddDriverAdapter.PhoneListener {

    public final AddDriverActivity activity;

    public AddDriverAdapterCallbackB(AddDriverActivity activity) {
        this.activity = activity;
    }
}
