/*
 * Extends the Tencent X5 WebView only to report scroll changes to one optional listener;
 * everything else behaves as the base view does.
 */
package com.callelia.fitness.webview.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class CSWebView extends WebView {

	public static final int FILE_CHOOSER = 0x00;

	/**
	 * Null until set; setting a new listener replaces the old one, and setting null turns
	 * reporting off.
	 */
	private ScrollViewListener scrollViewListener = null;



	public CSWebView(Context context) {
		super(context);
	}

	public CSWebView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public CSWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
		// The base view handles the scroll first; the listener then gets the new and old offsets
		// with this view as the source.
		super.onScrollChanged(x, y, oldX, oldY);
        if(scrollViewListener!=null) {
            scrollViewListener.onScrollChanged( this, x, y, oldX, oldY);
        }

	}

    /**
     * Listener定接口
     */
    public static interface ScrollViewListener {
        void onScrollChanged(WebView scrollView, int x, int y, int oldX, int oldY);
    }
}
