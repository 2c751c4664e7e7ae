/*
 * Applies a WaitFragment's filter popup on confirm. It reads the keyword and the trimmed start and
 * end texts and stores them in capacityFilter, startAddressFilter and endAddressFilter. It then
 * updates tvStart and tvEnd, dismisses filterPopup, and posts a FilterEvent on the default
 * EventBus.
 */
package app.fragment.listeners;

import org.greenrobot.eventbus.EventBus;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.common.StringUtils;
import app.common.util.text.EditTextUtils;

import com.sf.velrotro.R;
import com.sf.velrotro.bean.event.FilterEvent;
import com.sf.velrotro.fragment.WaitFragment;

public class WaitFilterClickListener implements View.OnClickListener {
    public final WaitFragment fragment;
    public final EditText keywordInput;
    public final TextView startView;
    public final TextView endView;

    public WaitFilterClickListener(WaitFragment fragment, EditText keywordInput, 
                                 TextView startView, TextView endView) {
        this.fragment = fragment;
        this.keywordInput = keywordInput;
        this.startView = startView;
        this.endView = endView;
    }

    @Override
    public void onClick(View v) {
        String keyword = EditTextUtils.getText(keywordInput);
        // After trim, a text of only spaces becomes empty and counts as no start or end.
        String start = startView.getText().toString().trim();
        String end = endView.getText().toString().trim();
        
        fragment.capacityFilter = keyword;
        fragment.startAddressFilter = start;
        fragment.endAddressFilter = end;
        
        // Empty values display the short_velrotro_all string. The stored filters and the event
        // keep the empty strings.
        fragment.tvStart.setText(StringUtils.isEmpty(start) ? fragment.getString(R.string.short_velrotro_all) : start);
        fragment.tvEnd.setText(StringUtils.isEmpty(end) ? fragment.getString(R.string.short_velrotro_all) : end);
        
        fragment.filterPopup.dismiss();
        
        // The event carries operateType, so subscribers can tell which list the filter belongs to.
        EventBus.getDefault().post(new FilterEvent(fragment.operateType, start, end, keyword));
    }
}
