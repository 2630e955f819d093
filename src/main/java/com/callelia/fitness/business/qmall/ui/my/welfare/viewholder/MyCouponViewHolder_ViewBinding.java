/*
 * Fills the coupon row holder's view fields from an inflated row and clears them again. The
 * constructor looks up each id under the given root view and casts it to the field's class,
 * storing it straight into the holder's fields. unbind then nulls every field so the holder no
 * longer refers to the views. Binding happens once per instance, and unbind may run only once
 * after it.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MyCouponViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private MyCouponViewHolder target;

  @UiThread
  public MyCouponViewHolder_ViewBinding(MyCouponViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the layout
    // or the view is not of the requested class, so a layout change fails when the row is bound.
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    target.priceLeftText = Utils.findRequiredViewAsType(source, R.id.price_left_text, "field 'priceLeftText'", TextView.class);
    target.priceBottomText = Utils.findRequiredViewAsType(source, R.id.price_bottom_text, "field 'priceBottomText'", TextView.class);
    target.priceRightText = Utils.findRequiredViewAsType(source, R.id.price_right_text, "field 'priceRightText'", TextView.class);
    target.conditionText = Utils.findRequiredViewAsType(source, R.id.condition_text, "field 'conditionText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.choiceImg = Utils.findRequiredViewAsType(source, R.id.choice_img, "field 'choiceImg'", ImageView.class);
    target.object_text = Utils.findRequiredViewAsType(source, R.id.object_text, "field 'object_text'", TextView.class);
    target.redirectUriBtn = Utils.findRequiredViewAsType(source, R.id.redirect_uri_btn, "field 'redirectUriBtn'", ImageButton.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  /**
   * Overrides must call this method; a second call finds target already null and throws instead of
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCouponViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceText = null;
    target.priceLeftText = null;
    target.priceBottomText = null;
    target.priceRightText = null;
    target.conditionText = null;
    target.timeText = null;
    target.choiceImg = null;
    target.object_text = null;
    target.redirectUriBtn = null;
    target.statusText = null;
    target.bgImg = null;
    target.contentLayout = null;
  }
}
