/*
 * Lists the chainable calls for setting up a story article model: ids, layout, the four data
 * fields, the click listener, span size and bind and unbind hooks, each returning the builder.
 * StoryArticleModel_ implements it.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

@SuppressWarnings("unchecked")
public interface StoryArticleModelBuilder {

  StoryArticleModelBuilder id(long id);

  StoryArticleModelBuilder id(long id1, long id2);

  StoryArticleModelBuilder id(@NonNull CharSequence key);

  StoryArticleModelBuilder id(@NonNull CharSequence key, long id);

  StoryArticleModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  StoryArticleModelBuilder id(@NonNull Number... ids);

  StoryArticleModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The context handed to StImageUtils.loadDefault when the row is bound.
   */
  StoryArticleModelBuilder context(Context context);

  StoryArticleModelBuilder title(String title);

  StoryArticleModelBuilder user(String user);

  StoryArticleModelBuilder bgUrl(String bgUrl);

  StoryArticleModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Model-aware click listener; StoryArticleModel_ wraps it in WrappedEpoxyModelClickListener so
   * it lands in the same View.OnClickListener field as the plain overload, and whichever of the
   * two is called last wins.
   */
  StoryArticleModelBuilder clickListener(
      OnModelClickListener<StoryArticleModel_, StoryArticleModel.StoryArticleHolder> clickListener);

  StoryArticleModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  StoryArticleModelBuilder onBind(
      OnModelBoundListener<StoryArticleModel_, StoryArticleModel.StoryArticleHolder> listener);

  StoryArticleModelBuilder onUnbind(
      OnModelUnboundListener<StoryArticleModel_, StoryArticleModel.StoryArticleHolder> listener);
}
