/*
 * Chainable builder contract for the history row model, implemented by FatScaleHistoryItemModel_,
 * whose overrides narrow each return type to that class. The id overloads give the model its
 * identity in a controller in several key forms. layout replaces the default layout, onBind and
 * onUnbind register callbacks, and the last four methods set the row's attributes.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;

/**
 * Setters return the builder so calls can be chained when adding the model to a controller.
 */
public interface FatScaleHistoryItemModelBuilder {
  FatScaleHistoryItemModelBuilder id(long id);

  FatScaleHistoryItemModelBuilder id(long id1, long id2);

  FatScaleHistoryItemModelBuilder id(@NonNull CharSequence key);

  FatScaleHistoryItemModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2Varargs);

  FatScaleHistoryItemModelBuilder id(@NonNull CharSequence key, long id);

  /**
   * Several numbers can be combined into one id.
   */
  FatScaleHistoryItemModelBuilder id(@NonNull Number... ids);

  FatScaleHistoryItemModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The implementing class calls this listener after bind, with the model and its holder.
   */
  FatScaleHistoryItemModelBuilder onBind(
      OnModelBoundListener<FatScaleHistoryItemModel_, FatScaleHistoryItemModel.FatScaleHistoryItemHolder> listener);

  /**
   * The implementing class calls this listener after the base unbind has run.
   */
  FatScaleHistoryItemModelBuilder onUnbind(
      OnModelUnboundListener<FatScaleHistoryItemModel_, FatScaleHistoryItemModel.FatScaleHistoryItemHolder> listener);

  FatScaleHistoryItemModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  FatScaleHistoryItemModelBuilder context(Activity context);

  FatScaleHistoryItemModelBuilder bodyDataDto(FatScaleBodyDataDto bodyDataDto);

  FatScaleHistoryItemModelBuilder checked(boolean checked);

  FatScaleHistoryItemModelBuilder onClickListener(View.OnClickListener onClickListener);
}
