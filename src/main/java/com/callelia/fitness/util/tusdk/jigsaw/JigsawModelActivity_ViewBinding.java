/*
 * Binds the jigsaw activity's layout views to its fields and sends clicks on its two template
 * buttons to its onClick, then undoes all of that in unbind. The constructor finds each required
 * view by id under the source view and casts it to the field's type. It keeps the two button views
 * so their listeners can be removed later. unbind may run only once per binding, because a second
 * call finds target already cleared and throws.
 */
package com.callelia.fitness.util.tusdk.jigsaw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.util.tusdk.jigsaw.widget.JigsawModelLayout;

/**
* Title: 拼图页面视图绑定类
 */
public class JigsawModelActivity_ViewBinding implements Unbinder {
	private JigsawModelActivity target;

	private View   templateBtn1View;
	private View   templateBtn2View;

	@UiThread
	public JigsawModelActivity_ViewBinding(JigsawModelActivity target) {
		// Searches from the window's decor view, so the activity's content view must already be
		// set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public JigsawModelActivity_ViewBinding(final JigsawModelActivity target, View source) {
		this.target = target;

		// Throws an exception naming the field when the id is missing or the view is of another
		// type, rather than leaving the field null.
		target.modelArea = Utils.findRequiredViewAsType(source, R.id.single_model_area, "field 'modelArea'",
				JigsawModelLayout.class);
		target.modelAreaParent = Utils.findRequiredViewAsType(source, R.id.model_area_parent, "field 'modelAreaParent'",
				RelativeLayout.class);
		View view;
		view = Utils.findRequiredView(source, R.id.templateBtn1, "field 'templateBtn1' and method 'onClick'");
		target.templateBtn1 = Utils.castView(view, R.id.templateBtn1, "field 'templateBtn1'", ImageButton.class);
		templateBtn1View = view;
		// Debouncing keeps rapid repeat taps from reaching onClick twice; both buttons share one
		// onClick, which must tell them apart by the clicked view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.templateBtn2, "field 'templateBtn2' and method 'onClick'");
		target.templateBtn2 = Utils.castView(view, R.id.templateBtn2, "field 'templateBtn2'", ImageButton.class);
		templateBtn2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		JigsawModelActivity target = this.target;
		// target is cleared just below, so this check is what catches a second unbind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.modelArea = null;
		target.modelAreaParent = null;
		target.templateBtn1 = null;
		target.templateBtn2 = null;

		// Removing the listeners stops the button views from holding a reference back to the
		// activity through the anonymous classes.
		templateBtn1View.setOnClickListener(null);
		templateBtn1View = null;
		templateBtn2View.setOnClickListener(null);
		templateBtn2View = null;
	}
}
