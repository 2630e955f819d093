/*
 * Declares the chainable setters for the single-note feed model, each returning the builder so a
 * row can be set up in one expression. item carries the note whose picture, title and feed id the
 * row shows, and it must be set before binding.
 */
package com.callelia.fitness.business.community.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.RecommendNoteVO;

/**
 * A builder interface for {@link com.callelia.fitness.business.community.models.RecommendFeedModel_}
 */
public interface RecommendFeedModelBuilder {
  RecommendFeedModelBuilder onBind(
      OnModelBoundListener<RecommendFeedModel_, RecommendFeedModel.ViewHolder> listener);

  RecommendFeedModelBuilder onUnbind(
      OnModelUnboundListener<RecommendFeedModel_, RecommendFeedModel.ViewHolder> listener);

  RecommendFeedModelBuilder item(RecommendNoteVO item);

  RecommendFeedModelBuilder id(long id);

  RecommendFeedModelBuilder id(@NonNull Number... ids);

  RecommendFeedModelBuilder id(long id1, long id2);

  RecommendFeedModelBuilder id(@NonNull CharSequence key);

  RecommendFeedModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys);

  RecommendFeedModelBuilder id(@NonNull CharSequence key, long id);

  /**
   * Replaces the layout the model would otherwise use, item_editor_recommend.
   */
  RecommendFeedModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Lets a grid give the row a span other than the default, and it accepts null.
   */
  RecommendFeedModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
