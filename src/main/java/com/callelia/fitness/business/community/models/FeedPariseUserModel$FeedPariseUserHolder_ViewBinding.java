/*
 * Connects the four view fields of a FeedPariseUserHolder to views under a source view, and later
 * clears them. Each lookup goes by ID and expected class, and fails if the view is missing or has
 * another type. The binding can be undone only once; a second unbind() throws.
 */
package com.callelia.fitness.business.community.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ProfileImageView;

public class FeedPariseUserModel$FeedPariseUserHolder_ViewBinding implements Unbinder {
  private FeedPariseUserModel.FeedPariseUserHolder target;

  @UiThread
  public FeedPariseUserModel$FeedPariseUserHolder_ViewBinding(
      FeedPariseUserModel.FeedPariseUserHolder target, View source) {
    this.target = target;

    target.userToppicImg = Utils.findRequiredViewAsType(source, R.id.user_toppic_img, "field 'userToppicImg'", ProfileImageView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
    target.declarationText = Utils.findRequiredViewAsType(source, R.id.declaration_text, "field 'declarationText'", TextView.class);
    target.sexImageView = Utils.findRequiredViewAsType(source, R.id.sex_imageview, "field 'sexImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedPariseUserModel.FeedPariseUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind() fails the null check instead of acting
    // twice.
    this.target = null;

    target.userToppicImg = null;
    target.userNameText = null;
    target.declarationText = null;
    target.sexImageView = null;
  }
}
