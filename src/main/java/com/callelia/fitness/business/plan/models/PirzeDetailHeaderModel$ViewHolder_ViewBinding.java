/*
 * Fills the four view fields of the prize detail header's holder from an inflated view, and clears
 * them again on unbind.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Finds the views of the prize detail head.
 */
public class PirzeDetailHeaderModel$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as spent.
   */
  private PirzeDetailHeaderModel.ViewHolder target;

  @UiThread
  public PirzeDetailHeaderModel$ViewHolder_ViewBinding(PirzeDetailHeaderModel.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to be present in the layout with the matching view type. A missing
    // view makes ButterKnife throw, and the message names the field.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.textMore = Utils.findRequiredViewAsType(source, R.id.text_more, "field 'textMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PirzeDetailHeaderModel.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.textTitle = null;
    target.textDesc = null;
    target.textMore = null;
  }
}
