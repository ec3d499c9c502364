/*
 * Shows StatisticsModel.ItemList entries as list_item_statistics_item rows, each row's title with
 * a colored dot on its left. getContentView returns the same layout for every view type, and
 * covert fills one row per position.
 */
package com.synenix.ljyznbg.smartcampus.statistics.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import butterknife.BindView;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.model.StatisticsModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class StatisticsItemAdapter extends BaseRecyclerAdapter<StatisticsModel.ItemList> {

    /**
     * covert indexes this array with pos % 3, so its length must stay three to match that modulus.
     */
    private final int[] point = new int[]{
            R.mipmap.icon_red_dot_small,
            R.mipmap.icon_green_dot_small,
            R.mipmap.icon_blue_dot_small};

    @BindView(R.id.tv_title) TextView tvTitle;

    @BindView(R.id.tv_percent) TextView tvPercent;

    public StatisticsItemAdapter(Context context, Collection<StatisticsModel.ItemList> datas) {
        super(context, datas);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_statistics_item;
    }

    @Override
    protected void covert(BaseViewHolder baseViewHolder, final StatisticsModel.ItemList info, int pos) {

        tvTitle.setText(info.getTitle());

        // Cycle through the dot icons by position
        Drawable drawable = mContext.getResources().getDrawable(point[pos % 3]);
        // For example, position 4 gives 4 % 3 = 1, the green dot. The bounds must be set, because
        // setCompoundDrawables draws the drawable at whatever bounds it already has.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(drawable, null, null, null);
    }
}
