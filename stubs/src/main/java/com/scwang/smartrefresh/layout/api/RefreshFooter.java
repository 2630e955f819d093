// Stand-in for SmartRefreshLayout's RefreshFooter (not served by the registry): the view pulled up
// below the content.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
