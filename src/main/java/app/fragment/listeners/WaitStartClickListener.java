/*
 * Opens a WaitFragment's start-point picker on click. It passes startView and the depart-name list
 * that matches operateType to WaitFragment.showStartPicker, or shows a short toast when none
 * applies.
 */
package app.fragment.listeners;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.common.CommonUtils;

import com.sf.velrotro.fragment.WaitFragment;

public class WaitStartClickListener implements View.OnClickListener {
    public final WaitFragment fragment;
    public final TextView startView;

    public WaitStartClickListener(WaitFragment fragment, TextView startView) {
        this.fragment = fragment;
        this.startView = startView;
    }

    @Override
    public void onClick(View v) {
        // Type 1 uses deliveryDepartNames and type 2 uses pickDepartNames. A null or empty list,
        // or any other type, leads to the toast.
        if (fragment.operateType == 1 && fragment.deliveryDepartNames != null && fragment.deliveryDepartNames.size() > 0) {
            WaitFragment.showStartPicker(fragment, startView, fragment.deliveryDepartNames);
        } else if (fragment.operateType == 2 && fragment.pickDepartNames != null && fragment.pickDepartNames.size() > 0) {
            WaitFragment.showStartPicker(fragment, startView, fragment.pickDepartNames);
        } else {
            CommonUtils.showToast("未加载到始发地列表", Toast.LENGTH_SHORT);
        }
    }
}
