/*
 * Looks up the views of an OfficerWaitDetailActivity layout in one pass at construction and stores
 * five of them in the activity's fields. Clicks on four views (tv_right, bt_add_car_driver,
 * ll_back, bt_commit_delivery) all go to the single onViewClicked(View), which must tell them
 * apart by id. unbind() undoes both halves and may be called only once.
 */
package com.sf.velrotro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.velrotro.R;

public class OfficerWaitDetailActivity_ViewBinding implements Unbinder {
  public OfficerWaitDetailActivity target;

  /**
   * These four view references exist so unbind can remove the click listeners; ll_back and
   * bt_commit_delivery are kept only here, not on the activity.
   */
  public View viewTvRight;

  public View viewLlBack;

  public View viewBtCommitDelivery;

  public View viewBtAddCarDriver;

  public OfficerWaitDetailActivity_ViewBinding(final OfficerWaitDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string only appears in the exception Utils raises when the id is missing
    // from the layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // Each clickable view gets its own listener object, but all of them forward to the same
    // activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_delivery, "field 'mRecyclerView'", RecyclerView.class);
    target.mTaskRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'mTaskRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_car_driver, "field 'mBtAddCar' and method 'onViewClicked'");
    target.mBtAddCar = Utils.castView(view, R.id.bt_add_car_driver, "field 'mBtAddCar'", Button.class);
    viewBtAddCarDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_commit_delivery, "method 'onViewClicked'");
    viewBtCommitDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OfficerWaitDetailActivity target = this.target;
    // Copying target and then nulling it makes a second unbind call fail with this exception
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.mRecyclerView = null;
    target.mTaskRecyclerView = null;
    target.mBtAddCar = null;

    // Removing the listeners stops clicks from reaching an activity whose view fields are already
    // null.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBtAddCarDriver.setOnClickListener(null);
    viewBtAddCarDriver = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewBtCommitDelivery.setOnClickListener(null);
    viewBtCommitDelivery = null;
  }
}
