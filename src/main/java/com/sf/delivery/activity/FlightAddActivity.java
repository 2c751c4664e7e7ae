/*
 * Screen that collects one flight leg (destination airport, flight number, take-off and landing
 * times, transit flag) and returns it to the caller as a FlightBean. The departure side comes from
 * the DeliveryGoodsBean in the launching intent and is shown read-only. The destination is chosen
 * from a popup list of airports: showAddedFlights fills the list and the end-site text box filters
 * it. The picker and list listeners each receive this activity, and the public fields hold the
 * chosen values until the save button runs validation in onViewClick. Only a fully valid form sets
 * RESULT_OK and finishes; invalid input shows one toast and the screen stays open.
 */
package com.sf.delivery.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import app.common.util.text.EditTextUtils;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sf.baselib.mvp.BaseActivity;
import app.common.CommonUtils;
import app.common.StringUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.sf.delivery.R;
import com.sf.delivery.adapter.AirPortAdapter;
import com.sf.delivery.bean.AirPortInfo;
import com.sf.delivery.bean.DeliveryGoodsBean;
import com.sf.delivery.bean.FlightBean;
import app.delivery.listener.FlightCityListener;
import app.delivery.listener.FlightAddDialogListener;
import app.delivery.listener.FlightAddEndTimeListener;
import app.delivery.listener.FlightButtonsListener;
import app.delivery.listener.FlightAddStartTimeListener;
import app.delivery.listener.FlightAddTransitListener;
import com.sf.delivery.presenter.FlightAddPresenter;
import delivery.flightadd.contract.AirPortView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 航班添加页面
 */

public class FlightAddActivity extends BaseActivity<FlightAddPresenter> implements AirPortView {
    
    public TextView tvTitle;
    public TextView tvRight;
    public EditText etStartSite;
    public EditText etEndSite;
    public EditText etFlightNum;
    public EditText etFlightNumContinuous;
    public TextView tvStartTime;
    public TextView tvEndTime;
    public TextView tvTransit;
    /**
     * Each tap on the start or end time view replaces the matching field with a newly built
     * picker.
     */
    public TimePickerView startTimePicker;
    public TimePickerView endTimePicker;
    public DeliveryGoodsBean goodsBean;
    
    /**
     * Departure name and three-letter code are copied from goodsBean in initData; the save check
     * requires departCityName to be non-empty.
     */
    public String departThrLetterCode;
    public String departCityName;
    /**
     * Destination values are written into the result; save refuses an empty arriveCityName or one
     * equal to departCityName.
     */
    public String arriveCityName;
    public String arriveCityCode;
    public String arriveThrLetterCode;
    
    /**
     * Built on save from the two flight number boxes; at most 13 characters, separator included.
     */
    public String flightNum;
    
    /**
     * Take-off and landing times; the save check parses both with the pattern yyyy-MM-dd HH:mm:ss.
     */
    public String takeTime;
    public String landTime;
    
