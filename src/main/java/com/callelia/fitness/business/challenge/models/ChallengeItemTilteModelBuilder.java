/*
 * Chainable setter contract for the section title model: each call stores one attribute or Epoxy
 * option and returns the builder for the next call. The listener generics name
 * ChallengeItemTilteModel_ as the model type passed back to callbacks.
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

/**
 * A builder interface to generate a model with setters for all the generated attributes.
 */
public interface ChallengeItemTilteModelBuilder {

    ChallengeItemTilteModelBuilder context(Context context);

    /**
     * Decides whether the history icon is visible once the model is bound.
     */
    ChallengeItemTilteModelBuilder showHistory(boolean showHistory);

    ChallengeItemTilteModelBuilder title(String title);

    ChallengeItemTilteModelBuilder onHistoryClickListener(View.OnClickListener onHistoryClickListener);

    /**
     * Model-aware variant of the history click listener; it reports the clicked model, holder and
     * position rather than only the view.
     */
    ChallengeItemTilteModelBuilder onHistoryClickListener(OnModelClickListener<ChallengeItemTilteModel_, ChallengeItemTilteModel.ModelHolder> onHistoryClickListener);

    /**
     * Each id form is reduced to a single long id that identifies the row across rebuilds.
     */
    ChallengeItemTilteModelBuilder id(long id);

    ChallengeItemTilteModelBuilder id(long id1, long id2);

    ChallengeItemTilteModelBuilder id(@NonNull CharSequence key);

    ChallengeItemTilteModelBuilder id(@NonNull CharSequence key1, long id2);

    ChallengeItemTilteModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

    ChallengeItemTilteModelBuilder id(@NonNull Number... keys);

    ChallengeItemTilteModelBuilder layout(@LayoutRes int layoutRes);

    ChallengeItemTilteModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The listener is called after binding to a holder; onUnbind's listener is called after the
     * holder is released.
     */
    ChallengeItemTilteModelBuilder onBind(OnModelBoundListener<ChallengeItemTilteModel_, ChallengeItemTilteModel.ModelHolder> listener);

    ChallengeItemTilteModelBuilder onUnbind(OnModelUnboundListener<ChallengeItemTilteModel_, ChallengeItemTilteModel.ModelHolder> listener);
}
