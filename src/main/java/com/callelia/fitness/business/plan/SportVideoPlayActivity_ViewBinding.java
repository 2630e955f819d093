/*
 * Butter Knife view binding that fills the video activity's player view and controller fields from
 * its layout, and nulls both on unbind.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.widget.PLVideoTextureViewController;

public class SportVideoPlayActivity_ViewBinding implements Unbinder {
  private SportVideoPlayActivity target;

  @UiThread
  public SportVideoPlayActivity_ViewBinding(SportVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportVideoPlayActivity_ViewBinding(SportVideoPlayActivity target, View source) {
    this.target = target;

    // Lookups throw if an id is missing or the view is not of the requested class, so a layout
    // mismatch fails at bind time.
    target.videoview = Utils.findRequiredViewAsType(source, R.id.plvideoview, "field 'videoview'", PLVideoTextureView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_contorller, "field 'videoController'", PLVideoTextureViewController.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportVideoPlayActivity target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoview = null;
    target.videoController = null;
  }
}
