/*
 * Loads the two blocks of the statistics screen. getStatisticsFilterList fetches the filter list
 * with only the stored yhdm, and getStatistics fetches the bottom block for a type and department.
 * Both take the Context as an argument rather than casting the view. Both route a "200" body to a
 * success callback and anything else to requestFailure; the shown code sets no order between the
 * two calls.
 */
package com.synenix.ljyznbg.smartcampus.statistics.mvp.presenter;

import android.content.Context;

import com.synenix.ljyznbg.net.Api;
import com.synenix.ljyznbg.net.NetworkManager;
import com.synenix.ljyznbg.smartcampus.retrofit.Constants;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.model.StatisticsFilterModel;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.model.StatisticsModel;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.view.StatisticsView;
import com.synenix.ljyznbg.utils.GsonUtils;
import com.synenix.ljyznbg.utils.SharedPreferencesUtils;
import com.google.gson.reflect.TypeToken;
import com.youcheng.publiclibrary.base.BasePresenter;

import java.util.HashMap;
import java.util.List;

public class StatisticsPresenter extends BasePresenter<StatisticsView> {

    /**
     * The context must be non-null: it reads yhdm and is also handed to NetworkManager with the
     * request.
     */
    public void getStatisticsFilterList(final Context context) {
        HashMap<String, String> map = new HashMap<>();
        map.put("yhdm", SharedPreferencesUtils.getInstance(context).getString("yhdm"));

        NetworkManager.INSTANCE.post(context, Api.MAINSTATISTICSTOP, map, new NetworkManager.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                String code = GsonUtils.getStringFromJSON(response, "code");
                if (code.equals("200")) {
                    // The anonymous TypeToken subclass keeps the element type that erasure would
                    // drop, so Gson builds ChildFilterModelItem objects rather than generic maps.
                    List<StatisticsFilterModel.ChildFilterModelItem> list = GsonUtils.getBeanListFromJSONString(response, "data", new TypeToken<List<StatisticsFilterModel.ChildFilterModelItem>>() {
                    }.getType());
                    mvpView.getStatisticsFilterListSuccess(list);
                } else {
                    // A non-200 code is parsed as the error number, so it has to be numeric text.
                    mvpView.requestFailure(Integer.parseInt(code), "请求失败！");
                }
            }

            // Network failures are flattened to 404 with a fixed message; the cause is not passed
            // on.
            @Override
            public void onError(String message, Throwable e) {
                //网络连接失败
                mvpView.requestFailure(404, "网络连接失败！");
            }
        });
    }

    /**
     * Loads the bottom statistics block for the picked department; type is sent as a decimal
     * string.
     */
    public void getStatistics(final Context context, int type, String departmentId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("yhdm", SharedPreferencesUtils.getInstance(context).getString("yhdm"));
        // This request uses the literal key "type", where the other statistics presenters use
        // Constants.REQUEST_KEY_TYPE.
        map.put("type", type + "");
        map.put(Constants.REQUEST_KEY_DEPART_ID, departmentId);
        NetworkManager.INSTANCE.post(context, Api.MAINSTATISTICSBOTTOM, map, new NetworkManager.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                String code = GsonUtils.getStringFromJSON(response, "code");
                if (code.equals("200")) {
                    // Here data is read as one object, not as a list as in the filter request.
                    StatisticsModel.Object statistics = GsonUtils.getBeanFromJSONString(response, "data", StatisticsModel.Object.class);
                    mvpView.getStatisticsSuccess(statistics);
                } else {
                    mvpView.requestFailure(Integer.parseInt(code), "请求失败！");
                }
            }

            @Override
            public void onError(String message, Throwable e) {
                //网络连接失败
                mvpView.requestFailure(404, "网络连接失败！");
            }
        });
    }
}
