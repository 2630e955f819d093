/*
 * Declares the chainable setters that configure the sport row model. Every method returns the
 * builder, so a controller can write id(...).item(dto).keywords(text).rxbusRecordWindowKey(key) in
 * one expression. The listener types name TraditionSportListItemModel_, so onBind and onUnbind
 * callbacks get that concrete model together with its SportItemHolder.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;

/**
 * A builder interface to be implemented by the generated subclass of {@link TraditionSportListItemModel}
 * to provide a fluent API to configure instances of that class.
 */
public interface TraditionSportListItemModelBuilder {
  TraditionSportListItemModelBuilder id(@NonNull CharSequence key);

  TraditionSportListItemModelBuilder id(@NonNull CharSequence key, long secondaryKey);

  TraditionSportListItemModelBuilder id(long id);

  TraditionSportListItemModelBuilder id(long id1, long id2);

  /**
   * These variants take several keys, either text or numbers, for rows whose identity needs more
   * than one value.
   */
  TraditionSportListItemModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2);

  TraditionSportListItemModelBuilder id(@NonNull Number... ids);

  TraditionSportListItemModelBuilder layout(@LayoutRes int layoutRes);

  TraditionSportListItemModelBuilder item(TraditionSportDto item);

  TraditionSportListItemModelBuilder keywords(String keywords);

  /**
   * The RxBus key under which taps post the sport; it must match the key the listening screen
   * subscribes to.
   */
  TraditionSportListItemModelBuilder rxbusRecordWindowKey(String rxbusRecordWindowKey);

  TraditionSportListItemModelBuilder onBind(
      OnModelBoundListener<TraditionSportListItemModel_, TraditionSportListItemModel.SportItemHolder> listener);

  TraditionSportListItemModelBuilder onUnbind(
      OnModelUnboundListener<TraditionSportListItemModel_, TraditionSportListItemModel.SportItemHolder> listener);

  TraditionSportListItemModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
