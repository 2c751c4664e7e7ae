/*
 * Binds FlightInfoBean rows, each showing a plane type, an editable cabin-space number and two
 * tappable controls, and forwards user actions to three optional listeners as adapter positions.
 * Each bind removes the previous text watcher from the recycled EditText before filling it, then
 * attaches a new watcher kept in the view's tag, so each field has one watcher reporting changes.
 * Positions are read when the event happens, so callers get the row's current position rather than
 * the one it had at bind time.
 */
package com.sf.maintain.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.util.text.EditTextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.maintain.R;
import com.sf.maintain.bean.FlightInfoBean;

import java.util.List;

public class FlightTypeAdapter extends BaseQuickAdapter<FlightInfoBean, BaseViewHolder> {

    /**
     * Listener fields stay null until set, and every callback checks for null, so events are
     * dropped while no listener is registered.
     */
    public SpinnerClickListener spinnerListener;
    public CabinNumChangeListener cabinNumListener;

    public ReduceListener reduceListener;
    public FlightTypeAdapter(List<FlightInfoBean> data) {
        super(R.layout.item_flight_type, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FlightInfoBean item) {
        EditText etCabinNum = (EditText) helper.getView(R.id.et_cabin_num);
        // A recycled view still carries the watcher added by its previous bind. Without removing
        // it, every bind would add another watcher and each change would be reported several
        // times.
        Object oldWatcher = etCabinNum.getTag(R.id.et_cabin_num);
        if (oldWatcher instanceof TextWatcher) {
            etCabinNum.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The text is set before the new watcher is attached, so filling the field reports no
        // change. The NO_FILL_VALUE marker shows as an empty field.
        helper.setText(R.id.tv_plane_type, item.planeType)
                .setText(R.id.et_cabin_num, item.avaiableCabinSpace != FlightInfoBean.NO_FILL_VALUE
                ? EditTextUtils.appendAndBuild(new StringBuilder(), item.avaiableCabinSpace, "") : "");
        TextWatcher cabinWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (cabinNumListener != null) {
                    String value = s.toString();
                    // an empty field reports the "not filled" marker value
                    cabinNumListener.onCabinNumChanged(helper.getLayoutPosition(),
                                    TextUtils.isEmpty(value) ? -7878 : Integer.parseInt(value));
                }
            }
        };
        etCabinNum.addTextChangedListener(cabinWatcher);
        etCabinNum.setTag(R.id.et_cabin_num, cabinWatcher);
        ((ConstraintLayout) helper.getView(R.id.spinner_flight_type)).setOnClickListener((view) -> {
                    if (spinnerListener != null) {
                        spinnerListener.onSpinnerClick(helper.getLayoutPosition());
                    }
                });
        ((ImageView) helper.getView(R.id.iv_reduce)).setOnClickListener(view -> {
            if (reduceListener != null) {
                reduceListener.onReduce(helper.getLayoutPosition());
            }
        });
    }

    public void setSpinnerListener(SpinnerClickListener listener) {
        this.spinnerListener = listener;
    }

    public void setCabinNumListener(CabinNumChangeListener listener) {
        this.cabinNumListener = listener;
    }

    public void setReduceListener(ReduceListener listener) {
        this.reduceListener = listener;
    }
    public interface SpinnerClickListener {
        void onSpinnerClick(int position);
    }

    /**
     * num is the parsed field value, or -7878 when the field is empty.
     */
    public interface CabinNumChangeListener {
        void onCabinNumChanged(int position, int num);
    }

    public interface ReduceListener {
        void onReduce(int position);
    }
}
