/*
 * Connects a PersonalInfoHeader holder's view fields to the views of its inflated layout, and
 * later disconnects them. The constructor looks up each id inside the given source view, checks
 * the view's type and stores it in the matching holder field. unbind clears those same fields
 * again. Each binding object serves one target, so unbind is meant to follow the constructor once.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ProfileImageView;

/**
 * Unbinder tied to a single holder; it keeps a reference to that holder only between construction
 * and unbind.
 */
public class PersonalInfoHeaderModel$PersonalInfoHeader_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  private PersonalInfoHeaderModel.PersonalInfoHeader target;

  /**
   * Runs on the UI thread because it touches views. Every lookup is required: if an id is absent
   * from source, or the view found is not of the given class, the lookup throws and the quoted
   * field text goes into the message, so a layout missing any of these ids fails here rather than
   * later with a null field.
   */
  @UiThread
  public PersonalInfoHeaderModel$PersonalInfoHeader_ViewBinding(
      PersonalInfoHeaderModel.PersonalInfoHeader target, View source) {
    this.target = target;

    target.mProfileImageView = Utils.findRequiredViewAsType(source, R.id.profile_img, "field 'mProfileImageView'", ProfileImageView.class);
    target.mSexImageView = Utils.findRequiredViewAsType(source, R.id.sex_imageview, "field 'mSexImageView'", ImageView.class);
    target.mNicknameTextview = Utils.findRequiredViewAsType(source, R.id.nickname_text, "field 'mNicknameTextview'", TextView.class);
    target.mFeedCountTextview = Utils.findRequiredViewAsType(source, R.id.feed_count_text, "field 'mFeedCountTextview'", TextView.class);
    target.mFollowCountTextview = Utils.findRequiredViewAsType(source, R.id.follow_count_text, "field 'mFollowCountTextview'", TextView.class);
    target.mFansCountTextview = Utils.findRequiredViewAsType(source, R.id.fans_count_text, "field 'mFansCountTextview'", TextView.class);
    target.mDeclarationTextview = Utils.findRequiredViewAsType(source, R.id.declaration_text, "field 'mDeclarationTextview'", TextView.class);
    target.mIdTextview = Utils.findRequiredViewAsType(source, R.id.id_text, "field 'mIdTextview'", TextView.class);
    target.ageAndHeightText = Utils.findRequiredViewAsType(source, R.id.age_and_height_text, "field 'ageAndHeightText'", TextView.class);
    target.mCityTextview = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'mCityTextview'", TextView.class);
    target.mEditBtn = Utils.findRequiredViewAsType(source, R.id.editprofile_layout, "field 'mEditBtn'", LinearLayout.class);
    target.mChallengerImageview = Utils.findRequiredViewAsType(source, R.id.challenger_imageview, "field 'mChallengerImageview'", ImageView.class);
    target.mFeedCountLayout = Utils.findRequiredViewAsType(source, R.id.feed_count_layout, "field 'mFeedCountLayout'", LinearLayout.class);
    target.mFollowCountLayout = Utils.findRequiredViewAsType(source, R.id.follow_count_layout, "field 'mFollowCountLayout'", LinearLayout.class);
    target.mFansCountLayout = Utils.findRequiredViewAsType(source, R.id.fans_count_layout, "field 'mFansCountLayout'", LinearLayout.class);
    target.mOtherPersonLayout = Utils.findRequiredViewAsType(source, R.id.other_person_layout, "field 'mOtherPersonLayout'", LinearLayout.class);
    target.followText = Utils.findRequiredViewAsType(source, R.id.follow_text, "field 'followText'", TextView.class);
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.follow_layout, "field 'followLayout'", LinearLayout.class);
    target.mSendMsgBtn = Utils.findRequiredViewAsType(source, R.id.send_msg_layout, "field 'mSendMsgBtn'", LinearLayout.class);
    target.partnerLayout = Utils.findRequiredViewAsType(source, R.id.partner_layout, "field 'partnerLayout'", LinearLayout.class);
    target.partnerText = Utils.findRequiredViewAsType(source, R.id.partner_text, "field 'partnerText'", TextView.class);
    // Both profile_img and partner_top_img are cast to ProfileImageView, so the layout must
    // declare those two ids with that view class or binding throws.
    target.partnerTopImg = Utils.findRequiredViewAsType(source, R.id.partner_top_img, "field 'partnerTopImg'", ProfileImageView.class);
    target.partnerArrowImg = Utils.findRequiredViewAsType(source, R.id.partner_arrow_img, "field 'partnerArrowImg'", ImageView.class);
    target.layoutCustomerService = Utils.findRequiredViewAsType(source, R.id.layout_customer_service, "field 'layoutCustomerService'", RelativeLayout.class);
    target.layoutServicePerson = Utils.findRequiredViewAsType(source, R.id.layout_service_person, "field 'layoutServicePerson'", LinearLayout.class);
    target.imgCustomerService = Utils.findRequiredViewAsType(source, R.id.img_customer_service, "field 'imgCustomerService'", ImageView.class);
  }

  /**
   * Subclasses overriding unbind must call this version so the holder's fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoHeaderModel.PersonalInfoHeader target = this.target;
    // Calling unbind twice on the same object throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this object keeps no reference to the holder
    // afterwards and the check above trips on any later call.
    this.target = null;

    // Each field filled by the constructor is nulled here to release the views; keep this list in
    // step with the constructor whenever a binding is added or removed.
    target.mProfileImageView = null;
    target.mSexImageView = null;
    target.mNicknameTextview = null;
    target.mFeedCountTextview = null;
    target.mFollowCountTextview = null;
    target.mFansCountTextview = null;
    target.mDeclarationTextview = null;
    target.mIdTextview = null;
    target.ageAndHeightText = null;
    target.mCityTextview = null;
    target.mEditBtn = null;
    target.mChallengerImageview = null;
    target.mFeedCountLayout = null;
    target.mFollowCountLayout = null;
    target.mFansCountLayout = null;
    target.mOtherPersonLayout = null;
    target.followText = null;
    target.followLayout = null;
    target.mSendMsgBtn = null;
    target.partnerLayout = null;
    target.partnerText = null;
    target.partnerTopImg = null;
    target.partnerArrowImg = null;
    target.layoutCustomerService = null;
    target.layoutServicePerson = null;
    target.imgCustomerService = null;
  }
}
