/*
 * Shows or hides a child tagged "ExpandValue" by animating its layout height between 0 and its
 * measured height over 300 ms. If a child tagged "ExpandImage" exists, it plays point_push_in or
 * point_push_out on it. onFinishInflate finds both children and hides the content, and onMeasure
 * records the content height and makes a click on the layout itself toggle the state. ExpandOpen
 * and ExpandClose run the same animations from code. The expand listener gets the new state after
 * each toggle, open or close, and the animation listener is told false when a collapse animation
 * ends.
 */
package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drarebex.senssuncloud.R;

public class ExpandableLayout extends LinearLayout {

	/**
	 * Called with this layout and the resulting state, even when ExpandOpen or ExpandClose found
	 * the layout already in that state.
	 */
	public static interface OnExpandListener {
		 void OnExpandListener(ViewGroup layout, boolean isExpand);

	}
	
	
	/**
	 * Only ever called with false, when a collapse animation finishes.
	 */
	public static interface OnAnimationListener {
		 void OnAnimationListener(boolean isExpand);

	}

	Animation.AnimationListener animListener;
	/**
	 * onMeasure overwrites this on every pass, so a value from setmContentHeight lasts only until
	 * the next measure.
	 */
	int mContentHeight = 0;

	/**
	 * When false, clicks do nothing; ExpandOpen and ExpandClose still work.
	 */
	private boolean isClick = true;

	public void setIsClick(boolean isClick) {
		this.isClick = isClick;
	}

	private LinearLayout mContentView;
	private Animation animationDown;
	private Animation animationUp;
	private ImageView expandImage;
	private boolean isExpand;

	public boolean isExpand() {
		return isExpand;
	}

	/**
	 * getExpandListener returns this instance, while onMeasure installs new instances; they behave
	 * alike because all state lives in the outer layout.
	 */
	private ExpandListener expandListener = new ExpandListener();

	public ExpandListener getExpandListener() {
		return expandListener;
	}

	public void setmContentHeight(int mContentHeight) {
		this.mContentHeight = mContentHeight;
	}

	public ExpandableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		 // Attached only to collapse animations.
		 animListener = new Animation.AnimationListener() {  
		        @Override  
		        public void onAnimationStart(Animation arg0) {  

		        }  

		        @Override  
		        public void onAnimationRepeat(Animation arg0) {         
		        }  

		        @Override  
		        public void onAnimationEnd(Animation arg0) {   
		    		if (mOnAnimationListener != null) {
		    			mOnAnimationListener.OnAnimationListener(false);
		    		}

		        }  
		    };  
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measures the content with the layout's own specs so mContentHeight is the height the
		// expand animation grows to. Setting the click listener here replaces, on every measure
		// pass, any click listener set on the layout from outside.
		mContentView.measure(widthMeasureSpec, heightMeasureSpec);
		mContentHeight = mContentView.getMeasuredHeight();
		setOnClickListener(new ExpandListener());
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The content child must exist and be a LinearLayout; the image child is optional and
		// null-checked later.
		mContentView = ((LinearLayout) findViewWithTag("ExpandValue"));
		expandImage = (ImageView) findViewWithTag("ExpandImage");

