/*
 * Click handler that toggles the start-date picker of the task record filter. A click while
 * leftOptionsPicker is showing only closes it. Otherwise a new year-month-day TimePickerView is
 * built, opened on the current startDate, limited to a DateUtils range and stored in
 * leftOptionsPicker. A chosen date goes to EndDatePickListener, which writes startDate and the
 * text view. Closing the picker triggers TaskRecordRefreshCallback.
 */
package app.velrotro.ui;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sf.velrotro.R;
import com.sf.velrotro.activity.TaskRecordActivity;

import java.util.Calendar;

import app.util.DateUtils;

/**
 * 转运，选择开始日期
 *
 */
public class StartTimePickerClickListener implements View.OnClickListener {

    public final TaskRecordActivity activity;
    public final TextView dateTextView;

    public StartTimePickerClickListener(TaskRecordActivity activity, TextView dateTextView) {
        this.activity = activity;
        this.dateTextView = dateTextView;
    }

    @Override
    public void onClick(View v) {
        //检测是否打开了
        if (activity.leftOptionsPicker != null && activity.leftOptionsPicker.isShowing()) {
            activity.leftOptionsPicker.dismiss();
            // Returning here lets the same button close an open picker instead of stacking a
            // second one on top.
            return;
        }

        //回显日期时间
        Calendar selectedDate = Calendar.getInstance();
        // activity.startDate must be a string DateUtils.toMillis can read, since it sets the
        // wheels' starting position.
        selectedDate.setTimeInMillis(DateUtils.toMillis(activity.startDate));
        //起始日期
        Calendar startDate = Calendar.getInstance();
        // The selectable range runs between the dates DateUtils.getOffsetDate returns for offsets
        // -6 and 0, the same range the end picker uses.
        startDate.setTime(DateUtils.getOffsetDate(-6, 1));
        //结束日期
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(DateUtils.getOffsetDate(0, 1));
        // EndDatePickListener is the listener that writes activity.startDate and updates
        // dateTextView with the chosen date.
        EndDatePickListener startDatePickListener = new EndDatePickListener(activity, dateTextView);
        PickerOptions options = new PickerOptions(2);
        options.context = activity;
        options.timeSelectListener = startDatePickListener;// 选中事件回调
        options.date = selectedDate;// 初始化日期,直接设置面板的时间
        options.startDate = startDate;//设置日期范围
        options.endDate = endDate;
        options.layoutRes = R.layout.pickerview_custom_time;// 自定义布局
        // TaskRecordPickerLayoutListener wires the layout's finish and cancel buttons to
        // leftOptionsPicker. Those buttons work because leftOptionsPicker is assigned below,
        // before any tap can reach them.
        options.customListener = new TaskRecordPickerLayoutListener(activity);
        options.textSizeContent = 18;// 字号
        options.type = new boolean[]{true, true, true, false, false, false};// 只显示年月日
        options.label_year = "年";
        options.label_month = "月";
        options.label_day = "日";
        options.label_hours = "时";
        options.label_minutes = "分";
        options.label_seconds = "秒";
        options.lineSpacingMultiplier = 1.2f;// 行间距
        options.x_offset_year = 0;// 文字偏移
        options.x_offset_month = 0;
        options.x_offset_day = 0;
        options.x_offset_hours = 0;
        options.x_offset_minutes = 0;
        options.x_offset_seconds = 0;
        options.isCenterLabel = false;
        options.dividerColor = -14373475;// 分割线颜色
        // A fresh picker is built on every opening, so the previous instance in leftOptionsPicker
        // is replaced, not reused.
        activity.leftOptionsPicker = new TimePickerView(options);
        activity.leftOptionsPicker.show();// 显示
        activity.leftOptionsPicker.setOnDismissListener(new TaskRecordRefreshCallback(activity));
        //恢复透明度
        activity.resetWindowAlpha();
    }
}
