/*
 * Shows a two-tab task record screen, with delivery records on the first tab and pick records on
 * the second, plus a filter popup whose choices live in activity fields that both tabs share.
 * Switching pages sets currentTabType, closes any open popup, resets the filter fields and posts a
 * TabSwitchEvent. Incoming UpdateTitleNumEvent messages rewrite a tab label with a count. The
 * popup is rebuilt from the current field values each time it opens, and its controls are wired to
 * listener classes that receive this activity and can reach the dimming helpers through the static
 * methods.
 */
package com.sf.velrotro.activity;

import app.util.DateUtils;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.common.SpUtils;
import app.common.StringUtils;
import app.velrotro.ui.EndTimePickerClickListener;
import app.velrotro.ui.FilterConfirmClickListener;
import app.velrotro.ui.ResetFilterClickListener;
import app.velrotro.ui.StartTimePickerClickListener;
import app.velrotro.ui.StatusFilterListener;
import app.velrotro.ui.TaskRecordDismissListener;

import com.bigkoo.pickerview.view.TimePickerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.baselib.widget.LineWrapRadioGroup;
import com.sf.velrotro.R;
import com.sf.velrotro.bean.event.TabSwitchEvent;
import com.sf.velrotro.bean.event.UpdateTitleNumEvent;
import com.sf.velrotro.fragment.RecordsDeliveryFragment;
import com.sf.velrotro.fragment.RecordsPickFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务记录
 */
public class TaskRecordActivity extends BaseActivity {
    public TextView tvTitle;
    public TextView tvRight;
    public RelativeLayout rlNavigationBar;
    public SlidingTabLayout mSlidingTabLayout;
    public ViewPager mViewPager;

    /**
     * titles is rewritten by count events; defaultTitles keeps the plain labels so that a new
     * count replaces the old one instead of being added to it.
     */
    public String[] titles, defaultTitles;
    /**
     * Order matters: index 0 is the delivery fragment and index 1 the pick fragment, and both
     * onPageSelected and onTitleNumEvent rely on this.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public TaskRecordPagerAdapter pagerAdapter;

    /**
     * 1 is the first tab and 2 the second; it starts at 1 because the pager opens on page 0.
     */
    public int currentTabType = 1;
    /**
     * Filled in initViews; it maps statusFilter values to radio button ids so a reopened popup can
     * re-check the saved status.
     */
    public Map<Integer, Integer> statusCheckIdMap = new HashMap<>();

    public TimePickerView leftOptionsPicker;
    public TimePickerView rightOptionsPicker;

    /**
     * These initial values must match resetFilterValues, which sets the same four fields after
     * every tab switch.
     */
    public String startDate = DateUtils.dateAfterDays(-5);
    public String endDate = DateUtils.dateAfterDays(1);
    public String driverName = "";
    /**
     * -1 maps to rb_all in statusCheckIdMap.
     */
    public int statusFilter = -1;
    /**
     * Kept so that a second click on the filter button, or a tab switch, can dismiss the popup
     * that is open.
     */
    public PopupWindow filterPopup;

    /**
     * 供外部监听器调用，恢复窗口亮度
     */
    public static void restoreWindowAlpha(TaskRecordActivity activity) {
        activity.resetWindowAlpha();
    }

    /**
     * 供外部监听器调用，背景变暗
     */
    public static void dimWindow(TaskRecordActivity activity) {
        // Uses the same 0.7 alpha as dimBackground; window alpha fades the whole activity window
        // behind the popup.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);
    }

