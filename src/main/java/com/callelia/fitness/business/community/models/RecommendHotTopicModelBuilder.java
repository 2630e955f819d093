/*
 * Declares the chained setters for a hot topic cell model: its three attributes, the id overloads,
 * a layout override, span size and bind/unbind listeners. RecommendHotTopicModel_ implements it,
 * and each method returns the builder so calls can be chained.
 */
package com.callelia.fitness.business.community.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Every method returns the builder itself, so calls chain, for example name(n).picUrl(u).id(key).
 */
public interface RecommendHotTopicModelBuilder {
  RecommendHotTopicModelBuilder picUrl(String picUrl);

  RecommendHotTopicModelBuilder name(String name);

  RecommendHotTopicModelBuilder onClickListener(View.OnClickListener onClickListener);

  /**
   * The id overloads give different ways to form one stable model id, from numbers, strings or a
   * string plus a number.
   */
  RecommendHotTopicModelBuilder id(long id);

  RecommendHotTopicModelBuilder id(@NonNull Number... ids);

  RecommendHotTopicModelBuilder id(long id1, long id2);

  RecommendHotTopicModelBuilder id(@NonNull CharSequence key);

  RecommendHotTopicModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  RecommendHotTopicModelBuilder id(@NonNull CharSequence key, long id);

  /**
   * Replaces the default model_hot_topic layout for this model.
   */
  RecommendHotTopicModelBuilder layout(@LayoutRes int layoutRes);

  RecommendHotTopicModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The listener gets the concrete RecommendHotTopicModel_ and its holder once the base bind has
   * run.
   */
  RecommendHotTopicModelBuilder onBind(OnModelBoundListener<RecommendHotTopicModel_, RecommendHotTopicModel.ViewHolder> onModelBoundListener);

  RecommendHotTopicModelBuilder onUnbind(OnModelUnboundListener<RecommendHotTopicModel_, RecommendHotTopicModel.ViewHolder> onModelUnboundListener);
}
