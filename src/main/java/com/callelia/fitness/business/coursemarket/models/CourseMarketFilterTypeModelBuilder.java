/*
 * Chainable setter contract for CourseMarketFilterTypeModel_. It covers ids, layout, bind and
 * unbind listeners, span size and the type label. That class implements every method by returning
 * itself, so a caller can build and configure a model in one expression before adding it to a
 * controller.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface CourseMarketFilterTypeModelBuilder {
  CourseMarketFilterTypeModelBuilder id(long id);

  CourseMarketFilterTypeModelBuilder id(long id1, long id2);

  CourseMarketFilterTypeModelBuilder id(@NonNull CharSequence key);

  CourseMarketFilterTypeModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

  CourseMarketFilterTypeModelBuilder id(@NonNull CharSequence key, long id);

  CourseMarketFilterTypeModelBuilder id(@NonNull Number... ids);

  CourseMarketFilterTypeModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listeners are typed to the concrete model class, so a callback receives the
   * CourseMarketFilterTypeModel_ instance and its holder.
   */
  CourseMarketFilterTypeModelBuilder onBind(
      OnModelBoundListener<CourseMarketFilterTypeModel_, CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder> listener);

  CourseMarketFilterTypeModelBuilder onUnbind(
      OnModelUnboundListener<CourseMarketFilterTypeModel_, CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder> listener);

  CourseMarketFilterTypeModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Sets the label text that bind shows before the colon.
   */
  CourseMarketFilterTypeModelBuilder type(String type);
}
