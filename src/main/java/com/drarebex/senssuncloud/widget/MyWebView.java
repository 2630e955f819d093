package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;

public class MyWebView extends android.webkit.WebView {
    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
