/*
 * Wires the views of the ShipMaintainDetailActivity layout into that activity's fields and routes
 * their clicks back to it. The constructor finds each required view in the source view by resource
 * id, casts it to the field's type and assigns it on the target. Six clickable views also get a
 * debouncing listener that passes the clicked view to target.onViewClick, which must tell them
 * apart by id. Those six views are kept in this object so unbind can remove their listeners.
 * unbind may run only once: it clears the target's view fields and the listeners, and throws if
 * called again.
 */
package com.sf.maintain.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.sf.maintain.R;

/**
 * The activity's fields are written directly as target.field, so they must stay accessible from
 * this package.
 */
public class ShipMaintainDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value is how a repeated unbind is detected.
     */
    public ShipMaintainDetailActivity target;

    /**
     * References to the clickable views, kept only so unbind can detach their listeners; ll_back
     * and spinner_goods_type have no matching activity field and are reachable only through these.
     */
    public View tvRightView;
    public View tvStartTimeView;
    public View tvEndTimeView;
    public View spinnerAdjustReasonView;
    public View llBackView;
    public View spinnerGoodsTypeView;

    /**
     * Must run after the activity's layout exists under source, because every lookup is required:
     * a missing id or a view of the wrong class makes the helpers throw instead of leaving the
     * field null.
     */
    public ShipMaintainDetailActivity_ViewBinding(ShipMaintainDetailActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // The description names both the field and the method, so an error for a missing view says
        // which binding needed it.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
        // castView checks the view already found against TextView, so one lookup serves both the
        // field and the listener.
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        // The debouncing listener drops rapid repeat clicks; every handler here forwards to the
        // same onViewClick, so the activity has to branch on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.tvCabinNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_cabin_num_title, "field 'tvCabinNumTitle'", TextView.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
        target.tvFlightNum = Utils.findRequiredViewAsType(source, R.id.tv_flight_num, "field 'tvFlightNum'", TextView.class);
        target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
        target.tvExecuteSchedule = Utils.findRequiredViewAsType(source, R.id.tv_execute_schedule, "field 'tvExecuteSchedule'", TextView.class);
        target.tvProtocolFly = Utils.findRequiredViewAsType(source, R.id.tv_protocol_fly, "field 'tvProtocolFly'", TextView.class);
        target.tvProtocolDays = Utils.findRequiredViewAsType(source, R.id.tv_protocol_days, "field 'tvProtocolDays'", TextView.class);
        target.tvProtocolNum = Utils.findRequiredViewAsType(source, R.id.tv_protocol_num, "field 'tvProtocolNum'", TextView.class);
        target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClick'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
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

        target.cbSchedule1 = Utils.findRequiredViewAsType(source, R.id.cb_schedule_1, "field 'cbSchedule1'", CheckBox.class);
        target.cbSchedule2 = Utils.findRequiredViewAsType(source, R.id.cb_schedule_2, "field 'cbSchedule2'", CheckBox.class);
        target.cbSchedule3 = Utils.findRequiredViewAsType(source, R.id.cb_schedule_3, "field 'cbSchedule3'", CheckBox.class);
        target.cbSchedule4 = Utils.findRequiredViewAsType(source, R.id.cb_schedule_4, "field 'cbSchedule4'", CheckBox.class);
        target.cbSchedule5 = Utils.findRequiredViewAsType(source, R.id.cb_schedule_5, "field 'cbSchedule5'", CheckBox.class);
        target.cbSchedule6 = Utils.findRequiredViewAsType(source, R.id.cb_schedule_6, "field 'cbSchedule6'", CheckBox.class);
        target.cbSchedule7 = Utils.findRequiredViewAsType(source, R.id.cb_schedule_7, "field 'cbSchedule7'", CheckBox.class);
        // Bound as a plain View with no cast, so any view class in the layout satisfies this
        // field.
        target.protocolContainer = Utils.findRequiredView(source, R.id.protocol_content_container, "field 'protocolContainer'");
        target.tvAdjustReason = Utils.findRequiredViewAsType(source, R.id.tv_adjust_reason, "field 'tvAdjustReason'", TextView.class);
        target.tvAdJustReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_adjust_reason_title, "field 'tvAdJustReasonTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.spinner_adjust_reason, "field 'spinnerAdjustReason' and method 'onViewClick'");
        // The adjust-reason spinner must be a ConstraintLayout in the layout; changing its type
        // means changing this cast and the activity field together.
        target.spinnerAdjustReason = Utils.castView(view, R.id.spinner_adjust_reason, "field 'spinnerAdjustReason'", ConstraintLayout.class);
        spinnerAdjustReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);

        // A click binding only: no activity field receives this view, so the activity sees it only
        // as the argument passed to onViewClick.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.spinner_goods_type, "method 'onViewClick'");
        spinnerGoodsTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    /**
     * Releases the activity's view references and the click listeners; call it once, when the
     * views are torn down.
     */
    @Override
    public void unbind() {
        ShipMaintainDetailActivity target = this.target;
        // A second unbind finds the target already cleared and fails loudly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the resets below, so the guard above trips on any later call even if a
        // step below throws.
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.tvCabinNumTitle = null;
        target.tvGoodsType = null;
        target.tvFlightNum = null;
        target.tvDestination = null;
        target.tvExecuteSchedule = null;
        target.tvProtocolFly = null;
        target.tvProtocolDays = null;
        target.tvProtocolNum = null;
        target.etMark = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.cbSchedule1 = null;
        target.cbSchedule2 = null;
        target.cbSchedule3 = null;
        target.cbSchedule4 = null;
        target.cbSchedule5 = null;
        target.cbSchedule6 = null;
        target.cbSchedule7 = null;
        target.protocolContainer = null;
        target.tvAdjustReason = null;
        target.tvAdJustReasonTitle = null;
        target.spinnerAdjustReason = null;
        target.recyclerview = null;
        target.ivAdd = null;

        // The anonymous listeners capture the constructor's target parameter, not this.target, so
        // they must be removed for the views to stop referencing the activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        spinnerAdjustReasonView.setOnClickListener(null);
        spinnerAdjustReasonView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        spinnerGoodsTypeView.setOnClickListener(null);
        spinnerGoodsTypeView = null;
    }
}
