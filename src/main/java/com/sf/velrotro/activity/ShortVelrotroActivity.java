/*
 * Main screen whose bottom bar switches between three fragments: task, manager and me. Each
 * fragment is created the first time its tab is chosen, cached in a map keyed by TabType, and
 * added with the enum name as its tag. initViews uses those tags to recover fragments the system
 * restored, hides them all, then shows the default tab. switchTab hides the current fragment,
 * shows the target and repaints the tab bar. A PopShowEvent from EventBus toggles touchBlocked,
 * and while it is set all touch input is swallowed.
 */
package com.sf.velrotro.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.base.BaseFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.velrotro.R;
import com.sf.velrotro.bean.event.PopShowEvent;
import com.sf.velrotro.fragment.ManagerFragment;
import com.sf.velrotro.fragment.MeFragment;
import com.sf.velrotro.fragment.TaskFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短驳主页面，底部tab切换
 */
@Route(path = "/velrotro/ShortVelrotroActivity")
public class ShortVelrotroActivity extends BaseActivity {

    public ImageView ivTabTask, ivTabManager, ivTabMe;
    public TextView tvTabTask, tvTabManager, tvTabMe;
    public int selectedColor;
    public int unselectedColor;
    /**
     * Tab shown first on every creation, including after the system recreates the screen.
     */
    public TabType defaultTab = TabType.TASK;
    /**
     * Null until the first switchTab call, so that first call never returns early.
     */
    public TabType currentTab;
    /**
     * Cache of created fragments; it holds at most one fragment per TabType.
     */
    public Map<TabType, BaseFragment> fragments;
    public FragmentManager fragmentManager;
    /**
     * Set only by PopShowEvent; while true, dispatchTouchEvent drops every touch.
     */
    public boolean touchBlocked;

    @Override
    public int getLayoutId() {
        // Registration here is paired with the unregister in onDestroy. EventBus rejects
        // registering the same object twice, so this method must run only once per instance.
        EventBus.getDefault().register(this);
        return R.layout.activity_short_velrotro;
    }

    @Override
    public void afterViewCreated() {
    }

    @Override
    public void initViews() {
        fragments = new HashMap<>();
        fragmentManager = getSupportFragmentManager();
        // 页面重建时，取回系统恢复的fragment并先隐藏
        FragmentTransaction restoreTransaction = fragmentManager.beginTransaction();
        for (TabType type : TabType.values()) {
            Fragment restored = fragmentManager.findFragmentByTag(type.name());
            if (restored instanceof BaseFragment) {
                fragments.put(type, (BaseFragment) restored);
                restoreTransaction.hide(restored);
            }
        }
        // Committed even when nothing was restored; the empty transaction has no effect.
        restoreTransaction.commit();
        unselectedColor = ContextCompat.getColor(this, R.color.color_main_activity_tab_tv_unselected);
        selectedColor = ContextCompat.getColor(this, R.color.color_main_activity_tab_tv_selected);
        switchTab(defaultTab);
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
    }

    /**
     * 切换tab页
     */
    public final void switchTab(TabType tab) {
        // Tapping the tab that is already shown changes nothing.
        if (tab == currentTab) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        BaseFragment target = null;
        // 如果已经创建过这种类型的Fragment，那么直接找出来
        if (fragments.containsKey(tab) && fragments.get(tab) != null) {
            target = fragments.get(tab);
        } else {
            // 如果没有创建过，那么新建一个
            switch (tab) {
                case TASK: {
                    target = new TaskFragment();
                    break;
                }
                case MANAGER: {
                    target = new ManagerFragment();
                    break;
                }
                case ME: {
                    target = new MeFragment();
                    break;
                }
                default:
                    // Not reached with the three current enum values; a new value without a case
                    // here leaves the tab unchanged.
                    return;
            }
            fragments.put(tab, target);
            // The tag is the enum name, which the lookup in initViews relies on to find this
            // fragment after recreation.
            fragmentTransaction.add(R.id.fl_fragment_velrotro_content, target, tab.name());
        }
        if (target == null) {
            return;
        }
        // 如果之前有展示的fragment，那么隐藏掉
        if (currentTab != null && fragments.containsKey(currentTab)) {
            BaseFragment fragment = fragments.get(currentTab);
            if (fragment != null) {
                fragmentTransaction.hide(fragment);
            }
        }
        // 展示当前的tab
        fragmentTransaction.show(target);
        // The commit is scheduled rather than run at once, but currentTab and the tab bar are
        // updated right away below.
        fragmentTransaction.commit();
        // 恢复所有的tab状态
        ivTabTask.setImageResource(R.mipmap.ic_home_unselect);
        tvTabTask.setTextColor(unselectedColor);
        ivTabManager.setImageResource(R.mipmap.ic_manager_unselect);
        tvTabManager.setTextColor(unselectedColor);
        ivTabMe.setImageResource(R.mipmap.ic_mine_unselect);
        tvTabMe.setTextColor(unselectedColor);
        // 点亮选中的tab状态
        switch (tab) {
            case TASK: {
                ivTabTask.setImageResource(R.mipmap.ic_home_selected);
                tvTabTask.setTextColor(selectedColor);
                break;
            }
            case MANAGER: {
                ivTabManager.setImageResource(R.mipmap.ic_manage_selected);
                tvTabManager.setTextColor(selectedColor);
                break;
            }
            case ME: {
                ivTabMe.setImageResource(R.mipmap.ic_mine_selected);
                tvTabMe.setTextColor(selectedColor);
                break;
            }
            default:
                break;
        }
        // Set last, so an early return above leaves the previous tab recorded as current.
        currentTab = tab;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super keeps the event from every view in the window
        // while a popup is showing.
        if (touchBlocked) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PopShowEvent event) {
        // show true blocks touches, and false lets them through again.
        touchBlocked = event.show;
    }

    /**
     * Wired to the three tab containers by the view binding class.
     */
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.rl_tab_short_velrotro_task) {
            switchTab(TabType.TASK);
        } else if (id == R.id.rl_tab_short_velrotro_manager) {
            switchTab(TabType.MANAGER);
        } else if (id == R.id.rl_tab_short_velrotro_me) {
            switchTab(TabType.ME);
        }
    }

    /**
     * tab的枚举
     */
    public enum TabType {
        /**
         * The restore loop in initViews walks every value, and each name is also used as the
         * fragment tag.
         */
        TASK,  // 任务
        MANAGER,  // 管理
        ME  // 我的
    }
}
