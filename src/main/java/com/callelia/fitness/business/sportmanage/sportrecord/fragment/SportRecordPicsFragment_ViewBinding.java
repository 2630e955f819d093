/*
 * Assigns SportRecordPicsFragment's recycler_view and error_layout from the given root view,
 * throwing if either is missing or of the wrong type. unbind clears target first and then nulls
 * both fields, so a second call throws IllegalStateException.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SportRecordPicsFragment_ViewBinding implements Unbinder {
  private SportRecordPicsFragment target;

  @UiThread
  public SportRecordPicsFragment_ViewBinding(SportRecordPicsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportRecordPicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mEmptyLayout = null;
  }
}
