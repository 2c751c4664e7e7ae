/*
 * Handles the exception-type picker. The first-level index selects a string from options, which
 * becomes activity.exceptionType and the label text. The description field is visible only when
 * that string is "其它原因".
 */
package app.velrotro.ui;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.sf.velrotro.activity.UploadExceptionActivity;

import java.util.List;

/**
 * 上传异常——选择异常类型
 *
 */
public class UploadExceptionTypeListener implements OnOptionsSelectListener {

    public final UploadExceptionActivity activity;
    /**
     * Raw list whose elements are cast to String on selection, so it must hold only strings.
     */
    public final List options;

    public UploadExceptionTypeListener(UploadExceptionActivity activity, List options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        activity.exceptionType = (String) options.get(options1);
        //更新显示
        activity.tvExceptionType.setText(activity.exceptionType);
        //只有选择其他，才显示原因，否则不显示
        activity.etExceptionDesc.setVisibility("其它原因".equals(activity.exceptionType) ? View.VISIBLE : View.GONE);
    }
}
