// Stand-in for SmartRefreshLayout 1.x's RefreshState (library not served here); written from this project's calls.
// The callers compare SmartRefreshLayout.getState() with these, so they are the served 2.0.5 kernel's states.
package com.scwang.smartrefresh.layout.constant;

public final class RefreshState {
    public static final com.scwang.smart.refresh.layout.constant.RefreshState Refreshing =
            com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState Loading =
            com.scwang.smart.refresh.layout.constant.RefreshState.Loading;

    private RefreshState() {
    }
}
