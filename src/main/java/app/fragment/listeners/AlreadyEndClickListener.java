/*
 * Opens the end-point picker of an AlreadyFragment on click. It chooses the arrive-name list that
 * matches the fragment's operateType and passes it, with endView, to
 * AlreadyFragment.showDestinationPicker. When no list applies, it shows a short toast instead.
 */
package app.fragment.listeners;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.common.CommonUtils;

import com.sf.velrotro.fragment.AlreadyFragment;

/**
 * 已转运页面的目的地点击监听器
 */
public class AlreadyEndClickListener implements View.OnClickListener {
    public final AlreadyFragment fragment;
    public final TextView endView;

    public AlreadyEndClickListener(AlreadyFragment fragment, TextView endView) {
        this.fragment = fragment;
        this.endView = endView;
    }

    @Override
    public void onClick(View v) {
        // operateType 1 reads deliveryArriveNames and 2 reads pickArriveNames. A null or empty
        // list, or any other operateType value, falls through to the toast.
        if (fragment.operateType == 1 && fragment.deliveryArriveNames != null && fragment.deliveryArriveNames.size() > 0) {
            AlreadyFragment.showDestinationPicker(fragment, endView, fragment.deliveryArriveNames);
        } else if (fragment.operateType == 2 && fragment.pickArriveNames != null && fragment.pickArriveNames.size() > 0) {
            AlreadyFragment.showDestinationPicker(fragment, endView, fragment.pickArriveNames);
        } else {
            CommonUtils.showToast("未加载到目的地列表", Toast.LENGTH_SHORT);
        }
    }
}
