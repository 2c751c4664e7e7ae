package com.sf.velrotro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.sf.velrotro.R;

/**
 * Binds fields and click handlers for OfficerAlreadyDetailActivity. All five clickable views route
 * to onViewClicked, which branches on view id.
 */
public class OfficerAlreadyDetailActivity_ViewBinding implements Unbinder {
  public OfficerAlreadyDetailActivity target;

  public View backView;

  public View selectFlightView;

  public View selectDriverView;

  public View selectCarView;

  public View startTaskView;

  public OfficerAlreadyDetailActivity_ViewBinding(final OfficerAlreadyDetailActivity target, View source) {
    this.target = target;

    View view;

    target.tvTitle = c_2.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDriverName = c_2.b(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvCarNumber = c_2.b(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvMileage = c_2.b(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.tvNormalWeight = c_2.b(source, R.id.tv_normal_weight, "field 'tvNormalWeight'", TextView.class);
    target.tvGoodsWeightNum = c_2.b(source, R.id.tv_goods_weight_num, "field 'tvGoodsWeightNum'", TextView.class);
    target.tvStartStation = c_2.b(source, R.id.tv_start_station, "field 'tvStartStation'", TextView.class);
    target.tvStartStationAddress = c_2.b(source, R.id.tv_start_station_address, "field 'tvStartStationAddress'", TextView.class);
    target.tvEndStation = c_2.b(source, R.id.tv_end_station, "field 'tvEndStation'", TextView.class);
    target.tvEndStationAddress = c_2.b(source, R.id.tv_end_station_address, "field 'tvEndStationAddress'", TextView.class);
    target.tvSelectFlight = c_2.b(source, R.id.tv_select_flight, "field 'tvSelectFlight'", TextView.class);
    target.tvSelectDriver = c_2.b(source, R.id.tv_select_driver, "field 'tvSelectDriver'", TextView.class);
    target.tvSelectCar = c_2.b(source, R.id.tv_select_car, "field 'tvSelectCar'", TextView.class);
    // bt_reassign is both the btReassign field and a click source. Its view is held in
    // startTaskView so unbind can detach its listener.
    view = c_2.a(source, R.id.bt_reassign, "field 'btReassign' and method 'onViewClicked'");
    target.btReassign = c_2.a(view, R.id.bt_reassign, "field 'btReassign'", Button.class);
    startTaskView = view;
      view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    // The back, flight, driver and car rows have click handlers only. Their views are kept here
    // solely so the listeners can be cleared later.
    view = c_2.a(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.a(source, R.id.ll_select_flight, "method 'onViewClicked'");
    selectFlightView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.a(source, R.id.ll_select_driver, "method 'onViewClicked'");
    selectDriverView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.a(source, R.id.ll_select_car, "method 'onViewClicked'");
    selectCarView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OfficerAlreadyDetailActivity target = this.target;
    // Each binding unbinds once. The target reference is cleared first, so a repeat call throws.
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

      // Every listener captures the activity through target. Detaching them before dropping the
      // references keeps the views from holding the activity.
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
