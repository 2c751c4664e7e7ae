package com.sf.maintain.activity;

import androidx.fragment.app.FragmentManager;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.base.BaseFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.maintain.R;
import com.sf.maintain.bean.MaintainListRequestBean;
import com.sf.maintain.bean.event.ListNumChangeEvent;
import com.sf.maintain.fragment.AlreadyPassFragment;
import com.sf.maintain.fragment.AlreadyRejectFragment;
import com.sf.maintain.fragment.WaitAuditFragment;
import com.sf.maintain.fragment.WaitMaintainFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/maintain/ShipMaintainActivity")
public class ShipMaintainActivity extends BaseActivity  {

    public TextView tvTitle;
    public TextView tvRight;
    public SlidingTabLayout mSlidingTabLayout;
    public ViewPager mViewPager;

    public ArrayList<BaseFragment> fragments = new ArrayList<>();

    public MaintainPagerAdapter pagerAdapter;
    public String originalTitles[];
    public String titles[];

    // 当前选中的页面的下标
    public int currentIndex;
    // 待维护
    public int waitMaintainCount;
    // 待审核
    public int waitAuditCount;
    // 已通过
    public int alreadyPassCount;
    // 已拒绝
    public int alreadyRejectCount;

    /**筛选条件的bean**/
    public MaintainListRequestBean requestBean = new MaintainListRequestBean();

    @Override
    public int getLayoutId() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_ship_maintain;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initEvents() {
        // 页面切换监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // 切换页面后，重置筛选条件
                requestBean = null;
                // 预加载
                fragments.get(position).onPreload();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void afterViewCreated() {

    }

    @Override
    public void initData() {
        titles = new String[]{getString(R.string.ship_maintain_wait_maintain), getString(R.string.ship_maintain_wait_audit),
                getString(R.string.ship_maintain_already_pass), getString(R.string.ship_maintain_already_reject)};
        originalTitles = Arrays.copyOf(titles, titles.length);
        fragments.add(new WaitMaintainFragment());
        fragments.add(new WaitAuditFragment());
        fragments.add(new AlreadyPassFragment());
        fragments.add(new AlreadyRejectFragment());

        tvTitle.setText(R.string.ship_maintain);
        tvRight.setText(R.string.filter);
        tvRight.setVisibility(View.VISIBLE);
        // 初始化ViewPager
        pagerAdapter = new MaintainPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(3);
        mSlidingTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data || resultCode != RESULT_OK) {
            return;
        }
        requestBean = (MaintainListRequestBean) data.getSerializableExtra("mMaintainListRequestBean");
        fragments.get(currentIndex).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListNumChangeEvent event) {
        switch (event.status) {
            case 1:
                waitMaintainCount = event.listNum;
                break;
            case 2:
                waitAuditCount = event.listNum;
                break;
            case 3:
                alreadyPassCount = event.listNum;
                break;
            case 4:
                alreadyRejectCount = event.listNum;
                break;
            default:
                break;
        }
        titles[0] = waitMaintainCount == 0 ? originalTitles[0] : (originalTitles[0] + "(" + waitMaintainCount + ")");
        titles[1] = waitAuditCount == 0 ? originalTitles[1] : (originalTitles[1] + "(" + waitAuditCount + ")");
        titles[2] = alreadyPassCount == 0 ? originalTitles[2] : (originalTitles[2] + "(" + alreadyPassCount + ")");
        titles[3] = alreadyRejectCount == 0 ? originalTitles[3] : (originalTitles[3] + "(" + alreadyRejectCount + ")");
        mSlidingTabLayout.notifyDataSetChanged();
    }

    public void onViewClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.tv_right) {
            Intent intent = new Intent(this, ShipMaintainFilterActivity.class);
            intent.putExtra("maintainListRequestBean", requestBean);
            switch (currentIndex) {
                case 0:
                    startActivityForResult(intent, 1);
                    break;
                case 1:
                    startActivityForResult(intent, 2);
                    break;
                case 2:
                    startActivityForResult(intent, 3);
                    break;
                case 3:
                    startActivityForResult(intent, 4);
                    break;
            }
        }
    }

    public class MaintainPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public MaintainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
