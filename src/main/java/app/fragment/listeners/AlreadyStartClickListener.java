/*
 * Opens the start-point picker of an AlreadyFragment on click. It chooses the depart-name list
 * that matches operateType and passes it, with startView, to AlreadyFragment.showStartPicker.
 * Otherwise it shows a short toast.
 */
package app.fragment.listeners;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.common.CommonUtils;

import com.sf.velrotro.fragment.AlreadyFragment;

/**
 * 已转运页面的始发地点击监听器
 */
public class AlreadyStartClickListener implements View.OnClickListener {
    public final AlreadyFragment fragment;
    public final TextView startView;

    public AlreadyStartClickListener(AlreadyFragment fragment, TextView startView) {
        this.fragment = fragment;
        this.startView = startView;
    }

    @Override
    public void onClick(View v) {
        // operateType 1 reads deliveryDepartNames and 2 reads pickDepartNames. A null or empty
        // list, or any other type value, ends in the toast.
        if (fragment.operateType == 1 && fragment.deliveryDepartNames != null && fragment.deliveryDepartNames.size() > 0) {
            AlreadyFragment.showStartPicker(fragment, startView, fragment.deliveryDepartNames);
        } else if (fragment.operateType == 2 && fragment.pickDepartNames != null && fragment.pickDepartNames.size() > 0) {
            AlreadyFragment.showStartPicker(fragment, startView, fragment.pickDepartNames);
        } else {
            CommonUtils.showToast("未加载到始发地列表", Toast.LENGTH_SHORT);
        }
    }
}
