/*
 * Binds each driver row's name field, phone field and flight-group text, and writes edits into the
 * owning AddDriverActivity's driverBeans at that row's position. The listener interfaces are empty
 * markers that handlers cast to concrete callback classes to reach the activity. A tap on the
 * flight group reads the row's stored codes from driverAdapter's data, checks them in
 * activity.flightGroups, and opens a CargoTypeDialog with an AddDriverSyncTask for that row.
 */
package com.sf.velrotro.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.dialog.CargoTypeDialog;
import app.velrotro.ui.AddDriverAdapterCallback;
import app.velrotro.ui.AddDriverAdapterCallbackB;
import app.velrotro.ui.AddDriverAdapterCallbackC;
import app.velrotro.ui.AddDriverItemChildClickListener;
import app.velrotro.ui.AddDriverSyncTask;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.velrotro.R;
import com.sf.velrotro.activity.AddDriverActivity;
import com.sf.velrotro.bean.AddDriverBean;
import com.sf.velrotro.bean.FlightGroupBean;

import java.util.List;

public class AddDriverAdapter extends BaseQuickAdapter<AddDriverBean, BaseViewHolder> {

    public int position;
    public NameListener nameListener;
    public PhoneListener phoneListener;
    public FlightGroupListener flightGroupListener;

    public interface NameListener
    {

    }

    public interface PhoneListener
    {

    }

    public interface FlightGroupListener
    {

    }

    public AddDriverAdapter(List<AddDriverBean> data) {
        super(R.layout.item_add_driver, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, AddDriverBean item) {
        // Overwritten on every bind. The watchers and the click handler use the captured
        // itemPosition.
        position = helper.getPosition();
        final int itemPosition = position;

        final EditText etAddDriverName = helper.getView(R.id.et_add_driver_name);
        final EditText etAddDriverPhone = helper.getView(R.id.et_add_driver_phone);
        // Removes the watcher an earlier bind left in this recycled view's tag, so typing here
        // does not update another row's driver. The tag is cast directly, so it must hold a
        // TextWatcher or nothing.
        etAddDriverName.removeTextChangedListener((TextWatcher) etAddDriverName.getTag(R.id.et_add_driver_name));
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-null nameListener must be an AddDriverAdapterCallback. The name goes into
                // driverBeans at the captured row.
                if (nameListener != null)
                {
                    AddDriverAdapterCallback adapterCallback = (AddDriverAdapterCallback) nameListener;
                    adapterCallback.activity.driverBeans.get(itemPosition).setName(s.toString());
                }
            }
        };
        etAddDriverName.addTextChangedListener(nameWatcher);
        etAddDriverName.setTag(R.id.et_add_driver_name, nameWatcher);

        etAddDriverPhone.removeTextChangedListener((TextWatcher) etAddDriverPhone.getTag(R.id.et_add_driver_phone));
        TextWatcher phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (phoneListener != null)
                {
                    // phoneListener must be an AddDriverAdapterCallbackB. The phone is stored as
                    // typed text.
                    AddDriverAdapterCallbackB callbackB = (AddDriverAdapterCallbackB) phoneListener;
                    callbackB.activity.driverBeans.get(itemPosition).setTelephone(s.toString());
                }
            }
        };
        etAddDriverPhone.addTextChangedListener(phoneWatcher);
        etAddDriverPhone.setTag(R.id.et_add_driver_phone, phoneWatcher);

        final TextView tvFlightGroup = helper.getView(R.id.tv_flight_group);
        tvFlightGroup.setText(item.getOrgName());
        tvFlightGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is cast here with no null check, so flightGroupListener must be set
                // to an AddDriverAdapterCallbackC before any row is tapped.
                AddDriverAdapterCallbackC callbackC = (AddDriverAdapterCallbackC) flightGroupListener;
                // 获取之前选择的机组
                String[] flightGroupArr = ((AddDriverBean) callbackC.activity.driverAdapter.getData().get(itemPosition)).getAirportThrLetterCode().split(",");
                for (int i = 0; i < flightGroupArr.length; i++) {
                    int index = callbackC.activity.flightGroups.indexOf(new FlightGroupBean(flightGroupArr[i]));
                    if (index >= 0) {
                        callbackC.activity.flightGroups.get(index).setChecked(true);
                    }
                }
                AddDriverActivity activity = callbackC.activity;
                BaseQuickAdapter<FlightGroupBean, BaseViewHolder> flightGroupAdapter = new FlightGroupAdapter(activity.flightGroups);
                flightGroupAdapter.setOnItemChildClickListener(new AddDriverItemChildClickListener(activity));
                String title = activity.getString(R.string.choose_air_thr_code);
                String confirm = activity.getString(R.string.confirm);
                CargoTypeDialog dialog = new CargoTypeDialog(activity, title, confirm, flightGroupAdapter);
                // AddDriverSyncTask receives the activity and the row index captured at bind time.
                dialog.listener = new AddDriverSyncTask(activity, itemPosition);
                dialog.show();
            }
        });

        // The text is set after the watchers are attached, so each bind writes the item's name and
        // phone back into driverBeans whenever those listeners are set.
        etAddDriverName.setText(item.getName());
        etAddDriverPhone.setText(item.getTelephone());
    }

    public void setNameListener(NameListener listener)
    {
        this.nameListener = listener;
    }

    public void setPhoneListener(PhoneListener listener)
    {
        this.phoneListener = listener;
    }

    /**
     * The text watchers read their listeners when they fire, but this one is needed before the
     * first tap.
     */
    public void setFlightGroupListener(FlightGroupListener listener)
    {
        this.flightGroupListener = listener;
    }
}
