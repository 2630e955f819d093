/*
 * Declares the chainable setters for the history header row. Each setter returns the builder so
 * that calls can be chained. They cover the bind and unbind listeners, the context and the
 * HistoricalDataDTO attributes, and the id, layout and span-size settings.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.challenge.dto.HistoricalDataDTO;

public interface ChallengeHistoryTitleModelBuilder {
  /**
   * The bound listener receives the model, the holder and the position after each bind.
   */
  ChallengeHistoryTitleModelBuilder onBind(OnModelBoundListener<ChallengeHistoryTitleModel_, ChallengeHistoryTitleModel.ModelHolder> listener);

  ChallengeHistoryTitleModelBuilder onUnbind(OnModelUnboundListener<ChallengeHistoryTitleModel_, ChallengeHistoryTitleModel.ModelHolder> listener);

  ChallengeHistoryTitleModelBuilder context(Context context);

  ChallengeHistoryTitleModelBuilder historicalDataDTO(HistoricalDataDTO historicalDataDTO);

  /**
   * The id overloads build the model's identity from numbers, strings or a mix of both.
   */
  ChallengeHistoryTitleModelBuilder id(long id);

  ChallengeHistoryTitleModelBuilder id(long id1, long id2);

  ChallengeHistoryTitleModelBuilder id(@NonNull CharSequence key);

  ChallengeHistoryTitleModelBuilder id(@NonNull CharSequence key1, long id2);

  ChallengeHistoryTitleModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys);

  ChallengeHistoryTitleModelBuilder id(@NonNull Number... ids);

  /**
   * Replaces the default layout, model_challenge_history_title.
   */
  ChallengeHistoryTitleModelBuilder layout(@LayoutRes int layoutRes);

  ChallengeHistoryTitleModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
