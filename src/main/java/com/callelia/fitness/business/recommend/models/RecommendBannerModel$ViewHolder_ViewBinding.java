/*
 * Connects a RecommendBannerModel.ViewHolder to the views of an inflated banner layout. The
 * constructor looks up the container, the pager and the indicator row by id and stores them in the
 * holder, and unbind clears them again.
 */
package com.callelia.fitness.business.recommend.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class RecommendBannerModel$ViewHolder_ViewBinding implements Unbinder {
  private RecommendBannerModel.ViewHolder target;

  @UiThread
  public RecommendBannerModel$ViewHolder_ViewBinding(RecommendBannerModel.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the expected class, so a layout change surfaces when the holder is bound.
    target.layout = Utils.findRequiredViewAsType(source, R.id.banner_view_pager_layout, "field 'layout'", RelativeLayout.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_viewpager, "field 'bannerViewPager'", ViewPager.class);
    target.bannerIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.banner_page_round_layout, "field 'bannerIndicatorContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendBannerModel.ViewHolder target = this.target;
    // target doubles as the bound flag. The first unbind nulls it, and any later call throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.bannerViewPager = null;
    target.bannerIndicatorContainer = null;
  }
}
