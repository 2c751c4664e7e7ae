/*
 * Shows one booking passed in the intent as a serialized ShipApproveBean and lets the user enter
 * the approved amount and a remark. The save button checks the input, copies the booking's
 * identifying fields plus those two values into an ApproveRequestBean and hands it to
 * ShipApprovePresenter. Success shows a toast and closes the screen; errors from the presenter are
 * shown as a toast.
 */
package com.sf.approve.activity;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.approve.view.ApproveView;
import app.common.CommonUtils;
import app.common.StringUtils;

import com.sf.approve.R;
import com.sf.approve.bean.ApproveListResponse;
import com.sf.approve.bean.ApproveRequestBean;
import com.sf.approve.bean.ApproveResponse;
import com.sf.approve.bean.ShipApproveBean;
import com.sf.approve.presenter.ShipApprovePresenter;
import com.sf.baselib.mvp.BaseActivity;

/**
 * Description:调舱审批详情界面
 */
public class ShipApproveDetailActivity extends BaseActivity<ShipApprovePresenter> implements ApproveView {

  public ShipApproveBean shipApproveBean;

  public TextView tvTitle;
  public TextView tvStartDate;
  public TextView tvBookTime;
  public TextView tvCabinType;
  public TextView tvMark;

  public TextView tvRight;
  public TextView tvStartCity;
  public TextView tvEndCity;
  public EditText tvPlanNum;//计划批舱量
  public EditText etPracticalNum;
  public EditText etRemark;

  @Override
  public int getLayoutId() {
    return R.layout.activity_approve_detail;
  }

  @Override
  public void initViews() {

    if (getIntent() != null) {
      // If the extra is missing the bean stays null and initData leaves the fields empty.
      shipApproveBean = (ShipApproveBean) getIntent().getSerializableExtra("mShipApproveBean");
    }

  }

  @Override
  public void initListeners() {
    //presenter
    presenter = new ShipApprovePresenter();
    // Registering the presenter as a lifecycle observer lets it follow this activity's lifecycle
    // events.
    getLifecycle().addObserver(presenter);
  }

  @Override
  public void initEvents() {

  }

  @Override
  public void initData() {
    tvRight.setVisibility(View.VISIBLE);
    tvRight.setText(R.string.save);

    if (shipApproveBean != null) {
      tvTitle.setText(getString(R.string.ship_approve_approve_cabin) + "(" + shipApproveBean.getFlightNo() + ")");
      // Each line formats a string resource with the bean's value and renders it as HTML.
      tvStartDate.setText(Html.fromHtml(getResources().getString(R.string.ship_approve_fly_time_detail, shipApproveBean.getAirDateStr())));
      tvBookTime.setText(Html.fromHtml(getResources().getString(R.string.ship_approve_cabin_time, shipApproveBean.getBookingDateStr())));
      tvCabinType.setText(Html.fromHtml(getResources().getString(R.string.ship_approve_cabin_type, shipApproveBean.getBookingType())));
      tvMark.setText(Html.fromHtml(getResources().getString(R.string.ship_approve_mark, shipApproveBean.getRemark())));
      //下半部分
      tvStartCity.setText(shipApproveBean.getAirportCityOrig() + "(" + shipApproveBean.getAirportCodeOrig() + ")");
      tvEndCity.setText(shipApproveBean.getAirportCityDest() + "(" + shipApproveBean.getAirportCodeDest() + ")");

      tvPlanNum.setText(String.valueOf(shipApproveBean.getBookingAmount()));
      // A reply amount of 0 leaves the field empty, so the user types a value rather than keeping
      // 0.
      etPracticalNum.setText(shipApproveBean.getReplyAmount()==0?"":String.valueOf(shipApproveBean.getReplyAmount()));
      etRemark.setText(shipApproveBean.getSupplierRemark());
    }

  }

  @Override
  public void afterViewCreated() {

  }

  @Override
  public void onListLoaded(ApproveListResponse list) {

  }

  @Override
  public void onError(String errMsg) {
    CommonUtils.showToast(errMsg, 0);
  }

  public void onViewClick(View view) {
    int id = view.getId();
    if (id == R.id.ll_back) {
      finish();
    } else if (id == R.id.tv_right) {
      //submit
      String practicalNum = etPracticalNum.getText().toString();
      // An empty amount stops submission before any request is built.
      if (StringUtils.isEmpty(practicalNum)) {
        CommonUtils.showToast("实际批舱量不能为空", 0);
        return;
      }

      String remark = etRemark.getText().toString();
      // Remarks longer than 500 characters are rejected; exactly 500 is accepted.
      if (remark.length() > 500) {
        CommonUtils.showToast("备注不可超过500字", 0);
        return;
      }

      ApproveRequestBean requestBean = new ApproveRequestBean();
      // Booking id, booking amount and main number come unchanged from the bean; only the reply
      // amount and remark come from user input.
      requestBean.setBookingId(shipApproveBean.getBookingId());
      requestBean.setBookingAmount(shipApproveBean.getBookingAmount());
      requestBean.setReplyAmount(Integer.parseInt(practicalNum));
      requestBean.setMainNumber(shipApproveBean.getMainNumber());
      requestBean.setSupplierRemark(remark);

      //提交审批
      presenter.submitApprove(requestBean);
    }
  }

  @Override
  public void onApproveSuccess(ApproveResponse response) {
    // The toast is wrapped so that a failure there still lets finish run.
    try{
      CommonUtils.showSuccessToast(getString(R.string.operate_success));
    }catch (Exception e){
      e.printStackTrace();
    }
    finish();
  }
}
