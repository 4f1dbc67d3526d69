package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout interface: what a refresh listener receives.
 */
public interface RefreshLayout {

    boolean isRefreshing();

    RefreshLayout finishRefresh();
}
