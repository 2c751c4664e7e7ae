/*
 * Runs when the cargo-type dialog is confirmed. It joins the airport codes and org names of every
 * checked flight group with commas and stores them on the car row at position. The adapter data is
 * then reset so the row redraws.
 */
package app.velrotro.ui;

import com.sf.velrotro.activity.AddCarActivity;
import com.sf.velrotro.bean.FlightGroupBean;

import app.dialog.CargoTypeDialog;

/**
 * 回调，刷新列表
 */
public class AddCarSyncTask implements CargoTypeDialog.CargoTypeListener {

    public final AddCarActivity activity;
    /**
     * Index into activity.carBeans of the row being edited; it must still be valid when onConfirm
     * runs.
     */
    public final int position;

    public AddCarSyncTask(AddCarActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        StringBuilder thrLetterCodeSb = new StringBuilder();
        StringBuilder orgNameSb = new StringBuilder();
        for (FlightGroupBean flightGroupBean : activity.flightGroups) {
            if (flightGroupBean.isChecked()) {
                thrLetterCodeSb.append(flightGroupBean.getAirportThrLetterCode());
                // Each value is followed by a comma, and the trailing one is cut off below. For
                // example, checked codes X and Y build "X,Y,", which is stored as "X,Y".
                thrLetterCodeSb.append(",");
                orgNameSb.append(flightGroupBean.getOrgName());
                orgNameSb.append(",");
            }
        }
        String orgName = orgNameSb.toString();
        // Length 0 (nothing checked) or 1 (a single checked group with an empty name, leaving only
        // ",") keeps the row's current value.
        if (orgName.length() > 1) {
            activity.carBeans.get(position).setOrgName(orgName.substring(0, orgName.length() - 1));
        }
        String thrLetterCode = thrLetterCodeSb.toString();
        if (thrLetterCode.length() > 1) {
            activity.carBeans.get(position).setThrLetterCode(thrLetterCode.substring(0, thrLetterCode.length() - 1));
        }

        // The list is handed to the adapter again so the changed row is redrawn.
        activity.carAdapter.setNewData(activity.carBeans);
    }
}
