/*
 * Applies the filter entered in an AlreadyFragment's filter popup when its confirm button is
 * clicked. It reads the keyword and the start and end texts and stores them in the fragment's
 * capacity, startAddress and endAddress fields. It then updates tvStart and tvEnd, dismisses
 * filterPopup, and posts a FilterEvent on the default EventBus for whoever reloads the list.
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
import com.sf.velrotro.fragment.AlreadyFragment;

/**
 * 已转运页面的筛选确认点击监听器
 */
public class AlreadyFilterClickListener implements View.OnClickListener {
    public final AlreadyFragment fragment;
    public final EditText keywordInput;
    public final TextView startView;
    public final TextView endView;

    public AlreadyFilterClickListener(AlreadyFragment fragment, EditText keywordInput, 
                                    TextView startView, TextView endView) {
        this.fragment = fragment;
        this.keywordInput = keywordInput;
        this.startView = startView;
        this.endView = endView;
    }

    @Override
    public void onClick(View v) {
        // 获取筛选条件
        String keyword = EditTextUtils.getText(keywordInput);
        // Trimming turns a text of only spaces into an empty string, so it is treated as no start
        // or end below.
        String start = startView.getText().toString().trim();
        String end = endView.getText().toString().trim();
        
        // 保存筛选条件到Fragment
        fragment.capacity = keyword;
        fragment.startAddress = start;
        fragment.endAddress = end;
        
        // 更新界面显示
        fragment.tvStart.setText(StringUtils.isEmpty(start) ? fragment.getString(R.string.short_velrotro_all) : start);
        fragment.tvEnd.setText(StringUtils.isEmpty(end) ? fragment.getString(R.string.short_velrotro_all) : end);
        
        // 关闭筛选弹窗
        fragment.filterPopup.dismiss();
        
        // 发布筛选事件
        EventBus.getDefault().post(new FilterEvent(fragment.operateType, start, end, keyword));
    }
}
