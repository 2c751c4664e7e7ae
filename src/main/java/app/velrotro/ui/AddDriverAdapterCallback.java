/*
 * Implements the adapter's name listener around an AddDriverActivity reference and overrides no
 * listener methods.
 */
package app.velrotro.ui;

import com.sf.velrotro.activity.AddDriverActivity;
import com.sf.velrotro.adapter.AddDriverAdapter;

public class AddDriverAdapterCallback implements AddDriverAdapter.NameListener {

    public final AddDriverActivity activity;

    public AddDriverAdapterCallback(AddDriverActivity activity) {
        this.activity = activity;
    }
}
