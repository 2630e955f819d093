/*
 * Fills the titleContainer field of a RecommendSchemeTitleModel from a view tree, and clears it
 * again through the Unbinder interface.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class RecommendSchemeTitleModel_ViewBinding implements Unbinder {
  private RecommendSchemeTitleModel target;

  @UiThread
  public RecommendSchemeTitleModel_ViewBinding(RecommendSchemeTitleModel target, View source) {
    this.target = target;

    // This throws if the id is missing from source or if the view found is not a RelativeLayout.
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.recommend_scheme_title_container, "field 'titleContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendSchemeTitleModel target = this.target;
    // target is cleared before the field, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContainer = null;
  }
}