    @Override
    public int getLayoutId() {
        // Registration happens whenever the layout id is requested, and onDestroy unregisters, so
        // keep the two paired.
        EventBus.getDefault().register(this);
        return R.layout.activity_task_record;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions other than 0 and 1 leave currentTabType unchanged; the adapter only
                // has two pages.
                switch (position) {
                    case 0:
                        currentTabType = 1;
                        break;
                    case 1:
                        currentTabType = 2;
                        break;
                    default:
                        break;
                }
                // The popup is closed first so it does not keep showing values that
                // resetFilterValues is about to discard.
                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                }
                // The filter fields are shared by both tabs, so a switch clears them to stop one
                // tab's filter carrying over to the other.
                resetFilterValues();
                EventBus.getDefault().post(new TabSwitchEvent(2));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initViews() {
        tvTitle.setText(R.string.short_velrotro_task_record);
        tvRight.setText(R.string.filter);
        tvRight.setVisibility(View.VISIBLE);
        titles = new String[]{getString(R.string.short_velrotro_delivery_goods), getString(R.string.short_velrotro_pick_goods)};
        // The copy is taken before any count event arrives, so later edits to titles leave
        // defaultTitles unchanged.
        defaultTitles = Arrays.copyOf(titles, titles.length);
        fragments.add(new RecordsDeliveryFragment());
        fragments.add(new RecordsPickFragment());
        // getItem returns the prebuilt instances from fragments, so the adapter never creates
        // fragments of its own.
        pagerAdapter = new TaskRecordPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Must come after setAdapter, because the tab layout reads the page count and titles from
        // the adapter.
        mSlidingTabLayout.setViewPager(mViewPager);
        //statusCheckIdMap,status和checkId映射
        statusCheckIdMap.put(-1, R.id.rb_all);
        statusCheckIdMap.put(0, R.id.rb_wait_assign);
        statusCheckIdMap.put(1, R.id.rb_wait_execute);
        statusCheckIdMap.put(2, R.id.rb_already_execute);
        statusCheckIdMap.put(3, R.id.rb_already_complete);
        statusCheckIdMap.put(4, R.id.rb_exception);
        statusCheckIdMap.put(6, R.id.rb_canceled);
        statusCheckIdMap.put(5, R.id.rb_rejected);
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        } else if (view.getId() == R.id.tv_right) {
            // The filter button toggles: a click while the popup is shown only closes it.
            if (filterPopup != null && filterPopup.isShowing()) {
                filterPopup.dismiss();
                return;
            }
            // A new view and PopupWindow are built on every open, so all the state shown must come
            // from the activity fields below.
            View popContentView = View.inflate(this, R.layout.pop_task_record_filter, null);
            filterPopup = new PopupWindow(popContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //反射调用 setTouchModal(false)，关闭 PopupWindow 的触摸模态
            try {
                Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
                method.setAccessible(true);
                method.invoke(filterPopup, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            LineWrapRadioGroup rgStatus = popContentView.findViewById(R.id.rg_status);
            rgStatus.setOnCheckedChangeListener(new StatusFilterListener(this));
            RadioButton rbWaitAssign = (RadioButton) popContentView.findViewById(R.id.rb_wait_assign);
            RadioButton rbReject = (RadioButton) popContentView.findViewById(R.id.rb_rejected);
            RadioButton rbCanceled = (RadioButton) popContentView.findViewById(R.id.rb_canceled);
            LinearLayout ll = popContentView.findViewById(R.id.layout_driver);
            // Role 2 sees the extra statuses and the driver field; any other value hides them.
            int role = SpUtils.getInt2("shortRole", 2);
            if (role == 2) {
                //角色为 2 时显示待指派、已拒绝、已取消及司机筛选项
                rbWaitAssign.setVisibility(View.VISIBLE);
                rbReject.setVisibility(View.VISIBLE);
                rbCanceled.setVisibility(View.VISIBLE);
                ll.setVisibility(View.VISIBLE);
            } else {
                rbWaitAssign.setVisibility(View.GONE);
                rbReject.setVisibility(View.GONE);
                rbCanceled.setVisibility(View.GONE);
                ll.setVisibility(View.GONE);
            }
            // Example: a statusFilter of 5 looks up rb_rejected; a value with no entry leaves the
            // group unchecked.
            Integer checkId = statusCheckIdMap.get(statusFilter);
            if (checkId != null) {
                rgStatus.check(checkId);
            }

            TextView tvStartTime = (TextView) popContentView.findViewById(R.id.tv_start_sys_date);
            TextView tvEndTime = (TextView) popContentView.findViewById(R.id.tv_end_sys_date);
            tvStartTime.setText(startDate);
            tvEndTime.setText(endDate);
            // Each picker listener gets this activity and its own label, and the labels start from
            // startDate and endDate.
            tvStartTime.setOnClickListener(new StartTimePickerClickListener(this, tvStartTime));
            tvEndTime.setOnClickListener(new EndTimePickerClickListener(this, tvEndTime));

            EditText etDriverName = (EditText) popContentView.findViewById(R.id.et_driver);
            etDriverName.setText(driverName);
            Button btReset = (Button) popContentView.findViewById(R.id.bt_reset);
            Button btConfirm = (Button) popContentView.findViewById(R.id.bt_confirm_filter);
            btReset.setOnClickListener(new ResetFilterClickListener(this, rgStatus, tvStartTime, tvEndTime, etDriverName));
            btConfirm.setOnClickListener(new FilterConfirmClickListener(this, etDriverName));
            // Shown below the tab strip, so the tabs stay visible above it.
            filterPopup.showAsDropDown(mSlidingTabLayout);
            filterPopup.setFocusable(true);
            // Dims the whole window; the dismiss listener set next receives this activity and can
            // undo this through restoreWindowAlpha.
            dimBackground();
            filterPopup.setOnDismissListener(new TaskRecordDismissListener(this));
        }
    }

    /**
     * 重置筛选条件
     */
    public final void resetFilterValues() {
        startDate = DateUtils.dateAfterDays(-5);
        endDate = DateUtils.dateAfterDays(1);
        driverName = "";
        statusFilter = -1;
    }

    /**
     * 背景变暗
     */
    public final void dimBackground() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
    }

    /**
     * 恢复窗口亮度
     */
    public final void resetWindowAlpha() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTitleNumEvent(UpdateTitleNumEvent event) {
        // Only type 2 events are handled: operateType 1 relabels the delivery tab and 2 the pick
        // tab. Example: a total of 0 restores the plain label, while a total of 3 formats the
        // default label with 3 through blank_format.
        if (2 == event.type) {
            if (1 == event.operateType) {
                titles[0] = event.total == 0 ? defaultTitles[0] : StringUtils.formatRes(R.string.blank_format, defaultTitles[0], event.total);
                // The tab layout must be told to re-read the titles, or it keeps showing the old
                // label.
                mSlidingTabLayout.notifyDataSetChanged();
            } else if (2 == event.operateType) {
                titles[1] = event.total == 0 ? defaultTitles[1] : StringUtils.formatRes(R.string.blank_format, defaultTitles[1], event.total);
                mSlidingTabLayout.notifyDataSetChanged();
            }
        }
    }

    /**
     * 适配器
     */
    public class TaskRecordPagerAdapter extends FragmentPagerAdapter {
        public TaskRecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the live titles array, which onTitleNumEvent rewrites with counts.
            return titles[position];
        }
    }
}
