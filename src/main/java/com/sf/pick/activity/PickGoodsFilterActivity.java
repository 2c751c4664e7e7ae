/*
 * Edits the search filter for the pick-goods list and returns it to the caller. An incoming
 * "mFilterBean" extra prefills the text fields, flight date and exception status, replacing the
 * defaults of today's date and "全部". The date and status come from picker dialogs whose listeners
 * receive this activity. Confirm packs the values into a new FilterBean and finishes with
 * RESULT_OK, clear resets everything to the defaults, and back finishes without setting a result.
 */
package com.sf.pick.activity;

import app.util.DateUtils;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.common.util.text.EditTextUtils;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import app.common.StringUtils;
import com.sf.pick.listener.PickGoodsFilterButtonsBinder;
import com.sf.pick.listener.PickGoodsFilterFlyDatePickListener;
import com.sf.pick.listener.PickGoodsFilterStatusPickListener;

import com.sf.baselib.mvp.BaseActivity;
import com.sf.pick.R;
import com.sf.pick.bean.FilterBean;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 筛选条件
 */
public class PickGoodsFilterActivity extends BaseActivity {

    public TextView tvTitle;
    public TimePickerView timePicker;
    /**
     * flightDate and exceptionStatus hold the chosen values apart from their views; confirm reads
     * these fields, not the text on screen.
     */
    public String flightDate;//选择的日期
    /**
     * Fixed-size list from Arrays.asList holding the choices shown by the status picker; its first
     * entry "全部" is also the default status.
     */
    public List<String> statusOptions = Arrays.asList("全部", "有", "无");
    public String exceptionStatus;//选择的异常件状态
    public FilterBean filterBean;

