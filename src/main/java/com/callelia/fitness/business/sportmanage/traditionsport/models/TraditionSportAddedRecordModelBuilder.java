package com.callelia.fitness.business.sportmanage.traditionsport.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;

/**
 * Chained setup for the added-record row. Each setter returns the builder. In
 * TraditionSportAddedRecordModel_, the item, listener, onBind and onUnbind setters also call
 * onMutation.
 */
public interface TraditionSportAddedRecordModelBuilder {
  /**
   * Set a stable id for this model
   *
   * @param id The id to use
   */
  TraditionSportAddedRecordModelBuilder id(long id);

  /**
   * Set a stable id for this model
   *
   * @param id The id to use
   * @param mostSignificantBits Used to break ties if the primary {@code id} is already used
  by another model
   */
  TraditionSportAddedRecordModelBuilder id(long id, long mostSignificantBits);

  /**
   * Set a stable id for this model
   *
   * @param key String used to generate the id. This should be unique across all model types.
   */
  TraditionSportAddedRecordModelBuilder id(@NonNull CharSequence key);

  /**
   * Set a stable id for this model
   *
   * @param key String used to generate the id. This should be unique across all model types.
   * @param id The id to use
   */
  TraditionSportAddedRecordModelBuilder id(@NonNull CharSequence key, long id);

  /**
   * Set a stable id for this model
   *
   * @param key String used to generate the id. This should be unique across all model types.
   * @param keys Used to generate the id. This should be unique across all model types.
   */
  TraditionSportAddedRecordModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... keys);

  /**
   * Set a stable id for this model
   *
   * @param ids Each Number is cast to a long and used to generate this model's id.
   */
  TraditionSportAddedRecordModelBuilder id(@NonNull Number... ids);

  /**
   * @param spanSizeOverride A callback to override the size of this model in a grid (or staggered
  grid) layout. To just use full span size you do not need to provide this. See
  {@link com.airbnb.epoxy.EpoxyModel#getSpanSize(int, int, int)}.
   */
  TraditionSportAddedRecordModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * item and listener are the two values bind() reads. A null item fails when the row binds.
   */
  TraditionSportAddedRecordModelBuilder item(TraditionSportDto item);

  TraditionSportAddedRecordModelBuilder listener(AdapterNotifyListener listener);

  /**
   * Layout for this model
   *
   * @param layoutRes R.layout file for this model
   */
  TraditionSportAddedRecordModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * For model equality, these callbacks count only by whether one is set, not by which instance.
   */
  TraditionSportAddedRecordModelBuilder onBind(OnModelBoundListener<TraditionSportAddedRecordModel_, TraditionSportAddedRecordModel.ViewHolder> listener);

  TraditionSportAddedRecordModelBuilder onUnbind(OnModelUnboundListener<TraditionSportAddedRecordModel_, TraditionSportAddedRecordModel.ViewHolder> listener);
}
