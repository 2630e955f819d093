/*
 * Declares the chainable setters used to configure a comment row model; every method returns the
 * builder, so calls can be strung together. The id overloads set the row identity that Epoxy
 * tracks. item, context, listener and praiseType set the model's attributes. onBind, onUnbind and
 * spanSizeOverride attach callbacks typed to CommunityCommentModel_.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.feed.vo.CommentVO;

/**
 * A Epoxy model builder for creating a {@link com.callelia.fitness.business.community.models.CommunityCommentModel}.
 */
public interface CommunityCommentModelBuilder {

  CommunityCommentModelBuilder id(@NonNull CharSequence key);

  CommunityCommentModelBuilder id(long id);

  CommunityCommentModelBuilder id(@NonNull CharSequence key, long id);

  CommunityCommentModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  CommunityCommentModelBuilder id(@NonNull Number... otherIds);

  CommunityCommentModelBuilder id(long id1, long id2);

  /**
   * The CommentVO given here is the object the row changes when praise is clicked.
   */
  CommunityCommentModelBuilder item(CommentVO item);

  CommunityCommentModelBuilder context(Context context);

  /**
   * This listener receives the praise and row click events; it is left out of the model's hash, so
   * changing it alone does not mark the row as changed.
   */
  CommunityCommentModelBuilder listener(AdapterNotifyListener listener);

  CommunityCommentModelBuilder praiseType(int praiseType);

  CommunityCommentModelBuilder layout(@LayoutRes int layoutRes);

  CommunityCommentModelBuilder onBind(OnModelBoundListener<CommunityCommentModel_, CommunityCommentModel.ReplyCommentHolder> onModelBoundListener);

  CommunityCommentModelBuilder onUnbind(OnModelUnboundListener<CommunityCommentModel_, CommunityCommentModel.ReplyCommentHolder> onModelUnboundListener);

  CommunityCommentModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