    /**
     * Transit choice as display text; only the exact text 是 becomes 1 in the result, and anything
     * else, null included, becomes 0.
     */
    public String isStop;
    public PopupWindow cityPopup;
    public AirPortAdapter airPortAdapter;
    /**
     * allAirPorts is the full list from showAddedFlights and filteredAirPorts is the subset on
     * screen. filteredAirPorts is the same list object the adapter is built with, so it is cleared
     * and refilled in place rather than replaced.
     */
    public List<AirPortInfo> allAirPorts = new ArrayList<>();
    public List<AirPortInfo> filteredAirPorts = new ArrayList<>();
    /**
     * Latest end-site text, kept so the next popup opening knows whether a filter is active.
     */
    public String endSiteKeyword;
    public String turnFlightTime;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_flight;
    }
    
    @Override
    public void initViews() {
        // Both extras may be absent; goodsBean then stays null and initData skips the departure
        // prefill.
        if (getIntent() != null) {
            goodsBean  = (DeliveryGoodsBean) getIntent().getSerializableExtra("mDeliveryGoodsBean");
            turnFlightTime = getIntent().getStringExtra("mTurnFlightTimeStr");
        }
    }
    
    @Override
    public void initEvents() {
        etStartSite.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        etEndSite.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // 航班号只允许大写字母和数字
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole inserted chunk must match, so one bad character rejects all of it.
                // Typing 'ca' or pasting 'CA12a' inserts nothing, while 'CA12' passes. Returning
                // null keeps the source and returning the empty string drops it, so lowercase is
                // rejected rather than converted.
                boolean matches = Pattern.matches("[A-Z0-9]*", source);
                if (matches) {
                    return null;
                }
                return "";
            }
        };
        // One filter instance is shared by both flight number boxes; setFilters replaces any
        // filters the layout declared, such as a maxLength.
        etFlightNum.setFilters(new InputFilter[]{filter});
        etFlightNumContinuous.setFilters(new InputFilter[]{filter});
        etEndSite.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The popup toggles on ACTION_DOWN only: a press while it is open closes it.
                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showCityPopup(endSiteKeyword);
                }
                return false;
            }
        });
        etEndSite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // The keyword is stored for showCityPopup and then applied to the list at once.
                endSiteKeyword = keyword;
                filterAirPorts(keyword);
            }
        });
    }
    
    @Override
    public void initListeners() {
        // The presenter is created here and tied to the activity lifecycle; afterViewCreated calls
        // it, so this must run before that call.
        presenter = new FlightAddPresenter();
        getLifecycle().addObserver(presenter);
    }
    
    @Override
    public void initData() {
        tvTitle.setText(R.string.delivery_goods_add_flight);
        tvRight.setText(R.string.save);
        tvRight.setVisibility(View.VISIBLE);
        // Departure is fixed by the goods record and cannot be edited; the text shows the name
        // followed by the code in brackets, e.g. name X and code ABC give X(ABC).
        etStartSite.setEnabled(false);
        if (goodsBean != null) {
            departThrLetterCode = goodsBean.getDepartThrLetterCode();
            departCityName = goodsBean.getDepartCityName();
            etStartSite.setText(departCityName+"("+goodsBean.getDepartThrLetterCode()+")");
        }
        
    }
    
    @Override
    public void afterViewCreated() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        
        presenter.addFlight(params);
    }
    
    /**
     * If a popup is showing, it is only dismissed; otherwise a new popup, RecyclerView and adapter
     * are built each time. An empty keyword resets the list to every airport, while a non-empty
     * keyword shows the previous filter result unchanged.
     */
    private void showCityPopup(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            filteredAirPorts.clear();
            filteredAirPorts.addAll(allAirPorts); // 显示所有城市
        }
        // The dropdown hangs below the start site box, not below the end site box that was
        // touched.
        View anchor = etStartSite;
        if (cityPopup != null && cityPopup.isShowing()) {
            cityPopup.dismiss();
        } else {
            View view = View.inflate(this, R.layout.pop_delivery_select_city, null);
            // The popup is not focusable, so the end site EditText keeps focus and keyboard input
            // while the list is open. INPUT_METHOD_NEEDED and ADJUST_RESIZE keep the popup usable
            // alongside the soft keyboard.
            cityPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            cityPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            cityPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            
            RecyclerView rvCity = view.findViewById(R.id.rv_delivery_city_select);
            
            //设置布局管理器
            rvCity.setLayoutManager(new LinearLayoutManager(FlightAddActivity.this, RecyclerView.VERTICAL, false));
            DividerItemDecoration itemDecoration = new DividerItemDecoration(FlightAddActivity.this, RecyclerView.VERTICAL);
            itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_devider));
            rvCity.addItemDecoration(itemDecoration);
            //设置适配器
            airPortAdapter = new AirPortAdapter(filteredAirPorts);
            airPortAdapter.bindToRecyclerView(rvCity);
            // Item clicks go to FlightCityListener, which receives this activity.
            airPortAdapter.setOnItemClickListener(new FlightCityListener(this));
            cityPopup.showAsDropDown(anchor);
            
        }
        
    }
    
    /**
     * Rebuilds filteredAirPorts from allAirPorts by case-sensitive substring match on the city
     * name, keeping the original order; e.g. keyword 'an' keeps 'Xian' and 'Nanjing' but not
     * 'ANQ'. An empty keyword restores every airport. It calls airPortAdapter directly, and the
     * adapter exists once showCityPopup has run, which the touch listener triggers on the first
     * press of the field.
     */
    private void filterAirPorts(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            filteredAirPorts.clear();
            filteredAirPorts.addAll(allAirPorts);
            airPortAdapter.setNewData(filteredAirPorts);
            return;
        }
        
        filteredAirPorts.clear();
        for (int i = 0; i < allAirPorts.size(); i++) {
            if (allAirPorts.get(i).getCityName().contains(keyword)) {
                filteredAirPorts.add(allAirPorts.get(i));
            }
        }
        airPortAdapter.setNewData(filteredAirPorts);
    }
    
    @Override
    public void showAddedFlights(List<AirPortInfo> airPortList) {
        allAirPorts.clear();
        allAirPorts.addAll(airPortList);
    }
    
    @Override
    public void showToast(String message) {
    
    }
    
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_back) {
            finish();
        } else if (viewId == R.id.tv_right) {
            // The flight number is the first box alone, or both boxes joined with '-' when the
            // second is filled; the 13-character limit below counts whatever join returns,
            // separator included.
            String firstPart = EditTextUtils.getText(etFlightNum);
            String secondPart = EditTextUtils.getText(etFlightNumContinuous);
            if (!TextUtils.isEmpty(secondPart)) {
                flightNum = EditTextUtils.join(firstPart, "-", secondPart);
            } else {
                flightNum = firstPart;
            }
            boolean isValid = true;
            // Checks run in a fixed order and stop at the first failure, so each tap shows at most
            // one toast.
            if (StringUtils.isEmpty(departCityName)) {
                isValid = false;
                CommonUtils.showToast(getString(R.string.delivery_goods_tips_null_start_site), Toast.LENGTH_SHORT);
            } else if (StringUtils.isEmpty(arriveCityName)) {
                isValid = false;
                CommonUtils.showToast(getString(R.string.delivery_goods_tips_null_end_site), Toast.LENGTH_SHORT);
            } else if (StringUtils.isEmpty(flightNum)) {
                isValid = false;
                CommonUtils.showToast(getString(R.string.delivery_goods_tips_null_flight_num), Toast.LENGTH_SHORT);
            }else if (flightNum.length()>13) {
                isValid = false;
                CommonUtils.showToast(getString(R.string.delivery_goods_tips_flight_num_length), Toast.LENGTH_SHORT);
            } else if (StringUtils.isEmpty(takeTime)) {
                isValid = false;
                CommonUtils.showToast(getString(R.string.delivery_goods_tips_null_flight_take_time), Toast.LENGTH_SHORT);
            } else if (StringUtils.isEmpty(landTime)) {
                isValid = false;
                CommonUtils.showToast(getString(R.string.delivery_goods_tips_null_flight_land_time), Toast.LENGTH_SHORT);
            } else if (arriveCityName.equals(departCityName)) {
                isValid = false;
                CommonUtils.showToastResId(R.string.delivery_goods_tips_check_add_flight_air_port);
            }
            else if (!DateUtils.isLater
                    (landTime, takeTime, "yyyy-MM-dd HH:mm:ss")) {
                isValid = false;
                CommonUtils.showToastResId(R.string.delivery_goods_tips_check_add_flight_date);
            }
            if (isValid) {
                Intent intentData = new Intent();
                FlightBean flightBean = new FlightBean();
                flightBean.setDepartCityName(departCityName);
                flightBean.setArriveCityName(arriveCityName);
                // The departure city code is read from goodsBean directly. If goodsBean is null,
                // initData does not fill departCityName, so unless it was set some other way the
                // first check stops the save before this line.
                flightBean.setDepartCityCode(goodsBean.getDepartCityCode());
                flightBean.setArriveCityCode(arriveCityCode);
                flightBean.setDepartThrLetterCode(departThrLetterCode);
                flightBean.setArriveThrLetterCode(arriveThrLetterCode);
                flightBean.setCapacityName(flightNum);
                flightBean.setGetBeginDt(takeTime);
                flightBean.setGetEndDt(landTime);
                flightBean.setIsStop("是".equals(isStop) ? 1 : 0);
                intentData.putExtra("mFlightBean", flightBean);
                // The caller receives the bean under the extra key mFlightBean with RESULT_OK; the
                // back view finishes without setting a result.
                setResult(Activity.RESULT_OK, intentData);
                finish();
            }
        } else if (viewId == R.id.tv_start_time) {
            Calendar startCalendar = Calendar.getInstance();
            // The wheels open on today's date as returned by DateUtils.todayDate.
            startCalendar.setTimeInMillis(DateUtils.toMillis(DateUtils.todayDate()));
            Calendar startEndCalendar = Calendar.getInstance();
            // Calendar months count from zero, so each month argument in the range bounds is one
            // below the calendar month. set changes only year, month and day, leaving the time of
            // day from getInstance.
            startEndCalendar.set(2014, 1, 23);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.set(2027, 2, 28);
            FlightAddStartTimeListener startTimeSelectListener = new FlightAddStartTimeListener(this);
            PickerOptions startTimeOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
            startTimeOptions.context = this;
            startTimeOptions.timeSelectListener = startTimeSelectListener;
            startTimeOptions.date = startCalendar;
            startTimeOptions.startDate = startEndCalendar;
            startTimeOptions.endDate = endCalendar;
            startTimeOptions.layoutRes = R.layout.pickerview_custom_time;
            // The custom layout pickerview_custom_time is wired by FlightButtonsListener, which
            // receives this activity; the end time picker uses FlightAddDialogListener instead.
            startTimeOptions.customListener = new FlightButtonsListener(this);
            startTimeOptions.textSizeContent = 18;
            // Six flags show the year, month, day, hour, minute and second wheels.
            startTimeOptions.type = new boolean[]{true, true, true, true, true, true};// 默认全部显示
            startTimeOptions.label_year = "年";
            startTimeOptions.label_month = "月";
            startTimeOptions.label_day = "日";
            startTimeOptions.label_hours = "时";
            startTimeOptions.label_minutes = "分";
            startTimeOptions.label_seconds = "秒";
            startTimeOptions.lineSpacingMultiplier = 1.2f;
            startTimeOptions.x_offset_year = 0;
            startTimeOptions.x_offset_month = 0;
            startTimeOptions.x_offset_day = 0;
            startTimeOptions.x_offset_hours = 0;
            startTimeOptions.x_offset_minutes = 0;
            startTimeOptions.x_offset_seconds = 0;
            startTimeOptions.isCenterLabel = false;
            startTimeOptions.dividerColor = 0xFF24AD9D;
            
            // A new picker is built on every tap and stored in startTimePicker, replacing the
            // previous one.
            startTimePicker = new TimePickerView(startTimeOptions);
            startTimePicker.show();
        } else if (viewId == R.id.tv_end_time) {
            // The window, range and styling match the start time picker; only the selection and
            // custom-layout listeners differ.
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(DateUtils.toMillis(DateUtils.todayDate()));
            Calendar startEndCalendar = Calendar.getInstance();
            startEndCalendar.set(2014, 1, 23);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.set(2027, 2, 28);
            FlightAddEndTimeListener endTimeSelectListener = new FlightAddEndTimeListener(this);
            PickerOptions endTimeOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
            endTimeOptions.context = this;
            endTimeOptions.timeSelectListener = endTimeSelectListener;
            endTimeOptions.date = startCalendar;
            endTimeOptions.startDate = startEndCalendar;
            endTimeOptions.endDate = endCalendar;
            endTimeOptions.layoutRes = R.layout.pickerview_custom_time;
            endTimeOptions.customListener = new FlightAddDialogListener(this);
            endTimeOptions.textSizeContent = 18;
            endTimeOptions.type = new boolean[]{true, true, true, true, true, true};// 默认全部显示
            endTimeOptions.label_year = "年";
            endTimeOptions.label_month = "月";
            endTimeOptions.label_day = "日";
            endTimeOptions.label_hours = "时";
            endTimeOptions.label_minutes = "分";
            endTimeOptions.label_seconds = "秒";
            endTimeOptions.lineSpacingMultiplier = 1.2f;
            endTimeOptions.x_offset_year = 0;
            endTimeOptions.x_offset_month = 0;
            endTimeOptions.x_offset_day = 0;
            endTimeOptions.x_offset_hours = 0;
            endTimeOptions.x_offset_minutes = 0;
            endTimeOptions.x_offset_seconds = 0;
            endTimeOptions.isCenterLabel = false;
            endTimeOptions.dividerColor = 0xFF24AD9D;
            
            endTimePicker = new TimePickerView(endTimeOptions);
            endTimePicker.show();
        } else if (viewId == R.id.spinner_transit) {
            // The same list goes to the picker and the listener, so a selected index names the
            // same entry in both; index 0 is preselected.
            List<String> data = new ArrayList<>();
            data.add("是");
            data.add("否");
            FlightAddTransitListener optionsSelectListener = new FlightAddTransitListener(this, data);
            PickerOptions optionsPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
            optionsPickerOptions.context = this;
            optionsPickerOptions.optionsSelectListener = optionsSelectListener;
            optionsPickerOptions.textContentCancel = getString(R.string.cancel);
            optionsPickerOptions.textContentConfirm = getString(R.string.confirm);
            // Confirm and cancel share one text color through the chained assignment.
            optionsPickerOptions.textColorConfirm = optionsPickerOptions.textColorCancel =
                    getResources().getColor(R.color.colorTextMain);
            OptionsPickerView<String> pvOptions = new OptionsPickerView<>(optionsPickerOptions);
            pvOptions.setPicker(data);
            pvOptions.setSelectOptions(0);
            pvOptions.show();
        }
    }

    @Override
    public void onDestroy() {
        // The popup is dismissed before super.onDestroy so its window does not outlive the
        // activity that owns it.
        if (cityPopup != null) {
            cityPopup.dismiss();
        }
        super.onDestroy();
    }
    
}
