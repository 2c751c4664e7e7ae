/*
 * Wires the finish and cancel buttons in the transfer date picker's custom layout. Cancel only
 * dismisses. Finish first checks the picked date, held in pendingText, against the goods' send
 * date, but only for one specific exceptionResult on a flight transfer. A failed check shows a
 * toast and keeps the picker open. Otherwise finish commits the selection and closes the picker.
 */
package app.delivery.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.DateUtils;
import app.common.CommonUtils;
import com.bigkoo.pickerview.listener.CustomListener;

import com.sf.delivery.R;
import com.sf.delivery.activity.ExceptionAddActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @Description: 转运两个按钮监听
 */
public class ExceptionAddButtonsListener implements CustomListener {
    public final ExceptionAddActivity activity;

    public ExceptionAddButtonsListener(ExceptionAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View view) {
        TextView finishButton = view.findViewById(R.id.tv_finish);
        TextView cancelButton = view.findViewById(R.id.iv_cancel);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("提前配载".equals(activity.exceptionResult) && activity.isFlightTurn) {
                    String sendDate = activity.deliveryGoodsBean.getSendDate();
                    String defaultDate = sendDate;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    try {
                        Date date = simpleDateFormat.parse(defaultDate);
                        // Adds -172,800,000 ms, so the lower bound is the calendar day two days
                        // before the send date.
                        long compareDate = date.getTime() + (-2 * 24 * 60 * 60 * 1000);
                        defaultDate = simpleDateFormat.format(new Date(compareDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // A pick strictly before the lower bound is too early. An empty pendingText or
                    // bound skips this test.
                    boolean isBeforeTime = !TextUtils.isEmpty(activity.pendingText) && !TextUtils.isEmpty(defaultDate) && DateUtils.toMillis(activity.pendingText, "yyyy-MM-dd") < DateUtils.toMillis(defaultDate, "yyyy-MM-dd");
                    // Either failed test returns before returnData, so no date is committed and
                    // the picker stays on screen.
                    if (isBeforeTime || DateUtils.isLater(sendDate, activity.pendingText, "yyyy-MM-dd")) {
                        CommonUtils.showToastResId(R.string.delivery_goods_tips_check_advance_stowage_time);
                        return;
                    }
                }
                // Commit, then close. Every other path through this handler closes nothing.
                activity.turnFlightDatePicker.returnData();
                activity.turnFlightDatePicker.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.turnFlightDatePicker.dismiss();
            }
        });
    }


}
