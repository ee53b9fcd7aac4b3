/** Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the refresh container a listener is told about. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends the running refresh; success tells whether it got its data. */
    RefreshLayout finishRefresh(boolean success);
}
