/*
 * Display callbacks for task records: an initial load through showTaskRecords, a further load
 * through showMoreTaskRecords, and errors.
 */
package ralmevo.view;

import app.ui.base.BaseView;

import com.sf.velrotro.bean.TaskRecordResponse;

public interface TaskRecordView extends BaseView {
    void showError(String msg);

    void showTaskRecords(TaskRecordResponse t);

    void showMoreTaskRecords(TaskRecordResponse t);
}
