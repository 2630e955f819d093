/*
 * Declares the chained setters that the generated ReplyCommentModel_ implements, so a controller
 * can build a reply row as id(...).item(...).listener(...) and then add it. Each method returns
 * the builder so that calls can be chained.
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

public interface ReplyCommentModelBuilder {
  /**
   * The id overloads give the row a stable Epoxy id built from numbers, strings or a mix of both.
   */
  ReplyCommentModelBuilder id(long id);

  ReplyCommentModelBuilder id(long id1, long id2);

  ReplyCommentModelBuilder id(@NonNull CharSequence key);

  ReplyCommentModelBuilder id(@NonNull CharSequence key, long id);

  ReplyCommentModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  ReplyCommentModelBuilder id(@NonNull Number... ids);

  ReplyCommentModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The bound and unbound callbacks receive the generated model and its holder.
   */
  ReplyCommentModelBuilder onBind(
      OnModelBoundListener<ReplyCommentModel_, ReplyCommentModel.ReplyCommentHolder> listener);

  ReplyCommentModelBuilder onUnbind(
      OnModelUnboundListener<ReplyCommentModel_, ReplyCommentModel.ReplyCommentHolder> listener);

  ReplyCommentModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ReplyCommentModelBuilder context(Context context);

  ReplyCommentModelBuilder praiseType(int praiseType);

  ReplyCommentModelBuilder marginLeft(int marginLeft);

  ReplyCommentModelBuilder item(CommentVO item);

  ReplyCommentModelBuilder listener(AdapterNotifyListener listener);
}
