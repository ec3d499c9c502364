/*
 * Shows the task summary: a pie chart of completed, to-do and ongoing shares, three count tiles
 * and a list of task items, all filled from one TaskPresenter.getTask response. initData reads
 * yhdm and starts the first load, and pull-to-refresh repeats the request. getTaskSuccess or
 * requestFailure then settles both the loading layout and the refresh spinner. Tapping a tile
 * opens the task list with a status number, and tapping an item opens the detail page with a URL
 * built from yhdm and the item id.
 */
package com.synenix.ljyznbg.smartcampus.task;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.net.Api;
import com.synenix.ljyznbg.smartcampus.base.MvpFragment;
import com.synenix.ljyznbg.smartcampus.task.adapter.TaskItemAdapter;
import com.synenix.ljyznbg.smartcampus.task.mvp.model.TaskModel;
import com.synenix.ljyznbg.smartcampus.task.mvp.model.TaskModelItem;
import com.synenix.ljyznbg.smartcampus.task.mvp.presenter.TaskPresenter;
import com.synenix.ljyznbg.smartcampus.task.mvp.view.TaskView;
import com.synenix.ljyznbg.utils.SharedPreferencesUtils;
import com.synenix.ljyznbg.widget.piechart.PieChart;
import com.synenix.ljyznbg.widget.piechart.PieData;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 任务
 */
