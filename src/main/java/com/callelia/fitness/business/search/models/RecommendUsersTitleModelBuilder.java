/*
 * Defines the chainable setters for the title model. Each method returns the builder so calls can
 * be strung together while a controller builds its models.
 */
package com.callelia.fitness.business.search.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.TarentoVO;

import java.util.List;

public interface RecommendUsersTitleModelBuilder {
  RecommendUsersTitleModelBuilder id(long id);

  RecommendUsersTitleModelBuilder id(long key1, long key2);

  RecommendUsersTitleModelBuilder id(@NonNull CharSequence key);

  /**
   * Each id overload maps one or more keys to the model's id. The same keys must give the same id
   * on every build so that diffing matches rows.
   */
  RecommendUsersTitleModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys);

  RecommendUsersTitleModelBuilder id(@NonNull CharSequence key, long id);

  RecommendUsersTitleModelBuilder id(@NonNull Number... ids);

  RecommendUsersTitleModelBuilder layout(@LayoutRes int layoutRes);

  RecommendUsersTitleModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  RecommendUsersTitleModelBuilder tarentoList(List<TarentoVO> tarentoList);

  /**
   * Takes a plain View.OnClickListener for the hide icon. The overload below takes an
   * OnModelClickListener, which also receives the model. Passing null hides the icon on bind.
   */
  RecommendUsersTitleModelBuilder listener(View.OnClickListener listener);

  RecommendUsersTitleModelBuilder listener(
      OnModelClickListener<RecommendUsersTitleModel_, RecommendUsersTitleModel.RecommendUserViewHolder> listener);

  /**
   * onBind runs after the row is bound, and onUnbind after it is released.
   */
  RecommendUsersTitleModelBuilder onBind(
      OnModelBoundListener<RecommendUsersTitleModel_, RecommendUsersTitleModel.RecommendUserViewHolder> listener);

  RecommendUsersTitleModelBuilder onUnbind(
      OnModelUnboundListener<RecommendUsersTitleModel_, RecommendUsersTitleModel.RecommendUserViewHolder> listener);
}
