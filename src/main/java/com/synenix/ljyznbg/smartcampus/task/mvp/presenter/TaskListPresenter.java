/*
 * Loads one page of tasks with a given status for the logged-in user and hands the result to the
 * attached TaskListView. It posts the stored user code, the status and the page number, reads
 * "code" from the reply, and on "200" parses "data" into TaskListModel.Object. It then rewrites
 * the next-page value before calling getTaskListSuccess. Other codes and transport errors both go
 * to requestFailure.
 */
package com.synenix.ljyznbg.smartcampus.task.mvp.presenter;

import android.content.Context;

import com.synenix.ljyznbg.net.Api;
import com.synenix.ljyznbg.net.NetworkManager;
import com.synenix.ljyznbg.smartcampus.task.mvp.model.TaskListModel;
import com.synenix.ljyznbg.smartcampus.task.mvp.view.TaskListView;
import com.synenix.ljyznbg.utils.GsonUtils;
import com.synenix.ljyznbg.utils.SharedPreferencesUtils;
import com.youcheng.publiclibrary.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class TaskListPresenter extends BasePresenter<TaskListView> {
    /**
     * nextPage must be a decimal integer string, because it is parsed to work out the following
     * page.
     */
    public void getTaskList(Context context, int status, String nextPage) {
        Map<String, String> map = new HashMap<>();
        map.put("yhdm", SharedPreferencesUtils.getInstance(context).getString("yhdm"));
        map.put("status", status + "");
        map.put("nextpage", nextPage);
        NetworkManager.INSTANCE.post(context, Api.TASKDETAILLIST, map, new NetworkManager.OnRequestCallBack<String>() {

            @Override
            public void onSuccess(String response) {
                // The reply is read as raw JSON; only "code" decides between success and failure.
                String code = GsonUtils.getStringFromJSON(response, "code");
                if (code.equals("200")) {
                    TaskListModel.Object object = GsonUtils.getBeanFromJSONString(response, "data", TaskListModel.Object.class);
                    // Any next-page value from the server is replaced with the requested page plus
                    // one, for example "2" becomes "3".
                    object.setNextpage((Integer.parseInt(nextPage) + 1) + "");
                    // An empty page sets the next page to null, which tells the view there is
                    // nothing more to load.
                    if (object.getList().size() == 0) {
                        object.setNextpage(null);
                    }
                    mvpView.getTaskListSuccess(object);
                } else {
                    // The server code is passed on as an int, so a non-numeric code would throw
                    // here. The message means "request failed".
                    mvpView.requestFailure(Integer.parseInt(code), "请求失败！");
                }
            }

            @Override
            public void onError(String message, Throwable throwable) {
                // Every transport error is reported as 404 with the message "network connection
                // failed", whatever the real cause was.
                mvpView.requestFailure(404, "网络连接失败！");
            }
        });
    }
}
