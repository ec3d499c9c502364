// Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh:SmartRefreshLayout):
// the state of a refresh layout. isOpening is true while the header or the footer is open
// (a refresh or a load more under way).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false),
    Refreshing(true),
    Loading(true);

    public final boolean isOpening;

    RefreshState(boolean isOpening) {
        this.isOpening = isOpening;
    }
}
