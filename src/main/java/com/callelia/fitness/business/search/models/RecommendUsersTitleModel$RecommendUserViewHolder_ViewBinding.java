/*
 * Links the hide icon field of the title model's holder to its view in the constructor, and clears
 * that link again in unbind.
 */
package com.callelia.fitness.business.search.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class RecommendUsersTitleModel$RecommendUserViewHolder_ViewBinding implements Unbinder {
  private RecommendUsersTitleModel.RecommendUserViewHolder target;

  @UiThread
  public RecommendUsersTitleModel$RecommendUserViewHolder_ViewBinding(
      RecommendUsersTitleModel.RecommendUserViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no iv_hide_recommend_users view or if that view is not an
    // ImageView. The quoted field name appears in the error.
    target.ivHideUsers = Utils.findRequiredViewAsType(source, R.id.iv_hide_recommend_users, "field 'ivHideUsers'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendUsersTitleModel.RecommendUserViewHolder target = this.target;
    // Because target is cleared below, a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHideUsers = null;
  }
}
