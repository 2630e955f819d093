/*
 * Generated ButterKnife binding for MyCampMainActivity. It fills the two annotated view fields
 * from the window's view tree and sends clicks on the mini-program button to the activity's
 * onClick through a debouncing listener. unbind clears those fields and the listener and may be
 * called only once.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;

public class MyCampMainActivity_ViewBinding implements Unbinder {

	private MyCampMainActivity target;
	/**
	 * Kept so that unbind can remove the click listener it set.
	 */
	private View view2131299405;

	@UiThread
	public MyCampMainActivity_ViewBinding(MyCampMainActivity target) {
		// Uses the window's decor view as the root, so it must run after the activity's content
		// view has been set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyCampMainActivity_ViewBinding(final MyCampMainActivity target, View source) {
		this.target = target;
		View view;

		// findRequiredViewAsType throws if the id is absent or the view has another type, so a
		// layout change shows up when the binding is created.
		target.tabInHeadLayout = Utils.findRequiredViewAsType(source, R.id
				.qmall_my_camp_main_head_tab_layout, "field 'tabInHeadLayout'",
				LinearLayout.class);
		target.mPullToZoomScrollViewEx = Utils.findRequiredViewAsType(source, R
				.id.qm_my_camp_main_registered_scrollview, "field 'mPullToZoomScrollViewEx'",
				PullToZoomScrollViewEx.class);
		view = Utils.findRequiredView(source, R.id.qmall_my_camp_main_xiaochengxu_button, "method " +
				"'onClick'");
		view2131299405 = view;
		// The debouncing listener ignores further clicks until the first one has been handled on
		// the main thread, so a double tap does not open the mini program twice.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MyCampMainActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tabInHeadLayout = null;
		target.mPullToZoomScrollViewEx = null;

		view2131299405.setOnClickListener(null);
		view2131299405 = null;
	}
}
