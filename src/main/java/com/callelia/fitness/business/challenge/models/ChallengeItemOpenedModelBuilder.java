/*
 * Chainable setter contract for building a ChallengeItemOpenedModel: each method stores one
 * attribute or Epoxy option and returns the builder. This lets a controller configure a row in one
 * expression. ChallengeItemOpenedModel_ implements the interface and returns itself from each
 * call.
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
import com.callelia.fitness.business.challenge.dto.BeingChallengeDTO;

/**
 * A builder interface to generate a model with setters for all the generated attributes.
 */
public interface ChallengeItemOpenedModelBuilder {

    ChallengeItemOpenedModelBuilder context(Context context);

    ChallengeItemOpenedModelBuilder onDetailClickListener(View.OnClickListener onDetailClickListener);

    /**
     * Overload that takes a model-aware listener; the implementation wraps it, so a click also
     * reports the bound model, its holder and its position.
     */
    ChallengeItemOpenedModelBuilder onDetailClickListener(OnModelClickListener<ChallengeItemOpenedModel_, ChallengeItemOpenedModel.ModelHolder> onDetailClickListener);

    ChallengeItemOpenedModelBuilder onChechClickListener(View.OnClickListener onChechClickListener);

    ChallengeItemOpenedModelBuilder onChechClickListener(OnModelClickListener<ChallengeItemOpenedModel_, ChallengeItemOpenedModel.ModelHolder> onChechClickListener);

    ChallengeItemOpenedModelBuilder beingChallengeDTO(BeingChallengeDTO beingChallengeDTO);

    /**
     * The id overloads reduce numbers or strings to the model's single long id, which Epoxy uses
     * to match rows across rebuilds, so ids should be unique within a controller.
     */
    ChallengeItemOpenedModelBuilder id(long id);

    ChallengeItemOpenedModelBuilder id(long id1, long id2);

    ChallengeItemOpenedModelBuilder id(@NonNull CharSequence key);

    ChallengeItemOpenedModelBuilder id(@NonNull CharSequence key1, long id2);

    ChallengeItemOpenedModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

    ChallengeItemOpenedModelBuilder id(@NonNull Number... keys);

    /**
     * Overrides the default layout resource that the model inflates.
     */
    ChallengeItemOpenedModelBuilder layout(@LayoutRes int layoutRes);

    ChallengeItemOpenedModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The listener runs after this model is bound to its holder; onUnbind's listener runs after it
     * is unbound.
     */
    ChallengeItemOpenedModelBuilder onBind(OnModelBoundListener<ChallengeItemOpenedModel_, ChallengeItemOpenedModel.ModelHolder> listener);

    ChallengeItemOpenedModelBuilder onUnbind(OnModelUnboundListener<ChallengeItemOpenedModel_, ChallengeItemOpenedModel.ModelHolder> listener);
}
