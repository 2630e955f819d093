// Stand-in for SmartRefreshLayout's OnMultiPurposeListener (not served by the registry): follows
// the header as it is pulled and released, the refresh, and every change of state.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface OnMultiPurposeListener extends OnRefreshListener {
    /** The user drags the header: percent is offset / headerHeight. */
    void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);

    /** The header moves by itself after the user let go, down to percent 0. */
    void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);

    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight);

    void onHeaderFinish(RefreshHeader header, boolean success);

    void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight);

    void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight);

    void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight);

    void onFooterFinish(RefreshFooter footer, boolean success);

    void onLoadmore(RefreshLayout refreshLayout);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
