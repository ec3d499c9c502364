// Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh:SmartRefreshLayout):
// the state of a refresh layout. isOpening is true while a refresh is under way.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false),
    Refreshing(true),
    Loading(false);

    public final boolean isOpening;

    RefreshState(boolean isOpening) {
        this.isOpening = isOpening;
    }
}
