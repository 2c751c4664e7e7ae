/*
 * Records the handover state picked in one row's spinner into the driver at the row position
 * captured at bind time.
 */
package app.wellezo.dialog;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final InputTransferPlateDialog.TransferPlateAdapter adapter;
    public final int position;

    public SpinnerSelectListener(InputTransferPlateDialog.TransferPlateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Index 0 is the unselected entry and changes nothing. Index 1 sets agreement 1 and any
        // other index sets 0; both mark the driver as selected.
        if (position != 0) {
            adapter.dialog.drivers.get(this.position).setAgreement(position == 1 ? 1 : 0);
            adapter.dialog.drivers.get(this.position).setSelectState(true);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
