// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh:SmartRefreshLayout),
// which no registry serves: what the list screens call on their refresh_layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Setters and finishers return void here, while the library returns the RefreshLayout for
 * chaining.
 */
public interface RefreshLayout {

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    void setEnableLoadMore(boolean enabled);

    RefreshState getState();

    /**
     * Ends a refresh: the state goes back to None.
     */
    void finishRefresh();

    /**
     * Ends a load more: the state goes back to None.
     */
    void finishLoadMore();

    /**
     * Starts a refresh as a pull would: the state becomes Refreshing and the refresh listener is
     * called.
     */
    boolean autoRefresh();
}
