/*
 * Assigns the share dialog's three bound fields to views found by id in the given layout, and
 * clears them again on unbind. A lookup fails with a message naming the field if its view is
 * missing or has a different type.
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

public class DataCenterShareDialog_ViewBinding implements Unbinder {
  private DataCenterShareDialog target;

  @UiThread
  public DataCenterShareDialog_ViewBinding(DataCenterShareDialog target, View source) {
    this.target = target;

    target.share_screen_scrollview = Utils.findRequiredViewAsType(source, R.id.share_screen_scrollview, "field 'share_screen_scrollview'", ScrollView.class);
    target.share_screen_imageview = Utils.findRequiredViewAsType(source, R.id.share_screen_imageview, "field 'share_screen_imageview'", ImageView.class);
    target.share_screen_gridview = Utils.findRequiredViewAsType(source, R.id.share_screen_gridview, "field 'share_screen_gridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataCenterShareDialog target = this.target;
    // Target is cleared on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_screen_scrollview = null;
    target.share_screen_imageview = null;
    target.share_screen_gridview = null;
  }
}
