/*
 * Shows the waiting-task screen as two tabs, delivery (operateType 1) and pick (operateType 2),
 * together with a filter popup for start address, destination and capacity. The presenter fetches
 * the start and destination name lists for the active operateType and returns them through
 * showDestinations, which stores them per type. Those lists fill the two wheel pickers opened from
 * the popup. Confirming the popup posts a FilterEvent for the page of the current type. Tab titles
 * get their counts from UpdateTitleNumEvent, and switching tabs or roles resets the filter state.
 */
package com.sf.velrotro.fragment;

import androidx.core.content.ContextCompat;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import androidx.fragment.app.FragmentPagerAdapter;

import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.common.CommonUtils;
import app.common.StringUtils;
import app.ui.base.BaseFragment;
import ralmevo.view.DestinationView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sf.baselib.Constant;
import com.sf.velrotro.R;
import com.sf.velrotro.bean.DestinationListResponse;
import com.sf.velrotro.bean.event.FilterEvent;
import com.sf.velrotro.bean.event.PopShowEvent;
import com.sf.velrotro.bean.event.RoleChangeEvent;
import com.sf.velrotro.bean.event.TabSwitchEvent;
import com.sf.velrotro.bean.event.UpdateTitleNumEvent;
import com.sf.velrotro.presenter.DestinationListPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitFragment extends BaseFragment<DestinationListPresenter> implements DestinationView {

    public SlidingTabLayout mSlidingTabLayout;
    public LinearLayout lLCitySelect;
    public ViewPager mViewPager;
    public TextView tvStart;
    public TextView tvEnd;

    /**
     * tabTitles is what the tab strip shows and may carry a count. tabTitlesCopy keeps the plain
     * titles, so each count update formats from the original and never stacks on an earlier count.
     */
    public String[] tabTitles;
    public String[] tabTitlesCopy;
    public WaitTabAdapter pagerAdapter;
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Candidate names for the pickers, one start/destination pair per operateType. They are
     * replaced by showDestinations, and an empty pair means that type has not been loaded yet.
     */
    public List<String> deliveryDepartNames = new ArrayList<>();
    public List<String> pickDepartNames = new ArrayList<>();
    public List<String> deliveryArriveNames = new ArrayList<>();
    public List<String> pickArriveNames = new ArrayList<>();

    /**
     * True from the moment clearViews sends a request until showDestinations or showError answers.
     * It stops a tab switch from sending a second request while one is still pending.
     */
    public boolean loading = false;

    /**
     * The type of the selected tab: 1 for delivery (page 0), 2 for pick (page 1). It decides which
     * lists feed the pickers and which type a FilterEvent carries.
     */
    public int operateType = 1;

    /**
     * Values last committed from the popup. An empty string means no filter, and the header labels
     * show the "all" text for it.
     */
    public String capacityFilter = "";
    public String startAddressFilter = "";
    public String endAddressFilter = "";

    @Override
    public void setListeners() {
        presenter = new DestinationListPresenter();
        getLifecycle().addObserver(presenter);
    }

    /**
     * Requests the first page of up to 1000 destination names for the current operateType. The
     * result comes back through showDestinations or showError, both of which clear loading.
     */
    public final void clearViews() {
        Map<String, Integer> map = new HashMap<>();
        map.put("operateType", operateType);
        map.put("pageNum", 1);
        map.put("pageSize", 1000);

        presenter.fetchDestinations(map);

        loading = true;
    }

    /**
     * The popup is rebuilt on every open. The pickers are kept so that a second tap on the same
     * field dismisses the one that is showing.
     */
    public PopupWindow filterPopup;
    public OptionsPickerView startPicker;
    public OptionsPickerView endPicker;

    /**
     * Puts the activity window back to full opacity and posts PopShowEvent(false) so that
     * subscribers know no overlay is dimming the screen.
     */
    public final void restoreWindowAlpha() {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 1.0f;
        getActivity().getWindow().setAttributes(params);
        EventBus.getDefault().post(new PopShowEvent(false));
    }

    /**
     * Clears the three committed filters and puts the header labels back to the "all" text. It
     * does not post a FilterEvent, so the task list keeps its last query until one is sent.
     */
    public final void resetFilter() {
        startAddressFilter = "";
        endAddressFilter = "";
        capacityFilter = "";
        tvStart.setText(getString(R.string.short_velrotro_all));
        tvEnd.setText(getString(R.string.short_velrotro_all));
    }

    /**
     * The counterpart of restoreWindowAlpha: it lowers the window to 70% opacity behind the popup
     * and posts PopShowEvent(true).
     */
    public final void dimWindow() {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.7f;
        getActivity().getWindow().setAttributes(params);
        EventBus.getDefault().post(new PopShowEvent(true));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void loadData() {
        clearViews();
    }

    @Override
    public int getLayoutId() {
        // Registering here ties the subscription to layout inflation. onDestroy is the matching
        // unregister.
        EventBus.getDefault().register(this);
        return R.layout.fragment_wait;
    }

    @Override
    public void initData() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only pages 0 and 1 exist, because initViews adds exactly two fragments.
                switch (position) {
                    case 0:
                        operateType = 1;
                        // Lazy load: the fetch runs only when no request is pending and both lists
                        // for this type are still empty. A tab already loaded is not fetched
                        // again.
                        if (!loading && deliveryDepartNames.isEmpty() && deliveryArriveNames.isEmpty()) {
                            clearViews();
                        }
                        Constant.subDirName = "delivery";
                        break;
                    case 1:
                        operateType = 2;
                        if (!loading && pickDepartNames.isEmpty() && pickArriveNames.isEmpty()) {
                            clearViews();
                        }
                        Constant.subDirName = "pick";
                        break;
                    default:
                        break;
                }
                // The filter state belongs to the tab that was left, so it is cleared. The
                // TabSwitchEvent also reaches this fragment's own onTabSwitchEvent and the page
                // subscribers, which clear their filters too.
                resetFilter();
                EventBus.getDefault().post(new TabSwitchEvent(2));
                onTabChanged();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        lLCitySelect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A tap on the city header toggles the popup: it closes when it is showing and
                // opens a freshly inflated one otherwise.
                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                } else {
                    View diaView = View.inflate(getActivity(), R.layout.pop_short_task_filter, null);
                    filterPopup = new PopupWindow(diaView, LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, true);
                    Button btReset = (Button) diaView.findViewById(R.id.bt_reset);
                    Button btCommit = (Button) diaView.findViewById(R.id.bt_confirm_filter);
                    TextView tvStartAddress = (TextView) diaView.findViewById(R.id.start_address_text);
                    TextView tvEndAddress = (TextView) diaView.findViewById(R.id.dest_address_text);
                    EditText etCapacity = (EditText) diaView.findViewById(R.id.et_capacity);

                    // The fields start from the committed filters, so reopening shows the current
                    // selection, or empty text when nothing is selected.
                    tvStartAddress.setText(startAddressFilter);
                    tvEndAddress.setText(endAddressFilter);
                    etCapacity.setText(capacityFilter);

                    // The list is chosen when the field is tapped, so a picker opened after a tab
                    // switch offers names for the new type.
                    tvStartAddress.setOnClickListener(v -> showStartPicker(WaitFragment.this, tvStartAddress,
                            operateType == 1 ? deliveryDepartNames : pickDepartNames));
                    tvEndAddress.setOnClickListener(v -> showDestinationPicker(WaitFragment.this, tvEndAddress,
                            operateType == 1 ? deliveryArriveNames : pickArriveNames));
                    // Reset empties both the popup fields and the committed state. The popup stays
                    // open and no FilterEvent is sent, so the list stays as it was until Confirm.
                    btReset.setOnClickListener(v -> {
                        etCapacity.setText("");
                        tvStartAddress.setText("");
                        tvEndAddress.setText("");
                        resetFilter();
                    });
                    // Confirm copies the field text into the committed filters, updates the header
                    // labels, broadcasts the filter and closes the popup.
                    btCommit.setOnClickListener(v -> {
                        startAddressFilter = tvStartAddress.getText().toString();
                        endAddressFilter = tvEndAddress.getText().toString();
                        capacityFilter = etCapacity.getText().toString();
                        tvStart.setText(startAddressFilter.isEmpty() ? getString(R.string.short_velrotro_all) : startAddressFilter);
                        tvEnd.setText(endAddressFilter.isEmpty() ? getString(R.string.short_velrotro_all) : endAddressFilter);
                        // The event carries operateType, and each page subscriber acts only on its
                        // own type. For example, WaitPickFragment reloads only when the type is 2.
                        EventBus.getDefault().post(new FilterEvent(operateType, startAddressFilter, endAddressFilter, capacityFilter));
                        filterPopup.dismiss();
                    });

                    filterPopup.showAsDropDown(lLCitySelect);
                    filterPopup.setFocusable(true);
                    // The window is dimmed right after showing. The dismiss listener undoes this
                    // however the popup closes, whether by Confirm, by an outside touch or by a
                    // second tap on the header.
                    dimWindow();
                    //popupWindow隐藏时恢复屏幕正常透明度
                    filterPopup.setOnDismissListener(() -> restoreWindowAlpha());
                }
            }
        });

    }


    @Override
    public void initViews(View view) {
        // Both the order here and the order of the fragments added below fix page 0 as delivery
        // and page 1 as pick.
        tabTitles = new String[]{getString(R.string.short_velrotro_delivery_goods), getString(R.string.short_velrotro_pick_goods)};
        tabTitlesCopy =  Arrays.copyOf(tabTitles, tabTitles.length);
        fragments.add(new WaitDeliveryFragment());
        fragments.add(new WaitPickFragment());
        // The child fragment manager scopes the page fragments to this fragment.
        pagerAdapter = new WaitTabAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mSlidingTabLayout.setViewPager(mViewPager);
    }

    public final void onTabChanged() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoleChangeEvent event) {
        resetFilter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitchEvent(TabSwitchEvent event) {
        event.getLevel();
        resetFilter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTitleNumEvent(UpdateTitleNumEvent event) {
        // Only type 0 events set a title. operateType 1 updates tab 0 and operateType 2 updates
        // tab 1.
        if (event.type == 0) {
            if (1 == event.operateType) {
                // A total of 0 restores the plain title. Any other total, say 5, is formatted with
                // blank_format from the saved plain title and 5.
                tabTitles[0] = event.total == 0 ? tabTitlesCopy[0] :
                        StringUtils.formatRes(R.string.blank_format, tabTitlesCopy[0], event.total);
                mSlidingTabLayout.notifyDataSetChanged();
            } else if (2 == event.operateType) {
                tabTitles[1] = event.total == 0 ? tabTitlesCopy[1] :
                        StringUtils.formatRes(R.string.blank_format, tabTitlesCopy[1], event.total);
                mSlidingTabLayout.notifyDataSetChanged();
            }
        }
    }

    /**
     * Pages and titles are read from the outer fragment's fragments and tabTitles, so a change to
     * tabTitles appears after notifyDataSetChanged on the tab layout.
     */
    public class WaitTabAdapter extends FragmentPagerAdapter {

        public WaitTabAdapter(FragmentManager fm) {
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
            return tabTitles[position];
        }
    }

    /**
     * Opens a single-column wheel of start names with the first entry preselected, or dismisses it
     * if it is already showing. A pick writes the chosen name into the popup's text field only;
     * nothing is committed until Confirm.
     */
    public static void showStartPicker(WaitFragment fragment, TextView view, java.util.List<java.lang.String> data) {

        if (fragment.startPicker != null && fragment.startPicker.isShowing()) {
            fragment.startPicker.dismiss();
        } else {
            int textColor = ContextCompat.getColor(fragment.getActivity(), R.color.colorTextMain);
            fragment.startPicker = new OptionsPickerBuilder(fragment.getActivity(), (options1, options2, options3, v) -> {
                // The index is checked against data, so an empty list or an out-of-range callback
                // leaves the field unchanged.
                if (options1 >= 0 && options1 < data.size()) {
                    view.setText(data.get(options1));
                }
            })
                    .setTitleText("选择始发地").setCancelText("取消").setSubmitText("确定")
                    .setSubmitColor(textColor).setCancelColor(textColor).setItemVisibleCount(5).build();
            fragment.startPicker.setPicker(data);
            fragment.startPicker.setSelectOptions(0);
            fragment.startPicker.show();
            // While the picker is up, the window is set back to full opacity (below). When the
            // picker closes, the window is dimmed again because the filter popup underneath is
            // still open.
            fragment.startPicker.setOnDismissListener(o -> fragment.dimWindow());

            fragment.restoreWindowAlpha();
        }
    }

    /**
     * The same flow as showStartPicker, applied to destination names and kept in endPicker.
     */
    public static void showDestinationPicker(WaitFragment fragment, TextView view, java.util.List<java.lang.String> data) {
        if (fragment.endPicker != null && fragment.endPicker.isShowing()) {
            fragment.endPicker.dismiss();
        } else {
            int textColor = ContextCompat.getColor(fragment.getActivity(), R.color.colorTextMain);
            fragment.endPicker = new OptionsPickerBuilder(fragment.getActivity(), (options1, options2, options3, v) -> {
                if (options1 >= 0 && options1 < data.size()) {
                    view.setText(data.get(options1));
                }
            })
                    .setTitleText("选择目的地").setCancelText("取消").setSubmitText("确定")
                    .setSubmitColor(textColor).setCancelColor(textColor).setItemVisibleCount(5).build();
            fragment.endPicker.setPicker(data);
            fragment.endPicker.setSelectOptions(0);
            fragment.endPicker.show();
            fragment.endPicker.setOnDismissListener(o -> fragment.dimWindow());

            fragment.restoreWindowAlpha();
        }
    }

    @Override
    public void showDestinations(DestinationListResponse response, int operateType) {
        loading = false;
        if (operateType == 1) {
            this.deliveryDepartNames = response.getDepartDeptNames();
            this.deliveryArriveNames = response.getArriveDeptNames();
        } else {
            this.pickDepartNames = response.getDepartDeptNames();
            this.pickArriveNames = response.getArriveDeptNames();
        }

        // The tab may have changed while this request was pending; fetch its lists if still empty.
        if (operateType != this.operateType && (1 == this.operateType
                ? deliveryDepartNames.isEmpty() && deliveryArriveNames.isEmpty()
                : pickDepartNames.isEmpty() && pickArriveNames.isEmpty())) {
            // Example: a request for type 1 is pending and the user moves to page 1. That tab
            // switch skips the fetch because loading is true. When the type-1 answer arrives, the
            // pick lists are still empty, so the type-2 fetch runs here.
            clearViews();
        }
    }

    @Override
    public void showError(String msg) {
        // Clearing loading lets the next tab switch retry the fetch, because the lists for that
        // type stay empty.
        loading = false;
        CommonUtils.showToast(msg, 0);
    }
}
