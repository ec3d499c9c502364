/*
 * Base fragment for a paged list: initView attaches an adapter supplied by the subclass to the
 * recycler view, hooks the refresh layout's pull-to-refresh and load-more gestures, and ties the
 * load-state layout to the list. Pulling down resets mNextPage to "1" and calls the subclass's
 * onRefresh, and pulling up calls onLoadMode. The subclass reports results through loadDataSuccess
 * or requestFailure. Both read the refresh layout's current state to decide whether to replace the
 * list, append to it, or only close the header or footer.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseView;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

import java.util.List;

public abstract class MvpListFragment<P extends BasePresenter, M> extends MvpFragment<P> implements OnRefreshLoadMoreListener, BaseView, BaseRecyclerAdapter.OnRecyclerViewItemClickListener, BaseRecyclerAdapter.OnRecyclerViewItemLongClickListener {
    /**
     * 列表刷新布局
     */
    @BindView(R.id.refresh_layout)
    protected RefreshLayout refreshLayout;

    /**
     * 列表页状态显示
     */
    @BindView(R.id.load_data_layout)
    protected LoadDataLayout loadDataLayout;

    /**
     * 列表布局
     */
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    /**
     * 数据适配器
     */
    protected BaseRecyclerAdapter<M> mAdapter;

    /**
     * 当前分页标识
     */
    protected String mNextPage = "1";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initRecyclerView();
        loadDataLayout.setBindView(recyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // An adapter that is already set is kept, and requireAdapter is asked only when mAdapter
        // is still null, so calling initView again does not build a second adapter.
        if (null == mAdapter)
            mAdapter = requireAdapter();
        mAdapter.setOnRecyclerViewItemClickListener(this);
        mAdapter.setOnRecyclerViewItemLongClickListener(this);
        // Both listeners are registered before the adapter is attached, so item taps reach
        // onItemClick and onItemLongClick from the first layout on.
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化列表布局
     */
    public void initRecyclerView() {
        // 设置列表布局
        recyclerView.setLayoutManager(initLinearLayoutManager(LinearLayoutManager.VERTICAL));
        // 添加分割线
        recyclerView.addItemDecoration(initItemDecoration(1, 0, R.color.white));
    }

    /**
     * 初始化列表布局器
     *
     * @param orientation 方向
     * @return 返回布局
     */
    public LinearLayoutManager initLinearLayoutManager(int orientation) {
        // mActivity is the context here, so it must already be set when this is called, as it is
        // for the call from initView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(orientation);
        return layoutManager;
    }

    /**
     * 初始化分割线
     *
     * @param orientation 方向
     * @param sizeDp      尺寸
     * @param colorId     颜色
     * @return 分割线
     */
    public RecyclerView.ItemDecoration initItemDecoration(int orientation, int sizeDp, int colorId) {
        // The color resource id is resolved to a color value first; initRecyclerView passes
        // orientation 1, size 0 and white.
        return new RecycleViewDivider(mActivity, orientation, sizeDp, ContextCompat.getColor(mActivity, colorId));
    }

    /**
     * 数据加载成功
     *
     * @param nextPage 下一页标志
     * @param data     数据
     */
    public void loadDataSuccess(String nextPage, List<M> data) {
        // An empty or null nextPage marks the last page and switches load-more off, and a later
        // response carrying a page value switches it back on.
        mNextPage = nextPage;
        if (TextUtils.isEmpty(mNextPage)) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // The refresh state picks how data is merged: a pull-to-refresh result replaces the list,
        // a load-more result is appended, and any other state, such as a first load with no
        // gesture, also replaces it.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
            // data must not be null, because its size is read here and in the last branch.
            if (data.size() <= 0) {
                loadDataLayout.showEmpty();
            } else {
                loadDataLayout.showSuccess();
            }
            mAdapter.refresh(data);
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
            // An empty load-more page shows no empty view, and the rows already shown stay.
            mAdapter.loadMore(data);
        } else {
            if (data.size() <= 0) {
                loadDataLayout.showEmpty();
            } else {
                loadDataLayout.showSuccess();
            }
            mAdapter.refresh(data);
        }
    }

    @Override
    public void requestFailure(int errorCode, String errorMsg) {
        super.requestFailure(errorCode, errorMsg);
        // A failed load more only closes the footer, and the loaded list stays. Any other failure
        // (a refresh, or a first load) shows the error view and closes the refresh.
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        } else {
            loadDataLayout.showError(errorMsg);
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 获取当前列表的适配器
     *
     * @return 返回适配器
     */
    public abstract BaseRecyclerAdapter<M> requireAdapter();

    /**
     * 刷新
     */
    public abstract void onRefresh();

    /**
     * 加载更多
     */
    public abstract void onLoadMode();

    /**
     * These click hooks do nothing by default, so a subclass overrides only the kind of tap it
     * needs.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A refresh always starts again from page "1", so the subclass's onRefresh finds the first
        // page in mNextPage.
        mNextPage = "1";
        onRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // mNextPage keeps whatever the last loadDataSuccess stored, and that is the value
        // onLoadMode finds.
        onLoadMode();
    }
}
