/*
 * Binds the ShipMaintainFilterActivity layout to that activity's fields and sends clicks to its
 * onViewClick. The constructor finds each view by id, requires it to exist and to match the
 * field's class, and attaches a debouncing listener to five clickable views, keeping those views
 * here. unbind clears the activity's view fields, detaches the five listeners and may be called
 * only once.
 */
package com.sf.maintain.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.sf.maintain.R;

public class ShipMaintainFilterActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public ShipMaintainFilterActivity target;

    /**
     * Kept so unbind can detach the listeners; back, clear and confirm have no field on the
     * activity.
     */
    public View tvStartTimeView;
    public View tvEndTimeView;
    public View llBackView;
    public View btCleanFilterView;
    public View btConfirmFilterView;

    public ShipMaintainFilterActivity_ViewBinding(ShipMaintainFilterActivity target, View source) {
        this.target = target;

        // The lookups throw on a missing id or a wrong view class, so the layout must contain all
        // of these ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The field tvStartTitle is bound to the tv_start_site_title view, which initData uses as
        // a focus target.
        target.tvStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_site_title, "field 'tvStartTitle'", TextView.class);
        target.etStartSite = Utils.findRequiredViewAsType(source, R.id.et_start_site, "field 'etStartSite'", EditText.class);
        target.etEndSite = Utils.findRequiredViewAsType(source, R.id.et_end_site, "field 'etEndSite'", EditText.class);
        target.etFlightNum = Utils.findRequiredViewAsType(source, R.id.et_flight_num, "field 'etFlightNum'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClick'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        // All five listeners forward to the same onViewClick, which branches on the clicked view's
        // id; the debouncing wrapper drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClick'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_clean_filter, "method 'onViewClick'");
        btCleanFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // Confirm is the button whose click builds the result and finishes the activity.
        view = Utils.findRequiredView(source, R.id.bt_confirm_filter, "method 'onViewClick'");
        btConfirmFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ShipMaintainFilterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later call trips the guard above.
        this.target = null;

        target.tvTitle = null;
        target.tvStartTitle = null;
        target.etStartSite = null;
        target.etEndSite = null;
        target.etFlightNum = null;
        target.tvStartTime = null;
        target.tvEndTime = null;

        // The anonymous listeners capture the constructor's target, so they must be removed for
        // the views to stop referencing the activity.
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        btCleanFilterView.setOnClickListener(null);
        btCleanFilterView = null;
        btConfirmFilterView.setOnClickListener(null);
        btConfirmFilterView = null;
    }
}
