/*
 * Resets a WaitFragment's filter on click. It empties the keyword, start and end views, calls
 * resetFilter on the fragment, then posts a TabSwitchEvent carrying 2 on the default EventBus.
 */
package app.fragment.listeners;

import org.greenrobot.eventbus.EventBus;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sf.velrotro.bean.event.TabSwitchEvent;
import com.sf.velrotro.fragment.WaitFragment;

public class WaitResetClickListener implements View.OnClickListener {
    public final WaitFragment fragment;
    public final EditText keywordInput;
    public final TextView startView;
    public final TextView endView;

    public WaitResetClickListener(WaitFragment fragment, EditText keywordInput,
                                 TextView startView, TextView endView) {
        this.fragment = fragment;
        this.keywordInput = keywordInput;
        this.startView = startView;
        this.endView = endView;
    }

    @Override
    public void onClick(View v) {
        // The views are emptied before resetFilter runs, and no FilterEvent is posted by this
        // listener.
        keywordInput.setText("");
        startView.setText("");
        endView.setText("");
        
        fragment.resetFilter();
        
        EventBus.getDefault().post(new TabSwitchEvent(2));
    }
}
