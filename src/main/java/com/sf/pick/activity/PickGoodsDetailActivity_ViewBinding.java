/*
 * Binds the views of PickGoodsDetailActivity's layout to its public fields and routes clicks from
 * six views to onViewClick, in the form of ButterKnife bindings. The constructor must run on the
 * inflated layout, because every lookup is required and fails on a missing id. unbind reverses the
 * binding once, nulling the fields and detaching the listeners.
 */
package com.sf.pick.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.pick.R;

public class PickGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  public PickGoodsDetailActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  public View viewTvRight;

  public View viewEtPickGoodsType;

  public View viewEtBatchPickTime;

  public View viewLlBack;

  public View viewIvMainBillPic;

  public View viewTvPickGoodsType;

  public PickGoodsDetailActivity_ViewBinding(final PickGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an error that quotes the given description when the id is absent or
    // the view has the wrong type, so the failing field is named.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a
    // double tap on save does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etFlightNumber = Utils.findRequiredViewAsType(source, R.id.et_flight_number, "field 'etFlightNumber'", EditText.class);
    target.etStartSite = Utils.findRequiredViewAsType(source, R.id.et_start_site, "field 'etStartSite'", EditText.class);
    target.etLoadDate = Utils.findRequiredViewAsType(source, R.id.et_load_date, "field 'etLoadDate'", EditText.class);
    target.etBillNum = Utils.findRequiredViewAsType(source, R.id.et_bill_num, "field 'etBillNum'", EditText.class);
    target.etDeliveryNumber = Utils.findRequiredViewAsType(source, R.id.et_delivery_number, "field 'etDeliveryNumber'", EditText.class);
    target.etDeliveryGrossWeight = Utils.findRequiredViewAsType(source, R.id.et_delivery_gross_weight, "field 'etDeliveryGrossWeight'", EditText.class);
    target.etChargedWeight = Utils.findRequiredViewAsType(source, R.id.et_charged_weight, "field 'etChargedWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_pick_goods_type, "field 'etPickGoodsType' and method 'onViewClick'");
    target.etPickGoodsType = Utils.castView(view, R.id.et_pick_goods_type, "field 'etPickGoodsType'", EditText.class);
    viewEtPickGoodsType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etActualPickNum = Utils.findRequiredViewAsType(source, R.id.et_actual_pick_num, "field 'etActualPickNum'", EditText.class);
    target.etActualPickWeight = Utils.findRequiredViewAsType(source, R.id.et_actual_pick_weight, "field 'etActualPickWeight'", EditText.class);
    target.etPickPayWeight = Utils.findRequiredViewAsType(source, R.id.et_pick_pay_weight, "field 'etPickPayWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_batch_pick_time, "field 'etBatchPickTime' and method 'onViewClick'");
    target.etBatchPickTime = Utils.castView(view, R.id.et_batch_pick_time, "field 'etBatchPickTime'", EditText.class);
    viewEtBatchPickTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_main_bill_pic, "field 'ivMainBillPic' and method 'onViewClick'");
    target.ivMainBillPic = Utils.castView(view, R.id.iv_main_bill_pic, "field 'ivMainBillPic'", ImageView.class);
    viewIvMainBillPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back row and the type label have no field and are bound only for clicks;
    // tv_pick_goods_type opens the same picker as the type field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pick_goods_type, "method 'onViewClick'");
    viewTvPickGoodsType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickGoodsDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.etFlightNumber = null;
    target.etStartSite = null;
    target.etLoadDate = null;
    target.etBillNum = null;
    target.etDeliveryNumber = null;
    target.etDeliveryGrossWeight = null;
    target.etChargedWeight = null;
    target.etPickGoodsType = null;
    target.etActualPickNum = null;
    target.etActualPickWeight = null;
    target.etPickPayWeight = null;
    target.etBatchPickTime = null;
    target.etMark = null;
    target.ivMainBillPic = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // click handlers.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewEtPickGoodsType.setOnClickListener(null);
    viewEtPickGoodsType = null;
    viewEtBatchPickTime.setOnClickListener(null);
    viewEtBatchPickTime = null;
    viewIvMainBillPic.setOnClickListener(null);
    viewIvMainBillPic = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvPickGoodsType.setOnClickListener(null);
    viewTvPickGoodsType = null;
  }
}
