/*
 * Binds views of a DriverDetailActivity layout to the activity's public fields and sends clicks on
 * five views to its onViewClicked. The constructor looks up each id in the source view and casts
 * it to the field's type. Every clicked view is also kept in a field here so that unbind can later
 * detach its listener, clear the activity's references and mark the binder as used; unbind may run
 * only once.
 */
package com.sf.velrotro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.sf.velrotro.R;

public class DriverDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  public DriverDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other four
   * view fields.
   */
  public View backView;

  public View startTaskView;

  public View uploadExceptionView;

  public View completeTaskView;

  public View scanCodeView;

  public DriverDetailActivity_ViewBinding(final DriverDetailActivity target, View source) {
    this.target = target;

    View view;
      // A required lookup throws if the layout has no view with this id or the view has another
      // type, so a layout change fails here rather than leaving a null field.
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStartStation = Utils.findRequiredViewAsType(source, R.id.tv_start_station, "field 'tvStartStation'", TextView.class);
    target.tvStartStationAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_station_address, "field 'tvStartStationAddress'", TextView.class);
    target.tvEndStation = Utils.findRequiredViewAsType(source, R.id.tv_end_station, "field 'tvEndStation'", TextView.class);
    target.tvEndStationAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_station_address, "field 'tvEndStationAddress'", TextView.class);
    // This view is both stored in tvStartTask and given a click listener, so it is found once and
    // then cast to Button.
    view = Utils.findRequiredView(source, R.id.tv_start_task, "field 'tvStartTask' and method 'onViewClicked'");
    target.tvStartTask = Utils.castView(view, R.id.tv_start_task, "field 'tvStartTask'", Button.class);
    startTaskView = view;
      // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
      // handled the current one, so a quick double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, which tells the views apart by their id.
        target.onViewClicked(v);
      }
    });
    target.lLSubmitDelivery = Utils.findRequiredViewAsType(source, R.id.ll_submit_delivery, "field 'lLSubmitDelivery'", LinearLayout.class);

    target.tvActualCar = Utils.findRequiredViewAsType(source, R.id.tv_actual_car, "field 'tvActualCar'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });


    view = Utils.findRequiredView(source, R.id.upload_exception, "method 'onViewClicked'");
    uploadExceptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_task, "method 'onViewClicked'");
    completeTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "method 'onViewClicked'");
    scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DriverDetailActivity target = this.target;
    // A second unbind fails here instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.tvTitle = null;
    target.tvStartStation = null;
    target.tvStartStationAddress = null;
    target.tvEndStation = null;
    target.tvEndStationAddress = null;
    target.tvStartTask = null;
    target.lLSubmitDelivery = null;
    target.tvActualCar = null;
    target.mRecyclerView = null;

      // Removing each listener also releases the anonymous listener's captured reference to the
      // activity.
      startTaskView.setOnClickListener(null);
    startTaskView = null;
    backView.setOnClickListener(null);
    backView = null;
    uploadExceptionView.setOnClickListener(null);
    uploadExceptionView = null;
    completeTaskView.setOnClickListener(null);
    completeTaskView = null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
  }
}
