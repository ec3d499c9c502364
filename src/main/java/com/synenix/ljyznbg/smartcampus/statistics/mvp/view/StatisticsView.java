/*
 * Callbacks for the statistics screen: one for the filter list and one for the bottom block.
 * Failures arrive through requestFailure inherited from BaseView.
 */
package com.synenix.ljyznbg.smartcampus.statistics.mvp.view;

import com.synenix.ljyznbg.smartcampus.statistics.mvp.model.StatisticsFilterModel;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.model.StatisticsModel;
import com.youcheng.publiclibrary.base.BaseView;

import java.util.List;

public interface StatisticsView extends BaseView {
    void getStatisticsFilterListSuccess(List<StatisticsFilterModel.ChildFilterModelItem> statisticsFilterModel);
    void getStatisticsSuccess(StatisticsModel.Object statisticsModel);
}
