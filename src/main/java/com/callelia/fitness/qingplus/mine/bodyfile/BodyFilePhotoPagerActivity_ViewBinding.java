/*
 * Looks up the pager view of BodyFilePhotoPagerActivity in its layout and assigns it to the
 * activity's field, then clears that field again on unbind.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ScrollViewPager;

public class BodyFilePhotoPagerActivity_ViewBinding implements Unbinder {
  private BodyFilePhotoPagerActivity target;

  @UiThread
  public BodyFilePhotoPagerActivity_ViewBinding(BodyFilePhotoPagerActivity target) {
    // The window's decor view is used as the root of the search for the activity's own layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyFilePhotoPagerActivity_ViewBinding(BodyFilePhotoPagerActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a ScrollViewPager.
    target.bodyfile_photo_pager = Utils.findRequiredViewAsType(source, R.id.bodyfile_photo_pager, "field 'bodyfile_photo_pager'", ScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyFilePhotoPagerActivity target = this.target;
    // A second unbind fails fast instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyfile_photo_pager = null;
  }
}
