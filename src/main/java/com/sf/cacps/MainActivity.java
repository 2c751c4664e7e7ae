/*
 * Main screen with three bottom tabs: home, help and mine. Each tab has a cached fragment that is
 * shown or hidden rather than replaced. initViews recovers fragments the system restored under
 * tab-name tags, then switchTab adds or reveals the chosen fragment and recolors the tab icons and
 * labels. Once views exist the presenter loads user info. onUserInfoLoaded stores user fields and
 * posts, derives the short role, then saves sorted menu role codes and posts a MenuRefreshEvent.
 */
package com.sf.cacps;

import app.util.FileUtils;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.CommonUtils;
import app.common.SpUtils;
import app.common.StringUtils;
import app.http.AppInitializer;
import app.ui.base.BaseFragment;
import app.launch.view.UserInfoView;
import app.sdk.config.AppUpdater;

import com.sf.baselib.Constant;
import com.sf.baselib.bean.UserInfoResponse;
import com.sf.baselib.bean.event.MenuRefreshEvent;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.cacps.fragment.HelpFragment;
import com.sf.cacps.fragment.HomeFragment;
import com.sf.cacps.fragment.MineFragment;
import com.sf.cacps.presenter.MainPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity<MainPresenter> implements UserInfoView {

    public ImageView                   ivTabMainHome;

    public TextView                    tvTabMainHome;

    public ImageView                   ivTabMainHelp;

    public TextView                    tvTabMainHelp;

    public ImageView                   ivTabMainMine;

    public TextView                    tvTabMainMine;

    public MainTab                     initialTab      = MainTab.HOME;

    /**
     * One fragment per tab, filled from restored fragments or when a tab is first opened.
     */
    public Map<MainTab, BaseFragment>  fragmentCache;
    public FragmentManager             fragmentManager;

    /**
     * Null until the first switchTab, so that first call always goes ahead.
     */
    public MainTab                     currentTab;

    public int                         unselectedColor;

    public int                         selectedColor;

    /**
     * Set by updatePostRoles. When it is non-empty, updateModuleRoles adds role "5", so posts must
     * be handled before modules.
     */
    public String                      shortRoleName   = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        this.presenter = new MainPresenter();
        // The presenter is attached to the activity lifecycle before super.initPresenter() runs.
        getLifecycle().addObserver(this.presenter);
        super.initPresenter();
    }

    @Override
    public void afterViewCreated() {
        this.presenter.loadUserInfo();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initViews() {
        this.fragmentCache = new HashMap<>();
        this.fragmentManager = getSupportFragmentManager();
        // 页面重建时，取回系统恢复的fragment并先隐藏
        FragmentTransaction restoreTransaction = this.fragmentManager.beginTransaction();
        // Tags are the tab enum names used by switchTab. After recreation each restored fragment
        // is cached and hidden, so switchTab reuses it instead of adding a duplicate.
        for (MainTab tab : MainTab.values()) {
            Fragment restored = this.fragmentManager.findFragmentByTag(tab.name());
            if (restored instanceof BaseFragment) {
                this.fragmentCache.put(tab, (BaseFragment) restored);
                restoreTransaction.hide(restored);
            }
        }
        restoreTransaction.commit();
        this.unselectedColor = ContextCompat.getColor(this, R.color.textGray);
        this.selectedColor = ContextCompat.getColor(this, R.color.orange);
        switchTab(this.initialTab);
    }

    @Override
    public void initData() {
        try {
            AppInitializer.checkUpgrade(this, null);
            AppUpdater.getInstance().checkUpdate();
        } catch (NumberFormatException e) {
            Log.e("check update error ", e.getMessage());
        }
    }

    @Override
    public void showError(String message) {
        CommonUtils.showToast(message, Toast.LENGTH_SHORT);
    }

    public final void updateModuleRoles(List<UserInfoResponse.ModulesBean> modules) {
        List<String> roles = new ArrayList<>();
        // Known module codes map to role codes "1" to "5", and empty or unknown codes add nothing.
        // A repeated module adds its code again.
        for (UserInfoResponse.ModulesBean module : modules) {
            String moduleCode = module.getModuleCode();
            if (StringUtils.isNotEmpty(moduleCode)) {
                if (moduleCode.equals("cabin")) {
                    roles.add("1");
                } else if (moduleCode.equals("apace")) {
                    roles.add("2");
                } else if (moduleCode.equals("pc_sendBill")) {
                    roles.add("3");
                } else if (moduleCode.equals("pc_delivery")) {
                    roles.add("4");
                } else if (moduleCode.equals("short")) {
                    roles.add("5");
                }
            }
        }
        if (StringUtils.isNotEmpty(shortRoleName) && !roles.contains("5")) {
            roles.add("5");
        }
        // The codes are single-digit strings, so string order equals numeric order; for example,
        // ["5", "1", "3"] becomes ["1", "3", "5"].
        Collections.sort(roles);
        SpUtils.saveList("menuRole", roles);
        EventBus.getDefault().post(new MenuRefreshEvent());
    }

    public final void updatePostRoles(List<UserInfoResponse.PostBean> list) {
        List<String> posts = new ArrayList<>();
        for (UserInfoResponse.PostBean post : list) {
            // The stored role is 2 for the short label and 1 for the driver label, and it defaults
            // to 2 when unset.
            int shortRole = SpUtils.getInt("shortRole", 2);
            // The short label is kept first and the driver label after it, each at most once.
            // shortRoleName takes whichever post matches the stored role.
            if ("ACPS_SHORT".equals(post.getPostCode())) {
                if (!posts.contains(getString(R.string.label_shoter))) {
                    posts.add(0, getString(R.string.label_shoter));
                }
                if (shortRole == 2) {
                    shortRoleName = getString(R.string.label_shoter);
                }
            } else if ("ACPS_DRIVER".equals(post.getPostCode())) {
                if (!posts.contains(getString(R.string.label_driver))) {
                    posts.add(getString(R.string.label_driver));
                }
                if (shortRole == 1) {
                    shortRoleName = getString(R.string.label_driver);
                }
            }
        }
        // If no post matched the stored role, the first post wins and its role is saved. Example:
        // a single ACPS_DRIVER post with stored role 2 gives [driver], so role 1 is stored and
        // shortRoleName becomes the driver label.
        if (posts.size() > 0 && StringUtils.isEmpty(shortRoleName)) {
            if (posts.get(0).equals(getString(R.string.label_shoter))) {
                SpUtils.putInt("shortRole", 2);
            } else {
                SpUtils.putInt("shortRole", 1);
            }
            shortRoleName = posts.get(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Downloaded files are removed when this activity is destroyed.
        FileUtils.deleteDir(Constant.downloadDir);
    }

    /**
     * Click target bound in MainActivity_ViewBinding; ids other than the three tabs are ignored.
     */
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.homeTab) {
            switchTab(MainTab.HOME);
        } else if (viewId == R.id.helpTab) {
            switchTab(MainTab.HELP);
        } else if (viewId == R.id.mineTab) {
            switchTab(MainTab.MINE);
        }
    }

    /**
     * Reopening the current tab does nothing. A tab opened for the first time gets a new fragment,
     * added under its enum name so initViews can find it after recreation. The previous fragment
     * is hidden rather than removed, so it keeps its state.
     */
    public final void switchTab(MainTab targetTab) {
        if (targetTab == this.currentTab) {
            return;
        }
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        BaseFragment targetFragment;
        if (this.fragmentCache.containsKey(targetTab) && this.fragmentCache.get(targetTab) != null) {
            targetFragment = this.fragmentCache.get(targetTab);
        } else {
            switch (targetTab) {
                case HOME:
                    targetFragment = new HomeFragment();
                    break;
                case HELP:
                    targetFragment = new HelpFragment();
                    break;
                case MINE:
                    targetFragment = new MineFragment();
                    break;
                default:
                    return;
            }
            this.fragmentCache.put(targetTab, targetFragment);
            transaction.add(R.id.fragmentContainer, targetFragment, targetTab.name());
        }
        if (targetFragment == null) {
            return;
        }
        if (this.currentTab != null && this.fragmentCache.containsKey(this.currentTab)) {
            BaseFragment currentFragment = this.fragmentCache.get(this.currentTab);
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
        }
        transaction.show(targetFragment);
        transaction.commit();
        // Every tab is reset to its unselected icon and color, then only the target is
        // highlighted, so exactly one tab looks selected.
        this.ivTabMainHome.setImageResource(R.mipmap.ic_home_tab_main2);
        this.tvTabMainHome.setTextColor(this.unselectedColor);
        this.ivTabMainHelp.setImageResource(R.mipmap.ic_help_tab_main2);
        this.tvTabMainHelp.setTextColor(this.unselectedColor);
        this.ivTabMainMine.setImageResource(R.mipmap.ic_mine_tab_main2);
        this.tvTabMainMine.setTextColor(this.unselectedColor);
        switch (targetTab) {
            case HOME:
                this.ivTabMainHome.setImageResource(R.mipmap.ic_home_tab_main1);
                this.tvTabMainHome.setTextColor(this.selectedColor);
                break;
            case HELP:
                this.ivTabMainHelp.setImageResource(R.mipmap.ic_help_tab_main1);
                this.tvTabMainHelp.setTextColor(this.selectedColor);
                break;
            case MINE:
                this.ivTabMainMine.setImageResource(R.mipmap.ic_mine_tab_main1);
                this.tvTabMainMine.setTextColor(this.selectedColor);
                break;
        }
        this.currentTab = targetTab;
    }

    public enum MainTab {
        HOME,
        HELP,
        MINE
    }

    @Override
    public void onUserInfoLoaded(UserInfoResponse beanOut) {
        try {
            SpUtils.putString("userName", beanOut.getName());
            SpUtils.putString("pmCode", beanOut.getPmCode());
            SpUtils.putString("airportCode", beanOut.getAirportThrLetterCode());
            List<UserInfoResponse.PostBean> posts = beanOut.getPosts();
            // Without posts an empty list is saved and updatePostRoles is skipped, so
            // shortRoleName keeps its earlier value.
            if (posts != null && posts.size() > 0) {
                SpUtils.saveList("posts", posts);
                updatePostRoles(posts);
            } else {
                SpUtils.saveList("posts", new ArrayList<>());
            }
            List<UserInfoResponse.ModulesBean> modules = beanOut.getModules();
            if (modules != null && modules.size() > 0) {
                // Modules are processed even when missing, so menu roles are saved and a refresh
                // event is posted on each successful load.
                updateModuleRoles(modules);
            } else {
                updateModuleRoles(new ArrayList<>());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            hideLoading();
        }
    }
}
