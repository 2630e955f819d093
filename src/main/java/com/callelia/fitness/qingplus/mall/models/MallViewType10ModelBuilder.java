/*
 * Chains the setup of a MallViewType10Model_ instance: each method sets one id form, the layout, a
 * bind or unbind listener, a span-size callback, or one attribute, then returns the builder.
 * MallViewType10Model_ implements every method and narrows the return type to itself. A new
 * attribute needs a setter here and a matching override there.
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
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeEnums;

public interface MallViewType10ModelBuilder {
  /**
   * The id overloads key the model by a long, two longs, a string, a string with a long, several
   * strings or several numbers. The key must stay stable across rebuilds so that diffing matches
   * rows.
   */
  MallViewType10ModelBuilder id(long id);

  MallViewType10ModelBuilder id(long id1, long id2);

  MallViewType10ModelBuilder id(@NonNull CharSequence key);

  MallViewType10ModelBuilder id(@NonNull CharSequence key1, long id);

  MallViewType10ModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys);

  MallViewType10ModelBuilder id(@NonNull Number... ids);

  MallViewType10ModelBuilder layout(@LayoutRes int layoutRes);

  MallViewType10ModelBuilder onBind(OnModelBoundListener<MallViewType10Model_, MallViewType10Model.ModelHolder> listener);

  MallViewType10ModelBuilder onUnbind(OnModelUnboundListener<MallViewType10Model_, MallViewType10Model.ModelHolder> listener);

  MallViewType10ModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  MallViewType10ModelBuilder context(Context context);

  MallViewType10ModelBuilder modelData(MallProductDto modelData);

  /**
   * Leaving this unset or null keeps bind's default full-width, 140 dp card. TYPE_11 gives the
   * narrower, taller card.
   */
  MallViewType10ModelBuilder mallViewTypeEnums(MallViewTypeEnums mallViewTypeEnums);
}
