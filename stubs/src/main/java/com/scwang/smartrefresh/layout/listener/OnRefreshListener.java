// Stand-in for SmartRefreshLayout's OnRefreshListener (not served by the registry): told when the
// user has pulled far enough to refresh, or autoRefresh was called.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
