/*
 * Generated ButterKnife binding for MyEquipmentActivity that fills its list view field from the
 * window's view tree and clears it again in unbind.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ScrollListView;

public class MyEquipmentActivity_ViewBinding implements Unbinder {

	private MyEquipmentActivity target;


	/**
	 * Uses the window's decor view as the root, so it must run after the activity's content view
	 * has been set.
	 */
	@UiThread
	public MyEquipmentActivity_ViewBinding(MyEquipmentActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Throws if the list view id is absent or has another type, so a layout mismatch fails when
	 * the binding is created.
	 */
	@UiThread
	public MyEquipmentActivity_ViewBinding(final MyEquipmentActivity target, View source) {
		this.target = target;

		target.mClassListView = Utils.findRequiredViewAsType(source, R
				.id.equipment_listView, "field 'mClassListView'",
				ScrollListView.class);

	}

	/**
	 * Nulls the field so the activity does not keep holding the view; a second call throws
	 * IllegalStateException.
	 */
	@Override
	@CallSuper
	public void unbind() {
		MyEquipmentActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.mClassListView = null;
	}
}
