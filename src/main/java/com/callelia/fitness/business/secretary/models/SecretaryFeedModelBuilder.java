/*
 * Chainable setter contract for the feed list item: the usual id, layout and span-size setters,
 * plus one for the feed item and one each for bind and unbind callbacks. Each method returns the
 * builder, so a controller can describe a row in a single chained expression.
 */
package com.callelia.fitness.business.secretary.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.secretary.dto.SecretaryFeedDto;

public interface SecretaryFeedModelBuilder {
  SecretaryFeedModelBuilder id(long id);

  SecretaryFeedModelBuilder id(long id1, long id2);

  SecretaryFeedModelBuilder id(@NonNull CharSequence key);

  SecretaryFeedModelBuilder id(@NonNull CharSequence key1, long id1);

  SecretaryFeedModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... keys);

  SecretaryFeedModelBuilder id(@NonNull Number... ids);

  SecretaryFeedModelBuilder layout(@LayoutRes int arg0);

  SecretaryFeedModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg0);

  /**
   * Sets the one feed entry that the row's holder reads when bound.
   */
  SecretaryFeedModelBuilder item(SecretaryFeedDto item);

  /**
   * The callback types name SecretaryFeedModel_ together with the feed holder, so the listener
   * gets both already typed.
   */
  SecretaryFeedModelBuilder onBind(
      OnModelBoundListener<SecretaryFeedModel_, SecretaryFeedModel.SecretaryFeedHolder> arg0);

  SecretaryFeedModelBuilder onUnbind(
      OnModelUnboundListener<SecretaryFeedModel_, SecretaryFeedModel.SecretaryFeedHolder> arg0);
}
