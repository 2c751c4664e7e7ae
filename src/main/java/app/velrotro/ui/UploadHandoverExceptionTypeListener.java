/*
 * Handles the handover exception-type picker. It stores the chosen name and a 1-based code,
 * updates the label, and shows the description field only for "其它原因". Choosing "已交接，网络延迟" also
 * opens an InputTransferPlateDialog over activity.matchedDriverList to pick a plate and driver.
 */
package app.velrotro.ui;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.sf.velrotro.activity.UploadHandoverExceptionActivity;
import com.sf.velrotro.bean.DriverDetailBean;

import java.util.List;

import app.wellezo.dialog.InputTransferPlateDialog;

/**
 * 上传异常——选择异常类型
 *
 */
public class UploadHandoverExceptionTypeListener implements OnOptionsSelectListener {

    public final UploadHandoverExceptionActivity activity;
    /**
     * Raw list read by the first-level index and cast to String, so it must hold only strings.
     */
    public final List options;

    public UploadHandoverExceptionTypeListener(UploadHandoverExceptionActivity activity, List options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        activity.exceptionTypeName = (String) options.get(options1);
        // The code is the picker index plus one, so the first option is 1 and the fourth is 4;
        // reordering options changes the codes.
        activity.exceptionTypeCode = options1 + 1;
        //更新显示
        activity.tvExceptionType.setText(activity.exceptionTypeName);
        //只有选择其他，才显示原因，否则不显示
        activity.etExceptionDesc.setVisibility("其它原因".equals(activity.exceptionTypeName) ? View.VISIBLE : View.GONE);
        //已交接但网络延迟时，需要继续选择车辆
        if ("已交接，网络延迟".equals(activity.exceptionTypeName)) {
            //选择车牌号、司机的逻辑
            boolean[] closeDismissListener = new boolean[]{false};
            // The dialog gets the activity's current matchedDriverList object itself, read at the
            // moment the option is selected.
            List<DriverDetailBean> driverDetailList = activity.matchedDriverList;
            // The one-element array is shared with the dismiss listener below, so a change either
            // makes to it is seen by the other; it starts false.
            ExceptionDialogState plateInputListener = new ExceptionDialogState(activity, closeDismissListener);
            InputTransferPlateDialog plateInputDialog = new InputTransferPlateDialog(activity, driverDetailList, plateInputListener);
            plateInputDialog.setOnDismissListener(new UploadExceptionDismissListener(activity, closeDismissListener));
            // Shown only after its dismiss listener is set, so every close of this dialog goes
            // through UploadExceptionDismissListener.
            plateInputDialog.show();
        }
    }
}
