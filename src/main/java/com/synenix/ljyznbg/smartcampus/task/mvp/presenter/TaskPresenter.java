/*
 * Fetches the task summary for the logged-in user and passes it to the attached TaskView. It posts
 * the stored user code with a fixed first page, checks "code" in the reply, and on "200" parses
 * "data" straight into TaskModel.Info for getTaskSuccess. Other codes and network errors go to
 * requestFailure.
 */
package com.synenix.ljyznbg.smartcampus.task.mvp.presenter;

import android.content.Context;

import com.synenix.ljyznbg.net.Api;
import com.synenix.ljyznbg.net.NetworkManager;
import com.synenix.ljyznbg.smartcampus.task.mvp.model.TaskModel;
import com.synenix.ljyznbg.smartcampus.task.mvp.view.TaskView;
import com.synenix.ljyznbg.utils.GsonUtils;
import com.synenix.ljyznbg.utils.SharedPreferencesUtils;
import com.youcheng.publiclibrary.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class TaskPresenter extends BasePresenter<TaskView> {
    public void getTask(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("yhdm", SharedPreferencesUtils.getInstance(context).getString("yhdm"));
        // The page is always "1", so only the first page of items is part of the summary.
        map.put("nextpage", "1");
        NetworkManager.INSTANCE.post(context, Api.AMINTASKLIST, map, new NetworkManager.OnRequestCallBack<String>() {

            @Override
            public void onSuccess(String response) {
                String code = GsonUtils.getStringFromJSON(response, "code");
                if (code.equals("200")) {
                    // Parses "data" directly as Info and skips the TaskModel.Object wrapper.
                    TaskModel.Info object = GsonUtils.getBeanFromJSONString(response, "data", TaskModel.Info.class);
                    mvpView.getTaskSuccess(object);
                } else {
                    mvpView.requestFailure(Integer.parseInt(code), "请求失败！");
                }
            }

            @Override
            public void onError(String message, Throwable throwable) {
                // Any transport failure is reported as 404 with a fixed "network connection
                // failed" message.
                mvpView.requestFailure(404, "网络连接失败！");
            }
        });
    }
}
