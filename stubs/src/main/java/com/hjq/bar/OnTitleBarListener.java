// Stand-in for hjq's OnTitleBarListener (com.hjq.bar, not served by the registry): told of clicks
// on a TitleBar's left view, title and right view.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
