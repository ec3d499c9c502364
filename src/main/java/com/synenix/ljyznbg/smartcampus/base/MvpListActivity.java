/*
 * Base for activities that show one paged list. It extends MvpActivity with bound refresh-layout,
 * RecyclerView and load-state views, plus an adapter that subclasses supply. Pull-to-refresh
 * resets the page token to "1" and calls onRefresh, while load-more calls onLoadMode. Subclasses
 * report results through loadDataSuccess, which chooses between replacing and appending based on
 * the refresh layout's current state. Failures fall through to requestFailure, which adds
 * list-state handling on top of MvpActivity's toast or re-login dialog.
 */
package com.synenix.ljyznbg.smartcampus.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.synenix.ljyznbg.R;
import com.githang.statusbar.StatusBarCompat;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseView;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

import java.util.List;

public abstract class MvpListActivity<P extends BasePresenter, M> extends MvpActivity<P> implements BaseView, OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnRecyclerViewItemClickListener, BaseRecyclerAdapter.OnRecyclerViewItemLongClickListener {

    @BindView(R.id.refresh_layout)
    protected RefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    @BindView(R.id.load_data_layout)
    protected LoadDataLayout loadDataLayout;


    /**
     * Created once by requireAdapter in initView, unless a subclass assigned it earlier.
     */
    protected BaseRecyclerAdapter<M> mAdapter;

    /**
     * Token for the next page to request. It is reset to "1" on refresh, and a null or empty value
     * means there are no more pages.
     */
    protected String mNextPage = "1";


    @Override
    public void initView(Bundle savedInstanceState) {

        // super.initView performs the ButterKnife binding, so it must come before any use of the
        // bound fields below.
        super.initView(savedInstanceState);
        //set the status bar
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        initRecyclerView();
        loadDataLayout.setBindView(recyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The adapter gets its click listeners and is attached to the list only after the layout
        // manager and divider are set.
        if (mAdapter == null) {
            mAdapter = requireAdapter();
        }
        mAdapter.setOnRecyclerViewItemClickListener(this);
        mAdapter.setOnRecyclerViewItemLongClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    public void initRecyclerView(){
        recyclerView.setLayoutManager(initLinearLayoutManager(LinearLayoutManager.VERTICAL));
        // Default is a vertical list with a zero-space white divider; subclasses can override
        // initRecyclerView to change it.
        recyclerView.addItemDecoration(initItemDecoration(LinearLayoutManager.VERTICAL,0, R.color.white));
    }

    public LinearLayoutManager initLinearLayoutManager(int orientation){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(orientation);
        return linearLayoutManager;
    }

    public RecyclerView.ItemDecoration initItemDecoration(int orientation,int space, int resId){
        return new RecycleViewDivider(
                this, orientation, space, ContextCompat.getColor(this, resId));
    }

    public abstract BaseRecyclerAdapter<M> requireAdapter();

    /**
     * Example: after a pull-to-refresh returns nextPage "2" and 10 items, load-more is enabled,
     * the refresh indicator stops, the success view shows, and the adapter's contents are
     * replaced. mList must be non-null.
     */
    public void loadDataSuccess(String nextPage, List<M> mList) {
        this.mNextPage = nextPage;
        if (TextUtils.isEmpty(mNextPage)) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
            if (mList.size() <= 0) {
                loadDataLayout.showEmpty();
            } else {
                loadDataLayout.showSuccess();
            }
            mAdapter.refresh(mList);
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
            mAdapter.loadMore(mList);
        } else {
            if (mList.size() <= 0) {
                loadDataLayout.showEmpty();
            } else {
                loadDataLayout.showSuccess();
            }
            mAdapter.refresh(mList);
        }
    }

    @Override
    public void requestFailure(int errorCode, String errorMessage) {
        super.requestFailure(errorCode,errorMessage);
        // A failed load-more only stops the footer and keeps the current list. Any other failure
        // shows the error view with the message and stops the refresh indicator.
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        } else {
            loadDataLayout.showError(errorMessage);
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resets the page token before calling the subclass, so its request starts from the first
        // page.
        mNextPage = "1";
        onRefresh();
    }

    public abstract void onRefresh();

    /**
     * Subclasses read mNextPage in onLoadMode to request the following page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        onLoadMode();
    }

    public abstract void onLoadMode();
}
