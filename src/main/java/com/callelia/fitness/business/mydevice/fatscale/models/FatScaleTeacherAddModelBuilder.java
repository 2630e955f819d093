/*
 * Declares the chainable setters used to configure a FatScaleTeacherAddModel_ before it is added
 * to a controller. Each setter returns the builder, and the implementation calls onMutation before
 * it stores a value.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A convenience interface to generate a fluent builder API for the {@link FatScaleTeacherAddModel}.
 */
public interface FatScaleTeacherAddModelBuilder {

  /**
   * The id overloads build the item id from numbers, strings, or both.
   */
  FatScaleTeacherAddModelBuilder id(long id);

  FatScaleTeacherAddModelBuilder id(long key1, long key2);

  FatScaleTeacherAddModelBuilder id(@NonNull CharSequence key);

  FatScaleTeacherAddModelBuilder id(@NonNull CharSequence key1,
      @NonNull CharSequence... otherKeys);

  FatScaleTeacherAddModelBuilder id(@NonNull CharSequence key, long id);

  FatScaleTeacherAddModelBuilder id(@NonNull Number... ids);

  FatScaleTeacherAddModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener runs after each bind of this model.
   */
  FatScaleTeacherAddModelBuilder onBind(
      OnModelBoundListener<FatScaleTeacherAddModel_, FatScaleTeacherAddModel.ModelPlaceHolder> listener);

  /**
   * The listener runs after each unbind.
   */
  FatScaleTeacherAddModelBuilder onUnbind(
      OnModelUnboundListener<FatScaleTeacherAddModel_, FatScaleTeacherAddModel.ModelPlaceHolder> listener);

  /**
   * The implementation wraps this model-aware listener in a WrappedEpoxyModelClickListener. Null
   * clears the stored listener.
   */
  FatScaleTeacherAddModelBuilder onClickListener(
      OnModelClickListener<FatScaleTeacherAddModel_, FatScaleTeacherAddModel.ModelPlaceHolder> listener);

  /**
   * Stored as given. It shares one field with the other overload, so the last call wins.
   */
  FatScaleTeacherAddModelBuilder onClickListener(View.OnClickListener listener);

  FatScaleTeacherAddModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
