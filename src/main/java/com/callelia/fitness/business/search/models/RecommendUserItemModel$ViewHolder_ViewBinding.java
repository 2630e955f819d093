/*
 * Butter Knife view binding for RecommendUserItemModel.ViewHolder. The constructor finds the four
 * views of the card layout and assigns them to the holder's fields, and unbind sets those fields
 * back to null.
 */
package com.callelia.fitness.business.search.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class RecommendUserItemModel$ViewHolder_ViewBinding implements Unbinder {
  private RecommendUserItemModel.ViewHolder target;

  @UiThread
  public RecommendUserItemModel$ViewHolder_ViewBinding(RecommendUserItemModel.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name appears in that error.
    target.tarentoAvadarImageview = Utils.findRequiredViewAsType(source, R.id.tarento_avadar_imageview, "field 'tarentoAvadarImageview'", ImageView.class);
    target.tarentoNameTextview = Utils.findRequiredViewAsType(source, R.id.tarento_name_textview, "field 'tarentoNameTextview'", TextView.class);
    target.tarentoDescTextview = Utils.findRequiredViewAsType(source, R.id.tarento_desc_textview, "field 'tarentoDescTextview'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendUserItemModel.ViewHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tarentoAvadarImageview = null;
    target.tarentoNameTextview = null;
    target.tarentoDescTextview = null;
    target.btnFollow = null;
  }
}
