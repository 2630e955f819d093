/*
 * Chainable setters for building a praise-user row: the usual ID, layout and span options, the
 * single PraiseUserVO item, and callbacks run after the row is bound or unbound.
 */
package com.callelia.fitness.business.community.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.feed.vo.PraiseUserVO;

public interface FeedPariseUserModelBuilder {
  FeedPariseUserModelBuilder id(long id);

  FeedPariseUserModelBuilder id(long id1, long id2);

  FeedPariseUserModelBuilder id(@NonNull CharSequence key);

  FeedPariseUserModelBuilder id(@NonNull Number... numbers);

  FeedPariseUserModelBuilder id(@NonNull CharSequence key, long id);

  FeedPariseUserModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys);

  FeedPariseUserModelBuilder layout(@LayoutRes int layoutRes);

  FeedPariseUserModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Sets the user whose avatar, name, declaration and sex icon the row shows. The holder calls its
   * getters on every bind, so it must not be null.
   */
  FeedPariseUserModelBuilder item(PraiseUserVO item);

  FeedPariseUserModelBuilder onBind(OnModelBoundListener<FeedPariseUserModel_, FeedPariseUserModel.FeedPariseUserHolder> onModelBoundListener);

  FeedPariseUserModelBuilder onUnbind(OnModelUnboundListener<FeedPariseUserModel_, FeedPariseUserModel.FeedPariseUserHolder> onModelUnboundListener);
}
