/*
 * Declares the chainable setters a caller uses to configure a left-title row. Each setter returns
 * the builder, so calls can be strung together in one expression.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A Builder interface for a {@link CommonLeftTitleModel}
 */
public interface CommonLeftTitleModelBuilder {
  /**
   * The bound and unbound listeners receive the concrete model and its holder, not only the view.
   */
  CommonLeftTitleModelBuilder onBind(
      OnModelBoundListener<CommonLeftTitleModel_, CommonLeftTitleModel.CommonLeftTitleHolder> listener);

  CommonLeftTitleModelBuilder onUnbind(
      OnModelUnboundListener<CommonLeftTitleModel_, CommonLeftTitleModel.CommonLeftTitleHolder> listener);

  /**
   * This overload takes a listener that is also given the model and holder. The plain
   * View.OnClickListener form below writes the same field.
   */
  CommonLeftTitleModelBuilder onClickListener(
      OnModelClickListener<CommonLeftTitleModel_, CommonLeftTitleModel.CommonLeftTitleHolder> onClickListener);

  CommonLeftTitleModelBuilder onClickListener(View.OnClickListener onClickListener);

  CommonLeftTitleModelBuilder onTitleClickListener(
      OnModelClickListener<CommonLeftTitleModel_, CommonLeftTitleModel.CommonLeftTitleHolder> onTitleClickListener);

  CommonLeftTitleModelBuilder onTitleClickListener(View.OnClickListener onTitleClickListener);

  CommonLeftTitleModelBuilder title(String title);

  CommonLeftTitleModelBuilder subTitle(String subTitle);

  CommonLeftTitleModelBuilder operationText(String operationText);

  /**
   * Takes a View visibility constant, which is passed straight to setVisibility when the row is
   * bound.
   */
  CommonLeftTitleModelBuilder subTitleVisible(int subTitleVisible);

  CommonLeftTitleModelBuilder operationVisible(int operationVisible);

  /**
   * The id overloads accept numbers, strings or a mix of both. Whichever form is used becomes the
   * row's id when the controller compares lists.
   */
  CommonLeftTitleModelBuilder id(long id);

  CommonLeftTitleModelBuilder id(long id1, long id2);

  CommonLeftTitleModelBuilder id(@NonNull CharSequence key);

  CommonLeftTitleModelBuilder id(@NonNull CharSequence key, long id);

  CommonLeftTitleModelBuilder id(@NonNull CharSequence key1,
      @NonNull CharSequence... keys);

  CommonLeftTitleModelBuilder id(@NonNull Number... ids);

  /**
   * Layout resource to be used for this model
   */
  CommonLeftTitleModelBuilder layout(@LayoutRes int layoutRes);

  CommonLeftTitleModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
