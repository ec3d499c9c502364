/*
 * Lists the tasks behind one statistics item for a department, with a percentage text above the
 * list. initData reads the type, item id, title and department id from the launch bundle, sets the
 * title and makes the first request while showing the loading state. Refresh and load-more repeat
 * the same presenter call. Each success sets the percentage and passes the next page and the rows
 * to the base list; each failure ends in the error layout, and tapping it starts a refresh.
 */
package com.synenix.ljyznbg.smartcampus.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.smartcampus.base.MvpListActivity;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.model.StatisticsItemListModel;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.presenter.StatisticsItemListPresenter;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.view.StatisticsItemListView;
import com.synenix.ljyznbg.smartcampus.task.adapter.TaskListAdapter;
import com.synenix.ljyznbg.smartcampus.task.mvp.model.TaskModelItem;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

import java.util.ArrayList;

/**
 * 统计分析条目详情
 */

@Route(path = "/app/statistics_item_list")
public class StatisticsItemListActivity extends MvpListActivity<StatisticsItemListPresenter, TaskModelItem> implements StatisticsItemListView {
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * This class binds its own loadDataLayout, and onClick compares clicks against it.
     */
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_percent)
    TextView tvPercent;

    private String mItemId;
    private String mDepartmentId;
    private int mStatisticsType = 0;
    private String mTitle = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The content view is bound before initData calls showLoading in sendRequest.
        loadDataLayout.setBindView(llParent);
    }

    @Override
    public void initData() {
        super.initData();

        // The braceless outer if guards only the inner one. The keys match those put by
        // StatisticsFragment.onItemClick. With no bundle, type stays 0 and title stays "", while
        // both ids stay null.
        if (getIntent().getExtras() != null)
            if (getIntent().getExtras().getBundle("bundle") != null) {
                mStatisticsType = getIntent().getExtras().getBundle("bundle").getInt("type");
                mItemId = getIntent().getExtras().getBundle("bundle").getString("item_id");
                mTitle = getIntent().getExtras().getBundle("bundle").getString("title");
                mDepartmentId = getIntent().getExtras().getBundle("bundle").getString("id");
            }
        // The title waits until mTitle has been read, and the request waits until all four fields
        // are set.
        initTitleView();
        sendRequest();

    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        tvTitleBarTitle.setText(mTitle);
    }

    private void sendRequest(){
        loadDataLayout.showLoading();
        // The first load calls the presenter directly rather than going through refreshLayout, and
        // no page is passed.
        mvpPresenter.getStatisticsItemList(mStatisticsType, mItemId, mDepartmentId);
    }

    @OnClick({R.id.iv_title_bar_left,R.id.load_data_layout})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }else if(view.equals(loadDataLayout)){
            // A retry goes through refreshLayout.autoRefresh instead of sendRequest, so
            // showLoading is not called.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void getStatisticsItemListSuccess(StatisticsItemListModel.Object object) {
        // The percentage is set before the base list takes the next page and the rows.
        tvPercent.setText(object.getProgress());
        loadDataSuccess(object.getNextpage(),object.getList());
    }

    @Override
    public BaseRecyclerAdapter<TaskModelItem> requireAdapter() {
        return new TaskListAdapter(mActivity,new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getStatisticsItemList(mStatisticsType, mItemId, mDepartmentId);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getStatisticsItemList(mStatisticsType, mItemId, mDepartmentId);
    }

    @Override
    public void requestFailure(int statusCode, String errorMsg) {
        super.requestFailure(statusCode, errorMsg);
        // Every failure, whether on the first load, a refresh or a load-more, ends in the error
        // layout after the base handling.
        loadDataLayout.showError(errorMsg);
    }

    public int getContentViewId() {
        return R.layout.activity_statistics_item_list;
    }
}
