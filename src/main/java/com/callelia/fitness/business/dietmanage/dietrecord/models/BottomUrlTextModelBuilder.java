/*
 * Declares the chainable setters for configuring a BottomUrlTextModel row: id, layout, bind and
 * unbind listeners, span size, click handling and text. Each call returns the builder, so a row
 * can be set up in one expression.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface BottomUrlTextModelBuilder {
  /**
   * The id overloads let a row be keyed by a number, a pair of numbers, a string, a string plus
   * number, several strings or several numbers. Epoxy uses the resulting id to match rows between
   * builds.
   */
  BottomUrlTextModelBuilder id(long id);

  BottomUrlTextModelBuilder id(long id1, long id2);

  BottomUrlTextModelBuilder id(@NonNull CharSequence key);

  BottomUrlTextModelBuilder id(@NonNull CharSequence key, long id);

  BottomUrlTextModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... keys);

  BottomUrlTextModelBuilder id(@NonNull Number... ids);

  /**
   * Default: R.layout.view_five_day_diet
   * @param layoutRes Model layout (used to set model id, and for default view inflation)
   */
  BottomUrlTextModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener receives the model, its holder and the position after each bind. The unbind
   * listener below receives the model and holder after unbind.
   */
  BottomUrlTextModelBuilder onBind(OnModelBoundListener<BottomUrlTextModel_, BottomUrlTextModel.BottomUrlTextHolder> onModelBoundListener);

  BottomUrlTextModelBuilder onUnbind(OnModelUnboundListener<BottomUrlTextModel_, BottomUrlTextModel.BottomUrlTextHolder> onModelUnboundListener);

  /**
   * @param spanSizeOverride Override for the {@link com.airbnb.epoxy.EpoxyModel#getSpanSize(int, int, int)} behavior for the model.
   */
  BottomUrlTextModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * A plain view listener is stored as given. The overload below takes a model-aware listener and
   * stores it wrapped in the same field, so whichever of the two is called last wins.
   */
  BottomUrlTextModelBuilder onClickListener(View.OnClickListener onClickListener);

  BottomUrlTextModelBuilder onClickListener(OnModelClickListener<BottomUrlTextModel_, BottomUrlTextModel.BottomUrlTextHolder> onModelClickListener);

  /**
   * This is the text shown on the line. bind prefixes it with an empty string, so an unset text
   * displays as "null".
   */
  BottomUrlTextModelBuilder text(String text);
}
