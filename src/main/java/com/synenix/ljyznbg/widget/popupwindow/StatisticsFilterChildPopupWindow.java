/*
 * Adds a child filter list to the base popup, backed by a StatisticsFilterChildAdapter that exists
 * only after setData has been called.
 */
package com.synenix.ljyznbg.widget.popupwindow;

import android.content.Context;

import com.synenix.ljyznbg.smartcampus.statistics.mvp.model.StatisticsFilterModel;
import com.synenix.ljyznbg.widget.popupwindow.adapter.StatisticsFilterChildAdapter;

import java.util.List;

/**
 * 件办公统计筛选PopupWindow
 */
public class StatisticsFilterChildPopupWindow extends BaseListPopupWindow {

    /**
     * Stays null until the first setData call, unless one is injected through the setter.
     */
    private StatisticsFilterChildAdapter mStatisticsFilterChildAdapter;

    public StatisticsFilterChildAdapter getmStatisticsFilterAdapter() {
        return mStatisticsFilterChildAdapter;
    }

    public void setmStatisticsFilterAdapter(StatisticsFilterChildAdapter mStatisticsFilterChildAdapter) {
        this.mStatisticsFilterChildAdapter = mStatisticsFilterChildAdapter;
    }

    public StatisticsFilterChildPopupWindow(Context context) {
        super(context);
    }

    /**
     * The first call creates the adapter and attaches it to the list. Later calls keep that
     * adapter and pass the new list to refresh, so a chosen row set earlier is kept.
     */
    public void setData(List<StatisticsFilterModel.ChildFilterModelItem> list) {
        if (mStatisticsFilterChildAdapter == null) {
            this.mStatisticsFilterChildAdapter = new StatisticsFilterChildAdapter(mContext, list);
            recyclerView.setAdapter(mStatisticsFilterChildAdapter);
        } else {
            mStatisticsFilterChildAdapter.refresh(list);
        }
    }

}
