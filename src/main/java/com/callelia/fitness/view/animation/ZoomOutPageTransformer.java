package com.callelia.fitness.view.animation;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
	private static final float MIN_SCALE = 0.75f;
	private static final float MIN_ALPHA = 0.5f;
	/**
	 * 动画缩放比例
	 */
	private static float defaultScale = 0.75f;

	/*
	 * 在这个方法中，view：就是当前处理的页卡的view对象。 position：该页卡相对于当前显示位置的偏移量，
	 * 处于中间时为0，[-1,1]之间为可见范围。
	 * 
	 * 思路
	 * 
	 * 1：可见范围内，view的scalex和scaley等于 Math.max(MIN_SCALE, 1 - Math.abs(position))，
	 * 当position为0时scalex和scaley的值为1，卡片大小为原来的大小；最小缩小到原来的0.75。
	 * 
	 * 2：当scale从1到0.75时，alpha按缩放在变化范围0.25内的比例对应到0.5~1之间。 如：scale为0.75时alpha为0.5；
	 * scale为1时alpha为1。
	 * 
	 * 3：translation只需要考虑x轴平移像素即可。当该卡片在中间时translation为0。
	 * 
	 * 4：超出可见范围的页卡完全透明，并恢复默认缩放。
	 * 
	 */

	@Override
	public void transformPage(View view, float position) {

		int pageWidth = view.getWidth();
		int pageHeight = view.getHeight();
		// Pages out of range are hidden. The scale is reset to 0.75, which equals the scale at
		// |position|=1, so nothing jumps when a page crosses ±1.
		if (position < -1) { // [-infinity,-1)
			// This page is way off-screen to the left.
			view.setAlpha(0);
			// 恢复默认缩放
			view.setScaleX(defaultScale);
			view.setScaleY(defaultScale);

		} else if (position <= 1) { // [-1,1]
			// Modify the default slide transition to shrink.
			float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
			/** 此时1 - Math.abs(position)的变化范围为[0, 1]。 **/
			float vMargin = pageHeight * (1 - scaleFactor) / 2;
			/**
			 * 假如pageHeight为500，scaleFactor为0.75时，vMargin为（1-0.75）*500
			 * /2 = 62.5。
			 * 
			 * */
			float hMargin = pageWidth * (1 - scaleFactor) / 2;

			// The shrunk page is pulled back toward the centre. With width 400, height 500 and
			// scale 0.75, hMargin=50 and vMargin=62.5, so the left page moves 50-31.25=18.75.
			if (position < 0) {
				view.setTranslationX(hMargin - vMargin / 2);
			} else {
				view.setTranslationX(-hMargin + vMargin / 2);
			}

			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);
			// Scale 0.75 maps to alpha 0.5, 0.875 to 0.75, and 1 to 1.
			view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE)
					/ (1 - MIN_SCALE) * (1 - MIN_ALPHA));
		} else { // (1,+Infinity]
			view.setAlpha(0);
			// 恢复默认缩放
			view.setScaleX(defaultScale);
			view.setScaleY(defaultScale);

		}

	}
}