    public EditText etStartSite;
    public EditText etEndSite;
    public EditText etFlyNum;
    public TextView tvFlyDate;
    public EditText etMainBillNum;
    public EditText etStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_goods_filter;
    }

    @Override
    public void afterViewCreated() {

    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            // Null when no extra is passed, which initData treats as having no earlier filter, so
            // the defaults stay.
            filterBean = (FilterBean) getIntent().getSerializableExtra("mFilterBean");
        }
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.filter);
        flightDate = DateUtils.todayDate();
        tvFlyDate.setText(flightDate);
        exceptionStatus = "全部";
        etStatus.setText(exceptionStatus);
        // Without an earlier filter only the defaults above apply. With one, a blank status or
        // date still falls back to them: exceptionStatus "" keeps "全部", and a null flightDate
        // becomes today's date.
        if (filterBean != null) {
            etFlyNum.setText(filterBean.flightNo);
            etStartSite.setText(filterBean.airportCityOrig);
            etEndSite.setText(filterBean.airportCityDest);
            etMainBillNum.setText(filterBean.mainNumber);
            String status = exceptionStatus;
            if(!TextUtils.isEmpty(filterBean.exceptionStatus)){
                status = filterBean.exceptionStatus;
            }
            etStatus.setText(status);
            exceptionStatus = status;
            String flyDate = filterBean.flightDate;
            if (StringUtils.isEmpty(filterBean.flightDate)) {
                flyDate = DateUtils.todayDate();
            }
            flightDate = flyDate;
            tvFlyDate.setText(flightDate);
        }
    }

    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.bt_clean_filter) {
            // Resets the fields as well as the views, so a confirm right after clearing returns
            // "全部", today's date and empty text filters.
            exceptionStatus = "全部";
            flightDate = DateUtils.todayDate();
            tvFlyDate.setText(flightDate);
            etStartSite.setText("");
            etEndSite.setText("");
            etFlyNum.setText("");
            etMainBillNum.setText("");
            etStatus.setText("");
            etStatus.setText(exceptionStatus);
        } else if (id == R.id.bt_confirm_filter) {
            String airportCityOrig = EditTextUtils.getText(etStartSite);
            String airportCityDest = EditTextUtils.getText(etEndSite);
            String flightNo = EditTextUtils.getText(etFlyNum);
            String mainNumber = EditTextUtils.getText(etMainBillNum);
            Intent intent = new Intent();
            FilterBean bean = new FilterBean();
            bean.airportCityOrig = airportCityOrig;
            bean.airportCityDest = airportCityDest;
            bean.flightNo = flightNo;
            bean.mainNumber = mainNumber;
            bean.flightDate = flightDate;
            bean.exceptionStatus = exceptionStatus;
            intent.putExtra("mFilterBean", bean);
            // Only this branch sets a result; back finishes without one, so the caller then gets
            // RESULT_CANCELED and no FilterBean.
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.tv_fly_date) {
            Calendar flightDateCal = Calendar.getInstance();
            // flightDate must be in the format DateUtils.toMillis reads. It comes either from
            // getCurrentDate or from an earlier filter.
            flightDateCal.setTimeInMillis(DateUtils.toMillis(flightDate));
            // These two calendars bound the range of dates the picker offers, and the initial date
            // from flightDate is shown within that range.
            Calendar startDate = Calendar.getInstance();
            startDate.set(2014, 1, 23);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2027, 2, 28);
            PickGoodsFilterFlyDatePickListener listener = new PickGoodsFilterFlyDatePickListener(this);
            // 时间选择器配置
            PickerOptions timeOptions = new PickerOptions(2);
            timeOptions.context = this;
            timeOptions.timeSelectListener = listener;
            timeOptions.date = flightDateCal;
            timeOptions.startDate = startDate;
            timeOptions.endDate = endDate;
            int layoutRes = R.layout.pickerview_custom_time;
            // The buttons binder receives this activity and serves as the custom listener for the
            // pickerview_custom_time layout.
            PickGoodsFilterButtonsBinder buttonsBinder = new PickGoodsFilterButtonsBinder(this);
            timeOptions.layoutRes = layoutRes;
            timeOptions.customListener = buttonsBinder;
            timeOptions.textSizeContent = 18;
            // The flags follow the library's year, month, day, hours, minutes, seconds order, so
            // only the year, month and day columns appear.
            timeOptions.type = new boolean[]{true, true, true, false, false, false};
            timeOptions.label_year = "年";
            timeOptions.label_month = "月";
            timeOptions.label_day = "日";
            timeOptions.label_hours = "时";
            timeOptions.label_minutes = "分";
            timeOptions.label_seconds = "秒";
            timeOptions.lineSpacingMultiplier = 1.2f;
            timeOptions.x_offset_year = 0;
            timeOptions.x_offset_month = 0;
            timeOptions.x_offset_day = 0;
            timeOptions.x_offset_hours = 0;
            timeOptions.x_offset_minutes = 0;
            timeOptions.x_offset_seconds = 0;
            timeOptions.isCenterLabel = false;
            timeOptions.dividerColor = -14373475;
            // Kept in a field, so code holding this activity can reach the open picker.
            timePicker = new TimePickerView(timeOptions);
            timePicker.show();
        } else if (id == R.id.et_status) {
            // The listener receives this activity; what happens on a pick is decided there, not in
            // this method.
            PickGoodsFilterStatusPickListener statusListener = new PickGoodsFilterStatusPickListener(this);
            // 选项选择器配置
            PickerOptions statusPickerOptions = new PickerOptions(1);
            statusPickerOptions.context = this;
            statusPickerOptions.optionsSelectListener = statusListener;
            statusPickerOptions.textContentCancel = getString(R.string.cancel);
            statusPickerOptions.textContentConfirm = getString(R.string.confirm);
            statusPickerOptions.textColorConfirm = statusPickerOptions.textColorCancel = getResources().getColor(R.color.colorTextMain);
            EditTextUtils.showOptionsPicker(new OptionsPickerView(statusPickerOptions), statusOptions, 0);
        }
    }
}
