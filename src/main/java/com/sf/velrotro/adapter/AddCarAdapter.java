/*
 * Binds each car row's plate field, load-weight field and flight-group text, and writes edits
 * straight into the owning AddCarActivity's carBeans at that row's position. The three listener
 * interfaces are empty markers. Each handler casts its listener to a concrete callback class to
 * reach that activity. A tap on the flight group checks the row's stored codes in
 * activity.flightGroups, then opens a CargoTypeDialog paired with an AddCarSyncTask for that row.
 */
package com.sf.velrotro.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.dialog.CargoTypeDialog;
import app.velrotro.ui.AddCarAdapterCallback;
import app.velrotro.ui.AddCarAdapterCallbackB;
import app.velrotro.ui.AddCarAdapterCallbackC;
import app.velrotro.ui.AddCarItemChildClickListener;
import app.velrotro.ui.AddCarSyncTask;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.velrotro.R;
import com.sf.velrotro.activity.AddCarActivity;
import com.sf.velrotro.bean.AddCarBean;
import com.sf.velrotro.bean.FlightGroupBean;

import java.util.List;

public class AddCarAdapter extends BaseQuickAdapter<AddCarBean, BaseViewHolder> {

    /**
     * Overwritten on every bind, so it holds the most recently bound row. The watchers use the
     * captured rowPosition instead.
     */
    public int position;
    public PlateListener plateListener;
    public WeightListener weightListener;
    public FlightGroupListener flightGroupListener;

    public interface PlateListener
    {

    }

    public interface WeightListener
    {

    }

    public interface FlightGroupListener
    {

    }

    public AddCarAdapter(List<AddCarBean> data) {
        super(R.layout.item_add_car, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, AddCarBean item) {
        position = helper.getPosition();
        final int rowPosition = position;

        final EditText etAddCarNum = helper.getView(R.id.et_add_car_num);
        final EditText etAddCarWeight = helper.getView(R.id.et_add_car_weight);
        // A recycled row still carries the watcher from its previous bind, stored in a view tag
        // keyed by the field's id. Removing it stops edits here from being written into the old
        // row's bean.
        Object oldPlateWatcher = etAddCarNum.getTag(R.id.et_add_car_num);
        if (oldPlateWatcher instanceof TextWatcher) {
            etAddCarNum.removeTextChangedListener((TextWatcher) oldPlateWatcher);
        }
        Object oldWeightWatcher = etAddCarWeight.getTag(R.id.et_add_car_weight);
        if (oldWeightWatcher instanceof TextWatcher) {
            etAddCarWeight.removeTextChangedListener((TextWatcher) oldWeightWatcher);
        }
        TextWatcher plateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a listener, the edit stays only in the view. A non-null plateListener
                // must be an AddCarAdapterCallback, or the cast throws.
                if (plateListener != null)
                {
                    AddCarAdapterCallback callback = (AddCarAdapterCallback) plateListener;
                    callback.activity.carBeans.get(rowPosition).setVehiclePlate(s.toString());
                }
            }
        };
        etAddCarNum.addTextChangedListener(plateWatcher);
        etAddCarNum.setTag(R.id.et_add_car_num, plateWatcher);

        TextWatcher weightWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same rule applies here: weightListener must be an AddCarAdapterCallbackB.
                // The weight is stored exactly as typed, with no parsing.
                if (weightListener != null)
                {
                    AddCarAdapterCallbackB callbackB = (AddCarAdapterCallbackB) weightListener;
                    callbackB.activity.carBeans.get(rowPosition).setLoadWeight(s.toString());
                }
            }
        };
        etAddCarWeight.addTextChangedListener(weightWatcher);
        etAddCarWeight.setTag(R.id.et_add_car_weight, weightWatcher);

        final TextView tvFlightGroup = helper.getView(R.id.tv_flight_group);
        tvFlightGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flightGroupListener != null)
                {
                    AddCarAdapterCallbackC callbackC = (AddCarAdapterCallbackC) flightGroupListener;
                    // 获取之前选择的机组
                    String[] flightGroupArr = callbackC.activity.carBeans.get(rowPosition).getThrLetterCode().split(",");
                    for (int i = 0; i < flightGroupArr.length; i++) {
                        int index = callbackC.activity.flightGroups.indexOf(new FlightGroupBean(flightGroupArr[i]));
                        if (index >= 0) {
                            callbackC.activity.flightGroups.get(index).setChecked(true);
                        }
                    }
                    AddCarActivity activity = callbackC.activity;
                    BaseQuickAdapter<FlightGroupBean, BaseViewHolder> flightGroupAdapter = new FlightGroupAdapter(activity.flightGroups);
                    flightGroupAdapter.setOnItemChildClickListener(new AddCarItemChildClickListener(activity));
                    String title = activity.getString(R.string.choose_air_thr_code);
                    String confirm = activity.getString(R.string.confirm);
                    CargoTypeDialog dialog = new CargoTypeDialog(activity, title, confirm, flightGroupAdapter);
                    // AddCarSyncTask gets the activity and the row index captured at bind time.
                    dialog.listener = new AddCarSyncTask(activity, rowPosition);
                    dialog.show();
                }
            }
        });

        // The text is set after the new watchers are attached. Each bind therefore fires them, and
        // when the listeners are set, the item's own plate and weight are written back into
        // carBeans at this row.
        etAddCarNum.setText(item.getVehiclePlate());
        etAddCarWeight.setText(item.getLoadWeight());
        tvFlightGroup.setText(item.getOrgName());
    }

    /**
     * The setters only store the listener. Watchers read the field when they fire, not at bind
     * time.
     */
    public void setPlateListener(PlateListener listener)
    {
        this.plateListener = listener;
    }

    public void setWeightListener(WeightListener listener)
    {
        this.weightListener = listener;
    }

    public void setFlightGroupListener(FlightGroupListener listener)
    {
        this.flightGroupListener = listener;
    }
}
