/*
 * Lets the user narrow a maintenance list by departure city, arrival city, capacity name and a
 * date range, then hands the choices back to the caller. initViews reads the previous request from
 * the intent. initData sets default dates and then overwrites the form from that request.
 * onViewClick handles back, clear, confirm and the two date fields. Confirm packs the form into a
 * new MaintainListRequestBean set as the activity result, and each date field opens a
 * year-month-day picker whose listeners receive this activity.
 */
package com.sf.maintain.activity;

import app.util.DateUtils;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.common.util.text.EditTextUtils;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import ship.maintain.listener.ShipFilterPickerListener;
import ship.maintain.listener.ShipFilterStartTimeListener;
import ship.maintain.listener.ShipFilterDialogListener;
import ship.maintain.listener.ShipFilterEndTimeListener;

import com.sf.baselib.mvp.BaseActivity;
import com.sf.maintain.R;
import com.sf.maintain.bean.MaintainListRequestBean;

import java.util.Calendar;

/**
 * View fields are assigned from outside by ShipMaintainFilterActivity_ViewBinding; they are null
 * before that binding runs and after it unbinds.
 */
public class ShipMaintainFilterActivity extends BaseActivity {
    public TextView tvTitle;
    public EditText etStartSite;
    public EditText etEndSite;
    public EditText etFlightNum;
    public TextView tvStartTitle;
    public TextView tvStartTime;
    public TextView tvEndTime;

    /**
     * The chosen range as strings, kept beside the text views because confirm and the pickers read
     * these fields, not the text shown.
     */
    public String startDate;
    public String endDate;

    /**
     * The request passed in by the caller; null when the intent carries none, and never changed
     * here.
     */
    public MaintainListRequestBean requestBean;

    // 开始 结束日期选择器
    public TimePickerView startTimePicker, endTimePicker;


    @Override
    public int getLayoutId() {
        return R.layout.activity_ship_maintain_filter;
    }

    @Override
    public void initViews() {
        // The request is read under "maintainListRequestBean", while the result is written under
        // "mMaintainListRequestBean".
        if (getIntent() != null) {
            requestBean = (MaintainListRequestBean) getIntent().getSerializableExtra("maintainListRequestBean");
        }
    }

    @Override
    public void afterViewCreated() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.filter);
        tvStartTitle.requestFocusFromTouch();

        // These defaults hold only if fillFormFromBean returns early, so they must be set before
        // that call, which overwrites both.
        startDate = DateUtils.todayDate();
        tvStartTime.setText(startDate);

        endDate = DateUtils.dateAfterDays(30);
        tvEndTime.setText(endDate);

        fillFormFromBean();
    }

    /// 用过滤前的请求 填充数据
    public final void fillFormFromBean() {
        // Leaves the form as it is unless a request exists with both dates set; without both dates
        // the sites and flight number are not restored either, even if the request holds them.
        if (null == requestBean) return;
        if (requestBean.getEffectiveDate() == null || requestBean.getExpirationDate() == null) {
            return;
        }

        etStartSite.setText(requestBean.getDepartCityName());
        etEndSite.setText(requestBean.getArriveCityName());
        etFlightNum.setText(requestBean.getCapacityName());
        startDate = requestBean.getEffectiveDate();
        tvStartTime.setText(startDate);
        endDate = requestBean.getExpirationDate();
        tvEndTime.setText(endDate);
    }

    @Override
    public void initEvents() {

    }

    /**
     * Dispatches, by view id, every click the view binding forwards here.
     */
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.bt_clean_filter) {
            etStartSite.setText("");
            etEndSite.setText("");
            etFlightNum.setText("");
            fillFormFromBean();
        } else if (id == R.id.bt_confirm_filter) {
            // A fresh bean is built rather than editing requestBean, so any request field not
            // copied below is absent from the result.
            String startSiteStr = EditTextUtils.getText(etStartSite);
            String endSiteStr = EditTextUtils.getText(etEndSite);
            String flightNumStr = EditTextUtils.getText(etFlightNum);


            Intent intent = new Intent();
            MaintainListRequestBean bean = new MaintainListRequestBean();
            bean.setDepartCityName(startSiteStr);
            bean.setArriveCityName(endSiteStr);
            bean.setCapacityName(flightNumStr);
            bean.setEffectiveDate(startDate);
            bean.setExpirationDate(endDate);

            // The caller reads the result under this key together with RESULT_OK.
            intent.putExtra("mMaintainListRequestBean", bean);
            setResult(RESULT_OK, intent);

            finish();
        } else if (id == R.id.tv_start_time || id == R.id.tv_end_time) {

            Calendar selectedDate = Calendar.getInstance();
            long currentTimeMillis;
            // The toMillis calls read the String fields startDate and endDate; the local Calendars
            // declared below shadow those names for the rest of this branch, so moving these lines
            // below them would change which variables they refer to.
            if (id == R.id.tv_end_time) {
                currentTimeMillis = DateUtils.toMillis(endDate);
            } else {
                currentTimeMillis = DateUtils.toMillis(startDate);
            }
            selectedDate.setTimeInMillis(currentTimeMillis);
            //时间选择器
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so the second argument is one less than the calendar
            // month; these two Calendars bound the range the picker allows.
            startDate.set(2014, 1, 23);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2027, 2, 28);

            // One options object serves both fields; only the selection listener and the
            // custom-layout listener differ by the clicked field.
            PickerOptions pickerBuilder = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
            pickerBuilder.context = this;
            if (id == R.id.tv_end_time) {
                //正常事件回调
                pickerBuilder.timeSelectListener = new ShipFilterEndTimeListener(this);
            } else {
                //正常事件回调
                pickerBuilder.timeSelectListener = new ShipFilterStartTimeListener(this);
            }
            // The picker opens on the date currently held for the clicked field.
            pickerBuilder.date = selectedDate;
            pickerBuilder.startDate = startDate;
            pickerBuilder.endDate = endDate;
            pickerBuilder.textSizeContent = 18;
            //年月日时分秒 的显示与否，不设置则默认全部显示
            pickerBuilder.type = new boolean[]{true, true, true, false, false, false};
            pickerBuilder.label_year = "年";
            pickerBuilder.label_month = "月";
            pickerBuilder.label_day = "日";
            pickerBuilder.label_hours = "时";
            pickerBuilder.label_minutes = "分";
            pickerBuilder.label_seconds = "秒";
            pickerBuilder.lineSpacingMultiplier = 1.2f;
            pickerBuilder.x_offset_year = 0;
            pickerBuilder.x_offset_month = 0;
            pickerBuilder.x_offset_day = 0;
            pickerBuilder.x_offset_hours = 0;
            pickerBuilder.x_offset_minutes = 0;
            pickerBuilder.x_offset_seconds = 0;
            pickerBuilder.isCenterLabel = false;
            // ARGB colour for the centred item.
            pickerBuilder.textColorCenter = 0xFF24AD9D;

            if (id == R.id.tv_end_time) {
                pickerBuilder.layoutRes = R.layout.pickerview_custom_time;
                pickerBuilder.customListener = new ShipFilterDialogListener(this);

                // Each click builds a new picker and replaces the stored reference; an earlier
                // instance is not reused.
                endTimePicker = new TimePickerView(pickerBuilder);
                endTimePicker.show();
            } else {
                pickerBuilder.layoutRes = R.layout.pickerview_custom_time;
                pickerBuilder.customListener = new ShipFilterPickerListener(this);

                startTimePicker = new TimePickerView(pickerBuilder);
                startTimePicker.show();
            }
        }
    }
}
