/*
 * Binds FlightActivity's search box and list by id and routes clicks on tv_right and bt_add_flight
 * to onViewClick through debouncing listeners; unbind works once, clearing the target, nulling
 * both fields and removing the two listeners.
 */
package com.sf.delivery.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.sf.delivery.R;

public class FlightActivity_ViewBinding implements Unbinder {
  public FlightActivity target;

  /**
   * Both click views are held only so unbind can remove their listeners.
   */
  public View viewTvRight;

  public View viewBtAddFlight;

  public FlightActivity_ViewBinding(final FlightActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClick'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_flight, "method 'onViewClick'");
    viewBtAddFlight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FlightActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerview = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBtAddFlight.setOnClickListener(null);
    viewBtAddFlight = null;
  }
}
