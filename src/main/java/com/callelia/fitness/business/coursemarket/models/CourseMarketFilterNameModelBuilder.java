/*
 * Chainable setters for configuring a filter-name model in one expression. Each method sets one
 * attribute or Epoxy option and returns the builder. Listener methods are typed to the concrete
 * model and its holder, so callbacks receive both. The id overloads accept numbers, strings or
 * mixes of the two.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioItemModel;

public interface CourseMarketFilterNameModelBuilder {
  /**
   * Each id overload sets the model's single id, which Epoxy's diffing relies on. Models within
   * one controller need distinct ids.
   */
  CourseMarketFilterNameModelBuilder id(long id);

  CourseMarketFilterNameModelBuilder id(long id1, long id2);

  CourseMarketFilterNameModelBuilder id(@NonNull CharSequence key);

  CourseMarketFilterNameModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... keys);

  CourseMarketFilterNameModelBuilder id(@NonNull CharSequence key, long id) ;

  CourseMarketFilterNameModelBuilder id(@NonNull Number... ids);

  CourseMarketFilterNameModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * onBind and onUnbind take callbacks that receive the model and its holder each time a view is
   * bound or released.
   */
  CourseMarketFilterNameModelBuilder onBind(
      OnModelBoundListener<CourseMarketFilterNameModel_, CourseMarketFilterNameModel.CourseMarketFilterNameHolder> onModelBoundListener);

  CourseMarketFilterNameModelBuilder onUnbind(
      OnModelUnboundListener<CourseMarketFilterNameModel_, CourseMarketFilterNameModel.CourseMarketFilterNameHolder> onModelUnboundListener);

  CourseMarketFilterNameModelBuilder context(Context context);

  /**
   * The first overload gives the callback the model and its holder, and the second takes a plain
   * View listener.
   */
  CourseMarketFilterNameModelBuilder onClickListener(
      OnModelClickListener<CourseMarketFilterNameModel_, CourseMarketFilterNameModel.CourseMarketFilterNameHolder> onClickListener);

  CourseMarketFilterNameModelBuilder onClickListener(View.OnClickListener onClickListener);

  /**
   * Supplies the option text and checked state that bind reads.
   */
  CourseMarketFilterNameModelBuilder radioItem(FilterRadioItemModel radioItem);

  /**
   * Null means no override is applied to the model's span size.
   */
  CourseMarketFilterNameModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
