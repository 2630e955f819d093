// Stand-in for SmartRefreshLayout's RefreshLayout (not served by the registry): what a listener may
// do with the layout that called it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends the refresh in progress: the header slides back out of sight. */
    RefreshLayout finishRefresh();
}
