/*
 * Shows a full-width dialog with one editable row per DriverDetailBean, where the user enters the
 * handover pieces and weight and picks a handover state. Each row's fields are wired to
 * PieceTextWatcher, WeightTextWatcher and SpinnerSelectListener, which write straight into the
 * drivers list by row position. TransferPlateConfirmListener then checks that list and hands it
 * back, while TransferPlateCloseListener only dismisses. The drivers field holds the very list
 * passed in, so edits land in the caller's list.
 */
package app.wellezo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.velrotro.R;
import com.sf.velrotro.bean.DriverDetailBean;

import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写各运力交接件数、重量和交接状态的对话框
 */
public class InputTransferPlateDialog extends Dialog {
    /**
     * Replaced by the constructor's data argument. The watchers, the spinner listener and the
     * confirm listener all index into this same list.
     */
    public List<DriverDetailBean> drivers = new ArrayList<>();
    public TransferPlateCallback callback;
    public RecyclerView recyclerView;
    public InputTransferPlateDialog(@NonNull Context context, List<DriverDetailBean> data, TransferPlateCallback cb) {
        // The style and the close and confirm ids come from com.sf.baselib.R; the layout and the
        // list ids come from com.sf.velrotro.R.
        super(context, com.sf.baselib.R.style.CommonDialog);
        this.drivers = data;
        this.callback = cb;
        Window window = getWindow();
        if (null != window) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);

            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
        setContentView(R.layout.dialog_input_transfer_plate);

        // 关闭按钮点击事件
        findViewById(com.sf.baselib.R.id.iv_close).setOnClickListener(new TransferPlateCloseListener(this));

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        BaseQuickAdapter adapter = new TransferPlateAdapter(data);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.bg_devider);
        divider.setDrawable(drawable);
        recyclerView.addItemDecoration(divider);
        adapter.bindToRecyclerView(recyclerView);
        TextView confirmView = findViewById(com.sf.baselib.R.id.tv_confirm);
        // 确认按钮点击事件
        confirmView.setOnClickListener(new TransferPlateConfirmListener(this));
    }

    /**
     * Rows are rebound as they scroll. convert therefore removes the previous watchers from
     * recycled fields before filling them with the current driver's values.
     */
    public class TransferPlateAdapter extends BaseQuickAdapter {
        // 供输入监听访问所属对话框
        final InputTransferPlateDialog dialog = InputTransferPlateDialog.this;

        public TransferPlateAdapter(List<DriverDetailBean> data) {
            super(R.layout.item_input_transfer_plate,data);
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            DriverDetailBean driver = (DriverDetailBean) item;
            // The layout position is captured once here; the listeners below use it to pick which
            // driver they update.
            int position = helper.getLayoutPosition();
        // One-slot array shared with the weight watcher, which saves the text before each change
        // so that a rejected value can be restored.
        String [] previousText = new String[]{""};
            // Joins the capacity name with the departure and arrival cities. For example, capacity
            // C1 from X to Y gives C1 X-Y.
            helper.setText(R.id.tv_flight, mContext.getResources()
                    .getString(R.string.electronic_transfer_flight,
                           driver.getCapacityName()+" "+driver.getDepartCityName()+"-"
                                    +driver.getArriveCityName()));
            EditText carCountView = helper.getView(R.id.et_car_count);
            EditText carWeightView = helper.getView(R.id.et_car_weight);
            Spinner spinner = helper.getView(R.id.spinner_status);
            // 最大输入长度为6
            carCountView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            // 监听输入，合法性校验
            Object oldCountWatcher = carCountView.getTag(R.id.et_car_count);
            if (oldCountWatcher instanceof TextWatcher) {
                carCountView.removeTextChangedListener((TextWatcher) oldCountWatcher);
            }
            // A recycled row shows this driver's values, not the last one's.
            carCountView.setText(driver.getHandoverPiece());
            // Adding the watcher only after setText keeps the rebinding write from being validated
            // or stored back into the list.
            TextWatcher countWatcher = new PieceTextWatcher(this,carCountView, position);
            carCountView.addTextChangedListener(countWatcher);
            carCountView.setTag(R.id.et_car_count, countWatcher);
            Object oldWeightWatcher = carWeightView.getTag(R.id.et_car_weight);
            if (oldWeightWatcher instanceof TextWatcher) {
                carWeightView.removeTextChangedListener((TextWatcher) oldWeightWatcher);
            }
            carWeightView.setText(driver.getHandoverWeight());
            TextWatcher weightWatcher = new WeightTextWatcher(this,previousText, carWeightView, position);
            carWeightView.addTextChangedListener(weightWatcher);
            carWeightView.setTag(R.id.et_car_weight, weightWatcher);
            // 监听选择
            spinner.setSelection(driver.isSelectState() ? (driver.getAgreement() == 1 ? 1 : 2) : 0);
            // The new listener replaces the old one, so a recycled spinner reports to the current
            // row position.
            spinner.setOnItemSelectedListener(new SpinnerSelectListener(this, position));
        }
    }


    /**
     * Holds no members. The confirm listener casts the stored instance to ExceptionDialogState to
     * hand results back.
     */
    public static abstract class TransferPlateCallback {
    }
}
