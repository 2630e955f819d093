/*
 * Chainable setter contract for the image row, typed to CommonImageModel_ and its holder. imageUrl
 * and context are the two values CommonImageModel.bind reads, and the other methods cover Epoxy
 * ids, the layout, the span size and the bind and unbind callbacks.
 */
package com.callelia.fitness.qingplus.common.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface CommonImageModelBuilder {

  CommonImageModelBuilder imageUrl(String imageUrl);

  /**
   * Needed before binding, since bind starts every image load and cancellation through this
   * context.
   */
  CommonImageModelBuilder context(Context context);

  CommonImageModelBuilder id(long id);

  CommonImageModelBuilder id(@NonNull Number... ids);

  CommonImageModelBuilder id(long id, long id2);

  CommonImageModelBuilder id(@NonNull CharSequence key);

  CommonImageModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  CommonImageModelBuilder id(@NonNull CharSequence key, long id);

  CommonImageModelBuilder layout(@LayoutRes int layoutRes);

  CommonImageModelBuilder onBind(
      OnModelBoundListener<CommonImageModel_, CommonImageModel.ModelHolder> listener);

  CommonImageModelBuilder onUnbind(
      OnModelUnboundListener<CommonImageModel_, CommonImageModel.ModelHolder> listener);

  CommonImageModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
