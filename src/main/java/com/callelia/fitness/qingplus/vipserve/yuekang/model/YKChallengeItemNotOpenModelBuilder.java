/*
 * Fluent setter interface for YKChallengeItemNotOpenModel_. Every method sets one attribute or
 * option and returns the builder, so a controller can chain the context, challengeProjectDTO, a
 * click listener and an id before adding the model.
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
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKChallengeProjectDTO;

public interface YKChallengeItemNotOpenModelBuilder {
  YKChallengeItemNotOpenModelBuilder context(Context context);

  YKChallengeItemNotOpenModelBuilder challengeProjectDTO(YKChallengeProjectDTO challengeProjectDTO);

  /**
   * Comes in two forms: a plain View.OnClickListener, or an OnModelClickListener whose callback is
   * typed with the concrete model and its holder.
   */
  YKChallengeItemNotOpenModelBuilder onDetailClickListener(View.OnClickListener onDetailClickListener);

  YKChallengeItemNotOpenModelBuilder onDetailClickListener(
      OnModelClickListener<YKChallengeItemNotOpenModel_, YKChallengeItemNotOpenModel.ModelHolder> onDetailClickListener);

  /**
   * The id overloads turn a number, several numbers, strings, or a string with a number into the
   * model's id. Epoxy uses that id to match rows across updates.
   */
  YKChallengeItemNotOpenModelBuilder id(long id);

  YKChallengeItemNotOpenModelBuilder id(@NonNull Number... ids);

  YKChallengeItemNotOpenModelBuilder id(long id1, long id2);

  YKChallengeItemNotOpenModelBuilder id(@NonNull CharSequence key);

  YKChallengeItemNotOpenModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2);

  YKChallengeItemNotOpenModelBuilder id(@NonNull CharSequence key, long id);

  YKChallengeItemNotOpenModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * onBind and onUnbind register callbacks that run after the model is bound to and unbound from
   * its holder.
   */
  YKChallengeItemNotOpenModelBuilder onBind(OnModelBoundListener<YKChallengeItemNotOpenModel_, YKChallengeItemNotOpenModel.ModelHolder> onModelBoundListener);

  YKChallengeItemNotOpenModelBuilder onUnbind(OnModelUnboundListener<YKChallengeItemNotOpenModel_, YKChallengeItemNotOpenModel.ModelHolder> onModelUnboundListener);

  YKChallengeItemNotOpenModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
