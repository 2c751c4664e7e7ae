/*
 * Connects the activity's layout to its fields and click handling. The constructor looks up each
 * view by id in source and assigns it to the matching public field of CopyTaskActivity. For each
 * clickable view it keeps its own reference and attaches a listener that forwards to onViewClick.
 * unbind reverses this: it clears the activity's view fields and detaches and releases every
 * stored listener view. The constructor has to run before the activity touches any of these
 * fields.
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

public class CopyTaskActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  public CopyTaskActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; the activity itself never
   * stores ll_back, bt_clear or bt_save.
   */
  public View uploadPictureView;

  public View billPictureView;

  public View modifyPictureView;

  public View backView;

  public View clearView;

  public View saveView;

  public CopyTaskActivity_ViewBinding(final CopyTaskActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws, naming the field in its description string, when the id is
    // missing from the layout or the view has the wrong type, so a layout mismatch shows up at
    // bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etDeliveryDate = Utils.findRequiredViewAsType(source, R.id.et_delivery_date, "field 'etDeliveryDate'", EditText.class);
    target.etFlightNum = Utils.findRequiredViewAsType(source, R.id.et_flight_num, "field 'etFlightNum'", EditText.class);
    target.etStartSite = Utils.findRequiredViewAsType(source, R.id.et_start_site, "field 'etStartSite'", EditText.class);
    target.etDestination = Utils.findRequiredViewAsType(source, R.id.et_destination, "field 'etDestination'", EditText.class);
    target.etSupplier = Utils.findRequiredViewAsType(source, R.id.et_supplier, "field 'etSupplier'", EditText.class);
    target.etDeliveryGoodsType = Utils.findRequiredViewAsType(source, R.id.et_delivery_goods_type, "field 'etDeliveryGoodsType'", EditText.class);
    target.cbProxyBill = Utils.findRequiredViewAsType(source, R.id.cb_proxy_bill, "field 'cbProxyBill'", CheckBox.class);
    target.etPieceNum = Utils.findRequiredViewAsType(source, R.id.et_piece_num, "field 'etPieceNum'", EditText.class);
    target.etMainBillNumPrefix = Utils.findRequiredViewAsType(source, R.id.et_main_bill_num_prefix, "field 'etMainBillNumPrefix'", EditText.class);
    target.etMainBillNum = Utils.findRequiredViewAsType(source, R.id.et_main_bill_num, "field 'etMainBillNum'", EditText.class);
    target.etGrossWeight = Utils.findRequiredViewAsType(source, R.id.et_gross_weight, "field 'etGrossWeight'", EditText.class);
    target.etChargedWeight = Utils.findRequiredViewAsType(source, R.id.et_charged_weight, "field 'etChargedWeight'", EditText.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    // These three views serve two purposes: they are stored in activity fields and also act as
    // click targets, so one lookup feeds both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_upload_picture, "field 'tvUpload' and method 'onViewClick'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload_picture, "field 'tvUpload'", TextView.class);
    uploadPictureView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap results in one onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_bill_pic, "field 'ivBillPic' and method 'onViewClick'");
    target.ivBillPic = Utils.castView(view, R.id.iv_main_bill_pic, "field 'ivBillPic'", ImageView.class);
    billPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_picture, "field 'tvModifyPic' and method 'onViewClick'");
    target.tvModifyPic = Utils.castView(view, R.id.tv_modify_picture, "field 'tvModifyPic'", TextView.class);
    modifyPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The back, clear and save views are bound only for clicks; their descriptions name just the
    // method.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clear, "method 'onViewClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CopyTaskActivity target = this.target;
    // Clearing target first makes any later unbind call fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etDeliveryDate = null;
    target.etFlightNum = null;
    target.etStartSite = null;
    target.etDestination = null;
    target.etSupplier = null;
    target.etDeliveryGoodsType = null;
    target.cbProxyBill = null;
    target.etPieceNum = null;
    target.etMainBillNumPrefix = null;
    target.etMainBillNum = null;
    target.etGrossWeight = null;
    target.etChargedWeight = null;
    target.etMark = null;
    target.tvUpload = null;
    target.ivBillPic = null;
    target.tvModifyPic = null;

    // Removing the listeners drops their references to the activity; the view fields are then
    // nulled so the binder holds no views.
    uploadPictureView.setOnClickListener(null);
    uploadPictureView = null;
    billPictureView.setOnClickListener(null);
    billPictureView = null;
    modifyPictureView.setOnClickListener(null);
    modifyPictureView = null;
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
