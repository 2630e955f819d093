/*
 * A LinearLayout that tells a listener about every touch-down inside it before its children handle
 * the touch. It never takes the gesture for itself, so children still receive the touch as usual.
 */
package com.callelia.fitness.util.tusdk.jigsaw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
* Title: 拼图Linearlayout，按下时通知选中状态变化
 */
public class JigsawLinearLayout extends LinearLayout {

	/**
	 * Stays null until set, and while it is null touches are not reported.
	 */
	private OnSelectedStateChangedListener onSelectedStateChangedListener;
	
	public JigsawLinearLayout(Context context) {
		super(context);
	}

	public JigsawLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public JigsawLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 在子视图处理触摸之前，按下时通知监听器
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			if (onSelectedStateChangedListener != null) {
				onSelectedStateChangedListener.onSelectedStateChanged();
			}

		}
		// Returning the superclass result leaves the gesture with the children, as in a plain
		// LinearLayout.
		return super.onInterceptTouchEvent(ev);
	}

	public void setOnSelectedStateChangedListener(OnSelectedStateChangedListener onSelectedStateChangedListener) {
		this.onSelectedStateChangedListener = onSelectedStateChangedListener;
	}

	/**
	 * The callback has no arguments, so it does not say which child or which point was touched.
	 */
	public interface OnSelectedStateChangedListener {
		void onSelectedStateChanged();
	}

}
