/*
 * Connects DeliveryGoodsFilterActivity to its inflated layout. The constructor looks up each
 * required view by id, casts it into the activity's fields, and sends clicks on the date, status,
 * back, clear and confirm views to onViewClick. It keeps references to the clickable views so
 * unbind can detach their listeners and clear every field it set. After that, the binding cannot
 * be used again.
 */
package com.sf.delivery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.delivery.R;

public class DeliveryGoodsFilterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  public DeliveryGoodsFilterActivity target;

  /**
   * These view references exist so unbind can remove the click listeners, including for back,
   * clear and confirm, which have no field on the activity.
   */
  public View viewFlyDate;

  public View viewStatus;

  public View viewBack;

  public View viewCleanFilter;

  public View viewConfirmFilter;

  public DeliveryGoodsFilterActivity_ViewBinding(DeliveryGoodsFilterActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout mismatch fails here instead of leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etStartSite = Utils.findRequiredViewAsType(source, R.id.et_start_site, "field 'etStartSite'", EditText.class);
    target.etEndSite = Utils.findRequiredViewAsType(source, R.id.et_end_site, "field 'etEndSite'", EditText.class);
    target.etFlyNum = Utils.findRequiredViewAsType(source, R.id.et_fly_num, "field 'etFlyNum'", EditText.class);
    View view;
    // A view that is both a field and a click target is looked up once as a plain View, then cast
    // for the field, and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_fly_date, "field 'tvFlyDate' and method 'onViewClick'");
    target.tvFlyDate = Utils.castView(view, R.id.tv_fly_date, "field 'tvFlyDate'", TextView.class);
    viewFlyDate = view;
    // DebouncingOnClickListener drops clicks arriving too soon after one it has just handled, so a
    // quick double tap produces a single onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etMainBillNum = Utils.findRequiredViewAsType(source, R.id.et_main_bill_num, "field 'etMainBillNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_status, "field 'etStatus' and method 'onViewClick'");
    target.etStatus = Utils.castView(view, R.id.et_status, "field 'etStatus'", EditText.class);
    viewStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Back, clear and confirm are click targets only, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clean_filter, "method 'onViewClick'");
    viewCleanFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm_filter, "method 'onViewClick'");
    viewConfirmFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryGoodsFilterActivity target = this.target;
    // A second unbind throws instead of silently acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity no longer holds references to its views after
    // unbinding.
    target.tvTitle = null;
    target.etStartSite = null;
    target.etEndSite = null;
    target.etFlyNum = null;
    target.tvFlyDate = null;
    target.etMainBillNum = null;
    target.etStatus = null;

    // The listeners are removed too, because each anonymous listener holds the activity through
    // the captured target.
    viewFlyDate.setOnClickListener(null);
    viewFlyDate = null;
    viewStatus.setOnClickListener(null);
    viewStatus = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCleanFilter.setOnClickListener(null);
    viewCleanFilter = null;
    viewConfirmFilter.setOnClickListener(null);
    viewConfirmFilter = null;
  }
}
