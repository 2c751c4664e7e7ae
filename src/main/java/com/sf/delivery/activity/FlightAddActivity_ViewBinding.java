/*
 * Butter Knife view binder for FlightAddActivity. The constructor looks up each required view by
 * id, stores it in the activity's public fields and routes clicks on five views to onViewClick.
 * unbind reverses this by clearing the fields and listeners, and may run only once per binder.
 */
package com.sf.delivery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.delivery.R;

public class FlightAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public FlightAddActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them.
   */
  public View rightView;
  public View startTimeView;
  public View endTimeView;
  public View backView;
  public View transitView;

  public FlightAddActivity_ViewBinding(final FlightAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing or the view has
    // another type; the quoted text names the field or method in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a fast
    // double tap on save runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.etStartSite = Utils.findRequiredViewAsType(source, R.id.et_start_site, "field 'etStartSite'", EditText.class);
    target.etEndSite = Utils.findRequiredViewAsType(source, R.id.et_end_site, "field 'etEndSite'", EditText.class);
    target.etFlightNum = Utils.findRequiredViewAsType(source, R.id.et_flight_num, "field 'etFlightNum'", EditText.class);
    target.etFlightNumContinuous = Utils.findRequiredViewAsType(source, R.id.et_flight_num_continuous, "field 'etFlightNumContinuous'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // tvTransit is bound for display only; taps for the transit choice come from the separate
    // spinner_transit view.
    target.tvTransit = Utils.findRequiredViewAsType(source, R.id.tv_transit, "field 'tvTransit'", TextView.class);
    // ll_back has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_transit, "method 'onViewClick'");
    transitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FlightAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.etStartSite = null;
    target.etEndSite = null;
    target.etFlightNum = null;
    target.etFlightNumContinuous = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvTransit = null;

    // Listeners are removed so the views no longer hold a reference to the target activity.
    rightView.setOnClickListener(null);
    rightView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    transitView.setOnClickListener(null);
    transitView = null;
  }
}
