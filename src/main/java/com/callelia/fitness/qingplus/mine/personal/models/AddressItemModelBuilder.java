/*
 * Fluent setter contract for the address row model, implemented by AddressItemModel_. Each method
 * sets one piece of model state and returns the builder so calls can chain.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.qmall.ui.my.order.vo.OrderAddressVO;

public interface AddressItemModelBuilder {
  AddressItemModelBuilder onBind(
      OnModelBoundListener<AddressItemModel_, AddressItemModel.ViewHolder> listener);

  AddressItemModelBuilder onUnbind(
      OnModelUnboundListener<AddressItemModel_, AddressItemModel.ViewHolder> listener);

  /**
   * The id overloads derive the model's Epoxy id from numbers, strings or a mix of both. Ids must
   * be unique within a build and stable across rebuilds so Epoxy can match rows when diffing.
   */
  AddressItemModelBuilder id(long id);

  AddressItemModelBuilder id(@NonNull CharSequence key);

  AddressItemModelBuilder id(@NonNull CharSequence key, long id);

  AddressItemModelBuilder id(@NonNull Number... keyNumbers);

  AddressItemModelBuilder id(@NonNull CharSequence key,
      @NonNull CharSequence... otherKeys);

  AddressItemModelBuilder id(long id1, long id2);

  AddressItemModelBuilder layout(@LayoutRes int layoutRes);

  AddressItemModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback);

  AddressItemModelBuilder address(OrderAddressVO address);

  AddressItemModelBuilder adapterNotifyListener(AdapterNotifyListener adapterNotifyListener);

  /**
   * Out-of-scope rows are drawn greyed and ignore taps.
   */
  AddressItemModelBuilder isInScope(boolean isInScope);
}
