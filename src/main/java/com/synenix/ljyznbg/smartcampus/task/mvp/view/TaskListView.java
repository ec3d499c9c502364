/*
 * Callback for TaskListPresenter, which gets one parsed page of tasks.
 */
package com.synenix.ljyznbg.smartcampus.task.mvp.view;

import com.synenix.ljyznbg.smartcampus.task.mvp.model.TaskListModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface TaskListView extends BaseView {
    void getTaskListSuccess(TaskListModel.Object object);
}
