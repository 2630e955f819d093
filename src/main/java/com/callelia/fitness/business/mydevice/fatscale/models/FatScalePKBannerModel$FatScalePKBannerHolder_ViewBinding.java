/*
 * ButterKnife binding for FatScalePKBannerHolder: the constructor finds the one required view,
 * fatscale_pk_banner_layout, in the inflated banner and stores it in the holder, and unbind sets
 * it back to null. A layout without that id makes the constructor throw.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Fills the holder's view fields from an inflated row and clears them again on unbind.
 */
public class FatScalePKBannerModel$FatScalePKBannerHolder_ViewBinding implements Unbinder {
  private FatScalePKBannerModel.FatScalePKBannerHolder target;

  @UiThread
  public FatScalePKBannerModel$FatScalePKBannerHolder_ViewBinding(FatScalePKBannerModel.FatScalePKBannerHolder target, View source) {
    this.target = target;

    target.fatscale_pk_banner_layout = Utils.findRequiredView(source, R.id.fatscale_pk_banner_layout, "field 'fatscale_pk_banner_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FatScalePKBannerModel.FatScalePKBannerHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fatscale_pk_banner_layout = null;
  }
}
