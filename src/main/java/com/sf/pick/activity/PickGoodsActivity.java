/*
 * Shows the picking screen: four fragments (waiting to pick, waiting to confirm, confirmed,
 * cancelled) in a ViewPager with a sliding tab strip whose titles carry item counts. Counts arrive
 * as MenuRefreshEvent posts over EventBus, keyed by status 1 to 4 in tab order, and each event
 * rebuilds the titles from an unchanged copy. The right title button opens PickGoodsFilterActivity
 * with the current filter; an OK result stores the returned filter and passes the result to the
 * visible fragment. Switching tabs drops the filter and asks the new fragment to preload.
 */
package com.sf.pick.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.base.BaseFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.sf.baselib.bean.event.MenuRefreshEvent;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.pick.R;
import com.sf.pick.bean.FilterBean;
import com.sf.pick.fragment.PickAlreadyCancelFragment;
import com.sf.pick.fragment.PickAlreadyConfirmFragment;
import com.sf.pick.fragment.PickWaitConfirmFragment;
import com.sf.pick.fragment.PickWaitPickFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 捡货页面
 */
@Route(path = "/pick/PickGoodsActivity")
public class PickGoodsActivity extends BaseActivity {

    public TextView tvTitle;
    public TextView tvRight;
    public SlidingTabLayout mSlidingTabLayout;
    public ViewPager mViewPager;

    /**
     * Order must match titles and the event statuses: index 0 is status 1, up to index 3 for
     * status 4.
     */
    public ArrayList<BaseFragment> fragments = new ArrayList<>();
    public PickGoodsPagerAdapter pagerAdapter;
    public String[] titles;
    /**
     * Untouched copy of titles; onEvent builds each tab label from it so counts are never appended
     * twice.
     */
    public String[] baseTitles;

    /**
     * Index of the selected tab, used to route activity results; stays 0 until the user changes
     * page, since ViewPager does not report the initial page as selected.
     */
    public int currentPage;

    public FilterBean filterBean;

    public int waitPickCount;
    public int waitConfirmCount;
    public int alreadyConfirmCount;
    public int alreadyCancelCount;

    @Override
    public int getLayoutId() {
        // The isRegistered check keeps EventBus from throwing on a second register if this runs
        // again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_pick_goods;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // A filter chosen on one tab is not carried to another; the next filter screen
                // opens without one.
                filterBean = null;
                fragments.get(position).onPreload();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        titles = new String[]{getString(R.string.pick_goods_wait_pick), getString(R.string.pick_goods_wait_confirm), getString(R.string.pick_goods_already_confirm),
                getString(R.string.pick_goods_already_cancel)};
        baseTitles = Arrays.copyOf(titles, titles.length);
        fragments.add(new PickWaitPickFragment());
        fragments.add(new PickWaitConfirmFragment());
        fragments.add(new PickAlreadyConfirmFragment());
        fragments.add(new PickAlreadyCancelFragment());
        tvTitle.setText(R.string.pick_goods);
        tvRight.setText(R.string.filter);
        tvRight.setVisibility(View.VISIBLE);
        pagerAdapter = new PickGoodsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // One visible page plus three offscreen keeps all four fragments alive, so their state
        // persists while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mSlidingTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void afterViewCreated() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // filterBean is replaced only when the result carries one. The result is forwarded to
            // the current fragment whatever the request code, but only for RESULT_OK.
            if (data != null && data.getSerializableExtra("mFilterBean") != null)
                filterBean = (FilterBean) data.getSerializableExtra("mFilterBean");
            fragments.get(currentPage).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuRefreshEvent event) {
        switch (event.status) {
            case 1:
                waitPickCount = event.listNum;
                break;
            case 2:
                waitConfirmCount = event.listNum;
                break;
            case 3:
                alreadyConfirmCount = event.listNum;
                break;
            case 4:
                alreadyCancelCount = event.listNum;
                break;
        }
        // Example: a status 2 event with listNum 5 makes the second title its base text plus
        // "(5)"; a later listNum 0 restores the bare text. A status outside 1–4 changes no count
        // but still rebuilds all titles.
        titles[0] = waitPickCount == 0 ? baseTitles[0] : baseTitles[0] + "(" + waitPickCount + ")";
        titles[1] = waitConfirmCount == 0 ? baseTitles[1] : baseTitles[1] + "(" + waitConfirmCount + ")";
        titles[2] = alreadyConfirmCount == 0 ? baseTitles[2] : baseTitles[2] + "(" + alreadyConfirmCount + ")";
        titles[3] = alreadyCancelCount == 0 ? baseTitles[3] : baseTitles[3] + "(" + alreadyCancelCount + ")";
        // The tab strip re-reads getPageTitle, which returns these array entries.
        mSlidingTabLayout.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onViewClick(View view) {
        int i = view.getId();
        if (i == R.id.ll_back) {
            finish();
        } else if (i == R.id.tv_right) {
            Intent intent = new Intent(PickGoodsActivity.this, PickGoodsFilterActivity.class);
            intent.putExtra("mFilterBean", filterBean);
            // 62 is the request code for the filter screen; onActivityResult does not check it.
            startActivityForResult(intent, 62);
        }
    }

    public class PickGoodsPagerAdapter extends FragmentPagerAdapter {

        public PickGoodsPagerAdapter(FragmentManager fm) {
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
}
