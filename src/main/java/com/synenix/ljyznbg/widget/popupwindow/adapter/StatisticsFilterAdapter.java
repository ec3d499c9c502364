/*
 * Lists top-level filter items, each row showing a name and a check box, with one row marked as
 * chosen. setSelect stores the chosen index and redraws every row. covert then checks the box and
 * darkens the text only on the row whose viewType equals that index. Every other row is unchecked
 * and grey.
 */
package com.synenix.ljyznbg.widget.popupwindow.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.model.StatisticsFilterModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class StatisticsFilterAdapter extends BaseRecyclerAdapter<StatisticsFilterModel.FilterModelItem> {
    /**
     * These views are filled by view binding on the adapter itself, not on the holder, and covert
     * writes to them for each row.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cb_state)
    CheckBox cbState;

    /**
     * Starts at 0, so the first row shows as chosen until setSelect is called.
     */
    private int mSelection = 0; // 记录用户选择的选项
    public StatisticsFilterAdapter(Context context, Collection<StatisticsFilterModel.FilterModelItem> list) {
        super(context, list);
    }

    /**
     * For example, with mSelection at 2, only the call whose viewType is 2 checks the box and uses
     * the dark colour. All other calls uncheck it and use grey.
     */
    @Override
    protected void covert(BaseViewHolder holder, StatisticsFilterModel.FilterModelItem item, int viewType) {
        tvName.setText(item.getName());
        if (mSelection == viewType) {
            cbState.setChecked(true);
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.black_383F53));
        } else {
            cbState.setChecked(false);
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.gray_A2A6B8));
        }
    }

    /**
     * Redraws the whole list, so the previously chosen row also loses its check.
     */
    public void setSelect(int position) {
        this.mSelection = position;
        notifyDataSetChanged();
    }

    /**
     * Every view type inflates the same row layout.
     */
    @Override
    protected int getContentView(int viewType) {
        return R.layout.popupwindow_list_item_statistics_filter;
    }
}
