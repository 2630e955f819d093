// Stand-in for jude's SwipeBackPage (com.jude.swipbackhelper, not served by the registry): wraps the
// activity's content, from onPostCreate, in a layer that follows a drag starting at the left edge;
// let go past the set share of the width, the activity finishes, else the content slides back.
package com.jude.swipbackhelper;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackPage {
    private final Activity activity;
    private boolean enable = true;
    private int edgePx;
    private float edgePercent = 0.2f;
    private boolean installed;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
        edgePx = (int) (20 * activity.getResources().getDisplayMetrics().density);
    }

    /** Wraps the window's content in the swipe layer (once). */
    void install() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (installed || decor.getChildCount() == 0) return;
        installed = true;
        View content = decor.getChildAt(0);
        decor.removeView(content);
        SwipeLayout layout = new SwipeLayout(activity);
        layout.addView(content);
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    /** The width in px, from the left edge, in which a swipe may start. */
    public SwipeBackPage setSwipeEdge(int swipeEdge) {
        edgePx = swipeEdge;
        return this;
    }

    /** The share of the width past which a released swipe closes the activity. */
    public SwipeBackPage setSwipeEdgePercent(float swipeEdgePercent) {
        edgePercent = swipeEdgePercent;
        return this;
    }

    private class SwipeLayout extends FrameLayout {
        private float downX;
        private boolean tracking;

        SwipeLayout(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!enable) return false;
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                tracking = false;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downX <= edgePx
                    && ev.getX() - downX > 10) {
                tracking = true;
            }
            return tracking;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!tracking || getChildCount() == 0) return super.onTouchEvent(ev);
            View content = getChildAt(0);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    content.setTranslationX(Math.max(0, ev.getX() - downX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    tracking = false;
                    if (content.getTranslationX() > getWidth() * edgePercent) {
                        content.animate().translationX(getWidth()).setDuration(150)
                                .withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.finish();
                                        activity.overridePendingTransition(0, 0);
                                    }
                                });
                    } else {
                        content.animate().translationX(0).setDuration(150);
                    }
                    break;
            }
            return true;
        }
    }
}
