package com.synenix.ljyznbg.smartcampus.statistics.mvp.presenter;

import com.synenix.ljyznbg.smartcampus.statistics.mvp.view.StatisticsItemListView;
import com.youcheng.publiclibrary.base.BasePresenter;

/**
 * Presenter for the statistics item list; the request method has an empty body.
 */
public class StatisticsItemListPresenter extends BasePresenter<StatisticsItemListView> {

    /**
     * Empty body: the view never receives getStatisticsItemListSuccess from here.
     */
    public void getStatisticsItemList(int type, String date, String departmentId) {
    }
}
