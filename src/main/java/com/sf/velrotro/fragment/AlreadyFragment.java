/*
 * Hosts two child list pages in a ViewPager with a SlidingTabLayout and keeps the shared header
 * above them: index 0 is an AlreadyDeliveryFragment and index 1 an AlreadyPickFragment. In role 1,
 * a tab change sets operateType and asks DestinationListPresenter for that tab's depart and arrive
 * name lists. showDestinations stores those lists per type for the start and destination pickers.
 * In role 1 the header bar opens a filter popup; in role 2 a search box passes its text to the
 * current page's onTitleChanged. EventBus events carry role changes, tab switches, refresh ends
 * and per-tab counts, which are added to the tab titles.
 */
package com.sf.velrotro.fragment;

import androidx.core.content.ContextCompat;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import androidx.fragment.app.FragmentPagerAdapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ui.base.BaseFragment;
import app.common.CommonUtils;
import app.common.SpUtils;
import app.common.StringUtils;
import app.fragment.listeners.AlreadyDismissListener;
import app.fragment.listeners.AlreadyEndClickListener;
import app.fragment.listeners.AlreadyOptionPickListenerB;
import app.fragment.listeners.AlreadyRefreshCallbackB;
import app.fragment.listeners.AlreadyFilterClickListener;
import app.fragment.listeners.AlreadyResetClickListener;
import app.fragment.listeners.AlreadyStartClickListener;
import app.fragment.listeners.AlreadyOptionPickListenerA;
import app.fragment.listeners.AlreadyRefreshCallbackA;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sf.baselib.Constant;
import com.sf.velrotro.R;
import com.sf.velrotro.bean.DestinationListResponse;
import com.sf.velrotro.bean.event.PopShowEvent;
import com.sf.velrotro.bean.event.RefreshFinishEvent;
import com.sf.velrotro.bean.event.RoleChangeEvent;
import com.sf.velrotro.bean.event.TabSwitchEvent;
import com.sf.velrotro.bean.event.UpdateTitleNumEvent;
import com.sf.velrotro.presenter.DestinationListPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import ralmevo.view.DestinationView;

public class AlreadyFragment extends BaseFragment<DestinationListPresenter> implements DestinationView {

    @BindView(R.id.tl_fragment_already)
    public SlidingTabLayout mSlidingTabLayout;

    @BindView(R.id.vp_fragment_already)
    public ViewPager mViewPager;

    @BindView(R.id.ll_city_already)
    public LinearLayout lLCitySelect;

    @BindView(R.id.ll_search)
    public LinearLayout lLSearch;

    @BindView(R.id.driver_name_edit)
    public EditText searchEdit;

    @BindView(R.id.tv_start_address)
    public TextView tvStart;
    @BindView(R.id.tv_end_address)
    public TextView tvEnd;

    public TabPagerAdapter pagerAdapter;
    /**
     * Titles shown by the tab strip; onTitleNumEvent rewrites entries with a count.
     */
    public String[] tabTitles;
    /**
     * Unchanged copy of the titles, so a new count is formatted onto the base title rather than
     * onto an earlier count.
     */
    public String[] originalTabTitles;
    /**
     * The order fixes the mapping used throughout: index 0 goes with operateType 1 and subDirName
     * "delivery", index 1 with operateType 2 and "pick".
     */
    public ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Rebuilt on each open and kept so the next tap on the city bar can dismiss it.
     */
    public PopupWindow filterPopup;

    /**
     * showDestinations replaces each pair of lists rather than appending: type 1 fills the
     * delivery pair, any other type fills the pick pair. A pair that is still empty means that tab
     * has not been loaded.
     */
    public List<String> deliveryDepartNames = new ArrayList<>(); //交货始发地
    public List<String> pickDepartNames = new ArrayList<>(); //揽货始发地
    public List<String> deliveryArriveNames = new ArrayList<>(); //交货目的地
    public List<String> pickArriveNames = new ArrayList<>(); //揽货目的地
    /**
     * Index of the selected page, starting at 0; used to route search text to the matching entry
     * of fragments.
     */
    public int currentTab;

