// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.qingplus.mine.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.callelia.fitness.view.ProfileImageView;
import com.drarebex.senssuncloud.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Holds the edit activity and the five clickable rows, so that unbind can clear the activity's
 * view fields and detach the row listeners.
 */
public class PersonalInformationEditActivity_ViewBinding implements Unbinder {
  private PersonalInformationEditActivity target;

  /**
   * This field and the four that follow each keep one row view, only so that its listener can be
   * removed in unbind.
   */
  private View view2131625164;

  private View view2131625166;

  private View view2131625156;

  private View view2131625158;

  private View view2131625162;

  @UiThread
  public PersonalInformationEditActivity_ViewBinding(PersonalInformationEditActivity target) {
    // Uses the activity window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationEditActivity_ViewBinding(final PersonalInformationEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted field name appears in the message.
    target.num_text = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'num_text'", TextView.class);
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ProfileImageView.class);
    target.mNickNameEditText = Utils.findRequiredViewAsType(source, R.id.personal_data_nickname_textview, "field 'mNickNameEditText'", EditText.class);
    target.mSexImageview = Utils.findRequiredViewAsType(source, R.id.personal_data_sex_imageview, "field 'mSexImageview'", ImageView.class);
    target.mBirthdayTextview = Utils.findRequiredViewAsType(source, R.id.personal_data_birthday_textview, "field 'mBirthdayTextview'", TextView.class);
    target.mCityTextview = Utils.findRequiredViewAsType(source, R.id.personal_data_city_textview, "field 'mCityTextview'", TextView.class);
    target.mHeightEditText = Utils.findRequiredViewAsType(source, R.id.personal_data_height_edittext, "field 'mHeightEditText'", TextView.class);
    target.mDeclarationEditText = Utils.findRequiredViewAsType(source, R.id.personal_data_declaration_edittext, "field 'mDeclarationEditText'", EditText.class);
    // The profile, sex, birthday, city and height rows all call the same onClick with the clicked
    // view, so onClick has to tell them apart by that view.
    view = Utils.findRequiredView(source, R.id.personal_data_profile_linearlayout, "method 'onClick'");
    view2131625164 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so rapid repeated taps cause a single doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_data_sex_linearlayout, "method 'onClick'");
    view2131625166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_data_birthday_linearlayout, "method 'onClick'");
    view2131625156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_data_city_linearlayout, "method 'onClick'");
    view2131625158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_data_height_linearlayout, "method 'onClick'");
    view2131625162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationEditActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views once the binding ends.
    target.num_text = null;
    target.mProfileImage = null;
    target.mNickNameEditText = null;
    target.mSexImageview = null;
    target.mBirthdayTextview = null;
    target.mCityTextview = null;
    target.mHeightEditText = null;
    target.mDeclarationEditText = null;

    // Each row's listener is removed before its reference is dropped, so the rows no longer call
    // into the activity.
    view2131625164.setOnClickListener(null);
    view2131625164 = null;
    view2131625166.setOnClickListener(null);
    view2131625166 = null;
    view2131625156.setOnClickListener(null);
    view2131625156 = null;
    view2131625158.setOnClickListener(null);
    view2131625158 = null;
    view2131625162.setOnClickListener(null);
    view2131625162 = null;
  }
}
