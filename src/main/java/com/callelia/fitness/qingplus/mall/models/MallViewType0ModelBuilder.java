/*
 * Declares the chainable setters for a MallViewType0Model_ entry; each returns the builder, so the
 * id, layout, span size, context, data and bind callbacks are set in one chain.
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
public interface MallViewType0ModelBuilder {

  /**
   * These overloads turn a number, two numbers, a string or a mix into one model id; equal ids
   * mark the same item across list updates.
   */
  MallViewType0ModelBuilder id(long id);

  MallViewType0ModelBuilder id(long key1, long key2);

  MallViewType0ModelBuilder id(@NonNull CharSequence key);

  MallViewType0ModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... value);

  MallViewType0ModelBuilder id(@NonNull CharSequence key, long id);

  MallViewType0ModelBuilder id(@NonNull Number... key1);

  /**
   * Replaces the default layout model_mall_view_type0 for this instance only.
   */
  MallViewType0ModelBuilder layout(@LayoutRes int arg0);

  /**
   * The callback decides how many grid columns this entry spans.
   */
  MallViewType0ModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback arg0);

  MallViewType0ModelBuilder context(Context context);

  /**
   * The DTO this entry's row is filled from; the context is set through the setter above.
   */
  MallViewType0ModelBuilder modelData(MallViewType0Dto modelData);

  /**
   * The listener receives the MallViewType0Model_ instance and its holder.
   */
  MallViewType0ModelBuilder onBind(
      OnModelBoundListener<MallViewType0Model_, MallViewType0Model.ModelHolder> listener);

  /**
   * Receives the same model and holder pair as onBind, once the row's view is released.
   */
  MallViewType0ModelBuilder onUnbind(
      OnModelUnboundListener<MallViewType0Model_, MallViewType0Model.ModelHolder> listener);
}
