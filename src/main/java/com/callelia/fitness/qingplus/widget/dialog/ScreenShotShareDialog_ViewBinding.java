/*
 * Fills the three @BindView fields of ScreenShotShareDialog from the inflated view and sets them
 * back to null on unbind.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ScreenShotShareDialog_ViewBinding implements Unbinder {
  private ScreenShotShareDialog target;

  @UiThread
  public ScreenShotShareDialog_ViewBinding(ScreenShotShareDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // string is used only in that message.
    target.share_screen_scrollview = Utils.findRequiredViewAsType(source, R.id.share_screen_scrollview, "field 'share_screen_scrollview'", ScrollView.class);
    target.share_screen_imageview = Utils.findRequiredViewAsType(source, R.id.share_screen_imageview, "field 'share_screen_imageview'", ImageView.class);
    target.share_screen_gridview = Utils.findRequiredViewAsType(source, R.id.share_screen_gridview, "field 'share_screen_gridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and cleared first, so a second unbind throws while this one
    // still nulls the fields.
    ScreenShotShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_screen_scrollview = null;
    target.share_screen_imageview = null;
    target.share_screen_gridview = null;
  }
}
