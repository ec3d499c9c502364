/*
 * Callback for TaskPresenter, which gets the parsed task summary.
 */
package com.synenix.ljyznbg.smartcampus.task.mvp.view;

import com.synenix.ljyznbg.smartcampus.task.mvp.model.TaskModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface TaskView extends BaseView {
    void getTaskSuccess(TaskModel.Info object);
}
