/*
 * Sends one POST for a page of a department's detail, with the stored yhdm, the type, the
 * department id and the page token, then reports back to the attached view. A body whose code is
 * "200" has its data field parsed into DepartmentDetailModel.Object and passed to
 * getDepartmentDetailSuccess. Any other code, or a transport error, goes to requestFailure
 * instead.
 */
package com.synenix.ljyznbg.smartcampus.statistics.mvp.presenter;

import android.content.Context;

import com.synenix.ljyznbg.net.Api;
import com.synenix.ljyznbg.net.NetworkManager;
import com.synenix.ljyznbg.smartcampus.retrofit.Constants;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.model.DepartmentDetailModel;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.view.DepartmentDetailView;
import com.synenix.ljyznbg.utils.GsonUtils;
import com.synenix.ljyznbg.utils.SharedPreferencesUtils;
import com.youcheng.publiclibrary.base.BasePresenter;

import java.util.HashMap;

/**
 * Presenter for the department detail screen.
 */
public class DepartmentDetailPresenter extends BasePresenter<DepartmentDetailView> {

    /**
     * Loads one page of the department's scores and index rows.
     */
    public void getDepartmentDetail(int type, String departmentId, String nextPage) {
        // Tagged with the screen it serves, so that the screen's onDestroy cancels it.
        Context context = (Context) mvpView;
        // The cast above requires the attached view to be a Context, such as an Activity, since
        // that Context also reads yhdm from shared preferences.
        HashMap<String, String> map = new HashMap<>();
        map.put("yhdm", SharedPreferencesUtils.getInstance(context).getString("yhdm"));
        // Type is sent as decimal text, so type 2 goes out as "2"; the page token and department
        // id go in unchanged.
        map.put(Constants.REQUEST_KEY_TYPE, type + "");
        map.put(Constants.REQUEST_KEY_DEPART_ID, departmentId);
        map.put(Constants.REQUEST_KEY_NEXT_PAGE, nextPage);
        NetworkManager.INSTANCE.post(context, Api.STATISTICSDEPARTMENTDETAIL, map, new NetworkManager.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                String code = GsonUtils.getStringFromJSON(response, "code");
                // Only the exact string "200" counts as success.
                if (code.equals("200")) {
                    DepartmentDetailModel.Object object = GsonUtils.getBeanFromJSONString(response, "data", DepartmentDetailModel.Object.class);
                    mvpView.getDepartmentDetailSuccess(object);
                } else {
                    // The server's code becomes the error number, so a non-200 code must be
                    // numeric text such as "500" for parseInt to succeed.
                    mvpView.requestFailure(Integer.parseInt(code), "请求失败！");
                }
            }

            // Every transport failure is reported as 404, and message and e are not passed on.
            @Override
            public void onError(String message, Throwable e) {
                //网络连接失败
                mvpView.requestFailure(404, "网络连接失败！");
            }
        });
    }
}
