package com.callelia.fitness.webview.utils;

/**
 * Where a swipeable pager (a carousel) sits on a web page, in CSS px of the page, as the page
 * reports it through the app's JavaScript interface. Touches inside it are left to the page.
 */
public class PagerDesc {

    public int top;
    public int left;
    public int right;
    public int bottom;

    public PagerDesc(int top, int left, int right, int bottom) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }
}
