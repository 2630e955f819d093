/*
 * Wires the views of a PropertyHeadModel.ViewHolder from an inflated layout and later releases
 * them. The constructor looks up each field's view by ID in the source view and assigns it to the
 * holder, and unbind clears those same fields. The field set must match the @BindView fields
 * declared in PropertyHeadModel.ViewHolder, including their view types.
 */
package com.callelia.fitness.business.property.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PropertyHeadModel$ViewHolder_ViewBinding implements Unbinder {
  private PropertyHeadModel.ViewHolder target;

  @UiThread
  public PropertyHeadModel$ViewHolder_ViewBinding(PropertyHeadModel.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is missing or the view has another type, and the
    // quoted field description names the field in that error.
    target.totalText = Utils.findRequiredViewAsType(source, R.id.cash_back_total_text, "field 'totalText'", TextView.class);
    target.depositNumText = Utils.findRequiredViewAsType(source, R.id.deposit_num_text, "field 'depositNumText'", TextView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_view_pager_layout, "field 'bannerContainer'", RelativeLayout.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_viewpager, "field 'bannerViewPager'", ViewPager.class);
    target.bannerIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.banner_page_round_layout, "field 'bannerIndicatorContainer'", LinearLayout.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.cash_back_question_text, "field 'questionText'", TextView.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.cash_back_detail_text, "field 'detailText'", TextView.class);
    // projectItemsHintText is looked up as a LinearLayout, which matches its declared type in the
    // holder.
    target.projectItemsHintText = Utils.findRequiredViewAsType(source, R.id.head_challenge_project_hint_text, "field 'projectItemsHintText'", LinearLayout.class);
    target.prizeText = Utils.findRequiredViewAsType(source, R.id.prize_text, "field 'prizeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyHeadModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are, so a second unbind call hits the check above and
    // throws instead of running twice.
    this.target = null;

    target.totalText = null;
    target.depositNumText = null;
    target.bannerContainer = null;
    target.bannerViewPager = null;
    target.bannerIndicatorContainer = null;
    target.questionText = null;
    target.detailText = null;
    target.projectItemsHintText = null;
    target.prizeText = null;
  }
}
