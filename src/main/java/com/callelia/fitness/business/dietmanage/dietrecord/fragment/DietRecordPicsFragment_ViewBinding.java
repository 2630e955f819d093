/*
 * Connects DietRecordPicsFragment to its layout. The constructor looks up the recycler and the
 * error layout by id in the given root view and stores them in the fragment's fields, and it fails
 * if either view is missing or has the wrong type. unbind nulls both fields and the target, so
 * calling it twice throws IllegalStateException.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DietRecordPicsFragment_ViewBinding implements Unbinder {
  private DietRecordPicsFragment target;

  @UiThread
  public DietRecordPicsFragment_ViewBinding(DietRecordPicsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietRecordPicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mEmptyLayout = null;
  }
}
