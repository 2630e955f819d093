/*
 * Fills the three view fields of a compare-photo holder from an inflated view, and clears them
 * again on unbind.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.EmptyClickGridView;

public class BodyFileComparePhotoModel$BodyFileComparePhotoHolder_ViewBinding implements Unbinder {
  private BodyFileComparePhotoModel.BodyFileComparePhotoHolder target;

  @UiThread
  public BodyFileComparePhotoModel$BodyFileComparePhotoHolder_ViewBinding(BodyFileComparePhotoModel.BodyFileComparePhotoHolder target,
      View source) {
    this.target = target;

    // Each lookup casts the view found by its id to the field's type and throws if the layout
    // lacks it, naming the field in the message.
    target.bodydegree_compare_photo_tv = Utils.findRequiredViewAsType(source, R.id.bodydegree_compare_photo_tv, "field 'bodydegree_compare_photo_tv'", TextView.class);
    target.bodydegree_compare_photo_gv = Utils.findRequiredViewAsType(source, R.id.bodydegree_compare_photo_gv, "field 'bodydegree_compare_photo_gv'", EmptyClickGridView.class);
    target.bodydegree_compare_photo_add_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_compare_photo_add_layout, "field 'bodydegree_compare_photo_add_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyFileComparePhotoModel.BodyFileComparePhotoHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer refers to the old views.
    target.bodydegree_compare_photo_tv = null;
    target.bodydegree_compare_photo_gv = null;
    target.bodydegree_compare_photo_add_layout = null;
  }
}
