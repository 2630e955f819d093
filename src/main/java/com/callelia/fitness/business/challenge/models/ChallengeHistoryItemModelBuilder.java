/*
 * Declares the chainable setters for a history item row. Each setter returns the builder so that
 * calls can be chained. ChallengeHistoryItemModel_ implements every method with itself as the
 * return type.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.challenge.dto.ChallengeRecordDTO;

public interface ChallengeHistoryItemModelBuilder {
  /**
   * The listener receives the model, the holder and the position after each bind, as
   * handlePostBind in ChallengeHistoryItemModel_ shows.
   */
  ChallengeHistoryItemModelBuilder onBind(OnModelBoundListener<ChallengeHistoryItemModel_, ChallengeHistoryItemModel.ModelHolder> listener);

  ChallengeHistoryItemModelBuilder onUnbind(OnModelUnboundListener<ChallengeHistoryItemModel_, ChallengeHistoryItemModel.ModelHolder> listener);

  ChallengeHistoryItemModelBuilder context(Context context);

  /**
   * This overload adapts a model-aware listener, and null clears the listener. Both
   * onDetailClickListener overloads write the same field, so the later call wins.
   */
  ChallengeHistoryItemModelBuilder onDetailClickListener(
      OnModelClickListener<ChallengeHistoryItemModel_, ChallengeHistoryItemModel.ModelHolder> listener);

  ChallengeHistoryItemModelBuilder onDetailClickListener(View.OnClickListener onDetailClickListener);

  ChallengeHistoryItemModelBuilder challengeRecordDTO(ChallengeRecordDTO challengeRecordDTO);

  /**
   * The id overloads give the model its identity from numbers, strings or a mix of both. Each
   * implementation forwards to EpoxyModel and returns this.
   */
  ChallengeHistoryItemModelBuilder id(long id);

  ChallengeHistoryItemModelBuilder id(long id1, long id2);

  ChallengeHistoryItemModelBuilder id(@NonNull CharSequence key);

  ChallengeHistoryItemModelBuilder id(@NonNull CharSequence key1, long id2);

  ChallengeHistoryItemModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys);

  ChallengeHistoryItemModelBuilder id(@NonNull Number... ids);

  /**
   * Replaces the default row layout, model_challenge_history_item.
   */
  ChallengeHistoryItemModelBuilder layout(@LayoutRes int layoutRes);

  ChallengeHistoryItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
