/*
 * Draws each task as a row with an urgency icon, a title, a time and a coloured status badge,
 * inflating list_item_task_item for every position. covert picks the icon from the item's icon
 * code, and the badge's text, colour and rounded border drawable from its numeric status. It
 * writes them into the view fields declared on the adapter.
 */
package com.synenix.ljyznbg.smartcampus.task.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.smartcampus.task.mvp.model.TaskModelItem;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.widget.CircleImageView;

import java.util.Collection;

public class TaskItemAdapter extends BaseRecyclerAdapter<TaskModelItem> {
    @BindView(R.id.iv_picture)
    CircleImageView ivPicture;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_state)
    TextView tvState;

    public TaskItemAdapter(Context context, Collection<TaskModelItem> collection) {
        super(context, collection);
    }

    @Override
    protected void covert(BaseViewHolder holder, TaskModelItem item, int position) {
        int resource;
        // Only 3dayL gives red and only 7dayL gives yellow; an empty or null code, 7dayR and any
        // unknown code all fall back to green. isEmpty runs first, so equals is never called on
        // null.
        if (TextUtils.isEmpty(item.getIcon())) {
            resource = R.mipmap.icon_task_green;
        } else if (item.getIcon().equals("3dayL")) {
            resource = R.mipmap.icon_task_red;
        } else if (item.getIcon().equals("7dayL")) {
            resource = R.mipmap.icon_task_yellow;
        } else if (item.getIcon().equals("7dayR")) {
            resource = R.mipmap.icon_task_green;
        } else {
            resource = R.mipmap.icon_task_green;
        }
        ivPicture.setImageResource(resource);
        tvTitle.setText(item.getTitle());
        tvTime.setText(item.getTime());
        String state;
        int color;
        Drawable drawable;
        // Statuses 0 and 1 get their own label and colour; every other value, unexpected ones
        // included, is shown as completed in green.
        switch (item.getStatus()) {
            case 0:
                state = "待处理";
                // Colours and drawables are resolved from the adapter's mContext on each bind.
                color = ContextCompat.getColor(mContext, R.color.red_FA688B);
                drawable = ContextCompat.getDrawable(mContext, R.drawable.round_corner_17_bg_transparent_border_red_fa688b);
                break;
            case 1:
                state = "进行中";
                color = ContextCompat.getColor(mContext, R.color.blue_5C7CFE);
                drawable = ContextCompat.getDrawable(mContext, R.drawable.round_corner_17_bg_transparent_border_blue_6c8efe);
                break;
            default:
                state = "已完成";
                color = ContextCompat.getColor(mContext, R.color.green_01C69F);
                drawable = ContextCompat.getDrawable(mContext, R.drawable.round_corner_17_bg_transparent_border_green_01c69f);
                break;
        }
        tvState.setText(state);
        tvState.setTextColor(color);
        tvState.setBackground(drawable);
    }

    @Override
    protected int getContentView(int position) {
        return R.layout.list_item_task_item;
    }
}
