/*
 * Shows a paged list of tasks, filtered by a status code passed in by whoever opens the
 * /app/task_list route. initData reads the user's yhdm from shared preferences and the optional
 * status, retitles the bar, then starts an automatic refresh. The refresh and load-more callbacks
 * both ask the presenter for the page in mNextPage, and the presenter's success callback hands the
 * next-page value and items to the list base class. Tapping a row builds a detail URL from yhdm
 * and the item id and opens /app/task_detail with it.
 */
package com.synenix.ljyznbg.smartcampus.task;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.net.Api;
import com.synenix.ljyznbg.smartcampus.base.MvpListActivity;
import com.synenix.ljyznbg.smartcampus.task.adapter.TaskListAdapter;
import com.synenix.ljyznbg.smartcampus.task.mvp.model.TaskListModel;
import com.synenix.ljyznbg.smartcampus.task.mvp.model.TaskModelItem;
import com.synenix.ljyznbg.smartcampus.task.mvp.presenter.TaskListPresenter;
import com.synenix.ljyznbg.smartcampus.task.mvp.view.TaskListView;
import com.synenix.ljyznbg.utils.SharedPreferencesUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

@Route(path = "/app/task_list")
public class TaskListActivity extends MvpListActivity<TaskListPresenter, TaskModelItem> implements TaskListView {
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    private String yhdm;
    /**
     * -1 means no status filter: the title shows the "all" label, and the same -1 is sent to the
     * presenter.
     */
    private int mStatus = -1;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Runs before initData has read the status, so the default title shows first; initData
        // calls it again once mStatus is known.
        initTitleView();
    }

    @Override
    public void initData() {
        super.initData();
        yhdm = SharedPreferencesUtils.getInstance(this).getString("yhdm");
        if (getIntent().getExtras() != null) {
            // The status sits in a nested Bundle under the key "bundle", not directly in the
            // extras; a missing bundle or key leaves mStatus at -1.
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mStatus = bundle.getInt("status", -1);
            }
        }
        initTitleView();
        // Done last so the first request already uses the yhdm and status read above.
        refreshLayout.autoRefresh();
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        String title;
        switch (mStatus) {
            case 0:
                title = "待处理";
                break;
            case 1:
                title = "进行中";
                break;
            case 2:
                title = "已完成";
                break;
            default:
                title = "全部";
        }
        tvTitleBarTitle.setText(title);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout})
    public void onClick(View view) {
        // Both bound views share this handler, so the clicked view picks the action: the back icon
        // closes the screen and the load-data layout retries the load.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public BaseRecyclerAdapter<TaskModelItem> requireAdapter() {
        return new TaskListAdapter(mActivity, new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getTaskList(this, mStatus, mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getTaskList(this, mStatus, mNextPage);
    }

    @Override
    public void getTaskListSuccess(TaskListModel.Object object) {
        loadDataSuccess(object.getNextpage(), object.getList());
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        TaskModelItem item = mAdapter.getmList().get(position);
        // The URL is stored on the item before navigating; for example, yhdm abc and id 7 give
        // Api.HOST2 followed by inconmh/app/rw/goViewRwxqObj?yhdm=abc&ywid=7.
        item.setUrl(Api.HOST2 + "inconmh/app/rw/goViewRwxqObj?yhdm=" + yhdm + "&ywid=" + item.getId());
        Bundle bundle = new Bundle();
        bundle.putString("url",item.getUrl());
        pushActivity("/app/task_detail", bundle);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_task_list;
    }

}
