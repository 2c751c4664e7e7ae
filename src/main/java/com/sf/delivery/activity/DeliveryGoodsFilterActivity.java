/*
 * Drives a filter form. `initViews` reads an incoming FilterBean from the launching intent.
 * `initData` fills the form with today's date and the first status option, then overrides them
 * with any values from that bean. `onViewClick` handles back, clearing, confirming and opening the
 * date and status pickers. On confirm, a new FilterBean built from the form goes back under the
 * same "mFilterBean" key with RESULT_OK. The `flyDate` and `status` fields hold the chosen date
 * and status between the picker callbacks and the confirm click.
 */
package com.sf.delivery.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.common.StringUtils;
import app.delivery.listener.FilterButtonsListener;
import app.delivery.listener.FilterDateListener;
import app.delivery.listener.FilterOptionListener;
import app.util.DateUtils;
import app.common.util.text.EditTextUtils;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.delivery.R;
import com.sf.delivery.bean.FilterBean;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The view fields are assigned by DeliveryGoodsFilterActivity_ViewBinding, and its unbind sets
 * them back to null.
 */
public class DeliveryGoodsFilterActivity extends BaseActivity {
    public TextView tvTitle;
    public EditText etStartSite;
    public EditText etEndSite;
    public EditText etFlyNum;
    public TextView tvFlyDate;
    public EditText etMainBillNum;
    public EditText etStatus;
    public TimePickerView datePicker;
    /**
     * Date string shown in tvFlyDate and sent on confirm; it is also passed to DateUtils.toMillis
     * when the date picker opens, to set the picker's initial selection.
     */
    public String flyDate;
    /**
     * Status sent on confirm; confirm reads this field, not the text of etStatus.
     */
    public String status;
    /**
     * Choices shown by the status picker, in display order; the first entry is also the default
     * status used in initData and when clearing.
     */
    public List<String> statusOptions = Arrays.asList("全部", "有","无");
    /**
     * Filter passed in by the caller, or null when the intent carries none; only initData reads
     * it.
     */
    public FilterBean filterBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_goods_filter;
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            // The cast yields null when the extra is absent, which initData treats as no earlier
            // filter.
            filterBean = (FilterBean) getIntent().getSerializableExtra("mFilterBean");
        }

    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.filter);
        // Defaults are set first, so a missing bean, or a bean with an empty status or date, still
        // leaves the form filled.
        flyDate = DateUtils.todayDate();
        tvFlyDate.setText(flyDate);
        status = "全部";
        etStatus.setText(status);
        if (filterBean != null) {
            etFlyNum.setText(filterBean.flightNo);
            etStartSite.setText(filterBean.airportCityOrig);
            etEndSite.setText(filterBean.airportCityDest);
            etMainBillNum.setText(filterBean.mainNumber);
            // TextUtils.isEmpty is true for both null and empty strings, so either keeps the
            // default status set above.
            status = !TextUtils.isEmpty(filterBean.exceptionStatus) ? filterBean.exceptionStatus : status;
            etStatus.setText(status);
            // When StringUtils.isEmpty reports the stored date empty, today's date is used
            // instead.
            flyDate = StringUtils.isEmpty(filterBean.flightDate) ? DateUtils.todayDate() : filterBean.flightDate;
            tvFlyDate.setText(flyDate);
        }
    }

    @Override
    public void initListeners() {

    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.bt_clean_filter) {
            // Resets to the same defaults as initData; the text fields are emptied rather than
            // restored from the incoming bean.
            status = "全部";
            flyDate = DateUtils.todayDate();
            tvFlyDate.setText(flyDate);
            etStartSite.setText("");
            etEndSite.setText("");
            etFlyNum.setText("");
            etMainBillNum.setText("");
            etStatus.setText(status);
        } else if (id == R.id.bt_confirm_filter) {
            String startSide = EditTextUtils.getText(etStartSite);
            String endSide = EditTextUtils.getText(etEndSite);
            String flyNum = EditTextUtils.getText(etFlyNum);
            String mainBillNum = EditTextUtils.getText(etMainBillNum);
            Intent intent = new Intent();
            // A new bean is built, so the bean received from the caller is left unchanged; this
            // local shadows the filterBean field.
            FilterBean filterBean = new FilterBean();
            filterBean.airportCityOrig = startSide;
            filterBean.airportCityDest = endSide;
            filterBean.flightNo = flyNum;
            filterBean.mainNumber = mainBillNum;
            // flyDate comes from the field, which initData and clearing set to today when no other
            // date has been chosen.
            filterBean.flightDate = flyDate;
            filterBean.exceptionStatus = status;
            // The same key as the incoming extra, so the caller can pass this result back in
            // unchanged on the next launch.
            intent.putExtra("mFilterBean", filterBean);
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.tv_fly_date) {
            Calendar selectedDate = Calendar.getInstance();
            // The picker opens on the currently chosen date rather than on today.
            selectedDate.setTimeInMillis(DateUtils.toMillis(flyDate));

            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so the middle argument here and in endDate is one
            // less than the month of each range limit; together they bound the scrollable range.
            startDate.set(2014, 1, 23);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2027, 2, 28);
            FilterDateListener dateListener = new FilterDateListener(this);
            // The options are filled field by field, and the picker view is built from them when
            // TimePickerView is constructed at the end.
            PickerOptions timeOptions = new PickerOptions(2);
            timeOptions.context = this;
            timeOptions.timeSelectListener = dateListener;
            timeOptions.date = selectedDate;
            timeOptions.startDate = startDate;
            timeOptions.endDate = endDate;
            int customLayout = R.layout.pickerview_custom_time;
            FilterButtonsListener buttonsListener = new FilterButtonsListener(this);
            timeOptions.layoutRes = customLayout;
            timeOptions.customListener = buttonsListener;
            timeOptions.textSizeContent = 18;
            // only the year, month and day columns are shown
            timeOptions.type = new boolean[]{true, true, true, false, false, false};
            timeOptions.label_year = "年";
            timeOptions.label_month = "月";
            timeOptions.label_day = "日";
            // The hour, minute and second labels are set even though the type array above hides
            // those columns.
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
            timeOptions.dividerColor = 0xFF24AD9D;
            // A new picker is built on every tap; datePicker keeps only the latest one.
            datePicker = new TimePickerView(timeOptions);
            datePicker.show();
        } else if (id == R.id.et_status) {
            FilterOptionListener optionListener = new FilterOptionListener(this);
            PickerOptions optionsConfig = new PickerOptions(1);
            optionsConfig.context = this;
            optionsConfig.optionsSelectListener = optionListener;
            optionsConfig.textContentCancel = getString(R.string.cancel);
            optionsConfig.textContentConfirm = getString(R.string.confirm);
            // The chained assignment gives confirm and cancel the same text colour.
            optionsConfig.textColorConfirm = optionsConfig.textColorCancel = getResources().getColor(R.color.colorTextMain);
            OptionsPickerView statusPicker = new OptionsPickerView(optionsConfig);
            EditTextUtils.showOptionsPicker(statusPicker, statusOptions, 0);
        }
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void afterViewCreated() {

    }
}
