/*
 * Hosts a four-tab delivery list: each tab is a fragment in a ViewPager, and a SlidingTabLayout
 * shows the tab titles. Views come from the generated binding. initData builds the fragments, the
 * titles and the adapter, and initListeners then tracks the selected page. Counts arriving as
 * EventBus MenuRefreshEvent messages are appended to the tab titles. The filter button opens
 * DeliveryGoodsFilterActivity with the current FilterBean, and the returned result is stored and
 * forwarded to the fragment on the current tab.
 */
package com.sf.delivery.activity;

import androidx.fragment.app.FragmentManager;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.sf.baselib.bean.event.MenuRefreshEvent;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.delivery.R;
import com.sf.delivery.bean.FilterBean;
import com.sf.delivery.fragment.DeliveryAlreadyCancelFragment;
import com.sf.delivery.fragment.DeliveryAlreadyConfirmFragment;
import com.sf.delivery.fragment.DeliveryWaitConfirmFragment;
import com.sf.delivery.fragment.DeliveryWaitDeliveryFragment;

import app.ui.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/delivery/DeliveryGoodsActivity")
public class DeliveryGoodsActivity extends BaseActivity {

    public TextView tvTitle;

    public TextView tvRight;

    public SlidingTabLayout mSlidingTabLayout;

    public ViewPager mViewPager;

    /**
     * Order matters: index 0..3 must line up with tabTitles and with MenuRefreshEvent status 1..4.
     */
    public ArrayList<BaseFragment> fragments = new ArrayList<>();
    public String[] tabTitles;
    /**
     * Kept unchanged so that count suffixes are always built from the plain title and never stack,
     * e.g. "X(3)" never becomes "X(3)(5)".
     */
    public String[] originalTabTitles;//原本的四个tab标题
    public DeliveryGoodsPagerAdapter pagerAdapter;
    public int currentPage;//当前tab页
    public int waitDeliveryNum, waitConfirmNum, alreadyConfirmNum, alreadyCancelNum;//显示不同的待、已配送件数
    public FilterBean filterBean;//筛选数据

    @Override
    public int getLayoutId() {
        // The isRegistered guard makes repeated getLayoutId calls harmless, since EventBus rejects
        // registering the same subscriber twice; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_delivery_goods;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPage decides which fragment receives the filter result in
                // onActivityResult.
                currentPage = position;
                // Clearing the filter means the filter screen opens empty for the newly selected
                // tab instead of carrying over the previous tab's choices.
                filterBean = null;
                fragments.get(position).onPreload();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });
    }

    @Override
    public void initData() {
        tabTitles = new String[]{getString(R.string.delivery_goods_wait_delivery), getString(R.string.delivery_goods_wait_confirm), getString(R.string.delivery_goods_already_confirm), getString(R.string.delivery_goods_already_cancel)};
        // A separate copy is needed because onEvent overwrites tabTitles in place.
        originalTabTitles = Arrays.copyOf(tabTitles, tabTitles.length);

        fragments.add(new DeliveryWaitDeliveryFragment());
        fragments.add(new DeliveryWaitConfirmFragment());
        fragments.add(new DeliveryAlreadyConfirmFragment());
        fragments.add(new DeliveryAlreadyCancelFragment());

        tvTitle.setText(R.string.delivery_goods);
        tvRight.setText(R.string.filter);
        tvRight.setVisibility(View.VISIBLE);

        pagerAdapter = new DeliveryGoodsPagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(pagerAdapter);
        // With four pages and a limit of 3, every other page stays within range of any selected
        // page, so no fragment is torn down while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mSlidingTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void afterViewCreated() {

    }

    public void beforeInit() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {//需要判空
            // filterBean is replaced only when the result carries one; otherwise the previous
            // filter is kept.
            if (data != null && data.getSerializableExtra("mFilterBean") != null) {
                filterBean = (FilterBean) data.getSerializableExtra("mFilterBean");
            }
            // Forwarded on any OK result regardless of requestCode; the fragment on the current
            // tab decides what to do with it.
            fragments.get(currentPage).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.tv_right) {//跳到选择界面
            Intent intent = new Intent(this, DeliveryGoodsFilterActivity.class);
            // filterBean may be null here, for example right after a tab change, so the filter
            // screen starts with no selection.
            intent.putExtra("mFilterBean", filterBean);
            startActivityForResult(intent, 52);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuRefreshEvent refreshEvent) {
        // A status outside 1..4 changes no count, but the titles below are still rebuilt from the
        // stored counts.
        switch (refreshEvent.status) {
            case 1:
                waitDeliveryNum = refreshEvent.listNum;
                break;
            case 2:
                waitConfirmNum = refreshEvent.listNum;
                break;
            case 3:
                alreadyConfirmNum = refreshEvent.listNum;
                break;
            case 4:
                alreadyCancelNum = refreshEvent.listNum;
                break;
        }
        // A zero count shows the plain title; otherwise the count is appended, e.g. status 2 with
        // listNum 5 sets tab 1 to its original title followed by "(5)".
        tabTitles[0] = waitDeliveryNum == 0 ? originalTabTitles[0] : (originalTabTitles[0] + "(" + waitDeliveryNum + ")");
        tabTitles[1] = waitConfirmNum == 0 ? originalTabTitles[1] : (originalTabTitles[1] + "(" + waitConfirmNum + ")");
        tabTitles[2] = alreadyConfirmNum == 0 ? originalTabTitles[2] : (originalTabTitles[2] + "(" + alreadyConfirmNum + ")");
        tabTitles[3] = alreadyCancelNum == 0 ? originalTabTitles[3] : (originalTabTitles[3] + "(" + alreadyCancelNum + ")");
        // The tab layout re-reads titles through the adapter's getPageTitle, which is what makes
        // the new strings appear.
        mSlidingTabLayout.notifyDataSetChanged();
    }

    /**
     * Reads the activity's fragments and tabTitles directly, so title changes need no adapter
     * update of their own.
     */
    public class DeliveryGoodsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public DeliveryGoodsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The same fragment instance is returned every time, which keeps the activity's list
            // and the pager pointing at identical objects.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

    }

}
