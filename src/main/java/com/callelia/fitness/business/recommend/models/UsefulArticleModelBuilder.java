/*
 * Declares the chainable setup calls for a UsefulArticleModel row: id variants, layout, span size,
 * bind and unbind listeners, and one setter for each model attribute. Each call returns the
 * builder so that calls can be chained. UsefulArticleModel_ implements this interface and narrows
 * each return type to itself.
 */
package com.callelia.fitness.business.recommend.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.personal.vo.NoteVO;

public interface UsefulArticleModelBuilder {
  UsefulArticleModelBuilder id(long p0);

  UsefulArticleModelBuilder id(@NonNull Number... p0);

  UsefulArticleModelBuilder id(long p0, long p1);

  UsefulArticleModelBuilder id(@NonNull CharSequence p0);

  UsefulArticleModelBuilder id(@NonNull CharSequence p0, @NonNull CharSequence... p1);

  UsefulArticleModelBuilder id(@NonNull CharSequence p0, long p1);

  UsefulArticleModelBuilder layout(@LayoutRes int p0);

  /**
   * Both listeners receive the concrete UsefulArticleModel_ and its holder.
   */
  UsefulArticleModelBuilder onBind(OnModelBoundListener<UsefulArticleModel_, UsefulArticleModel.UsefulArticleHolder> p0);

  UsefulArticleModelBuilder onUnbind(OnModelUnboundListener<UsefulArticleModel_, UsefulArticleModel.UsefulArticleHolder> p0);

  UsefulArticleModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback p0);

  UsefulArticleModelBuilder imageUrl(String imageUrl);

  UsefulArticleModelBuilder title(String title);

  UsefulArticleModelBuilder content(String content);

  UsefulArticleModelBuilder readCount(int readCount);

  UsefulArticleModelBuilder isCollect(boolean isCollect);

  /**
   * Sets the note that the row click and the favorites toggle act on.
   */
  UsefulArticleModelBuilder item(NoteVO item);
}
