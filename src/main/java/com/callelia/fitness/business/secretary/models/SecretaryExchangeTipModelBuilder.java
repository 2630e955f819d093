/*
 * Chainable setter contract for the exchange-tip list item, implemented by
 * SecretaryExchangeTipModel_, so callers can set id, layout, span size, title, info holder and
 * bind listeners in one expression. Each method returns the builder itself, so the calls can come
 * in any order, as long as they all come before the model is added to a controller.
 */
package com.callelia.fitness.business.secretary.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.secretary.dto.SecretaryInfoDto;

public interface SecretaryExchangeTipModelBuilder {
  /**
   * The id overloads give several ways to build the item's identity from numbers or character
   * sequences, and the list uses that identity to match items across updates.
   */
  SecretaryExchangeTipModelBuilder id(long id);

  SecretaryExchangeTipModelBuilder id(long id1, long id2);

  SecretaryExchangeTipModelBuilder id(@NonNull CharSequence key);

  SecretaryExchangeTipModelBuilder id(@NonNull CharSequence key1, long id1);

  SecretaryExchangeTipModelBuilder id(@NonNull CharSequence key,
      @NonNull CharSequence... keys);

  SecretaryExchangeTipModelBuilder id(@NonNull Number... ids);

  SecretaryExchangeTipModelBuilder layout(@LayoutRes int arg0);

  SecretaryExchangeTipModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback arg0);

  SecretaryExchangeTipModelBuilder title(String title);

  SecretaryExchangeTipModelBuilder secretaryInfoDto(SecretaryInfoDto secretaryInfoDto);

  /**
   * The listener types name the concrete model and its ViewHolder, so callbacks receive them
   * already typed.
   */
  SecretaryExchangeTipModelBuilder onBind(
      OnModelBoundListener<SecretaryExchangeTipModel_, SecretaryExchangeTipModel.ViewHolder> arg0);

  SecretaryExchangeTipModelBuilder onUnbind(
      OnModelUnboundListener<SecretaryExchangeTipModel_, SecretaryExchangeTipModel.ViewHolder> arg0);
}
