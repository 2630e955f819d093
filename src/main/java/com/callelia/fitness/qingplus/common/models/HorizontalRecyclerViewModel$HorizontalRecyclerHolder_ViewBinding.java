/*
 * Butter Knife binding for the horizontal list holder. The constructor finds the required
 * RecyclerView with id recycler_view in the item view and stores it in mHRecyclerView, and unbind
 * clears that field.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class HorizontalRecyclerViewModel$HorizontalRecyclerHolder_ViewBinding implements Unbinder {
  private HorizontalRecyclerViewModel.HorizontalRecyclerHolder target;

  @UiThread
  public HorizontalRecyclerViewModel$HorizontalRecyclerHolder_ViewBinding(
      HorizontalRecyclerViewModel.HorizontalRecyclerHolder target, View source) {
    this.target = target;

    target.mHRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mHRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalRecyclerViewModel.HorizontalRecyclerHolder target = this.target;
    // Unbinding twice fails here, because the first call already dropped the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHRecyclerView = null;
  }
}
