package com.sf.pick.activity;

import app.util.DateUtils;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.common.util.text.EditTextUtils;
import c.d.a.b.a_2;
import c.d.a.e.d_2;
import c.d.a.e.f_2;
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
    public f_2 timePicker;
    public String flightDate;//选择的日期
    /**
     * Choices for the status picker. "全部" is also the starting status and the value restored by
     * the clean button.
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
        // Defaults to today. An incoming filter without a date also falls back to today.
        flightDate = DateUtils.getCurrentDate();
        tvFlyDate.setText(flightDate);
        exceptionStatus = "全部";
        etStatus.setText(exceptionStatus);
        // With a null filterBean only the defaults above remain.
        if (filterBean != null) {
            etFlyNum.setText(filterBean.flightNo);
            etStartSite.setText(filterBean.airportCityOrig);
            etEndSite.setText(filterBean.airportCityDest);
            etMainBillNum.setText(filterBean.mainNumber);
            String status = exceptionStatus;
            // An empty incoming status keeps the default "全部".
            if(!TextUtils.isEmpty(filterBean.exceptionStatus)){
                status = filterBean.exceptionStatus;
            }
            etStatus.setText(status);
            String flyDate = filterBean.flightDate;
            if (StringUtils.isEmpty(filterBean.flightDate)) {
                flyDate = DateUtils.getCurrentDate();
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
            exceptionStatus = "全部";
            // The date resets to today, not to empty, so a confirmed filter always carries a date.
            flightDate = DateUtils.getCurrentDate();
            tvFlyDate.setText(flightDate);
            etStartSite.setText("");
            etEndSite.setText("");
            etFlyNum.setText("");
            etMainBillNum.setText("");
            // Cleared, then immediately set to the default status.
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
            // flightDate is never empty here because initData and the clean button both fill it.
            bean.flightDate = flightDate;
            bean.exceptionStatus = exceptionStatus;
            // Returned under the same "mFilterBean" key this screen reads on start. The caller can
            // pass it back to reopen the screen with the same values.
            intent.putExtra("mFilterBean", bean);
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.tv_fly_date) {
            Calendar flightDateCal = Calendar.getInstance();
            // flightDate must be in the format DateUtils.parseMillis reads. It comes either from
            // getCurrentDate or from an earlier filter.
            flightDateCal.setTimeInMillis(DateUtils.parseMillis(flightDate));
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so the month argument is one less than the calendar
            // month.
            startDate.set(2014, 1, 23);
            Calendar endDate = Calendar.getInstance();
            // Same zero-based month rule for the upper bound. Both bounds keep the current hour,
            // minute and second, because set only changes year, month and day.
            endDate.set(2027, 2, 28);
            PickGoodsFilterFlyDatePickListener listener = new PickGoodsFilterFlyDatePickListener(this);
            // 时间选择器配置
            a_2 timeOptions = new a_2(2);
            timeOptions.Q = this;
            timeOptions.b = listener;
            timeOptions.u = flightDateCal;
            timeOptions.v = startDate;
            timeOptions.w = endDate;
            int layoutRes = R.layout.pickerview_custom_time;
            PickGoodsFilterButtonsBinder buttonsBinder = new PickGoodsFilterButtonsBinder(this);
            timeOptions.N = layoutRes;
            timeOptions.f = buttonsBinder;
            timeOptions.b0 = 18;
            timeOptions.t = new boolean[]{true, true, true, false, false, false};
            timeOptions.B = "年";
            timeOptions.C = "月";
            timeOptions.D = "日";
            timeOptions.E = "时";
            timeOptions.F = "分";
            timeOptions.G = "秒";
            timeOptions.g0 = 1.2f;
            timeOptions.H = 0;
            timeOptions.I = 0;
            timeOptions.J = 0;
            timeOptions.K = 0;
            timeOptions.L = 0;
            timeOptions.M = 0;
            timeOptions.j0 = false;
            timeOptions.e0 = -14373475;
            timePicker = new f_2(timeOptions);
            timePicker.g();
        } else if (id == R.id.et_status) {
            PickGoodsFilterStatusPickListener statusListener = new PickGoodsFilterStatusPickListener(this);
            // 选项选择器配置
            a_2 statusPickerOptions = new a_2(1);
            statusPickerOptions.Q = this;
            statusPickerOptions.a = statusListener;
            statusPickerOptions.S = getString(R.string.cancel);
            statusPickerOptions.R_2 = getString(R.string.confirm);
            statusPickerOptions.U = statusPickerOptions.V = R.color.colorTextMain;
            EditTextUtils.showOptions(new d_2(statusPickerOptions), statusOptions, 0);
        }
    }
}
