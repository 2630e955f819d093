/*
 * Declares the chained setters of CourseMarketItemModel_: one per attribute, plus Epoxy's id,
 * layout, span-size and bind or unbind hooks, each returning the builder. The id overloads turn
 * numbers or strings into a single model id, which Epoxy uses to tell models apart when it diffs a
 * list, so the ids of cards in one list should differ.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not modify!
 */
public interface CourseMarketItemModelBuilder {
  CourseMarketItemModelBuilder id(long id);

  CourseMarketItemModelBuilder id(long id1, long id2);

  CourseMarketItemModelBuilder id(@NonNull CharSequence key);

  CourseMarketItemModelBuilder id(@NonNull CharSequence key1, long id2);

  CourseMarketItemModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys2);

  CourseMarketItemModelBuilder id(@NonNull Number... ids);

  CourseMarketItemModelBuilder layout(@LayoutRes int layoutRes);

  CourseMarketItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  CourseMarketItemModelBuilder onBind(OnModelBoundListener<CourseMarketItemModel_, CourseMarketItemModel.CourseMarketItemHolder> listener);

  CourseMarketItemModelBuilder onUnbind(OnModelUnboundListener<CourseMarketItemModel_, CourseMarketItemModel.CourseMarketItemHolder> listener);

  CourseMarketItemModelBuilder context(Context context);

  /**
   * This overload receives a listener that gets the model and holder as well as the click. The
   * overload below takes a plain View.OnClickListener, which is the attribute type that bind sets
   * on the card.
   */
  CourseMarketItemModelBuilder onClickListener(OnModelClickListener<CourseMarketItemModel_, CourseMarketItemModel.CourseMarketItemHolder> onClickListener);

  CourseMarketItemModelBuilder onClickListener(View.OnClickListener onClickListener);

  CourseMarketItemModelBuilder pic(String pic);

  CourseMarketItemModelBuilder title(String title);

  CourseMarketItemModelBuilder desc(String desc);

  CourseMarketItemModelBuilder progress(String progress);

  CourseMarketItemModelBuilder statusName(String statusName);

  CourseMarketItemModelBuilder statusBackgroundDrawable(Drawable statusBackgroundDrawable);

  CourseMarketItemModelBuilder newBackgroundDrawable(Drawable newBackgroundDrawable);
}
