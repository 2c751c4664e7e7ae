/*
 * Lets the user edit approval-list filter criteria (origin and destination city, flight number, a
 * date range and an adjust state) and returns them to the calling screen. initViews reads an
 * optional ApproveListRequestBean from the launch intent, and initData fills the form from it or
 * from defaults of today and thirty days ahead. initEvents keeps adjustState in step with the
 * radio group. onViewClick handles back, reset, confirm and two date pickers, whose selections go
 * to listener and view-binder objects built with this activity. Confirm packs the current fields
 * and texts into a new request bean set as the activity result.
 */
package com.sf.approve.activity;

import app.util.DateUtils;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.approve.filter.EndTimeSelectListener;
import app.approve.filter.FirstFilterViewBinder;
import app.approve.filter.SecondFilterViewBinder;
import app.approve.filter.StartTimeSelectListener;
import app.common.StringUtils;

import app.common.util.text.EditTextUtils;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

import com.sf.approve.R;
import com.sf.approve.bean.ApproveListRequestBean;
import com.sf.baselib.mvp.BaseActivity;

import java.util.Calendar;

public class ShipApproveFilterActivity extends BaseActivity{
    /**
     * The view fields are assigned by ShipApproveFilterActivity_ViewBinding and become null after
     * its unbind.
     */
    public TextView tvTitle;

    //状态
    public RadioGroup statusRadioGroup;

    public EditText etStartSite;
    public EditText etEndSite;
    public EditText etFlyNum;

    public TextView tvStartTime;
    public TextView tvEndTime;

    public RadioButton rbAll;
    public RadioButton rbNormal;
    public RadioButton rbAdd;
    public RadioButton rbReduce;

