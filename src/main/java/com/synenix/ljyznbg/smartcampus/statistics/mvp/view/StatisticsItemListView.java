/*
 * Callback contract for the statistics item list; failures arrive through requestFailure inherited
 * from BaseView.
 */
package com.synenix.ljyznbg.smartcampus.statistics.mvp.view;

import com.synenix.ljyznbg.smartcampus.statistics.mvp.model.StatisticsItemListModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface StatisticsItemListView extends BaseView {
    void getStatisticsItemListSuccess(StatisticsItemListModel.Object data);
}
