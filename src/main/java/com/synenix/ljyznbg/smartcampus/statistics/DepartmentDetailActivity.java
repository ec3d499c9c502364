/*
 * Shows one department's detail as a paged list with two score texts under a blue title bar.
 * initData takes a type and an id from the launch bundle and starts a refresh. onRefresh and
 * onLoadMode both ask the presenter for that type, that id and the base class's mNextPage, and
 * getDepartmentDetailSuccess feeds the reply into the list and the score views. The back icon
 * closes the screen, and tapping the load layout refreshes again.
 */
package com.synenix.ljyznbg.smartcampus.statistics;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.smartcampus.base.MvpListActivity;
import com.synenix.ljyznbg.smartcampus.statistics.adapter.DepartmentDetailAdapter;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.model.DepartmentDetailModel;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.presenter.DepartmentDetailPresenter;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.view.DepartmentDetailView;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

/**
 * 部门详情
 */
@Route(path = "/app/department_detail")
public class DepartmentDetailActivity extends MvpListActivity<DepartmentDetailPresenter, DepartmentDetailModel.IndexList> implements DepartmentDetailView {
    @BindView(R.id.title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.v_bottom_line)
    View vBottomLine;
    @BindView(R.id.tv_left_score)
    TextView tvLeftScore;
    @BindView(R.id.tv_right_score)
    TextView tvRightScore;

    private int mType=0;
    private String mId="";

    /**
     * The body is empty, so this screen adds no immersion-bar setup of its own.
     */
    @Override
    protected void initImmersionBar() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
    }

    /**
     * Restyles the shared title bar: the bottom line is removed, the background turns blue, and
     * the title text and back icon become white.
     */
    private void initTitleView(){
        vBottomLine.setVisibility(View.GONE);
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.blue_5C7CFE));
        tvTitleBarTitle.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
        tvTitleBarTitle.setText("部门详情");
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_white);
    }


    @Override
    public void initData() {
        super.initData();
        // Without extras or a nested "bundle", the defaults stay (type 0, id ""); a bundle that
        // lacks "type" gives 0, and one that lacks "id" gives null. These are the same keys that
        // StatisticsFragment puts in its Bundle.
        if(getIntent().getExtras()!=null){
            Bundle bundleS=getIntent().getExtras().getBundle("bundle");
            if(bundleS!=null){
                mType = bundleS.getInt("type");
                mId = bundleS.getString("id");
            }
        }
        // The refresh has to start after mType and mId are filled, because onRefresh reads both.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_title_bar_left,R.id.load_data_layout})
    public void onClick(View view){
        // The clicked view is matched against the bound fields; loadDataLayout is declared in the
        // base class.
        if(view.equals(ivTitleBarLeft)){
            AppActivityManager.getInstance().killActivity(this);
        }else if(view.equals(loadDataLayout)){
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public BaseRecyclerAdapter<DepartmentDetailModel.IndexList> requireAdapter() {
        return new DepartmentDetailAdapter(mActivity,new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        // A refresh and a load-more send the same request, and only mNextPage tells the pages
        // apart.
        mvpPresenter.getDepartmentDetail(mType,mId,mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getDepartmentDetail(mType,mId,mNextPage);
    }

    @Override
    public void getDepartmentDetailSuccess(DepartmentDetailModel.Object object) {
        // The next-page value and the rows go to the base list first; then both score texts are
        // taken from the same info object.
        loadDataSuccess(object.getNextpage(),object.getInfo().getList());
        tvLeftScore.setText(object.getInfo().getImplementation());
        tvRightScore.setText(object.getInfo().getHorizontalContrast());
    }

    public int getContentViewId() {
        return R.layout.activity_department_detail;
    }
}
