/*
 * Declares the chainable setters a controller uses to configure a MallViewType1Model row. Each
 * returns the builder so calls can be strung together, and MallViewType1Model_ implements them
 * with its own type as the return.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mall.dto.MallProductDto;

public interface MallViewType1ModelBuilder {
  MallViewType1ModelBuilder id(long id);

  MallViewType1ModelBuilder id(long id1, long id2);

  MallViewType1ModelBuilder id(@NonNull CharSequence key);

  MallViewType1ModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2);

  MallViewType1ModelBuilder id(@NonNull CharSequence key, long id2);

  MallViewType1ModelBuilder id(@NonNull Number... id);

  MallViewType1ModelBuilder layout(@LayoutRes int layoutRes);

  MallViewType1ModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  MallViewType1ModelBuilder context(Context context);

  MallViewType1ModelBuilder modelData(MallProductDto modelData);

  /**
   * The listener is typed on MallViewType1Model_, so callbacks receive the concrete model with its
   * context() and modelData() getters.
   */
  MallViewType1ModelBuilder onBind(
      OnModelBoundListener<MallViewType1Model_, MallViewType1Model.ModelHolder> listener);

  MallViewType1ModelBuilder onUnbind(
      OnModelUnboundListener<MallViewType1Model_, MallViewType1Model.ModelHolder> listener);
}
