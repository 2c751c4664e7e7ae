/*
 * Shows a centered dialog reporting the outcome of a clock-in check: late, on time, outside the
 * required area, or a list of several records. The constructor styles the window, inflates the
 * layout, and wires the confirm button and cancel icon to ConfirmClickListener and
 * CancelClickListener. It then settles the status and fills the views. The inner adapter renders
 * one row per record when the record count is not exactly one. The callback field is read only
 * when confirm is clicked, so it can be assigned after construction.
 */
package app.wellezo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.velrotro.R;
import com.sf.velrotro.bean.DriverUploadPicEnterTimeResponse;

import java.util.List;

public class ArrivalStatusDialog extends Dialog {

    /**
     * Implemented by the caller to react to the confirm button, which the constructor makes
     * visible in the status 2 branch.
     */
    public interface DialogCallback {
        void onTakePhoto();
    }

    public ImageView cancelIcon;

    public RecyclerView recordList;

    public ImageView statusIcon;

    public TextView titleView;

    public TextView messageView;

    public Button confirmButton;

    /**
     * Starts as the caller's type but is overwritten unless it is 2: with exactly one record it
     * takes that record's isLate, otherwise 3.
     */
    public int statusType = 0;

    public String timeText = "";

    public List<DriverUploadPicEnterTimeResponse> clockRecords;

    public DialogCallback callback;

    /**
     * When locationType is 0, true selects the site wording and false the station wording; the
     * adapter reads it through isSiteMode.
     */
    public final boolean siteFlag;

    /**
     * Selects the wording: 0 gives the site or station arrival labels, 1 the departure labels, and
     * any other value the car-arrival labels.
     */
    public int locationType;

    public ArrivalStatusDialog(Context context, int type, String date, int locationType, List<DriverUploadPicEnterTimeResponse> records, boolean siteFlag) {
        super(context);
        this.statusType = type;
        this.locationType = locationType;
        this.timeText = date;
        this.clockRecords = records;
        this.siteFlag = siteFlag;
        // Window styling runs before setContentView; the transparent background and zero decor
        // padding let the layout span the full width. With a null window these steps and the
        // cancelable settings are skipped.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
        // The views are looked up only after the layout is set, since findViewById would find
        // nothing before it.
        setContentView(R.layout.dialog_be_present_tips);
        cancelIcon = findViewById(R.id.iv_cancel);
        recordList = findViewById(R.id.ry);
        statusIcon = findViewById(R.id.iv_tips);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_msg);
        confirmButton = findViewById(R.id.bt_confirm);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        cancelIcon.setOnClickListener(new CancelClickListener(this));
        // Example: type 1 with one record whose isLate is 0 shows the late view, while type 0 with
        // three records becomes 3 and shows the list; type 2 is kept whatever the records.
        if (this.statusType != 2) {
            if (clockRecords != null && clockRecords.size() == 1) {
                this.statusType = clockRecords.get(0).isLate;
            } else {
                this.statusType = 3;
            }
        }
        // The prefixed time text is set before the switch, so every status gets it, including
        // status 2, which hides the message view.
        messageView.setText(((this.locationType == 0) ? (this.siteFlag ? "到场时间  " : "到站时间  ") : ((this.locationType == 1) ? "发车时间  " : "到车时间  ")) + this.timeText);
        // 0: 迟到, 1: 准时, 2: 未到达指定区域, 3: 多条记录列表
        switch (this.statusType) {
            case 0:
                confirmButton.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                titleView.setText((this.locationType == 0) ? getContext().getResources().getString(this.siteFlag ? R.string.arrive_site_behind_schedule : R.string.arrive_station_behind_schedule) : ((this.locationType == 1) ? getContext().getResources().getString(R.string.car_depart_behind_schedule) : getContext().getResources().getString(R.string.car_arrive_behind_schedule)));
                statusIcon.setBackgroundResource(R.mipmap.ic_status_warning);
                break;
            case 1:
                confirmButton.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                titleView.setText((this.locationType == 0) ? getContext().getResources().getString(this.siteFlag ? R.string.arrive_site_on_time : R.string.arrive_station_on_time) : ((this.locationType == 1) ? getContext().getResources().getString(R.string.car_depart_on_time) : getContext().getResources().getString(R.string.car_arrive_on_time)));
                statusIcon.setBackgroundResource(R.mipmap.ic_status_right);
                break;
            case 2:
                titleView.setText("您未到达指定区域内");
                confirmButton.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.GONE);
                statusIcon.setBackgroundResource(R.mipmap.ic_status_error);
                break;
            case 3:
                confirmButton.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.GONE);
                statusIcon.setVisibility(View.GONE);
                // Status 3 hides the title and icon and lists the records instead, keeping the
                // message line with the shared time.
                recordList.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManagerTasks = new LinearLayoutManager(getContext());
                linearLayoutManagerTasks.setOrientation(RecyclerView.VERTICAL);
                recordList.setLayoutManager(linearLayoutManagerTasks);
                StatusListAdapter adapter = new StatusListAdapter(clockRecords);
                recordList.setAdapter(adapter);
                adapter.bindToRecyclerView(recordList);
                break;
        }
    }

    /**
     * Renders one row per record with its cvyName and a late or on-time label and icon, chosen
     * from isLate using the dialog's locationType and siteFlag in the same way as the
     * single-record view.
     */
    public class StatusListAdapter extends BaseQuickAdapter<DriverUploadPicEnterTimeResponse, BaseViewHolder> {

        public StatusListAdapter(List<DriverUploadPicEnterTimeResponse> data) {
            super(R.layout.item_clock_status, data);
        }

        @Override
        public void convert(BaseViewHolder helper, DriverUploadPicEnterTimeResponse item) {
            final DriverUploadPicEnterTimeResponse record = item;
            final ImageView imageView = helper.getView(R.id.iv_tips);
            final TextView contentView = helper.getView(R.id.tv_content);
            final TextView statusView = helper.getView(R.id.tv_status);
            contentView.setText(record.cvyName);
            try {
                // Only isLate 0 counts as late; every other value, not just 1, gets the on-time
                // label and icon.
                if (record.isLate == 0) {
                    statusView.setText((locationType == 0) ? ArrivalStatusDialog.this.getContext().getResources().getString(isSiteMode(ArrivalStatusDialog.this) ? R.string.arrive_site_behind_schedule : R.string.arrive_station_behind_schedule) : ((locationType == 1) ? ArrivalStatusDialog.this.getContext().getResources().getString(R.string.car_depart_behind_schedule) : ArrivalStatusDialog.this.getContext().getResources().getString(R.string.car_arrive_behind_schedule)));
                    imageView.setBackgroundResource(R.mipmap.ic_status_warning);
                } else {
                    statusView.setText((locationType == 0) ? ArrivalStatusDialog.this.getContext().getResources().getString(isSiteMode(ArrivalStatusDialog.this) ? R.string.arrive_site_on_time : R.string.arrive_station_on_time) : ((locationType == 1) ? ArrivalStatusDialog.this.getContext().getResources().getString(R.string.car_depart_on_time) : ArrivalStatusDialog.this.getContext().getResources().getString(R.string.car_arrive_on_time)));
                    imageView.setBackgroundResource(R.mipmap.ic_status_right);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Gives the inner adapter the dialog's siteFlag, returned unchanged.
     */
    public static boolean isSiteMode(final ArrivalStatusDialog dialog) {
        return dialog.siteFlag;
    }
}