    //选中的调整后运力
    public String adjustState = "-1";
    /**
     * startDate and endDate hold the date strings shown in tvStartTime and tvEndTime and are the
     * values sent on confirm.
     */
    public String startDate;
    public String endDate;
    /**
     * A new picker is built on each tap, so these fields keep only the latest one of each kind.
     */
    public TimePickerView startPicker,endPicker;
    /**
     * Criteria passed in by the caller, or null when the intent has no such extra.
     */
    public ApproveListRequestBean filterBean;
    @Override
    public void afterViewCreated() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ship_approve_filter;
    }

    @Override
    public void initViews() {
        // Read before initData. When there is no extra, filterBean stays null and initData falls
        // back to the default dates and "-1".
        if (getIntent() != null) {
            filterBean = (ApproveListRequestBean) getIntent().getSerializableExtra("mFilterBean");
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initEvents() {

        // Maps each radio button to the adjust-state code sent on confirm: all is -1, normal 1,
        // add 2, reduce 3. Any other id leaves adjustState unchanged.
        statusRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_all) {
                    adjustState = "-1";
                } else if (checkedId == R.id.rb_normal) {
                    adjustState = "1";
                } else if (checkedId == R.id.rb_add) {
                    adjustState = "2";
                } else if (checkedId == R.id.rb_reduce) {
                    adjustState = "3";
                }
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.filter);
        // Defaults are computed first and replaced from filterBean only where it has a non-empty
        // value.
        startDate=DateUtils.todayDate();
        endDate=DateUtils.dateAfterDays(30);
        if(filterBean==null){
            tvStartTime.setText(startDate);
            tvEndTime.setText(endDate);
        }else{
            // For example, a bean with an empty airDateStart and a set airDateEnd shows today as
            // start but keeps the bean's end date.
            startDate=StringUtils.isEmpty(filterBean.getAirDateStart())?DateUtils.todayDate():filterBean.getAirDateStart();
            endDate=StringUtils.isEmpty(filterBean.getAirDateEnd())?DateUtils.dateAfterDays(30):filterBean.getAirDateEnd();
            etStartSite.setText(filterBean.getAirportCityOrig());
            etEndSite.setText(filterBean.getAirportCityDest());
            etFlyNum.setText(filterBean.getFlightNo());
            tvStartTime.setText(startDate);
            tvEndTime.setText(endDate);
            // A null state keeps -1 and checks no button here; a value other than the four codes
            // also falls through the switch, leaving adjustState as it was.
            if(filterBean.getAdjustState()==null){
                adjustState = "-1";
            }else{
               switch (filterBean.getAdjustState()){
                   case "-1":
                       adjustState = "-1";
                       rbAll.setChecked(true);
                       break;
                   case "1":
                       adjustState="1";
                       rbNormal.setChecked(true);
                       break;
                   case "2":
                       adjustState="2";
                       rbAdd.setChecked(true);
                       break;
                   case "3":
                       adjustState="3";
                       rbReduce.setChecked(true);
                       break;
               }
            }
        }

    }
    /**
     * One click handler for every view given a listener in ShipApproveFilterActivity_ViewBinding;
     * it branches on the view id.
     */
    public void onViewClick(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }else if(view.getId()==R.id.bt_clean_filter){
            // Reset restores the same defaults initData uses when no bean is passed, and checking
            // rb_all keeps the radio group consistent with adjustState.
            startDate=DateUtils.todayDate();
            endDate=DateUtils.dateAfterDays(30);
            tvStartTime.setText(startDate);
            tvEndTime.setText(endDate);
            etStartSite.setText("");
            etEndSite.setText("");
            etFlyNum.setText("");
            this.adjustState="-1";
            statusRadioGroup.check(R.id.rb_all);
        }else if(view.getId()==R.id.bt_confirm_filter){
            // Confirm builds a fresh bean rather than editing filterBean, so the caller gets only
            // what the form holds now; dates come from the fields, not from the text views.
            String startSiteStr=EditTextUtils.getText(etStartSite);
            String endSiteStr=EditTextUtils.getText(etEndSite);
            String flyNumStr=EditTextUtils.getText(etFlyNum);
            Intent intent = new Intent();
            ApproveListRequestBean reqBean=new ApproveListRequestBean();
            reqBean.setAirportCityOrig(startSiteStr);
            reqBean.setAirportCityDest(endSiteStr);
            reqBean.setFlightNo(flyNumStr);
            reqBean.setAirDateStart(startDate);
            reqBean.setAirDateEnd(endDate);
            reqBean.setAdjustState(adjustState);
            intent.putExtra("mApproveListRequestBean",reqBean);
            // The caller must match result code 0x111 and read the bean under the key
            // mApproveListRequestBean.
            this.setResult(0x111,intent);
            finish();
        }else if(view.getId()==R.id.tv_start_time){
            // The picker opens on the current startDate. Locals named startDate and endDate shadow
            // the fields in this branch, which is why the field is read through this.
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTimeInMillis(DateUtils.toMillis(this.startDate));
            //起始时间
            Calendar startDate = Calendar.getInstance();
            // The lower bound of the start picker's range is 31 days before today.
            startDate.setTimeInMillis(DateUtils.toMillis(DateUtils.dateAfterDays(-31)));
            //结束时间
            Calendar endDate = Calendar.getInstance();
            endDate.set(2027, 2, 28);
            //时间选择后回调
            StartTimeSelectListener onTimeSelectListener =new StartTimeSelectListener(this);
            //2 表示时间选择器
            PickerOptions pickerOptions=new PickerOptions(2);
            pickerOptions.context=this;
            pickerOptions.timeSelectListener=onTimeSelectListener;
            pickerOptions.date=selectedDate;
            pickerOptions.startDate=startDate;
            pickerOptions.endDate=endDate;
            FirstFilterViewBinder customListener=new FirstFilterViewBinder(this);
            pickerOptions.layoutRes=R.layout.pickerview_custom_time;
            pickerOptions.customListener=customListener;
            pickerOptions.textSizeContent=18;
            // Only the year, month and day wheels are on; the hour, minute and second labels are
            // set but their wheels are off.
            pickerOptions.type=new boolean[]{true, true, true, false, false, false};
            pickerOptions.label_year="年";
            pickerOptions.label_month="月";
            pickerOptions.label_day="日";
            pickerOptions.label_hours="时";
            pickerOptions.label_minutes="分";
            pickerOptions.label_seconds="秒";
            pickerOptions.lineSpacingMultiplier=1.2f;
            pickerOptions.x_offset_year=0;
            pickerOptions.x_offset_month=0;
            pickerOptions.x_offset_day=0;
            pickerOptions.x_offset_hours=0;
            pickerOptions.x_offset_minutes=0;
            pickerOptions.x_offset_seconds=0;
            pickerOptions.isCenterLabel=false;
            pickerOptions.dividerColor=0xFF24AD9D;
            startPicker = new TimePickerView(pickerOptions);
            startPicker.show();
        }else if(view.getId()==R.id.tv_end_time){
            Calendar selectedDate = Calendar.getInstance();
            // Unlike the start picker, this branch guards against an empty endDate by falling back
            // to today plus 30 days before converting to millis.
            String temp=DateUtils.dateAfterDays(30);
            if(StringUtils.isNotEmpty(this.endDate)){
                temp=this.endDate;
            }
            selectedDate.setTimeInMillis(DateUtils.toMillis(temp));
            //起始时间
            Calendar startDate = Calendar.getInstance();
            // The end picker's lower bound is fixed, not tied to today or to startDate.
            startDate.set(2014, 1, 23);
            //结束时间
            Calendar endDate = Calendar.getInstance();
            endDate.set(2027, 2, 28);
            //时间选择后回调
            EndTimeSelectListener onTimeSelectListener =new EndTimeSelectListener(this);
            //2 表示时间选择器
            PickerOptions pickerOptions=new PickerOptions(2);
            pickerOptions.context=this;
            pickerOptions.timeSelectListener=onTimeSelectListener;
            pickerOptions.date=selectedDate;
            pickerOptions.startDate=startDate;
            pickerOptions.endDate=endDate;
            SecondFilterViewBinder customListener=new SecondFilterViewBinder(this);
            pickerOptions.layoutRes=R.layout.pickerview_custom_time;
            pickerOptions.customListener=customListener;
            pickerOptions.textSizeContent=18;
            pickerOptions.type=new boolean[]{true, true, true, false, false, false};
            pickerOptions.label_year="年";
            pickerOptions.label_month="月";
            pickerOptions.label_day="日";
            pickerOptions.label_hours="时";
            pickerOptions.label_minutes="分";
            pickerOptions.label_seconds="秒";
            pickerOptions.lineSpacingMultiplier=1.2f;
            pickerOptions.x_offset_year=0;
            pickerOptions.x_offset_month=0;
            pickerOptions.x_offset_day=0;
            pickerOptions.x_offset_hours=0;
            pickerOptions.x_offset_minutes=0;
            pickerOptions.x_offset_seconds=0;
            pickerOptions.isCenterLabel=false;
            pickerOptions.dividerColor=0xFF24AD9D;
            endPicker = new TimePickerView(pickerOptions);
            endPicker.show();
        }
    }
}
