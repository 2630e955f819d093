/*
 * Chained setter contract for the challenge main title model, implemented by
 * ChallengeMainTitleModel_. Every method returns the builder, so that the id, the layout, the
 * listeners and the attributes can be set in one expression.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface ChallengeMainTitleModelBuilder {
  /**
   * The overloads build the model id from a long, a list of numbers, a pair of longs, a string
   * key, several strings, or a string combined with a number.
   */
  ChallengeMainTitleModelBuilder id(long id);

  ChallengeMainTitleModelBuilder id(@NonNull Number... ids);

  ChallengeMainTitleModelBuilder id(long key1, long key2);

  ChallengeMainTitleModelBuilder id(@NonNull CharSequence key);

  ChallengeMainTitleModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

  ChallengeMainTitleModelBuilder id(@NonNull CharSequence key, long id);

  ChallengeMainTitleModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener types name the concrete ChallengeMainTitleModel_ class, so that callbacks receive
   * the full model with its getters.
   */
  ChallengeMainTitleModelBuilder onBind(
      OnModelBoundListener<ChallengeMainTitleModel_, ChallengeMainTitleModel.ModelHolder> onModelBound);

  ChallengeMainTitleModelBuilder onUnbind(
      OnModelUnboundListener<ChallengeMainTitleModel_, ChallengeMainTitleModel.ModelHolder> onModelUnbound);

  ChallengeMainTitleModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * These attribute setters match the annotated fields of ChallengeMainTitleModel.
   */
  ChallengeMainTitleModelBuilder context(Context context);

  ChallengeMainTitleModelBuilder count(int count);

  ChallengeMainTitleModelBuilder percent(int percent);
}
