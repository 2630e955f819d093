/*
 * A SwipeRefreshLayout that takes over a touch stream only when its own logic would intercept and
 * the gesture is mainly vertical, so mainly horizontal moves stay with the children.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {
	private GestureDetector mGestureDetector;
	
	public CustomSwipeRefreshLayout(Context context) {
		super(context);
		init();
	}

	public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {

		mGestureDetector = new GestureDetector(new YScrollDetector());
	
		setFadingEdgeLength(0);
	
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try
		{
			// Because && short-circuits, the detector sees only events that super already wants.
			// Any exception from either call counts as no intercept.
			return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
		}
		catch (Exception e)
		{
			return false;
		}
	}
	
	 // Reports mainly vertical scrolls
	 class YScrollDetector extends GestureDetector.SimpleOnGestureListener {

	        @Override
	        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
	                float distanceY) {
	            return Math.abs(distanceY) > Math.abs(distanceX);
	        }
	    }
}
