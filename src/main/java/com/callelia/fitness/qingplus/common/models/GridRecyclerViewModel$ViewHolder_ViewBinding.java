/*
 * Connects the nested RecyclerView field of a GridRecyclerViewModel.ViewHolder to its layout view
 * and clears it again under ButterKnife's Unbinder contract.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class GridRecyclerViewModel$ViewHolder_ViewBinding implements Unbinder {
  private GridRecyclerViewModel.ViewHolder target;

  @UiThread
  public GridRecyclerViewModel$ViewHolder_ViewBinding(GridRecyclerViewModel.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the source has no recycler_view id or if that view is not a RecyclerView.
    target.mHRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mHRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridRecyclerViewModel.ViewHolder target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHRecyclerView = null;
  }
}
