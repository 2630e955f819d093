/*
 * Fills the six view fields of a FansAndFollowViewHolder from a row view and clears them again on
 * unbind.
 */
package com.callelia.fitness.business.personal.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ProfileImageView;

public class FansAndFollowViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already released.
   */
  private FansAndFollowViewHolder target;

  @UiThread
  public FansAndFollowViewHolder_ViewBinding(FansAndFollowViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has the wrong type, so
    // the layout must contain all six views.
    target.userIconImg = Utils.findRequiredViewAsType(source, R.id.user_icon_img, "field 'userIconImg'", ProfileImageView.class);
    target.nameAndSexText = Utils.findRequiredViewAsType(source, R.id.name_and_sex_text, "field 'nameAndSexText'", TextView.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
    target.declarationText = Utils.findRequiredViewAsType(source, R.id.declaration_text, "field 'declarationText'", TextView.class);
    target.followText = Utils.findRequiredViewAsType(source, R.id.follow_text, "field 'followText'", TextView.class);
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.follow_layout, "field 'followLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansAndFollowViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips for any later call.
    this.target = null;

    target.userIconImg = null;
    target.nameAndSexText = null;
    target.cityText = null;
    target.declarationText = null;
    target.followText = null;
    target.followLayout = null;
  }
}
