/*
 * Runs the statistics tab: it first fetches the department filter list, then loads a paged list of
 * statistics items and two score texts for the chosen department. sendRequest shows the loading
 * state and requests filters. On success, the id is reset to "0" and showChildFilter sets up the
 * filter row and triggers the refresh, whose onRefresh requests statistics with mStaticsType and
 * mStaticsId. Picking a department in the popup stores its id and refreshes again. Tapping the
 * score block or a row opens a detail screen that receives the current type and id.
 */
package com.synenix.ljyznbg.smartcampus.statistics;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.smartcampus.base.MvpListFragment;
import com.synenix.ljyznbg.smartcampus.statistics.adapter.StatisticsItemAdapter;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.model.StatisticsFilterModel;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.model.StatisticsModel;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.presenter.StatisticsPresenter;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.view.StatisticsView;
import com.synenix.ljyznbg.widget.popupwindow.PopupWindowUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计分析
 */
public class StatisticsFragment extends MvpListFragment<StatisticsPresenter, StatisticsModel.ItemList> implements StatisticsView {
    @BindView(R.id.ldl_parent)
    LoadDataLayout ldlParent;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.rl_child_filter)
    RelativeLayout rlChildFilter;
    @BindView(R.id.tv_child_filter)
    TextView tvChildFilter;
    @BindView(R.id.ll_department_info)
    LinearLayout llDepartmentInfo;
    @BindView(R.id.tv_left_score)
    TextView tvLeftScore;
    @BindView(R.id.tv_right_score)
    TextView tvRightScore;

    private int OPTION_FILTER_PARENT = 0;
    /**
     * Position of the chosen department. It is passed to the popup so the popup marks the current
     * choice, and it is reset to 0 when there are no departments.
     */
    private int OPTION_FILTER_CHILD = 0;
    /**
     * Stays null until the filter list first arrives; requestFailure uses that null to recognise a
     * failed first load.
     */
    private List<StatisticsFilterModel.ChildFilterModelItem> mChildFilterModelItemList;

    /**
     * The type and department id are sent with every statistics request and passed on to both
     * detail screens; "0" is the id used before a department is picked.
     */
    private int mStaticsType = 1;
    private String mStaticsId = "0";

    public static StatisticsFragment newInstance() {
        return new StatisticsFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The content view is bound first, because sendRequest immediately puts ldlParent into its
        // loading state.
        ldlParent.setBindView(llParent);
        sendRequest();
    }

    @OnClick({R.id.ldl_parent, R.id.rl_child_filter,R.id.ll_department_info})
    public void onClick(View view) {
        // Tapping ldlParent reruns the whole sequence from the filter request.
        if(view.equals(ldlParent)){
            sendRequest();
        }else if (view.equals(rlChildFilter)) {
            // selectedScreening is called with true here and with false on dismiss and in
            // showChildFilter, which switches the label between its open and closed look.
            PopupWindowUtils.selectedScreening(mActivity, tvChildFilter, true, R.mipmap.icon_up_gray, R.mipmap.icon_down_gray, R.color.gray_A2A6B8, R.color.black_383F53);
            showChildFilterPopupWindow();
        } else if (view.equals(llDepartmentInfo)) {
            Bundle bundle = new Bundle();
            // The keys "type" and "id" are the ones DepartmentDetailActivity reads.
            bundle.putInt("type", mStaticsType);
            bundle.putString("id", mStaticsId);
            pushActivity("/app/department_detail", bundle);
        }
    }

    private void sendRequest() {
        ldlParent.showLoading();
        // Only the filters are requested here; statistics are loaded later, through the refresh
        // that showChildFilter starts.
        mvpPresenter.getStatisticsFilterList(getActivity());
    }

    @Override
    public void getStatisticsFilterListSuccess(List<StatisticsFilterModel.ChildFilterModelItem> childModelList) {
        ldlParent.showSuccess();
        mChildFilterModelItemList = childModelList;
        // An empty list reaches showChildFilter too: its else branch hides the filter, and the
        // refresh starts either way.
        mStaticsId = "0";
        showChildFilter(mChildFilterModelItemList);
    }

    @Override
    public void getStatisticsSuccess(StatisticsModel.Object object) {
        // The next-page value and the item list go to the base list, and the two scores come from
        // the reply's index object.
        loadDataSuccess(object.getNextpage(), object.getItemList());
        tvLeftScore.setText(object.getIndex().getImplementation());
        tvRightScore.setText(object.getIndex().getHorizontalContrast());
    }

    @Override
    public BaseRecyclerAdapter<StatisticsModel.ItemList> requireAdapter() {
        return new StatisticsItemAdapter(mActivity, new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        // No page is passed, so the presenter gets the same arguments for a refresh and for a
        // load-more.
        mvpPresenter.getStatistics(getActivity(), mStaticsType, mStaticsId);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getStatistics(getActivity(), mStaticsType, mStaticsId);
    }

    private void showFilterPopupWindow() {
    }

    private void showChildFilterPopupWindow() {
        // The popup opens only when there is at least one department; the braceless if covers just
        // this one call.
        if(mChildFilterModelItemList!=null&&mChildFilterModelItemList.size()>0)
        PopupWindowUtils.showChildStatisticsFilterPopupWindow(mActivity, rlChildFilter, new PopupWindowUtils.SelectStatisticsFilterChildListener() {
            @Override
            public void statisticsFilterChild(int value, String id, String departmentName) {
                // value is the chosen position, kept so that the next popup marks it; the id then
                // drives the refresh below.
                OPTION_FILTER_CHILD = value;
                mStaticsId = id;
                tvChildFilter.setText(departmentName);
                refreshLayout.autoRefresh();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupWindowUtils.selectedScreening(mActivity, tvChildFilter, false, R.mipmap.icon_up_gray, R.mipmap.icon_down_gray, R.color.gray_A2A6B8, R.color.black_383F53);
            }
        }, mChildFilterModelItemList, OPTION_FILTER_CHILD);
    }

    private void showChildFilter(List<StatisticsFilterModel.ChildFilterModelItem> list) {
        mChildFilterModelItemList =list;
        // Example: with [A, B], the row is shown with A's name while mStaticsId stays "0" until a
        // choice is made in the popup. With [], the row is hidden and the position and id are
        // reset.
        if(mChildFilterModelItemList.size()>0){
            rlChildFilter.setVisibility(View.VISIBLE);
            tvChildFilter.setTextColor(ContextCompat.getColor(mActivity, R.color.black_383F53));
            tvChildFilter.setText(mChildFilterModelItemList.get(0).getName());
            PopupWindowUtils.selectedScreening(mActivity, tvChildFilter, false, R.mipmap.icon_up_gray, R.mipmap.icon_down_gray, R.color.gray_A2A6B8, R.color.black_383F53);
        } else {
            OPTION_FILTER_CHILD = 0;
            mStaticsId = "0";
            rlChildFilter.setVisibility(View.GONE);
        }
        // Both branches refresh, so the statistics load even when there are no departments.
        refreshLayout.autoRefresh();
    }

    @Override
    public void requestFailure(int statusCode, String errorMsg) {
        super.requestFailure(statusCode, errorMsg);
        // A failure before any filter list has arrived shows the error page; once filters exist,
        // failures get only the base handling.
        if(mChildFilterModelItemList == null){
            ldlParent.showError(errorMsg);
        }
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // The position indexes the adapter's current list. The keys type, item_id, title and id
        // are the ones StatisticsItemListActivity reads.
        StatisticsModel.ItemList item = mAdapter.getmList().get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("type", mStaticsType);
        bundle.putString("item_id", item.getId());
        bundle.putString("title", item.getTitle());
        bundle.putString("id", mStaticsId);
        pushActivity("/app/statistics_item_list", bundle);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_statistics;
    }
}
