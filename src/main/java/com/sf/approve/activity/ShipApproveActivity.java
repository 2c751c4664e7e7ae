/*
 * Lists approval items in three tabs (waiting, approved and cancelled), each a fragment in a
 * ViewPager linked to a sliding tab strip. Views and clicks are wired by
 * ShipApproveActivity_ViewBinding. onViewClick opens the filter screen for the current tab, and
 * onActivityResult stores the returned filter and passes the result on to that tab's fragment.
 * Count events from EventBus update per-tab totals and rewrite the tab titles, while switching
 * tabs clears the stored filter and asks the newly selected fragment to preload.
 */
package com.sf.approve.activity;

import androidx.fragment.app.FragmentManager;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.base.BaseFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.sf.approve.R;
import com.sf.approve.bean.ApproveListRequestBean;
import com.sf.approve.fragment.AlreadyApproveFragment;
import com.sf.approve.fragment.AlreadyCancelFragment;
import com.sf.approve.fragment.WaitApproveFragment;
import com.sf.baselib.bean.event.MenuRefreshEvent;
import com.sf.baselib.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 调舱审批列表 Activity
 */
@Route(path = "/approve/ShipApproveActivity")
public class ShipApproveActivity extends BaseActivity {

    public TextView tvTitle;
    public TextView tvRight;
    public SlidingTabLayout mSlidingTabLayout;
    public ViewPager mViewPager;
    public TabPagerAdapter adapter;

    /**
     * Order matters: indexes 0, 1 and 2 match the titles array, the tab positions and the event
     * statuses 1, 2 and 3.
     */
    public ArrayList<BaseFragment> fragments = new ArrayList<>();
    public String[] titles;
    /**
     * Unbadged labels; titles is rebuilt from these so counts replace rather than pile up, e.g. a
     * label L with count 3 reads L(3), and a later count 5 gives L(5), not L(3)(5).
     */
    public String[] originalTitles;

    //用来请求申请数量
    public int waitCount;
    public int alreadyApprovedCount;
    public int alreadyCancelledCount;

    /**
     * Index of the selected tab, used to choose the filter request code and the fragment that
     * receives filter results.
     */
    public int currentPosition;

    @Override
    public int getLayoutId() {
        // Registration happens here, guarded by isRegistered so a repeated call does not register
        // twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_ship_approve;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initEvents() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Each tab starts unfiltered; the previous tab's filter is not carried over.
                filterBean = null;
                fragments.get(currentPosition).onPreload();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    @Override
    public void initData() {
        titles = new String[]{
                getString(R.string.ship_approve_wait_approve),
                getString(R.string.ship_approve_already_approve),
                getString(R.string.ship_approve_already_cancel)};
        originalTitles = Arrays.copyOf(titles, titles.length);

        fragments.add(new WaitApproveFragment());
        fragments.add(new AlreadyApproveFragment());
        fragments.add(new AlreadyCancelFragment());

        tvTitle.setText(R.string.ship_approve );
        tvRight.setText(R.string.filter);
        tvRight.setVisibility(View.VISIBLE);

        adapter = new TabPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // A limit of 2 keeps all three pages alive whichever tab is selected.
        mViewPager.setOffscreenPageLimit(2);
        mSlidingTabLayout.setViewPager(this.mViewPager);

    }

    @Override
    public void afterViewCreated() {

    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.tv_right) {
            // 切换到筛选条件界面
            switch (currentPosition){
                // Each tab uses its own request code (tab 0 uses 1, tab 1 uses 2, tab 2 uses 3),
                // and all pass the current filterBean so the filter screen can start from it.
                case 0:
                    Intent intent = new Intent(this, ShipApproveFilterActivity.class);
                    intent.putExtra("mFilterBean", filterBean);
                    startActivityForResult(intent, 1);
                    break;
                case 1:
                    Intent intent2 = new Intent(this, ShipApproveFilterActivity.class);
                    intent2.putExtra("mFilterBean", filterBean);
                    startActivityForResult(intent2, 2);
                    break;
                case 2:
                    Intent intent3 = new Intent(this, ShipApproveFilterActivity.class);
                    intent3.putExtra("mFilterBean", filterBean);
                    startActivityForResult(intent3, 3);
                    break;
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 273 carries a filter; other results are ignored here.
        if (resultCode == 273) {
            filterBean = (ApproveListRequestBean) data.getSerializableExtra("mApproveListRequestBean");
            // The result goes to the fragment of the current tab, with the request code picked in
            // onViewClick.
            fragments.get(currentPosition).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Filter for the current tab: sent to the filter screen, replaced by its result and cleared on
     * page change.
     */
    public ApproveListRequestBean filterBean;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuRefreshEvent event) {
        // Statuses 1, 2 and 3 set the waiting, approved and cancelled counts; other statuses
        // change nothing but still rebuild the titles.
        switch (event.status) {
            case 1:
                waitCount = event.listNum;
                break;
            case 2:
                alreadyApprovedCount = event.listNum;
                break;
            case 3:
                alreadyCancelledCount = event.listNum;
                break;
            default:
                break;
        }
        // A zero count shows the bare label.
        titles[0] = waitCount == 0 ? originalTitles[0] : originalTitles[0] + "(" + waitCount + ")";
        titles[1] = alreadyApprovedCount == 0 ? originalTitles[1] : originalTitles[1] + "(" + alreadyApprovedCount + ")";
        titles[2] = alreadyCancelledCount == 0 ? originalTitles[2] : originalTitles[2] + "(" + alreadyCancelledCount + ")";

        // titles was changed in place and getPageTitle reads from it, so the tab strip is asked to
        // redraw.
        mSlidingTabLayout.notifyDataSetChanged();

    }

    /**
     * Serves the prebuilt fragment list and the live titles array, so tab labels follow the
     * counts.
     */
    public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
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
            return titles[position];
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
