// Stand-in for SmartRefreshLayout's RefreshHeader (not served by the registry): the view pulled
// down above the content.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
