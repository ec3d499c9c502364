/*
 * Posts the stored yhdm, the type, an item id and a department id to load an item's list data,
 * then reports back to the attached view. A "200" code sends the parsed data object to
 * getStatisticsItemListSuccess. Any other code, or a transport error, goes to requestFailure.
 */
package com.synenix.ljyznbg.smartcampus.statistics.mvp.presenter;

import android.content.Context;

import com.synenix.ljyznbg.net.Api;
import com.synenix.ljyznbg.net.NetworkManager;
import com.synenix.ljyznbg.smartcampus.retrofit.Constants;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.model.StatisticsItemListModel;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.view.StatisticsItemListView;
import com.synenix.ljyznbg.utils.GsonUtils;
import com.synenix.ljyznbg.utils.SharedPreferencesUtils;
import com.youcheng.publiclibrary.base.BasePresenter;

import java.util.HashMap;

/**
 * Presenter for the statistics item list.
 */
public class StatisticsItemListPresenter extends BasePresenter<StatisticsItemListView> {

    /**
     * Loads the item's progress and tasks for the department.
     */
    public void getStatisticsItemList(int type, String itemId, String departmentId) {
        // Tagged with the screen it serves, so that the screen's onDestroy cancels it.
        Context context = (Context) mvpView;
        // The view must be a Context for the cast above; yhdm is read through it from shared
        // preferences.
        HashMap<String, String> map = new HashMap<>();
        map.put("yhdm", SharedPreferencesUtils.getInstance(context).getString("yhdm"));
        // Type is sent as decimal text, for example 3 becomes "3"; the item and department ids go
        // in unchanged.
        map.put(Constants.REQUEST_KEY_TYPE, type + "");
        map.put(Constants.REQUEST_KEY_ITEM_ID, itemId);
        map.put(Constants.REQUEST_KEY_DEPART_ID, departmentId);
        NetworkManager.INSTANCE.post(context, Api.STATISTICSITEMLIST, map, new NetworkManager.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                String code = GsonUtils.getStringFromJSON(response, "code");
                if (code.equals("200")) {
                    // Only the data field is parsed, into a single StatisticsItemListModel.Object.
                    StatisticsItemListModel.Object object = GsonUtils.getBeanFromJSONString(response, "data", StatisticsItemListModel.Object.class);
                    mvpView.getStatisticsItemListSuccess(object);
                } else {
                    // Any code other than "200" is parsed into the error number, so it must be
                    // numeric text.
                    mvpView.requestFailure(Integer.parseInt(code), "请求失败！");
                }
            }

            // Transport errors always report 404; the message and throwable are dropped.
            @Override
            public void onError(String message, Throwable e) {
                //网络连接失败
                mvpView.requestFailure(404, "网络连接失败！");
            }
        });
    }
}
