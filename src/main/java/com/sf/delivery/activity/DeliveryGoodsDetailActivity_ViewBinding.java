/*
 * Binds the activity's views by resource id and wires their clicks, in the form of Butterknife
 * bindings. The constructor assigns sixteen view fields on the target and attaches a debouncing
 * click listener to five views, each forwarding to onViewClick; unbind undoes both.
 */
package com.sf.delivery.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.delivery.R;

public class DeliveryGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  public DeliveryGoodsDetailActivity target;

  /**
   * This and the following view fields are kept only so unbind can remove their click listeners.
   */
  public View tvRightView;

  public View tvUploadView;

  public View ivBillPicView;

  public View tvModifyPicView;

  public View backView;

  public DeliveryGoodsDetailActivity_ViewBinding(final DeliveryGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws, with the description string in its message, when the id is missing
    // from the layout, so every id listed here must exist in the inflated view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap on save does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etFlightNumber = Utils.findRequiredViewAsType(source, R.id.et_flight_number, "field 'etFlightNumber'", EditText.class);
    target.etDestination = Utils.findRequiredViewAsType(source, R.id.et_destination, "field 'etDestination'", EditText.class);
    target.etGoodsType = Utils.findRequiredViewAsType(source, R.id.et_tv_delivery_goods_type, "field 'etGoodsType'", EditText.class);
    target.etDeliveryGoodsDate = Utils.findRequiredViewAsType(source, R.id.et_delivery_goods_date, "field 'etDeliveryGoodsDate'", EditText.class);
    target.cbProxyBill = Utils.findRequiredViewAsType(source, R.id.cb_proxy_bill, "field 'cbProxyBill'", CheckBox.class);
    target.etPieceNum = Utils.findRequiredViewAsType(source, R.id.et_piece_num, "field 'etPieceNum'", EditText.class);
    target.etMainBillNum = Utils.findRequiredViewAsType(source, R.id.et_main_bill_num, "field 'etMainBillNum'", EditText.class);
    target.etMainBillNumPrefix = Utils.findRequiredViewAsType(source, R.id.et_main_bill_num_prefix, "field 'etMainBillNumPrefix'", EditText.class);
    target.etGrossWeight = Utils.findRequiredViewAsType(source, R.id.et_gross_weight, "field 'etGrossWeight'", EditText.class);
    target.etChargedWeight = Utils.findRequiredViewAsType(source, R.id.et_charged_weight, "field 'etChargedWeight'", EditText.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_picture, "field 'tvUpload' and method 'onViewClick'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload_picture, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_bill_pic, "field 'ivBillPic' and method 'onViewClick'");
    target.ivBillPic = Utils.castView(view, R.id.iv_main_bill_pic, "field 'ivBillPic'", ImageView.class);
    ivBillPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_picture, "field 'tvModifyPic' and method 'onViewClick'");
    target.tvModifyPic = Utils.castView(view, R.id.tv_modify_picture, "field 'tvModifyPic'", TextView.class);
    tvModifyPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back area has no field on the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryGoodsDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.etFlightNumber = null;
    target.etDestination = null;
    target.etGoodsType = null;
    target.etDeliveryGoodsDate = null;
    target.cbProxyBill = null;
    target.etPieceNum = null;
    target.etMainBillNum = null;
    target.etMainBillNumPrefix = null;
    target.etGrossWeight = null;
    target.etChargedWeight = null;
    target.etMark = null;
    target.tvUpload = null;
    target.ivBillPic = null;
    target.tvModifyPic = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // target through the anonymous listeners.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    ivBillPicView.setOnClickListener(null);
    ivBillPicView = null;
    tvModifyPicView.setOnClickListener(null);
    tvModifyPicView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
