/*
 * Binds SplashActivity's three view fields to their layout views for ButterKnife, and clears them
 * again on unbind.
 */
package com.drarebex.senssuncloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.drarebex.senssuncloud.widget.FontTextView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.startupBgImageView = Utils.findRequiredViewAsType(source, R.id.startup_bg_imageView, "field 'startupBgImageView'", ImageView.class);
    target.startup_bg_videoview = Utils.findRequiredViewAsType(source, R.id.startup_bg_videoview, "field 'startup_bg_videoview'", PLVideoTextureView.class);
    target.jumpButton = Utils.findRequiredViewAsType(source, R.id.jump_button, "field 'jumpButton'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind fails with IllegalStateException, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startupBgImageView = null;
    target.startup_bg_videoview = null;
    target.jumpButton = null;
  }
}
