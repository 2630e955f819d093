package com.callelia.fitness.business.community.models;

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
 * A builder interface for {@link DietSportArticleOneModel_}
 */
public interface DietSportArticleOneModelBuilder {

  /**
   * @param layoutRes The layout resource ID to use for this model.
   */
  DietSportArticleOneModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Set a stable id for this model
   */
  DietSportArticleOneModelBuilder id(long id);

  /**
   * Set a stable id for this model
   *
   * @param key2 A secondary value to use for the id.
   */
  DietSportArticleOneModelBuilder id(long id, long key2);

  /**
   * Set a stable id for this model from several numbers
   */
  DietSportArticleOneModelBuilder id(@NonNull Number... ids);

  /**
   * Set a stable, unique id for this model
   *
   * @param key The key will be used to generate the id.
   */
  DietSportArticleOneModelBuilder id(@NonNull CharSequence key);

  /**
   * Set a stable, unique id for this model
   *
   * @param key The key will be used to generate the id, combined with the number.
   * @param id  A number combined with the key.
   */
  DietSportArticleOneModelBuilder id(@NonNull CharSequence key, long id);

  /**
   * Set a stable, unique id for this model
   *
   * @param key       The key will be used to generate the id, combined with the other keys.
   * @param otherKeys Other keys combined with the first one.
   */
  DietSportArticleOneModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  /**
   * Set a callback that decides the span size of this model in a grid.
   */
  DietSportArticleOneModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback
      spanSizeOverride);

  /**
   * Sets the Context passed to the image loader when the model is bound.
   */
  DietSportArticleOneModelBuilder context(Context context);

  /**
   * Text shown in the card's title view. null is passed to setText unchanged.
   */
  DietSportArticleOneModelBuilder title(String title);

  DietSportArticleOneModelBuilder user(String user);

  /**
   * Address of the background image, loaded into the card's image view on each bind.
   */
  DietSportArticleOneModelBuilder bgUrl(String bgUrl);

  /**
   * Wraps the callback so it receives this model and its holder on click. null clears the
   * listener. This variant and the View.OnClickListener variant write the same attribute, so the
   * last call wins.
   */
  DietSportArticleOneModelBuilder clickListener(OnModelClickListener<DietSportArticleOneModel_, DietSportArticleOneModel.DietSportArticleOneHolder> clickListener);

  /**
   * Stores the listener as given, with no wrapping.
   */
  DietSportArticleOneModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Called after the model binds, with the model, holder and position. The model must not be
   * changed from inside this callback.
   */
  DietSportArticleOneModelBuilder onBind(
      OnModelBoundListener<DietSportArticleOneModel_, DietSportArticleOneModel.DietSportArticleOneHolder> onModelBoundListener);

  /**
   * Called after the model unbinds, with the model and the holder being released.
   */
  DietSportArticleOneModelBuilder onUnbind(
      OnModelUnboundListener<DietSportArticleOneModel_, DietSportArticleOneModel.DietSportArticleOneHolder> onModelUnboundListener);
}
