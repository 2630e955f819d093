/*
 * Lists the chainable setters for building a diet and sport article row, each returning the
 * builder so calls can be strung together before the model is added to a controller. The id
 * overloads, layout and spanSizeOverride mirror the base Epoxy model options. The remaining
 * setters fill the row's attributes and its bind and unbind callbacks.
 */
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
import com.callelia.fitness.view.EmptyClickGridView;

import java.util.List;

public interface DietSportArticleTwoModelBuilder {
  DietSportArticleTwoModelBuilder id(long id);

  DietSportArticleTwoModelBuilder id(long id1, long id2);

  DietSportArticleTwoModelBuilder id(@NonNull CharSequence key);

  /**
   * Combines several numbers into one ID, for rows keyed by more than one value.
   */
  DietSportArticleTwoModelBuilder id(@NonNull Number... numbers);

  DietSportArticleTwoModelBuilder id(@NonNull CharSequence key, long id);

  DietSportArticleTwoModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys);

  DietSportArticleTwoModelBuilder layout(@LayoutRes int layoutRes);

  DietSportArticleTwoModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  DietSportArticleTwoModelBuilder context(Context context);

  DietSportArticleTwoModelBuilder title(String title);

  DietSportArticleTwoModelBuilder user(String user);

  DietSportArticleTwoModelBuilder smallPicUrls(List<String> smallPicUrls);

  DietSportArticleTwoModelBuilder bigPicUrls(List<String> bigPicUrls);

  /**
   * Gives the callback the model and its holder along with the click. It writes the same field as
   * the View.OnClickListener form below, so whichever is called last wins.
   */
  DietSportArticleTwoModelBuilder clickListener(OnModelClickListener<DietSportArticleTwoModel_, DietSportArticleTwoModel.DietSportArticleTwoHolder> clickListener);

  DietSportArticleTwoModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Handed to the picture grid in bind(), while the click listener goes to the row layout.
   */
  DietSportArticleTwoModelBuilder onTouchBlankPositionListener(EmptyClickGridView.OnTouchBlankPositionListener onTouchBlankPositionListener);

  /**
   * Runs after the model has been bound to a holder; onUnbind's listener runs after unbinding.
   */
  DietSportArticleTwoModelBuilder onBind(OnModelBoundListener<DietSportArticleTwoModel_, DietSportArticleTwoModel.DietSportArticleTwoHolder> onModelBoundListener);

  DietSportArticleTwoModelBuilder onUnbind(OnModelUnboundListener<DietSportArticleTwoModel_, DietSportArticleTwoModel.DietSportArticleTwoHolder> onModelUnboundListener);
}
