/*
 * Adds a top-level filter list to the base popup, backed by a StatisticsFilterAdapter that setData
 * creates on its first call.
 */
package com.synenix.ljyznbg.widget.popupwindow;

import android.content.Context;

import com.synenix.ljyznbg.smartcampus.statistics.mvp.model.StatisticsFilterModel;
import com.synenix.ljyznbg.widget.popupwindow.adapter.StatisticsFilterAdapter;

import java.util.List;

/**
 * 件办公统计筛选PopupWindow
 */
public class StatisticsFilterPopupWindow extends BaseListPopupWindow {

    /**
     * Null until setData or the setter supplies it, so callers must load data before using the
     * getter.
     */
    private StatisticsFilterAdapter mStatisticsFilterAdapter;

    public StatisticsFilterAdapter getmStatisticsFilterAdapter() {
        return mStatisticsFilterAdapter;
    }

    public void setmStatisticsFilterAdapter(StatisticsFilterAdapter mStatisticsFilterAdapter) {
        this.mStatisticsFilterAdapter = mStatisticsFilterAdapter;
    }

    public StatisticsFilterPopupWindow(Context context) {
        super(context);
    }

    /**
     * Only the first call builds and attaches the adapter. Each later call refreshes that same
     * adapter with the new list.
     */
    public void setData(List<StatisticsFilterModel.FilterModelItem> list) {
        if (mStatisticsFilterAdapter == null) {
            this.mStatisticsFilterAdapter = new StatisticsFilterAdapter(mContext, list);
            recyclerView.setAdapter(mStatisticsFilterAdapter);
        } else {
            mStatisticsFilterAdapter.refresh(list);
        }
    }

}
