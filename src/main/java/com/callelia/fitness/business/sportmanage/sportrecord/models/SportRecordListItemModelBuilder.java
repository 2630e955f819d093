/*
 * Chainable setters for the sport record row model, with one per attribute plus bound and unbound
 * callbacks, ids, layout and span size; each returns the builder so a row can be configured in one
 * expression.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordItemDto;

/**
 * Builder for the Epoxy model displaying the sport record
 */
public interface SportRecordListItemModelBuilder {
  SportRecordListItemModelBuilder onBind(OnModelBoundListener<SportRecordListItemModel_, SportRecordListItemModel.ModelPlaceHolder> listener);

  SportRecordListItemModelBuilder onUnbind(OnModelUnboundListener<SportRecordListItemModel_, SportRecordListItemModel.ModelPlaceHolder> listener);

  /**
   * The model-aware overload hands the model and holder to the listener on click, while the plain
   * overload takes a View.OnClickListener directly.
   */
  SportRecordListItemModelBuilder onDeleteClickListener(OnModelClickListener<SportRecordListItemModel_, SportRecordListItemModel.ModelPlaceHolder> onDeleteClickListener);

  SportRecordListItemModelBuilder onDeleteClickListener(View.OnClickListener onDeleteClickListener);

  SportRecordListItemModelBuilder context(Context context);

  /**
   * Binding reads this item's name, time and kcal, so it must be set before the row is bound.
   */
  SportRecordListItemModelBuilder item(SportRecordItemDto item);

  /**
   * Every id overload sets the stable id Epoxy uses to match this row across builds.
   */
  SportRecordListItemModelBuilder id(long id);

  SportRecordListItemModelBuilder id(long id1, long id2);

  SportRecordListItemModelBuilder id(@NonNull CharSequence key);

  SportRecordListItemModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2);

  SportRecordListItemModelBuilder id(@NonNull CharSequence key, long id);

  SportRecordListItemModelBuilder id(@NonNull Number... keys);

  SportRecordListItemModelBuilder layout(@LayoutRes int layoutRes);

  SportRecordListItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
