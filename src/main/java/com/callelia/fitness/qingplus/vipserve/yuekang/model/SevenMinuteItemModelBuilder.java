/*
 * Fluent setter interface for SevenMinuteItemModel_. Each call sets one attribute and returns the
 * builder so calls can chain, for example context(ctx).id("seven").onBind(listener).
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface SevenMinuteItemModelBuilder {
  SevenMinuteItemModelBuilder context(Context context);

  /**
   * The id overloads derive the model's id from a number, several numbers, strings, or a string
   * plus a number. Epoxy uses that id to match rows across list updates.
   */
  SevenMinuteItemModelBuilder id(long id);

  SevenMinuteItemModelBuilder id(@NonNull Number... ids);

  SevenMinuteItemModelBuilder id(long id1, long id2);

  SevenMinuteItemModelBuilder id(@NonNull CharSequence key);

  SevenMinuteItemModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2);

  SevenMinuteItemModelBuilder id(@NonNull CharSequence key, long id);

  SevenMinuteItemModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * onBind and onUnbind take callbacks that receive the concrete model and its holder.
   */
  SevenMinuteItemModelBuilder onBind(OnModelBoundListener<SevenMinuteItemModel_, SevenMinuteItemModel.ModelHolder> onModelBoundListener);

  SevenMinuteItemModelBuilder onUnbind(OnModelUnboundListener<SevenMinuteItemModel_, SevenMinuteItemModel.ModelHolder> onModelUnboundListener);

  SevenMinuteItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
