/*
 * Declares the chainable setters used to configure an opened-challenge row model. Every method
 * returns the builder so calls can follow one another. It covers the id overloads, the layout, the
 * bind and unbind hooks, the span size, and the four attributes declared on
 * YKChallengeItemOpenedModel.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBeingChallengeDTO;

public interface YKChallengeItemOpenedModelBuilder {
  /**
   * Each id overload builds the row's id in a different way, from one or more numbers, character
   * sequences, or a mix of the two.
   */
  YKChallengeItemOpenedModelBuilder id(long id);

  YKChallengeItemOpenedModelBuilder id(@NonNull Number... ids);

  YKChallengeItemOpenedModelBuilder id(long id1, long id2);

  YKChallengeItemOpenedModelBuilder id(@NonNull CharSequence key);

  YKChallengeItemOpenedModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  YKChallengeItemOpenedModelBuilder id(@NonNull CharSequence key, long id);

  YKChallengeItemOpenedModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The hooks receive the YKChallengeItemOpenedModel_ type along with its holder.
   */
  YKChallengeItemOpenedModelBuilder onBind(
      OnModelBoundListener<YKChallengeItemOpenedModel_, YKChallengeItemOpenedModel.ModelHolder> listener);

  YKChallengeItemOpenedModelBuilder onUnbind(
      OnModelUnboundListener<YKChallengeItemOpenedModel_, YKChallengeItemOpenedModel.ModelHolder> listener);

  YKChallengeItemOpenedModelBuilder context(Context context);

  /**
   * Each click listener has two overloads: a model-aware listener that receives the model and
   * holder, or a plain View.OnClickListener.
   */
  YKChallengeItemOpenedModelBuilder onDetailClickListener(
      OnModelClickListener<YKChallengeItemOpenedModel_, YKChallengeItemOpenedModel.ModelHolder> listener);

  YKChallengeItemOpenedModelBuilder onDetailClickListener(View.OnClickListener onDetailClickListener);

  YKChallengeItemOpenedModelBuilder onChechClickListener(
      OnModelClickListener<YKChallengeItemOpenedModel_, YKChallengeItemOpenedModel.ModelHolder> listener);

  YKChallengeItemOpenedModelBuilder onChechClickListener(View.OnClickListener onChechClickListener);

  /**
   * bind reads this DTO without checking it, so it must be set before the row is bound.
   */
  YKChallengeItemOpenedModelBuilder beingChallengeDTO(YKBeingChallengeDTO beingChallengeDTO);

  /**
   * Accepts null.
   */
  YKChallengeItemOpenedModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
