/*
 * Binds the photo image and add-photo layout of an AddFeedPhotoAdapter row from the row's view
 * into its holder, and clears both fields on unbind, which throws if called a second time.
 */
package com.callelia.fitness.business.feed.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class AddFeedPhotoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AddFeedPhotoAdapter.ItemViewHolder target;

  @UiThread
  public AddFeedPhotoAdapter$ItemViewHolder_ViewBinding(AddFeedPhotoAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at construction if the id is missing from the row layout or the view has
    // another type, so the layout and the holder fields must stay in step.
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", ImageView.class);
    target.addPhotoItem = Utils.findRequiredViewAsType(source, R.id.add_photo_item, "field 'addPhotoItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFeedPhotoAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImg = null;
    target.addPhotoItem = null;
  }
}