public class TaskFragment extends MvpFragment<TaskPresenter> implements TaskView, BaseRecyclerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.rl_blue)
    RelativeLayout rlBlue;
    @BindView(R.id.tv_blue_number)
    TextView tvBlueNumber;
    @BindView(R.id.rl_red)
    RelativeLayout rlRed;
    @BindView(R.id.tv_red_number)
    TextView tvRedNumber;
    @BindView(R.id.rl_green)
    RelativeLayout rlGreen;
    @BindView(R.id.tv_green_number)
    TextView tvGreenNumber;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    /**
     * Created on the first successful load and reused afterwards, so the item click listener is
     * registered only once.
     */
    private TaskItemAdapter mTaskItemAdapter;
    /**
     * Read once in initData and reused when building detail URLs in onItemClick.
     */
    private String yhdm;

    public static TaskFragment newInstance() {
        return new TaskFragment();
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        initTitleView();
        loadDataLayout.setBindView(llParent);
        initRecyclerView();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Calls the presenter directly instead of sendRequest, so a pull-to-refresh does
                // not switch the layout to its loading state.
                mvpPresenter.getTask(getActivity());
            }
        });
    }

    public void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        //设置方向
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL, 0, ContextCompat.getColor(mActivity, R.color.transparent)));
    }

    @Override
    public void initData() {
        super.initData();
        yhdm = SharedPreferencesUtils.getInstance(getActivity()).getString("yhdm");
        sendRequest();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.task);
    }

    @OnClick({R.id.rl_blue, R.id.rl_red, R.id.rl_green,R.id.load_data_layout,R.id.rl_top,R.id.ll_parent})
    public void onClick(View v) {
        // Each tile opens the same route with its own status. Blue shows the ongoing count and
        // sends 1, red shows the to-do count and sends 0, and green shows the completed count and
        // sends 2.
        if (v.equals(rlBlue)) {
            Bundle bundle = new Bundle();
            bundle.putInt("status",1);
            pushActivity("/app/task_list", bundle);
        } else if (v.equals(rlRed)) {
            Bundle bundle = new Bundle();
            bundle.putInt("status",0);
            pushActivity("/app/task_list", bundle);
        } else if (v.equals(rlGreen)) {
            Bundle bundle = new Bundle();
            bundle.putInt("status",2);
            pushActivity("/app/task_list", bundle);
        } else if (v.equals(loadDataLayout)) {
            // Tapping the load layout retries with the loading state shown.
            sendRequest();
        } else if (v.equals(llParent)) {

        }
    }

    private void sendRequest() {
        loadDataLayout.showLoading();
        mvpPresenter.getTask(getActivity());
    }

    @Override
    public void getTaskSuccess(TaskModel.Info info) {

        loadDataLayout.showSuccess();
        // finishRefresh runs on every success, including the first load, so an open
        // pull-to-refresh always closes.
        refreshLayout.finishRefresh();

        tvBlueNumber.setText(String.valueOf(info.getOngoingSum()));
        tvRedNumber.setText(String.valueOf(info.getTodoSum()));
        tvGreenNumber.setText(String.valueOf(info.getCompletedSum()));

        // progress is passed on as text and shown as the centre percentage; it is not computed
        // from the counts.
        updatePieChartUI(info.getOngoingSum(), info.getTodoSum(), info.getCompletedSum(), info.getTotal(), info.getProgress());

        if (mTaskItemAdapter == null) {
            mTaskItemAdapter = new TaskItemAdapter(mActivity, info.getItemList());
            recyclerView.setAdapter(mTaskItemAdapter);
            mTaskItemAdapter.setOnRecyclerViewItemClickListener(this);
        } else {
            // Later loads replace the adapter's list instead of building a new adapter.
            mTaskItemAdapter.refresh(info.getItemList());
        }

    }

    private void updatePieChartUI(int ongoing, int todo, int completed, int total, String progress) {

        List<PieData> pieDataList = new ArrayList<>();
        float array[];
        int color[];

        DecimalFormat df = new DecimalFormat("0.0");
        // A zero total would divide by zero, so an empty task set draws one full gray slice
        // instead.
        if (total != 0) {
            // Each share is a percentage rounded to one decimal by df and parsed back to float.
            // With ongoing 1, to-do 1, completed 1 and total 3, each share is 33.3, so the slices
            // sum to 99.9, not 100.
            float o = Float.valueOf(df.format((float)ongoing/total*100));
            float t = Float.valueOf(df.format((float)todo/total*100));
            float c = Float.valueOf(df.format((float)completed/total*100));
            // Values and colors are paired by index: completed is green, to-do red and ongoing
            // blue, matching the tiles.
            array = new float[]{c,t,o};
            color = new int[]{getResources().getColor(R.color.green_01C69F),getResources().getColor(R.color.red_FA688B),getResources().getColor(R.color.blue_5C7CFE)};
        } else {
            array = new float[]{100};
            color = new int[]{getResources().getColor(R.color.gray_99)};
        }
        // array and color have the same length in both branches, so color[i] stays in range.
        for (int i = 0; i < array.length; i++) {
            PieData pieData = new PieData();
            pieData.setValue(array[i]);
            pieData.setColor(color[i]);
            pieDataList.add(pieData);
        }

        pieChart.setPieData(pieDataList);
        pieChart.setStartAngle(90);
        pieChart.setCenterTextColor(getResources().getColor(R.color.black_383F53));
        // invalidate redraws the chart with the new slices.
        pieChart.invalidate();

        tvPercent.setText(progress+"%");
    }

    @Override
    public void requestFailure(int errorCode, String message) {
        super.requestFailure(errorCode, message);
        // The error state is shown on every failure, pull-to-refresh included, and the refresh
        // is closed.
        loadDataLayout.showError();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the adapter's current list, which the latest refresh replaced.
        TaskModelItem item = mTaskItemAdapter.getmList().get(position);
        // The detail URL is HOST2 plus a fixed path, with yhdm and the item id appended as query
        // values. It is stored on the item and then sent as the "url" extra.
        item.setUrl(Api.HOST2 +
                "inconmh/app/rw/goViewRwxqObj?yhdm=" +
                yhdm +
                "&ywid=" + item.getId());
        Bundle bundle = new Bundle();
        bundle.putString("url",item.getUrl());
        pushActivity("/app/task_detail", bundle);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_task;
    }
}
