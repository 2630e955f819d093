/*
 * Fills FeedRecommendHolder's five view fields from a row view in ButterKnife fashion and clears
 * them again. The constructor looks up each view by id with its expected type, and unbind sets
 * every field to null. An instance can be unbound only once.
 */
package com.callelia.fitness.business.focus.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ProfileImageView;

public class FeedRecommendModel$FeedRecommendHolder_ViewBinding implements Unbinder {
  private FeedRecommendModel.FeedRecommendHolder target;

  @UiThread
  public FeedRecommendModel$FeedRecommendHolder_ViewBinding(FeedRecommendModel.FeedRecommendHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted field name goes into that error message.
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", LinearLayout.class);
    target.mProfileImageView = Utils.findRequiredViewAsType(source, R.id.profile_img, "field 'mProfileImageView'", ProfileImageView.class);
    target.mNicknameTextview = Utils.findRequiredViewAsType(source, R.id.nickname_text, "field 'mNicknameTextview'", TextView.class);
    target.mTarentoRemarkTextview = Utils.findRequiredViewAsType(source, R.id.tarento_remark_text, "field 'mTarentoRemarkTextview'", TextView.class);
    target.mFollowTextview = Utils.findRequiredViewAsType(source, R.id.follow_text, "field 'mFollowTextview'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedRecommendModel.FeedRecommendHolder target = this.target;
    // A second unbind ends up here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLayout = null;
    target.mProfileImageView = null;
    target.mNicknameTextview = null;
    target.mTarentoRemarkTextview = null;
    target.mFollowTextview = null;
  }
}
