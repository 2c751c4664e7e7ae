/*
 * Shows a centered, full-width dialog that lists one row per TransferInfo item. The constructor
 * sizes the window, inflates the layout, and scans the list once for items whose flag is 0. It
 * then wires the three buttons and binds TransferInfoAdapter to the RecyclerView. The scan sets
 * hasUnloadedItems and flightNames, and hasUnloadedItems decides whether the exception-upload view
 * appears. Rows with flag 1 show the piece count, weight and handover state in black; any other
 * flag shows the name in red with a not-received message.
 */
package app.wellezo.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.velrotro.R;
import com.sf.velrotro.bean.TransferInfo;

import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.List;

public class ElectronicTransferDialog extends Dialog {
    public TextView errorView;
    public TextView exceptionUploadView;
    public TextView correctView;
    public RecyclerView recyclerView;
    public List<TransferInfo> transferList;
    public ElectronicTransferCallback listener;
    /**
     * Built by appending a space and the name of each item with flag 0. For example, flags 0, 1, 0
     * on names A, B, C give a leading space, then A, a space and C.
     */
    public String flightNames = "";
    /**
     * True when at least one item has flag 0; read right after the scan to show or hide the
     * exception-upload view.
     */
    public boolean hasUnloadedItems;

    public ElectronicTransferDialog(@NonNull Context context, List<TransferInfo> transfers, ElectronicTransferCallback callback) {
        super(context);
        this.transferList = transfers;
        this.listener = callback;
        Window window = getWindow();
        if (null != window) {
            // A transparent window background lets only the layout's own background show instead
            // of the default window frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Clearing the decor padding together with MATCH_PARENT width lets the content span
            // the full screen width.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);

            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
        // The layout must be set before the findViewById calls below, which find nothing until a
        // content view exists.
        setContentView(R.layout.dialog_electronic_transfer);
        // The list must not be null. An empty list leaves hasUnloadedItems false and flightNames
        // empty, which hides the exception-upload view.
        for (int i = 0; i < this.transferList.size(); i++) {
            if (this.transferList.get(i).getFlag() == 0) {
                hasUnloadedItems = true;
                flightNames += (" " + this.transferList.get(i).getCvyName());
            }
        }
        recyclerView = findViewById(R.id.recyclerView);
        errorView = findViewById(R.id.tv_error);
        exceptionUploadView = findViewById(R.id.tv_exception_upload);
        correctView = findViewById(R.id.tv_correct);
        errorView.setOnClickListener(new ConfirmCallbackClickListener(this));
        exceptionUploadView.setVisibility(hasUnloadedItems ? View.VISIBLE : View.GONE);
        exceptionUploadView.setOnClickListener(new OpenDetailClickListener(this));
        correctView.setOnClickListener(new GiveUpClickListener(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        BaseQuickAdapter adapter = new TransferInfoAdapter(transferList);
        // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical layout manager,
        // so dividers are drawn between rows.
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.bg_devider);
        divider.setDrawable(drawable);
        recyclerView.addItemDecoration(divider);
        // bindToRecyclerView also sets this adapter on the list, so no separate setAdapter call is
        // made.
        adapter.bindToRecyclerView(recyclerView);
    }

    public class TransferInfoAdapter extends BaseQuickAdapter {

        public TransferInfoAdapter(List<TransferInfo> data) {
            super(R.layout.item_electronic_transfer, data);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void convert(BaseViewHolder helper, Object item) {
            // The adapter is raw, so each item is cast; the list must hold only TransferInfo
            // objects.
            TransferInfo info = (TransferInfo) item;
            // Handover state 1 picks the all-handed-over text and any other value picks the
            // partial text. It is displayed only in rows with flag 1.
            String state = mContext.getResources().getString(
                    info.getHandoverState() == 1?R.string.electronic_transfer_all:R.string.electronic_transfer_some);
            // A null name, piece count or weight is replaced by an empty string before formatting,
            // so the placeholders never print null.
            helper.setText(R.id.tv_flight, mContext.getResources()
                    .getString(R.string.electronic_transfer_flight,
                            info.getCvyName() == null ? "" : info.getCvyName()))
                    .setText(R.id.tv_load_num, mContext.getResources()
                            .getString(R.string.electronic_transfer_load_num,
                                    info.getHandoverPiece() == null ? "" : info.getHandoverPiece()))
                    .setText(R.id.tv_load_weight, mContext.getResources()
                            .getString(R.string.electronic_transfer_load_wight,
                                    info.getHandoverWeight() == null ? "" : info.getHandoverWeight()));

            int flag = info.getFlag();
            TextView flightView = helper.getView(R.id.tv_flight);
            TextView countView = helper.getView(R.id.tv_load_num);
            TextView weightView = helper.getView(R.id.tv_load_weight);
            TextView statusView = helper.getView(R.id.tv_transfer_status);
            // Both branches set color and visibility explicitly, because recycled row views keep
            // whatever the previous item set.
            if (flag == 1) {
                flightView.setTextColor(Color.BLACK);
                countView.setVisibility(View.VISIBLE);
                weightView.setVisibility(View.VISIBLE);
                statusView.setText(mContext.getResources().getString(R.string.electronic_transfer_status, state));
                statusView.setTextColor(Color.BLACK);
            } else {
                flightView.setTextColor(Color.RED);
                countView.setVisibility(View.GONE);
                weightView.setVisibility(View.GONE);
                statusView.setText(R.string.not_get_transfer_info);
                statusView.setTextColor(Color.RED);
            }

        }
    }

    /**
     * Type of the listener field; callers implement onSubmit.
     */
    public static abstract class ElectronicTransferCallback {
        public abstract void onSubmit();
    }
}
