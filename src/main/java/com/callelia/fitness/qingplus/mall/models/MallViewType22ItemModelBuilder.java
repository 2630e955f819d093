/*
 * Chainable setters for building a MallViewType22ItemModel. Every method returns the builder so
 * calls can be strung together, and MallViewType22ItemModel_ implements each one by returning
 * itself. The id overloads set the item's Epoxy identity. context and modelData carry the values
 * bind reads, and onBind and onUnbind register callbacks that run after binding and after
 * unbinding.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mall.dto.MallSeckillDetailDto;

public interface MallViewType22ItemModelBuilder {
  MallViewType22ItemModelBuilder id(long id);

  MallViewType22ItemModelBuilder id(long id1, long id2);

  MallViewType22ItemModelBuilder id(@NonNull CharSequence key);

  MallViewType22ItemModelBuilder id(@NonNull CharSequence key, long id);

  MallViewType22ItemModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  MallViewType22ItemModelBuilder id(@NonNull Number... ids);

  MallViewType22ItemModelBuilder layout(@LayoutRes int layoutRes);

  MallViewType22ItemModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  MallViewType22ItemModelBuilder onBind(
      OnModelBoundListener<MallViewType22ItemModel_, MallViewType22ItemModel.ModelHolder> listener);

  MallViewType22ItemModelBuilder onUnbind(
      OnModelUnboundListener<MallViewType22ItemModel_, MallViewType22ItemModel.ModelHolder> listener);

  MallViewType22ItemModelBuilder context(Context context);

  /**
   * This must be set before the item is bound, since bind dereferences it directly.
   */
  MallViewType22ItemModelBuilder modelData(MallSeckillDetailDto modelData);
}
