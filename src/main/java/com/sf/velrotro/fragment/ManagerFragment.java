/*
 * Shows a title, three entry rows and two divider lines, and shows or hides the driver and car
 * rows with their dividers according to the stored role. The task-record row is never changed
 * here. The role is read from SpUtils under "shortRole" when the views are set up, and is taken
 * again from each RoleChangeEvent posted on EventBus. Clicks on the rows and on the back control
 * arrive at onViewClick through the view binding, which opens the matching activity or finishes
 * the host.
 */
package com.sf.velrotro.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base.BaseFragment;
import app.common.SpUtils;

import com.sf.velrotro.R;
import com.sf.velrotro.activity.SelectCarActivity;
import com.sf.velrotro.activity.SelectDriverActivity;
import com.sf.velrotro.activity.TaskRecordActivity;
import com.sf.velrotro.bean.event.RoleChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerFragment extends BaseFragment {


    public TextView tvTitle;

    public ConstraintLayout layoutTaskRecord;

    public ConstraintLayout layoutMyDriver;

    public ConstraintLayout layoutMyCar;

    public View divideLine2;

    public View divideLine3;

    @Override
    public int getLayoutId() {
        // Registering here means RoleChangeEvent delivery starts as soon as the layout is
        // requested; onDestroy unregisters, and the two must stay paired or EventBus keeps
        // delivering to a destroyed fragment.
        EventBus.getDefault().register(this);
        return R.layout.fragment_manager;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View containerView) {
        tvTitle.setText(com.sf.velrotro.R.string.manager);
        // A missing "shortRole" reads as 2, so the management rows show by default. The bound
        // fields must already be set by ManagerFragment_ViewBinding, because updateRoleViews
        // dereferences them.
        updateRoleViews(SpUtils.getInt("shortRole", 2));
    }

    // 1: driver role hides the management entries, 2: shows them
    public final void updateRoleViews(int roleSp){
        // Any value other than 1 or 2 leaves the current visibility of all four views as it is.
        switch (roleSp){
            case 1:
                layoutMyDriver.setVisibility(View.GONE);
                divideLine2.setVisibility(View.GONE);
                layoutMyCar.setVisibility(View.GONE);
                divideLine3.setVisibility(View.GONE);
                break;
            case 2:
                layoutMyDriver.setVisibility(View.VISIBLE);
                divideLine2.setVisibility(View.VISIBLE);
                layoutMyCar.setVisibility(View.VISIBLE);
                divideLine3.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void setListeners() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        // 反注册EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN thread mode makes EventBus call this on the UI thread wherever the event was posted,
     * which the visibility changes require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoleChangeEvent event) {
        updateRoleViews(event.role);
    }

    /**
     * Dispatches on the clicked view's id; other ids do nothing. getActivity() is used directly,
     * so the fragment must be attached when a click arrives.
     */
    public void onViewClick(View v) {
        int id = v.getId();
        if(id == R.id.ll_back){
            getActivity().finish();
        }else if(id == R.id.layout_task_record){
            startActivity(new Intent(getActivity(), TaskRecordActivity.class));
        }else if(id == R.id.layout_my_driver){
            startActivity(new Intent(getActivity(), SelectDriverActivity.class));
        }else if(id == R.id.layout_my_car){
            startActivity(new Intent(getActivity(), SelectCarActivity.class));
        }
    }
}
