/*
 * Binds OfficerAlreadyDetailActivity's fourteen view fields to views found by id in a layout and
 * sends clicks on five views (the reassign button and the back, flight, driver and car rows) to
 * the activity's onViewClicked. Each clicked view is also kept in a field here so unbind can
 * remove its listener. unbind sets the activity's fields to null, detaches the listeners and
 * throws if it is called a second time.
 */
package com.sf.velrotro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.sf.velrotro.R;

public class OfficerAlreadyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  public OfficerAlreadyDetailActivity target;

  public View backView;

  public View selectFlightView;

  public View selectDriverView;

  public View selectCarView;

  /**
   * Holds the reassign button found under R.id.bt_reassign, kept so unbind can detach its
   * listener.
   */
  public View startTaskView;

  public OfficerAlreadyDetailActivity_ViewBinding(final OfficerAlreadyDetailActivity target, View source) {
    this.target = target;

    View view;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type; the quoted string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.tvNormalWeight = Utils.findRequiredViewAsType(source, R.id.tv_normal_weight, "field 'tvNormalWeight'", TextView.class);
    target.tvGoodsWeightNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight_num, "field 'tvGoodsWeightNum'", TextView.class);
    target.tvStartStation = Utils.findRequiredViewAsType(source, R.id.tv_start_station, "field 'tvStartStation'", TextView.class);
    target.tvStartStationAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_station_address, "field 'tvStartStationAddress'", TextView.class);
    target.tvEndStation = Utils.findRequiredViewAsType(source, R.id.tv_end_station, "field 'tvEndStation'", TextView.class);
    target.tvEndStationAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_station_address, "field 'tvEndStationAddress'", TextView.class);
    target.tvSelectFlight = Utils.findRequiredViewAsType(source, R.id.tv_select_flight, "field 'tvSelectFlight'", TextView.class);
    target.tvSelectDriver = Utils.findRequiredViewAsType(source, R.id.tv_select_driver, "field 'tvSelectDriver'", TextView.class);
    target.tvSelectCar = Utils.findRequiredViewAsType(source, R.id.tv_select_car, "field 'tvSelectCar'", TextView.class);
    // The reassign button is both a field and a click target, so it is looked up once and then
    // cast to Button separately.
    view = Utils.findRequiredView(source, R.id.bt_reassign, "field 'btReassign' and method 'onViewClicked'");
    target.btReassign = Utils.castView(view, R.id.bt_reassign, "field 'btReassign'", Button.class);
    startTaskView = view;
      // The debouncing listener drops clicks that arrive before the main thread has handled the
      // previous one, so a quick double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back, flight, driver and car rows have no fields on the activity; they are only click
    // targets, and onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_flight, "method 'onViewClicked'");
    selectFlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_driver, "method 'onViewClicked'");
    selectDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_car, "method 'onViewClicked'");
    selectCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OfficerAlreadyDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the view fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDriverName = null;
    target.tvCarNumber = null;
    target.tvMileage = null;
    target.tvNormalWeight = null;
    target.tvGoodsWeightNum = null;
    target.tvStartStation = null;
    target.tvStartStationAddress = null;
    target.tvEndStation = null;
    target.tvEndStationAddress = null;
    target.tvSelectFlight = null;
    target.tvSelectDriver = null;
    target.tvSelectCar = null;
    target.btReassign = null;

      // Removing each listener releases the anonymous listener's captured reference to the
      // activity.
      startTaskView.setOnClickListener(null);
    startTaskView = null;
    backView.setOnClickListener(null);
    backView = null;
    selectFlightView.setOnClickListener(null);
    selectFlightView = null;
    selectDriverView.setOnClickListener(null);
    selectDriverView = null;
    selectCarView.setOnClickListener(null);
    selectCarView = null;
  }
}
