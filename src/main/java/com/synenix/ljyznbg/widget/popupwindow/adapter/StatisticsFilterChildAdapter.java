/*
 * Lists child filter items with a name and a check box per row, marking one chosen row. setSelect
 * stores the chosen index and redraws the list. covert then compares each row's viewType with that
 * index to choose between a checked box with dark text and an unchecked box with grey text.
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

public class StatisticsFilterChildAdapter extends BaseRecyclerAdapter<StatisticsFilterModel.ChildFilterModelItem> {
    /**
     * Bound as adapter fields rather than holder fields, and covert sets them again for each row
     * it draws.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cb_state)
    CheckBox cbState;

    /**
     * The default 0 marks the first row as chosen before any setSelect call.
     */
    private int mSelection = 0; // 记录用户选择的选项
    public StatisticsFilterChildAdapter(Context context, Collection<StatisticsFilterModel.ChildFilterModelItem> list) {
        super(context, list);
    }

    /**
     * A row counts as chosen only when viewType equals mSelection. For example, with mSelection at
     * 0, only viewType 0 is checked and dark.
     */
    @Override
    protected void covert(BaseViewHolder holder, StatisticsFilterModel.ChildFilterModelItem item, int viewType) {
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
     * Calls notifyDataSetChanged, so every row is redrawn and only the new index stays checked.
     */
    public void setSelect(int position) {
        this.mSelection = position;
        notifyDataSetChanged();
    }

    /**
     * One shared row layout for all view types, the same one the top-level adapter uses.
     */
    @Override
    protected int getContentView(int viewType) {
        return R.layout.popupwindow_list_item_statistics_filter;
    }
}
