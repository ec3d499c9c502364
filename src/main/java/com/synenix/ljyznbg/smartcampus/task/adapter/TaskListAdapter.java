/*
 * Draws each task row with only an urgency icon, a title and a time, using the list_item_task
 * layout; unlike TaskItemAdapter, it shows no status badge. The icon code maps the same way: 3dayL
 * gives red, 7dayL gives yellow, and an empty code, 7dayR or anything else gives green.
 */
package com.synenix.ljyznbg.smartcampus.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.smartcampus.task.mvp.model.TaskModelItem;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.widget.CircleImageView;

import java.util.Collection;

public class TaskListAdapter extends BaseRecyclerAdapter<TaskModelItem> {
    @BindView(R.id.iv_picture)
    CircleImageView ivPicture;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public TaskListAdapter(Context context, Collection<TaskModelItem> collection) {
        super(context, collection);
    }

    @Override
    protected void covert(BaseViewHolder holder, TaskModelItem item, int position) {
        int resource;
        // isEmpty guards against null before the equals checks, so a missing code simply gives the
        // green icon.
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
        // The image, title and time are written into the view fields held on the adapter itself.
        ivPicture.setImageResource(resource);
        tvTitle.setText(item.getTitle());
        tvTime.setText(item.getTime());
    }

    @Override
    protected int getContentView(int position) {
        // One fixed layout is returned for every position.
        return R.layout.list_item_task;
    }
}
