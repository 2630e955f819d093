/*
 * Finds the fragment's Epoxy recycler view under the given root and stores it in
 * mEpoxyRecyclerView. unbind nulls that field and the held target. The lookup throws if the id is
 * missing or the view is not an EpoxyRecyclerView, and a second unbind throws
 * IllegalStateException.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.drarebex.senssuncloud.R;

public class TraditionSportListFragment_ViewBinding implements Unbinder {
  private TraditionSportListFragment target;

  @UiThread
  public TraditionSportListFragment_ViewBinding(TraditionSportListFragment target, View source) {
    this.target = target;

    target.mEpoxyRecyclerView = Utils.findRequiredViewAsType(source, R.id.tradition_sport_list_recycler, "field 'mEpoxyRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraditionSportListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEpoxyRecyclerView = null;
  }
}
