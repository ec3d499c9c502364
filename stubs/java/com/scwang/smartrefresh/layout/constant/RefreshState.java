// Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh:SmartRefreshLayout):
// the state of a refresh layout.
package com.scwang.smartrefresh.layout.constant;

/**
 * Only three states here; the library also has pull, release and finish states.
 */
public enum RefreshState {
    None,
    Refreshing,
    Loading
}
