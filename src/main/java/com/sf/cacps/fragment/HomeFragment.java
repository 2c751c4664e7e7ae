/*
 * Runs the home screen. It builds a three-column grid of function tabs from stored menu role
 * codes, shows how long ago the newest message arrived, and opens the message list and the share
 * flow. initViews fills tabMap and then clearViews turns the stored role codes into homeTabs, so
 * grid position i matches menuRoles.get(i). EventBus events refresh the tab list or the message
 * time. onResume asks MessagePresenter for one message, which comes back through showMessages. The
 * share flow goes from a permission request to a platform picker, then a popup, then shareWithApp.
 */
package com.sf.cacps.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.SpUtils;
import app.share.AssetImageLoader;
import app.share.ShareHelper;
import app.ui.base.BaseFragment;
import app.launch.ui.SharePopupClickListener;
import app.launch.view.MessageView;
import app.network.tcp.TcpManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sf.baselib.bean.event.MenuRefreshEvent;
import com.sf.cacps.R;
import com.sf.cacps.activity.MessageActivity;
import com.sf.cacps.adpter.HomeTabAdapter;
import com.sf.cacps.bean.HomeTab;
import com.sf.cacps.bean.MessageBean;
import com.sf.cacps.bean.event.MessageChangeEvent;
import com.sf.cacps.presenter.MessagePresenter;
import app.permission.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<MessagePresenter> implements MessageView {

    public TextView tvTitle;
    public RecyclerView rvTabHome;
    public TextView tvMsgTime;

    /**
     * Created in initViews. initData and onMenuRefreshEvent use it, so both must run after
     * initViews.
     */
    public HomeTabAdapter tabAdapter;

    /**
     * The same list instance is handed to the adapter and refilled in place by clearViews.
     */
    public List<HomeTab> homeTabs = new ArrayList<>();
    /**
     * Keys are the role codes "1" to "5", the same codes initData's click handler routes on.
     */
    public Map<String, HomeTab> tabMap = new HashMap<>();

    /**
     * Kept in the same order as homeTabs, so a grid position can be turned back into a role code.
     */
    public List<String> menuRoles;

    // Rebuilds the tab list from the stored menu roles
    public final void clearViews() {
        homeTabs.clear();
        // Each stored code is looked up in tabMap, so tabMap must already be filled. The order of
        // codes in storage becomes the order of tabs.
        menuRoles = SpUtils.getList("menuRole", String.class);
        for (String code : menuRoles) {
            homeTabs.add(tabMap.get(code));
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in getLayoutId, so the fragment stops receiving events once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageChangeEvent(MessageChangeEvent event) {
        // The newest message is the one just pushed: the line shows its age.
        MessageBean newest = new MessageBean();
        newest.setMessageTime(event.msgTime);
        // A one-element list lets the pushed time go through the same age calculation showMessages
        // uses for loaded messages.
        showMessages(Collections.singletonList(newest));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuRefreshEvent(MenuRefreshEvent event) {
        // Refills homeTabs from storage, clears the grid's current child views, then hands the
        // refilled list to the adapter so the grid shows the new tab set.
        clearViews();
        rvTabHome.removeAllViews();
        tabAdapter.setNewData(homeTabs);
    }

    @Override
    public void showMessages(List<MessageBean> datas) {
        if (datas != null && datas.size() > 0) {
            // Only the first message counts. A time of 0 is treated as unknown and leaves the text
            // unchanged.
            long messageTime = datas.get(0).getMessageTime();
            if (messageTime != 0) {
                // Elapsed whole minutes. For example, a message 150 minutes old gives differTime
                // 150.
                long differTime = (System.currentTimeMillis() - messageTime) / 1000 / 60;
                // Integer division runs before the float conversion. For example, 150 / 60 gives
                // 2, stored as 2.0, and 45 / 60 gives 0.0.
                float diffHour = differTime / 60;
                int differHour = (int) diffHour;
                int differMinute = (int) differTime;
                // Zero minutes shows the short-ago text. Otherwise, 150 minutes shows "2 hours"
                // through hours_ago, and 45 minutes shows "45 minutes" through minutes_ago because
                // diffHour is below 1.
                if (differMinute == 0) {
                    tvMsgTime.setText(R.string.short_ago);
                } else {
                    tvMsgTime.setText(diffHour >= 1 ? getActivity().getString(R.string.hours_ago, differHour) : getActivity().getString(R.string.minutes_ago, differMinute));
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        // 加载失败
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_view:
                // The message list opens right away, whatever the permission result. The push
                // client starts only if the request emits true.
                startActivity(new Intent(getActivity(), MessageActivity.class));
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if (granted) {
                                    TcpManager.getInstance().client.startPush();
                                }
                            }
                        });
                break;
            case R.id.permission_view:
                // The share picker opens only if the storage request emits true. shareWithApp
                // later copies image assets to files.
                RxPermissions rxPermissions2 = new RxPermissions(getActivity());
                rxPermissions2
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if (granted) {
                                    openShareDialog();
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void setListeners() {
        // The presenter is created here and observes the fragment's lifecycle. onResume calls
        // loadMessages on it, so this must have run before the first resume.
        presenter = new MessagePresenter();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public int getLayoutId() {
        // Registration happens whenever the base class asks for the layout. The matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.fragment_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        Map<String, Object> params = new HashMap<>();
        // Page 1 with page size 1 fetches only the newest message, which is all showMessages
        // reads.
        params.put("pageNum", 1);
        params.put("pageSize", 1);
        presenter.loadMessages(params);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initData() {
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The guard ignores taps on positions past the role list. Each known role code
                // opens its route, and any other code does nothing.
                if (position >= menuRoles.size()) {
                    return;
                }
                String role = menuRoles.get(position);
                if ("1".equals(role)) {
                    ARouter.getInstance().build("/maintain/ShipMaintainActivity").navigation();
                } else if ("2".equals(role)) {
                    ARouter.getInstance().build("/approve/ShipApproveActivity").navigation();
                } else if ("3".equals(role)) {
                    ARouter.getInstance().build("/delivery/DeliveryGoodsActivity").navigation();
                } else if ("4".equals(role)) {
                    ARouter.getInstance().build("/pick/PickGoodsActivity").navigation();
                } else if ("5".equals(role)) {
                    ARouter.getInstance().build("/velrotro/ShortVelrotroActivity").navigation();
                }
            }
        });
    }

    @Override
    public void initViews(View view) {
        tvTitle.setText(R.string.app_name);
        // Each role code maps to one icon and label. clearViews reads this map, so it must be
        // filled before clearViews runs.
        tabMap.put("1", new HomeTab(R.mipmap.ic_ship_maintain, R.string.ship_maintain));
        tabMap.put("2", new HomeTab(R.mipmap.ic_approve, R.string.ship_approve));
        tabMap.put("3", new HomeTab(R.mipmap.ic_delivery, R.string.delivery_goods));
        tabMap.put("4", new HomeTab(R.mipmap.ic_pick, R.string.pick_goods));
        tabMap.put("5", new HomeTab(R.mipmap.ic_transfer, R.string.velrotro_goods));
        // homeTabs must be filled before the adapter is built on it. The grid uses three columns,
        // so five tabs fill one full row and two cells of a second.
        clearViews();
        tabAdapter = new HomeTabAdapter(homeTabs);
        rvTabHome.setLayoutManager(new GridLayoutManager(getContext(), 3));
        tabAdapter.bindToRecyclerView(rvTabHome);
    }

    public final void openShareDialog() {
        // List order sets the picker indexes: 0 shares the Android image and 1 the iOS image in
        // onOptionsSelect.
        final List<String> options1Items = new ArrayList<>();
        options1Items.add(getString(R.string.share_to_android));
        options1Items.add(getString(R.string.share_to_ios));
        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                switch (options1) {
                    case 0:
                        showSharePopup(HomeFragment.this, "Android");
                        break;
                    case 1:
                        showSharePopup(HomeFragment.this, "iOS");
                        break;
                    default:
                        break;
                }
            }
        };
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(getActivity(), listener)
                .setTitleText("分享")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setItemVisibleCount(5)
                .build();
        pickerView.setPicker(options1Items);
        // Starts the wheel on the first entry, the Android option.
        pickerView.setSelectOptions(0);
        pickerView.show();
    }

    public static void showSharePopup(final HomeFragment context, String channel) {
        // The first child of the activity's content root serves as the anchor view for
        // showAtLocation.
        View parent = ((ViewGroup) context.getActivity().findViewById(android.R.id.content)).getChildAt(0);
        View view = View.inflate(context.getActivity(), R.layout.popup_share_layout, null);
        final ImageView imgWechat = view.findViewById(R.id.img_wechat);
        final ImageView imgQq = view.findViewById(R.id.img_qq);
        TextView txtCancel = view.findViewById(R.id.txt_cancel);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // The popup covers the full screen width and height. The semi-transparent black background
        // dims the screen behind the share buttons.
        final PopupWindow popupWindow = new PopupWindow(view, width, height);
        popupWindow.setAnimationStyle(R.style.fade);
        popupWindow.setOutsideTouchable(true);
        // One listener handles the two share icons and the cancel text. It gets the fragment, the
        // chosen channel and the popup it may dismiss.
        SharePopupClickListener listener = new SharePopupClickListener(context, channel, popupWindow); // 创建点击事件监听器对象
        imgWechat.setOnClickListener(listener);
        imgQq.setOnClickListener(listener);
        txtCancel.setOnClickListener(listener);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Static entry point that forwards to the instance method shareWithApp.
     */
    public static void shareToApp(HomeFragment context, String type, String channel) {
        context.shareWithApp(type, channel);
    }


    public final void shareWithApp(String type, String channel) {
        // The first case matches a fixed type string and shares to WeChat. The "QQ" case shares to
        // QQ, and any other type does nothing.
        switch (type) {
            case "\u5fae\u4fe1":
                ShareHelper instance = ShareHelper.getInstance(getActivity());
                // "Android" selects the Android image and any other channel the iOS image. The
                // asset is copied to a file first because the share calls take a File.
                if (channel.equals("Android")) {
                    File file = AssetImageLoader.getInstance(context).copyAssetToFile("ic_share_android.png");
                    instance.shareImageToWeChat(file, true);
                } else {
                    File file = AssetImageLoader.getInstance(context).copyAssetToFile("ic_share_ios.png");
                    instance.shareImageToWeChat(file, true);
                }
                break;
            case "QQ":
                ShareHelper shareHelper = ShareHelper.getInstance(getActivity());
                if (channel.equals("Android")) {
                    File file = AssetImageLoader.getInstance(context).copyAssetToFile("ic_share_android.png");
                    shareHelper.shareFileToQq(file);
                } else {
                    File file = AssetImageLoader.getInstance(context).copyAssetToFile("ic_share_ios.png");
                    shareHelper.shareFileToQq(file);
                }
                break;
            default:
                break;
        }
    }

}
