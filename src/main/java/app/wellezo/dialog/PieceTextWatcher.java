/*
 * Validates the piece count typed into one row of InputTransferPlateDialog and stores accepted
 * text in that row's driver, chosen by position. A count below 1 is rejected with a toast and the
 * field is cleared.
 */
package app.wellezo.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import app.common.CommonUtils;

import com.sf.velrotro.R;

/**
 * 监听件数输入
 */
public class PieceTextWatcher implements TextWatcher {
    public final InputTransferPlateDialog.TransferPlateAdapter adapter;
    public final EditText input;
    public final int position;

    public PieceTextWatcher(InputTransferPlateDialog.TransferPlateAdapter adapter, EditText carCountView, int position) {
        this.adapter = adapter;
        this.input = carCountView;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // 件数须大于0
        if (!TextUtils.isEmpty(s) && Integer.valueOf(s.toString()) < 1) {
            CommonUtils.showToastResId(R.string.check_input_transfer_peace);
            input.setText("");
        } else {
            adapter.dialog.drivers.get(position).setHandoverPiece(s.toString());
        }
    }
}
