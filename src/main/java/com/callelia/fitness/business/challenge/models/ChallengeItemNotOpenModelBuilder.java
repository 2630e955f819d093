/*
 * Declares the chainable setters for the challenge project card model. ChallengeItemNotOpenModel_
 * implements each setter by changing its own state and returning itself, so calls such as
 * id(...).context(...).challengeProjectDTO(...) can be strung together. Only setters are declared
 * here; the getters and the Epoxy bind hooks exist on the implementing class alone.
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
import com.callelia.fitness.business.challenge.dto.ChallengeProjectDTO;

/**
 * A builder interface for generated Epoxy model
 */
public interface ChallengeItemNotOpenModelBuilder {
  /**
   * The id overloads let Epoxy form the item's id from numbers, strings or both. Epoxy matches
   * items across list rebuilds by this id.
   */
  ChallengeItemNotOpenModelBuilder id(long id);

  ChallengeItemNotOpenModelBuilder id(@NonNull CharSequence key);

  ChallengeItemNotOpenModelBuilder id(@NonNull CharSequence key, long id);

  ChallengeItemNotOpenModelBuilder id(@NonNull Number... ids);

  ChallengeItemNotOpenModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... keys);

  ChallengeItemNotOpenModelBuilder id(long id1, long id2);

  ChallengeItemNotOpenModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The bound listener runs after each bind, and the unbound listener runs after each unbind.
   */
  ChallengeItemNotOpenModelBuilder onBind(
      OnModelBoundListener<ChallengeItemNotOpenModel_, ChallengeItemNotOpenModel.ModelHolder> listener);

  ChallengeItemNotOpenModelBuilder onUnbind(
      OnModelUnboundListener<ChallengeItemNotOpenModel_, ChallengeItemNotOpenModel.ModelHolder> listener);

  ChallengeItemNotOpenModelBuilder context(Context context);

  /**
   * This form passes the model and holder to the click callback. The implementation wraps it as a
   * View.OnClickListener, so both forms end up in the same field and the last call wins.
   */
  ChallengeItemNotOpenModelBuilder onDetailClickListener(
      OnModelClickListener<ChallengeItemNotOpenModel_, ChallengeItemNotOpenModel.ModelHolder> onDetailClickListener);

  /**
   * The plain view listener is stored as given, and null clears it.
   */
  ChallengeItemNotOpenModelBuilder onDetailClickListener(
      View.OnClickListener onDetailClickListener);

  ChallengeItemNotOpenModelBuilder challengeProjectDTO(
      ChallengeProjectDTO challengeProjectDTO);

  ChallengeItemNotOpenModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