		mContentView.setVisibility(View.GONE);
	}

	private Context mContext;

	private class ExpandListener implements View.OnClickListener {

		@Override
		public final void onClick(View v) {
			if (!isClick) {
				return;
			}
			// Cancels a running animation so the new one starts from the current state; isExpand
			// is flipped immediately, so a second click reverses toward the new target.
			clearAnimation();

			if (!isExpand()) {
				animationDown = new DropDownAnim(mContentView, mContentHeight,
						true);
				animationDown.setStartOffset(0);
				animationDown.setDuration(300);
				startAnimation(animationDown);
				isExpand = true;
			} else {
				isExpand = false;
				animationUp = new DropDownAnim(mContentView, mContentHeight,
						false);
				animationUp.setStartOffset(0);
				animationUp.setDuration(300);
				
				animationUp.setAnimationListener(animListener);
				startAnimation(animationUp);
			}
			if (expandImage != null) {
				if (isExpand) {
					expandImage.startAnimation(AnimationUtils.loadAnimation(
							getContext(), R.anim.point_push_in));
				} else {
					expandImage.startAnimation(AnimationUtils.loadAnimation(
							getContext(), R.anim.point_push_out));
				}

			}

			if (mOnExpandListener != null) {
				mOnExpandListener.OnExpandListener(
						ExpandableLayout.this, isExpand);
			}

		}
	}

	/**
	 * Animated on the layout but resizes the content view's layout params each frame. With a
	 * target of 300 at time 0.4, expanding gives 120 and collapsing gives 180. The view becomes
	 * visible on the first frame and stays visible at height 0 after a collapse.
	 */
	class DropDownAnim extends Animation {
		private int targetHeight;
		private View view;
		private boolean down;

		public DropDownAnim(View view, int targetHeight, boolean down) {
			this.view = view;
			this.targetHeight = targetHeight;
			this.down = down;
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			int newHeight;
			if (down) {
				newHeight = (int) (targetHeight * interpolatedTime);
			} else {
				newHeight = (int) (targetHeight * (1 - interpolatedTime));
			}

			view.getLayoutParams().height = newHeight;
			view.requestLayout();
			if (view.getVisibility() == View.GONE) {
				view.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
		}

		@Override
		public boolean willChangeBounds() {
			return true;
		}
	}

	/**
	 * When already closed, no height animation runs, but the image animation and expand listener
	 * still fire.
	 */
	public void ExpandClose() {
		clearAnimation();

		if (isExpand()) {
			isExpand = false;
			animationUp = new DropDownAnim(mContentView, mContentHeight, false);
			animationUp.setStartOffset(0);
			animationUp.setDuration(300);
			
			animationUp.setAnimationListener(animListener);
			
			
			startAnimation(animationUp);

		}
		if (expandImage != null) {
			if (isExpand) {
				expandImage.startAnimation(AnimationUtils.loadAnimation(
						getContext(), R.anim.point_push_in));
			} else {
				expandImage.startAnimation(AnimationUtils.loadAnimation(
						getContext(), R.anim.point_push_out));
			}

		}

		if (mOnExpandListener != null) {
			mOnExpandListener.OnExpandListener(ExpandableLayout.this, isExpand);
		}

	}

	/**
	 * When already open, no height animation runs, but the image animation and expand listener
	 * still fire.
	 */
	public void ExpandOpen() {
		clearAnimation();

		if (!isExpand()) {
			isExpand = true;

			animationDown = new DropDownAnim(mContentView, mContentHeight, true);
			animationDown.setStartOffset(0);
			animationDown.setDuration(300);
			startAnimation(animationDown);

		}
		if (expandImage != null) {
			if (isExpand) {
				expandImage.startAnimation(AnimationUtils.loadAnimation(
						getContext(), R.anim.point_push_in));
			} else {
				expandImage.startAnimation(AnimationUtils.loadAnimation(
						getContext(), R.anim.point_push_out));
			}

		}

		if (mOnExpandListener != null) {
			mOnExpandListener.OnExpandListener(ExpandableLayout.this, isExpand);
		}

	}

	OnExpandListener mOnExpandListener = null;
	OnAnimationListener mOnAnimationListener = null;

	public void setOnExpandListener(OnExpandListener onExpandListener) {
		mOnExpandListener = onExpandListener;
	}

	public void removeOnExpandListener() {
		mOnExpandListener = null;
	}

	public void setOnAnimationListener(OnAnimationListener onAnimationListener) {
		mOnAnimationListener = onAnimationListener;
	}

	public void removeOnAnimationListener() {
		mOnAnimationListener = null;
	}

}