    /**
     * True from clearViews until showDestinations or showError runs; it stops onPageSelected from
     * sending a second destination request while one is pending.
     */
    public boolean loading = false;


    /**
     * 1 for the delivery tab and 2 for the pick tab; it is sent with each destination request and
     * compared with the type of the response.
     */
    public int operateType = 1;
    /**
     * Values the filter popup is prefilled with; resetFilter empties all three.
     */
    public String capacity = "";
    public String startAddress = "";
    public String endAddress = "";

    @Override
    public void setListeners() {
        // clearViews calls presenter, so setListeners has to run before any load.
        presenter = new DestinationListPresenter();
        getLifecycle().addObserver(presenter);
    }

    /**
     * Requests the depart and arrive name lists for the current operateType, as one page of up to
     * 1000 entries. The answer arrives through showDestinations or showError, and both clear
     * loading.
     */
    public final void clearViews(){
        Map<String, Integer> params = new HashMap<>();
        params.put("operateType", operateType);
        params.put("pageNum", 1);
        params.put("pageSize", 1000);

        presenter.fetchDestinations(params);

        loading = true;
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initData() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // Only role 1 switches operateType and loads lists. The stored role defaults to 2
                // when unset, and in role 2 operateType stays as it was.
                if (1 == SpUtils.getInt("shortRole", 2)) {
                    if (0 == position) {
                        operateType = 1;
                        // Fetches only when nothing is pending and both lists for this tab are
                        // still empty, so each tab loads once. A tab skipped because another fetch
                        // was pending is handled in showDestinations.
                        if (!loading && deliveryDepartNames.isEmpty() && deliveryArriveNames.isEmpty()) {
                            clearViews();
                        }
                        // Constant.subDirName is a shared static, so in role 1 the last selected
                        // tab decides its value for any code that reads it.
                        Constant.subDirName = "delivery";
                    } else if (1 == position) {
                        operateType = 2;
                        if (!loading && pickDepartNames.isEmpty() && pickArriveNames.isEmpty()) {
                            clearViews();
                        }
                        Constant.subDirName = "pick";
                    }
                }

                resetFilter();
                // This fragment also subscribes to TabSwitchEvent, so onTabSwitchEvent runs
                // resetFilter a second time. AlreadyPickFragment clears its own filter fields on
                // the same event.
                EventBus.getDefault().post(new TabSwitchEvent(2));

                onPageChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Forwards every edit to the visible page, including the clear done on
                // RefreshFinishEvent. AlreadyPickFragment filters its officer rows by driver name,
                // and an empty string restores its full list.
                fragments.get(currentTab).onTitleChanged(s.toString());
            }
        });

        lLCitySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on the bar closes the open popup instead of stacking another one.
                if (null != filterPopup && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                } else {
                    // A new popup is inflated on every open; -1 and -2 are MATCH_PARENT width and
                    // WRAP_CONTENT height.
                    View popV = View.inflate(getActivity(), R.layout.pop_short_task_filter, null);
                    filterPopup = new PopupWindow(popV, -1, -2, true);
                    Button btReset = popV.findViewById(R.id.bt_reset);
                    Button btConfirm = popV.findViewById(R.id.bt_confirm_filter);
                    // These are the popup's own address views; they shadow the header fields of
                    // the same name and start from the saved filter values.
                    TextView tvStart = popV.findViewById(R.id.start_address_text);
                    TextView tvEnd = popV.findViewById(R.id.dest_address_text);
                    EditText etCap = popV.findViewById(R.id.et_capacity);
                    tvStart.setText(startAddress);
                    tvEnd.setText(endAddress);
                    etCap.setText(capacity);

                    tvStart.setOnClickListener(new AlreadyStartClickListener(AlreadyFragment.this, tvStart));

                    tvEnd.setOnClickListener(new AlreadyEndClickListener(AlreadyFragment.this, tvEnd));

                    btReset.setOnClickListener(new AlreadyResetClickListener(AlreadyFragment.this, etCap, tvStart, tvEnd));

                    btConfirm.setOnClickListener(new AlreadyFilterClickListener(AlreadyFragment.this, etCap, tvStart, tvEnd));

                    filterPopup.setFocusable(true);
                    // Shown directly below the city bar, then the activity window is dimmed; the
                    // dismiss listener is attached after showing.
                    filterPopup.showAsDropDown(lLCitySelect);
                    dimWindow();
                    filterPopup.setOnDismissListener(new AlreadyDismissListener(AlreadyFragment.this));
                }
            }
        });
    }

    public final void onPageChanged(){

    }

    @Override
    public void initViews(View view) {
        tabTitles = new String[]{getString(R.string.short_velrotro_delivery_goods), getString(R.string.short_velrotro_pick_goods)};
        originalTabTitles = Arrays.copyOf(tabTitles, tabTitles.length);

        fragments.add(new AlreadyDeliveryFragment());
        fragments.add(new AlreadyPickFragment());

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // The tab strip reads titles through getPageTitle, so later edits to tabTitles appear
        // after notifyDataSetChanged.
        mSlidingTabLayout.setViewPager(mViewPager);

        // Same stored role and default of 2 as onPageSelected and AlreadyPickFragment.initViews.
        int role = SpUtils.getInt("shortRole", 2);

        updateRoleViews(role);
    }

    /**
     * Role 1 shows the city filter bar and hides search; role 2 does the reverse. Any other value
     * leaves both views as they are.
     */
    public final void updateRoleViews(int role){
        if (1 == role) {
            lLCitySelect.setVisibility(View.VISIBLE);
            lLSearch.setVisibility(View.GONE);
        } else if (2 == role) {
            lLCitySelect.setVisibility(View.GONE);
            lLSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Serves the instances already held in fragments instead of creating pages, and takes titles
     * from tabTitles by the same index.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public int getLayoutId() {
        // Matched by EventBus.getDefault().unregister(this) in onDestroy. Keep the two calls in step if either one
        // moves.
        EventBus.getDefault().register(this);
        return R.layout.fragment_already;
    }

    @Override
    public void loadData() {
        clearViews();
    }

    /**
     * Stores the lists for the type that was requested and clears loading. Example: in role 1 the
     * delivery request (type 1) is still pending when the pick tab is selected. onPageSelected
     * skips its fetch because loading is true. When the type 1 answer arrives, operateType is 2
     * and the pick lists are empty, so clearViews requests them here.
     */
    @Override
    public void showDestinations(DestinationListResponse response, int type) {
        loading = false;

        if (1 == type) {
            deliveryDepartNames = response.getDepartDeptNames();
            deliveryArriveNames = response.getArriveDeptNames();
        } else {
            pickDepartNames = response.getDepartDeptNames();
            pickArriveNames = response.getArriveDeptNames();
        }

        // The tab may have changed while this request was pending; fetch its lists if still empty.
        if (type != operateType && (1 == operateType
                ? deliveryDepartNames.isEmpty() && deliveryArriveNames.isEmpty()
                : pickDepartNames.isEmpty() && pickArriveNames.isEmpty())) {
            clearViews();
        }
    }

    @Override
    public void showError(String message) {
        loading = false;
        CommonUtils.showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoleChangeEvent event) {
        int role = event.role;
        updateRoleViews(role);
        resetFilter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitchEvent(TabSwitchEvent event) {
        event.getLevel();
        resetFilter();
    }

    /**
     * Clears the stored filter and sets both header address labels to the "all" string; the popup
     * reads the cleared values the next time it opens.
     */
    public final void resetFilter() {
        startAddress = "";
        endAddress = "";
        capacity = "";
        tvStart.setText(getString(R.string.short_velrotro_all));
        tvEnd.setText(getString(R.string.short_velrotro_all));
    }

    /**
     * Dims the whole activity window to 0.7 alpha and posts PopShowEvent(true). restoreWindowAlpha
     * sets alpha back to 1.0 and posts false, so the two calls come in pairs.
     */
    public final void dimWindow() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.7f;
        getActivity().getWindow().setAttributes(lp);

        EventBus.getDefault().post(new PopShowEvent(true));
    }

    public final void restoreWindowAlpha() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1.0f;
        getActivity().getWindow().setAttributes(lp);

        EventBus.getDefault().post(new PopShowEvent(false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTitleNumEvent(UpdateTitleNumEvent updateTitleNumEvent) {
        // Only type 1 events change titles: operateType 1 writes tab 0 and operateType 2 writes
        // tab 1. A total of 0 restores the plain title; any other total is formatted with the
        // plain title through blank_format.
        if (1 == updateTitleNumEvent.type) {
            if (1 == updateTitleNumEvent.operateType) {
                tabTitles[0] = 0 == updateTitleNumEvent.total ? originalTabTitles[0] : StringUtils.formatRes(R.string.blank_format, originalTabTitles[0], updateTitleNumEvent.total);
                mSlidingTabLayout.notifyDataSetChanged();
            } else if (2 == updateTitleNumEvent.operateType) {
                tabTitles[1] = 0 == updateTitleNumEvent.total ? originalTabTitles[1] : StringUtils.formatRes(R.string.blank_format, originalTabTitles[1], updateTitleNumEvent.total);
                mSlidingTabLayout.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFinishEvent event){
        // Setting the text fires afterTextChanged, which passes an empty title to the current
        // page, so that page shows its unfiltered list.
        searchEdit.setText("");
    }

    // Entry points used by the filter popup listeners.
    public static void resetFilterStatic(AlreadyFragment fragment) {
        fragment.resetFilter();
    }

    public static void dimWindowStatic(AlreadyFragment fragment) {
        fragment.dimWindow();
    }

    public static void restoreWindowAlphaStatic(AlreadyFragment fragment) {
        fragment.restoreWindowAlpha();
    }

    /**
     * The picker is built over deptNames. AlreadyOptionPickListenerA gets the same list and the
     * target TextView to apply the choice. The window alpha is set back to 1.0 once the picker is
     * set up.
     */
    public static void showStartPicker(AlreadyFragment fragment, TextView textView, List<String> deptNames) {
        FragmentActivity activity = fragment.getActivity();
        AlreadyOptionPickListenerA listener = new AlreadyOptionPickListenerA(fragment, deptNames, textView);
        int textColor = ContextCompat.getColor(activity, R.color.colorTextMain);
        // Both pickers preselect the first name, show five rows at a time, and colour both buttons
        // with colorTextMain.
        OptionsPickerView pickerView = new OptionsPickerBuilder(activity, listener)
                .setTitleText("\u9009\u62e9\u59cb\u53d1\u5730").setCancelText("\u53d6\u6d88").setSubmitText("\u786e\u5b9a")
                .setSubmitColor(textColor).setCancelColor(textColor).setItemVisibleCount(5).build();

        pickerView.setPicker(deptNames);
        pickerView.setSelectOptions(0);
        pickerView.show();
        pickerView.setOnDismissListener(new AlreadyRefreshCallbackA(fragment));
        fragment.restoreWindowAlpha();
    }

    /**
     * Works like showStartPicker, but with AlreadyOptionPickListenerB, its own title text and
     * AlreadyRefreshCallbackB on dismiss.
     */
    public static void showDestinationPicker(AlreadyFragment fragment, TextView textView, List<String> deptNames) {
        FragmentActivity activity = fragment.getActivity();
        AlreadyOptionPickListenerB listener = new AlreadyOptionPickListenerB(fragment, deptNames, textView);
        int textColor = ContextCompat.getColor(activity, R.color.colorTextMain);
        OptionsPickerView pickerView = new OptionsPickerBuilder(activity, listener)
                .setTitleText("\u9009\u62e9\u76ee\u7684\u5730").setCancelText("\u53d6\u6d88").setSubmitText("\u786e\u5b9a")
                .setSubmitColor(textColor).setCancelColor(textColor).setItemVisibleCount(5).build();

        pickerView.setPicker(deptNames);
        pickerView.setSelectOptions(0);
        pickerView.show();
        pickerView.setOnDismissListener(new AlreadyRefreshCallbackB(fragment));
        fragment.restoreWindowAlpha();
    }
}
