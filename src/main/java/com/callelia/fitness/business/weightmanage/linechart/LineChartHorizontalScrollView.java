/*
 * Detects when horizontal scrolling has stopped by polling scrollX. After startScrollerTask, a
 * runnable re-posts itself every newCheck milliseconds until two samples match. It then notifies
 * the listener that scrolling stopped and whether the view rests at the left edge, the right edge,
 * or in between. Each startScrollerTask call starts a separate polling chain.
 */
package com.callelia.fitness.business.weightmanage.linechart;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class LineChartHorizontalScrollView extends HorizontalScrollView {

	/**
	 * Last scrollX sampled; the runnable compares the current position with it to decide whether
	 * scrolling has stopped.
	 */
	private int intitPosition;

	private WeightGraphView studyGraphView;

	private OnScrollStopListner onScrollstopListner;

	/**
	 * Polling interval in milliseconds, passed to postDelayed.
	 */
	private int newCheck = 100;
	/**
	 * Cached content width; 0 means not yet summed.
	 */
	private int childWidth = 0; // 所有子视图的宽度

	public LineChartHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(oldl == 0){
			return;
		}
	}

	public void setOnScrollStopListner(
			LineChartHorizontalScrollView.OnScrollStopListner listener) {
		this.onScrollstopListner = listener;
	}

	 /**
	  * Two samples newCheck ms apart that are equal count as stopped; otherwise the new position
	  * is stored and the check is re-posted. The chain ends on a stop, or at once if no listener
	  * is set.
	  */
	 private Runnable scrollerTask = new Runnable() {  
	        public void run() {  
	              
	            int newPosition = getScrollX();  
	            if (intitPosition - newPosition == 0) {// 停止滚动
	                if (onScrollstopListner == null) {
	                    return;  
	                }  
	                
	                onScrollstopListner.onScrollStoped();
	                
	                Rect rect = new Rect();  
	                // The drawing rect is the visible area in scrolled coordinates, so rect.right
	                // is scrollX plus view width. For example, with a content width of 2000, a
	                // view width of 1080 and no padding, rect.right equals 2000 only at scrollX
	                // 920, the right end.
	                getDrawingRect(rect);               
	                if(getScrollX()==0){
	                	onScrollstopListner.onScrollToLeftEdge();
	                }else if(childWidth+getPaddingLeft()+getPaddingRight() == rect.right){
	                	onScrollstopListner.onScrollToRightEdge();
	                	
	                }else{
	                	onScrollstopListner.onScrollToMiddle();
	                }
	                 
	            } else {  
	                intitPosition = getScrollX();  
	                LineChartHorizontalScrollView.this.postDelayed(scrollerTask, newCheck);  
	            }  
	        }  
	    };  
	      
	    public void startScrollerTask() {  
	        intitPosition = getScrollX();  
	        LineChartHorizontalScrollView.this.postDelayed(scrollerTask, newCheck);
	        // Runs synchronously, so childWidth is ready before the first delayed check fires.
	        checkTotalWidth();
	    }  
	
	public interface OnScrollStopListner {
		public void onScrollStoped();
		
		public void onScrollToLeftEdge();
		public void onScrollToRightEdge();
		public void onScrollToMiddle();
	}
	
	private void checkTotalWidth(){
		// Sums only once, but a zero total leaves the cache empty, so children not yet laid out
		// are summed again on a later call.
		if(childWidth > 0){
			return;
		}
		for(int i=0;i<getChildCount();i++){
			childWidth += getChildAt(i).getWidth();
		}
	}
	
}
