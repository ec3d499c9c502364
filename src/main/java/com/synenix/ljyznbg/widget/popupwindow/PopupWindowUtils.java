/*
 * Shows the statistics filter popups and styles the text view that opens them. Both show methods
 * follow the same steps. They create the popup and load the list, which also creates its adapter.
 * They mark row pos as chosen and scroll to it. They wire a row click to report the item and then
 * dismiss, attach the caller's dismiss listener, and show the popup below the anchor view.
 * selectedScreening switches the anchor's arrow icon and text colour between the open and closed
 * states.
 */
package com.synenix.ljyznbg.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.synenix.ljyznbg.smartcampus.statistics.mvp.model.StatisticsFilterModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * PopUpWindow弹框工具类
 */
public class PopupWindowUtils {

    /**
     * Receives the tapped top-level row's position, its type and its name.
     */
    public interface SelectStatisticsFilterListener {
        void statisticsFilter(int position, int type, String deptName);
    }

    /**
     * Receives the tapped child row's position, its id and its name.
     */
    public interface SelectStatisticsFilterChildListener {
        void statisticsFilterChild(int position, String deptId, String deptName);
    }

    /**
     * When isDoing is true, the up icon and selectColor are used. Otherwise the down icon and
     * unSelectColor are used. All four ids are resource ids, not colour values.
     */
    public static void selectedScreening(Context context, TextView mMessageClassify, boolean isDoing, int upResourcId, int downResourcId, int selectColor, int unSelectColor) {
        Drawable rightDrawable;
        int textColor;
        if (isDoing) {
            rightDrawable = context.getResources().getDrawable(upResourcId);
            textColor = ContextCompat.getColor(context, selectColor);
        } else {
            rightDrawable = context.getResources().getDrawable(downResourcId);
            textColor = ContextCompat.getColor(context, unSelectColor);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so these must be set to the
        // intrinsic minimum size, or the icon will not show.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        mMessageClassify.setTextColor(textColor);
        mMessageClassify.setCompoundDrawables(null, null, rightDrawable, null);
    }

    public static void showChildStatisticsFilterPopupWindow(Activity activity, final View view,
                                                            final SelectStatisticsFilterChildListener selectStatisticsFilterChildListener,
                                                            PopupWindow.OnDismissListener onDismissListener,
                                                            List<StatisticsFilterModel.ChildFilterModelItem> list,
                                                            int pos) {
        final StatisticsFilterChildPopupWindow statisticsFilterChildPopupWindow = new StatisticsFilterChildPopupWindow(activity);
        statisticsFilterChildPopupWindow.setData(list);
        // setData must come first, because the adapter is only created inside it. Before that,
        // getmStatisticsFilterAdapter returns null.
        statisticsFilterChildPopupWindow.getmStatisticsFilterAdapter().setSelect(pos);
        statisticsFilterChildPopupWindow.scrollToPosition(pos);
        statisticsFilterChildPopupWindow.getmStatisticsFilterAdapter().setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The row is looked up in the adapter's current list, and the listener is called
                // only when that entry is non-null.
                StatisticsFilterModel.ChildFilterModelItem sItem = statisticsFilterChildPopupWindow.getmStatisticsFilterAdapter().getmList().get(position);
                if (sItem != null) {
                    selectStatisticsFilterChildListener.statisticsFilterChild(position, sItem.getId(), sItem.getName());
                }
                // The popup closes on every click, even one with a null row, and closing also runs
                // the caller's onDismissListener.
                statisticsFilterChildPopupWindow.dismiss();
            }
        });
        statisticsFilterChildPopupWindow.setOnDismissListener(onDismissListener);
        statisticsFilterChildPopupWindow.showAsDropDown(view);
    }

    public static void showStatisticsFilterPopupWindow(Activity activity, final View view,
                                                       final SelectStatisticsFilterListener selectStatisticsFilterListener,
                                                       PopupWindow.OnDismissListener onDismissListener,
                                                       List<StatisticsFilterModel.FilterModelItem> list,
                                                       int pos) {
        final StatisticsFilterPopupWindow statisticsFilterPopupWindow = new StatisticsFilterPopupWindow(activity);
        statisticsFilterPopupWindow.setData(list);
        // The adapter exists only after the setData call above, and pos both checks that row and
        // scrolls the list to it.
        statisticsFilterPopupWindow.getmStatisticsFilterAdapter().setSelect(pos);
        statisticsFilterPopupWindow.scrollToPosition(pos);
        statisticsFilterPopupWindow.getmStatisticsFilterAdapter().setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                StatisticsFilterModel.FilterModelItem sItem = statisticsFilterPopupWindow.getmStatisticsFilterAdapter().getmList().get(position);
                if (sItem != null) {
                    // Top-level rows report their type, while child rows report an id string.
                    selectStatisticsFilterListener.statisticsFilter(position, sItem.getType(), sItem.getName());
                }
                statisticsFilterPopupWindow.dismiss();
            }
        });
        statisticsFilterPopupWindow.setOnDismissListener(onDismissListener);
        statisticsFilterPopupWindow.showAsDropDown(view);
    }
}
