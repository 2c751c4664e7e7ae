/*
 * Hosts two child pages, WAIT and ALREADY, in the fl_fragment_task_content container and switches
 * between them from the title bar by hiding and showing them rather than removing them. The role
 * stored under "shortRole" (default 2) sets the tab labels and whether tvRight shows, and a
 * RoleChangeEvent applies a new role at runtime. tvRight and tvLeft drive a batch mode whose state
 * is broadcast as a BatchEvent to the list pages. The binding class must inject the views before
 * initViews runs, because applyRole and showTab write to them. The EventBus registration made in
 * getLayoutId is undone in onDestroy.
 */
package com.sf.velrotro.fragment;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.BaseFragment;
import app.common.SpUtils;

import com.sf.baselib.Constant;
import com.sf.velrotro.R;
import com.sf.velrotro.bean.event.BatchEvent;
import com.sf.velrotro.bean.event.RoleChangeEvent;
import com.sf.velrotro.bean.event.TabSwitchEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class TaskFragment extends BaseFragment {

    public TextView tvTabWait;

    public TextView tvTabAlready;

    public LinearLayout llBack;

    public TextView tvRight;

    public TextView tvLeft;

    public int selectedColor;
    public int unselectedColor;
    /**
     * Stays null until the first showTab, so that first call never returns early and has no page
     * to hide.
     */
    public Tab currentTab;
    public Tab initialTab = Tab.WAIT;
    public int role;
    /**
     * One cached page per tab: a page is added to the container once and after that is only hidden
     * or shown. Each page's fragment tag is its tab's name.
     */
    public Map<Tab, BaseFragment> fragmentMap;

    /**
     * This is the activity's fragment manager, not the child manager, so the tab names serve as
     * tags across the whole activity.
     */
    public FragmentManager fragmentManager;

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        // Registering here, with the matching unregister in onDestroy, lets the fragment receive
        // RoleChangeEvent for its whole lifetime.
        EventBus.getDefault().register(this);
        return R.layout.fragment_task;
    }

    public enum Tab {
        WAIT, ALREADY
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initAdapter() {

    }

    /**
     * 设置起始状态
     */
    @Override
    public void initViews(View view) {
        // Sets the labels from the stored role and keeps that role in this.role, which
        // onViewClicked reads to decide whether tvRight is visible.
        applyRole(SpUtils.getInt("shortRole", 2));

        fragmentMap = new HashMap<>();
        fragmentManager = getActivity().getSupportFragmentManager();
        // 页面重建时，取回系统恢复的fragment并先隐藏
        FragmentTransaction restoreTransaction = fragmentManager.beginTransaction();
        // After recreation currentTab is null again, so showTab would not hide a restored page.
        // Hiding every restored page here keeps two pages from showing at once.
        for (Tab type : Tab.values()) {
            Fragment restored = fragmentManager.findFragmentByTag(type.name());
            if (restored instanceof BaseFragment) {
                fragmentMap.put(type, (BaseFragment) restored);
                restoreTransaction.hide(restored);
            }
        }
        restoreTransaction.commit();

        unselectedColor = ContextCompat.getColor(getActivity(), R.color.clr_B7B7B7);
        selectedColor = ContextCompat.getColor(getActivity(), R.color.white);

        // Example: on a fresh start the map is empty, so showTab(WAIT) creates a WaitFragment,
        // adds it with tag "WAIT" and colours tvTabWait white.
        showTab(initialTab);
    }

    /**
     * 应用角色对应的标题
     */
    public final void applyRole(int role) {
        this.role = role;
        // A role other than 1 or 2 changes no view but is still stored in this.role.
        switch (role) {
            case 1:// 司机
                tvTabWait.setText(R.string.short_velrotro_wait_execute);
                tvTabAlready.setText(R.string.short_velrotro_already_execute);
                tvRight.setVisibility(View.GONE);
                break;
            case 2:
                tvTabWait.setText(R.string.short_velrotro_wait_assign);
                tvTabAlready.setText(R.string.short_velrotro_already_assign);
                tvRight.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoleChangeEvent event) {
        int role = event.role;
        applyRole(role);
        // Role 2 would have made tvRight visible, but the ALREADY tab never shows it.
        if (currentTab == Tab.ALREADY) {
            tvRight.setVisibility(View.GONE);
        }
    }

    /**
     * 标题栏点击
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_title_left) {
            showTab(Tab.WAIT);
            // The batch button belongs to the WAIT tab for role 2 only. TabSwitchEvent(1) is
            // posted even when the tab was already showing and showTab returned early.
            tvRight.setVisibility(role == 2 ? View.VISIBLE : View.GONE);
            EventBus.getDefault().post(new TabSwitchEvent(1));
        } else if (id == R.id.tv_title_right) {
            showTab(Tab.ALREADY);
            tvRight.setVisibility(View.GONE);
            EventBus.getDefault().post(new TabSwitchEvent(1));
        } else if (id == R.id.ll_back) {
            getActivity().finish();
        } else if (id == R.id.tv_right) {
            // tvRight's text holds the batch state. If it shows the batch string, batch mode is
            // off and a tap turns it on. Otherwise it shows appoint, and a tap leaves batch mode
            // with appoint set so that listeners act on the selection.
            String str = tvRight.getText().toString();
            if (getString(R.string.batch).equals(str)) {
                setBatchMode(true, false);
            } else {
                setBatchMode(false, true);
            }
        } else if (id == R.id.tv_left) {
            // tvLeft reads cancel in batch mode; both flags false means leaving batch mode without
            // appointing.
            setBatchMode(false, false);
        }
    }

    /**
     * 展示页面
     */
    public final void showTab(Tab tab) {
        if (tab == currentTab) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 确定目标
        BaseFragment fragment = null;
        // The null check also catches a tab mapped to null, which then gets a fresh page.
        if (fragmentMap.containsKey(tab) && fragmentMap.get(tab) != null) {
            fragment = fragmentMap.get(tab);
        } else {
            switch (tab) {
                case WAIT:
                    fragment = new WaitFragment();
                    break;
                case ALREADY:
                    fragment = new AlreadyFragment();
                    break;
                default:
                    return;
            }

            // 添加目标
            fragmentMap.put(tab, fragment);
            transaction.add(R.id.fl_fragment_task_content, fragment, tab.name());
        }

        if (fragment != null) {
            // 隐藏当前
            if (currentTab != null) {
                if (fragmentMap.containsKey(currentTab)) {
                    BaseFragment currentFragment = fragmentMap.get(currentTab);
                    if (currentFragment != null) {
                        transaction.hide(currentFragment);
                    }
                }
            }

            // 显示目标
            transaction.show(fragment);
            transaction.commit();


            // Both labels are reset before the chosen one is coloured, so only one label is
            // highlighted.
            tvTabWait.setTextColor(unselectedColor);
            tvTabAlready.setTextColor(unselectedColor);
            switch (tab) {
                case WAIT:
                    tvTabWait.setTextColor(selectedColor);
                    break;
                case ALREADY:
                    tvTabAlready.setTextColor(selectedColor);
                    break;
            }

            currentTab = tab;
        }
    }

    /**
     * 批量操作
     */
    public final void setBatchMode(boolean batch, boolean appoint) {
        if (batch) {
            tvRight.setText(R.string.appoint);
            tvLeft.setText(R.string.cancel);

            tvLeft.setVisibility(View.VISIBLE);
            llBack.setVisibility(View.GONE);
        } else {
            tvLeft.setVisibility(View.GONE);
            llBack.setVisibility(View.VISIBLE);

            tvRight.setText(R.string.batch);
        }

        // Receivers filter on this task type; WaitDeliveryFragment reacts only to "delivery".
        if (Constant.subDirName.equals("delivery")) {
            EventBus.getDefault().post(new BatchEvent("delivery", batch, appoint));
        } else {
            EventBus.getDefault().post(new BatchEvent("pick", batch, appoint));
        }
    }

}
