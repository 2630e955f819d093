/*
 * Declares the chained setters for the personal-info header list item: identity and layout
 * options, the two data objects it shows, and bind and unbind callbacks. Each setter returns the
 * builder so calls can be chained before the model is added to a controller.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.personal.vo.PersonalSpaceVO;
import com.callelia.fitness.qingplus.mine.personal.vo.CustomerServiceVO;

/**
 * Implemented by the generated model class, whose overrides narrow each return type to that class.
 */
public interface PersonalInfoHeaderModelBuilder {
  PersonalInfoHeaderModelBuilder id(long id);

  PersonalInfoHeaderModelBuilder id(@NonNull CharSequence key);

  PersonalInfoHeaderModelBuilder id(long id1, long id2);

  PersonalInfoHeaderModelBuilder id(@NonNull CharSequence key, long id);

  /**
   * Combines several string keys into a single id, so every key must be non-null.
   */
  PersonalInfoHeaderModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  PersonalInfoHeaderModelBuilder id(@NonNull Number... ids);

  PersonalInfoHeaderModelBuilder layout(@LayoutRes int layoutRes);

  PersonalInfoHeaderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  PersonalInfoHeaderModelBuilder personalVO(PersonalSpaceVO personalVO);

  PersonalInfoHeaderModelBuilder customerServiceVO(CustomerServiceVO customerServiceVO);

  /**
   * The callback receives the concrete model type and the header holder after each bind.
   */
  PersonalInfoHeaderModelBuilder onBind(OnModelBoundListener<PersonalInfoHeaderModel_, PersonalInfoHeaderModel.PersonalInfoHeader> listener);

  PersonalInfoHeaderModelBuilder onUnbind(OnModelUnboundListener<PersonalInfoHeaderModel_, PersonalInfoHeaderModel.PersonalInfoHeader> listener);
}
