// Stand-in for SmartRefreshLayout's OnLoadMoreListener (com.scwang.smartrefresh:SmartRefreshLayout):
// called when the list is scrolled to its end and load more starts.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
