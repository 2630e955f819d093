/*
 * Puts the recipe tile's picture view and two text views into the holder's fields by looking each
 * one up by id in the given root view, and sets them back to null on unbind. The binding holds on
 * to the holder until then, so a second unbind throws.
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
 * Finds the picture, name and calories of the recipe tile.
 */
public class PlanSchemeModel$ViewHolder_ViewBinding implements Unbinder {
  private PlanSchemeModel.ViewHolder target;

  @UiThread
  public PlanSchemeModel$ViewHolder_ViewBinding(PlanSchemeModel.ViewHolder target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it has another type; the quoted field name goes
    // into that error.
    target.imgScheme = Utils.findRequiredViewAsType(source, R.id.img_scheme, "field 'imgScheme'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanSchemeModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgScheme = null;
    target.textTitle = null;
    target.textDesc = null;
  }
}
