/*
 * Declares the chained setters a caller uses to configure an empty-comparison row before adding it
 * to a list. Each method returns the builder, so calls can be strung together in one expression.
 * context and state feed the model's bind, while the id, layout, listener and span methods set the
 * row's list-model properties.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FatScalePKEmptyModelBuilder {
  FatScalePKEmptyModelBuilder id(long id);

  FatScalePKEmptyModelBuilder id(long id1, long id2);

  FatScalePKEmptyModelBuilder id(@NonNull CharSequence key);

  FatScalePKEmptyModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2Varargs);

  FatScalePKEmptyModelBuilder id(@NonNull CharSequence key, long id);

  /**
   * Any id overload gives the row its key among others in the list, and a stable key lets the list
   * match the row across rebuilds.
   */
  FatScalePKEmptyModelBuilder id(@NonNull Number... ids);

  FatScalePKEmptyModelBuilder layout(@LayoutRes int layoutRes);

  FatScalePKEmptyModelBuilder onBind(
      OnModelBoundListener<FatScalePKEmptyModel_, FatScalePKEmptyModel.FatScalePKEmptyHolder> listener);

  FatScalePKEmptyModelBuilder onUnbind(
      OnModelUnboundListener<FatScalePKEmptyModel_, FatScalePKEmptyModel.FatScalePKEmptyHolder> listener);

  FatScalePKEmptyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  FatScalePKEmptyModelBuilder context(Activity context);

  /**
   * 1 or 2 picks the message and button target, and other values leave the views as they were.
   */
  FatScalePKEmptyModelBuilder state(int state);
}
