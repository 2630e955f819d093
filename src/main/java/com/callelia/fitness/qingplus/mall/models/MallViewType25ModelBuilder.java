/*
 * Lists the chained setters that MallViewType25Model_ implements to configure a
 * MallViewType25Model item, each returning the builder so calls can be joined. bind reads context
 * and modelData, so both must be set, and Epoxy also needs an id before the model is added.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mall.dto.MallViewType0Dto;

/**
 * Generated file. Do not modify! 
 */
public interface MallViewType25ModelBuilder {

  /**
   * The id overloads combine longs, strings or numbers into one long id; models sharing an id are
   * treated as the same item across rebuilds.
   */
  MallViewType25ModelBuilder id(long id);

  MallViewType25ModelBuilder id(long key1, long key2);

  MallViewType25ModelBuilder id(@NonNull CharSequence key);

  MallViewType25ModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... value);

  MallViewType25ModelBuilder id(@NonNull CharSequence key, long id);

  MallViewType25ModelBuilder id(@NonNull Number... key1);

  MallViewType25ModelBuilder layout(@LayoutRes int arg0);

  MallViewType25ModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback arg0);

  MallViewType25ModelBuilder context(Context context);

  MallViewType25ModelBuilder modelData(MallViewType0Dto modelData);

  /**
   * The listener gets the concrete MallViewType25Model_ and its holder after each bind.
   */
  MallViewType25ModelBuilder onBind(
      OnModelBoundListener<MallViewType25Model_, MallViewType25Model.ModelHolder> listener);

  MallViewType25ModelBuilder onUnbind(
      OnModelUnboundListener<MallViewType25Model_, MallViewType25Model.ModelHolder> listener);
}
