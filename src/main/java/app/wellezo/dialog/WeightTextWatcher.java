/*
 * Validates the weight typed into one row of InputTransferPlateDialog and stores accepted text in
 * that row's driver. It saves the text before each edit in the shared previousText slot so that an
 * entry above 99.99 can be undone.
 */
package app.wellezo.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import app.common.CommonUtils;

import com.sf.velrotro.R;

/**
 * 监听重量输入
 */
public class WeightTextWatcher implements TextWatcher {
    public final InputTransferPlateDialog.TransferPlateAdapter adapter;
    public final String[] previousText;
    public final EditText input;
    public final int position;

    public WeightTextWatcher(InputTransferPlateDialog.TransferPlateAdapter adapter, String[] previousText, EditText carWeightView, int position) {
        this.adapter = adapter;
        this.previousText = previousText;
        this.input = carWeightView;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText[0] = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // 重量不得大于99.99，超出时恢复为修改前的内容
        if (!TextUtils.isEmpty(s) && !".".equals(s.toString()) && Double.valueOf(s.toString()) > 99.99) {
            CommonUtils.showToastResId(R.string.check_input_transfer_weight);
            input.setText(previousText[0]);
        } else {
            adapter.dialog.drivers.get(position).setHandoverWeight(s.toString());
        }
    }
}
