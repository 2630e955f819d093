package com.callelia.fitness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.callelia.fitness.webview.utils.PagerDesc;

/**
 * The web view of an article (CustomWebView). A swipe that starts on one of the page's own
 * pagers, which the page reports into CustomWebView.mPagerDescMap, stays with the page: the
 * views around it (a ViewPager, a list) do not take it over.
 */
public class ArticleWebView extends WebView {

    public ArticleWebView(Context context) {
        super(context);
    }

    public ArticleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(onPager(event.getY() + getScrollY()));
        }
        return super.onTouchEvent(event);
    }

    private boolean onPager(float contentY) {
        float density = getResources().getDisplayMetrics().density;
        for (PagerDesc pager : CustomWebView.mPagerDescMap.values()) {
            if (pager != null && contentY > pager.top * density && contentY < pager.bottom * density) {
                return true;
            }
        }
        return false;
    }
}
