/*
 * Declares the chainable setters for the winner list model. Each one returns the builder, and the
 * implementing class returns itself, so a chain keeps going.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.WinnerUserDto;

import java.util.List;

/**
 * Generated file. Do not modify!
 */
public interface PrizeDetailWinnerModelBuilder {
  /**
   * The id overloads give the model its identity from numbers, text or both.
   */
  PrizeDetailWinnerModelBuilder id(long id);

  PrizeDetailWinnerModelBuilder id(long id1, long id2);

  PrizeDetailWinnerModelBuilder id(@NonNull CharSequence key);

  PrizeDetailWinnerModelBuilder id(@NonNull CharSequence key1, long id2);

  PrizeDetailWinnerModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys2);

  PrizeDetailWinnerModelBuilder id(@NonNull Number... ids);

  PrizeDetailWinnerModelBuilder layout(@LayoutRes int layoutRes);

  PrizeDetailWinnerModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Bind listeners get the implementing model and the holder with its title and container.
   */
  PrizeDetailWinnerModelBuilder onBind(OnModelBoundListener<PrizeDetailWinnerModel_, PrizeDetailWinnerModel.ViewHolder> listener);

  PrizeDetailWinnerModelBuilder onUnbind(OnModelUnboundListener<PrizeDetailWinnerModel_, PrizeDetailWinnerModel.ViewHolder> listener);

  PrizeDetailWinnerModelBuilder title(String title);

  /**
   * bind turns this list into one line per entry; null gives no lines.
   */
  PrizeDetailWinnerModelBuilder data(List<WinnerUserDto> data);
}
