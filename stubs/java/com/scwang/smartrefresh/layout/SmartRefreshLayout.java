// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout), which no registry
// serves: the view the layouts put around each list. The pull is the served SwipeRefreshLayout's;
// load more starts when the RecyclerView inside is scrolled down to its end, or dragged up while at
// its end (so a list too short to scroll loads more too), while load more is enabled. Like
// SwipeRefreshLayout, it measures and lays out only its first child.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private RefreshState mState = RefreshState.None;
    // Named in full: inside this class, OnRefreshListener alone is SwipeRefreshLayout's own.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private RecyclerView mRecyclerView;
    private final int mTouchSlop;
    private float mDownY;

    public SmartRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The user pulled: SwipeRefreshLayout already shows its spinner.
                mState = RefreshState.Refreshing;
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    @Override
    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        watchRecyclerView();
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
        if (mState == RefreshState.Refreshing) {
            mState = RefreshState.None;
        }
    }

    @Override
    public void finishLoadMore() {
        // Only the state is reset. Unlike SmartRefreshLayout, which closes its footer, there is no
        // footer here.
        if (mState == RefreshState.Loading) {
            mState = RefreshState.None;
        }
    }

    @Override
    public boolean autoRefresh() {
        // This fires the listener at once and always returns true, even while refreshing or
        // loading. SmartRefreshLayout animates first and returns false unless idle.
        setRefreshing(true);
        mState = RefreshState.Refreshing;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchRecyclerView();
    }

    /**
     * A drag up while the list inside is at its end starts load more, whether it can scroll or not.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDownY - ev.getY() > mTouchSlop) {
            loadMoreAtEnd();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The pull starts only when the list inside is at its top, even when the list is wrapped in
     * another view.
     */
    @Override
    public boolean canChildScrollUp() {
        if (mRecyclerView != null) {
            return mRecyclerView.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    /**
     * Finds the first RecyclerView inside, once, and starts load more when it is scrolled down to
     * its end.
     */
    private void watchRecyclerView() {
        if (mRecyclerView != null) return;
        mRecyclerView = findRecyclerView(this);
        if (mRecyclerView == null) return;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    loadMoreAtEnd();
                }
            }
        });
    }

    private void loadMoreAtEnd() {
        if (mRecyclerView != null && mEnableLoadMore && mLoadMoreListener != null
                && mState == RefreshState.None && !mRecyclerView.canScrollVertically(1)) {
            mState = RefreshState.Loading;
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private static RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
