/*
 * Declares the chainable setters for the category row model. RecommendArticleCategoryModel_
 * implements each one by flagging the change through onMutation, storing the value and returning
 * itself. Set context and recommendArticleCategoryDtos before the model is bound, because bind
 * reads both without checking for null.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.RecommendArticleCategoryDto;

import java.util.List;

/**
 * A builder interface for {@link com.callelia.fitness.business.community.models.RecommendArticleCategoryModel_}
 */
public interface RecommendArticleCategoryModelBuilder {
  /**
   * The listener runs after each bind with the model, the holder and the adapter position. Only
   * whether one is set, not which one, counts toward equals and hashCode.
   */
  RecommendArticleCategoryModelBuilder onBind(
      OnModelBoundListener<RecommendArticleCategoryModel_, RecommendArticleCategoryModel.RecommendArticleCategoryHolder> listener);

  RecommendArticleCategoryModelBuilder onUnbind(
      OnModelUnboundListener<RecommendArticleCategoryModel_, RecommendArticleCategoryModel.RecommendArticleCategoryHolder> listener);

  RecommendArticleCategoryModelBuilder context(Context context);

  RecommendArticleCategoryModelBuilder recommendArticleCategoryDtos(
      List<RecommendArticleCategoryDto> recommendArticleCategoryDtos);

  /**
   * Each id overload sets the identity Epoxy uses to tell this model apart when the model list is
   * rebuilt.
   */
  RecommendArticleCategoryModelBuilder id(long id);

  RecommendArticleCategoryModelBuilder id(@NonNull Number... ids);

  RecommendArticleCategoryModelBuilder id(long id1, long id2);

  RecommendArticleCategoryModelBuilder id(@NonNull CharSequence key);

  RecommendArticleCategoryModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys);

  RecommendArticleCategoryModelBuilder id(@NonNull CharSequence key, long id);

  RecommendArticleCategoryModelBuilder layout(@LayoutRes int layoutRes);

  RecommendArticleCategoryModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
