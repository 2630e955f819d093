/*
 * Chained setter contract for VideoExplainItemModel rows. Each method stores one setting and
 * returns the builder, so a row can be set up in one expression, such as
 * id(index).item(dto).clickListener(listener).
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.SportExplainItemDto;

/**
 * Generated file. Do not modify!
 */
public interface VideoExplainItemModelBuilder {
  /**
   * The id overloads give Epoxy a stable identity for the row, built from numbers, strings or a
   * mix of both. Rows with equal ids are treated as the same item when lists are diffed.
   */
  VideoExplainItemModelBuilder id(long id);

  VideoExplainItemModelBuilder id(long id1, long id2);

  VideoExplainItemModelBuilder id(@NonNull CharSequence key);

  VideoExplainItemModelBuilder id(@NonNull CharSequence key1, long id2);

  VideoExplainItemModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys2);

  VideoExplainItemModelBuilder id(@NonNull Number... ids);

  /**
   * A replacement layout must still contain img_action and text_action_name, because the holder
   * binding requires both views.
   */
  VideoExplainItemModelBuilder layout(@LayoutRes int layoutRes);

  VideoExplainItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  VideoExplainItemModelBuilder onBind(OnModelBoundListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> listener);

  VideoExplainItemModelBuilder onUnbind(OnModelUnboundListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> listener);

  VideoExplainItemModelBuilder item(SportExplainItemDto item);

  /**
   * There are two ways to set the click handler. This one is called with the model and its holder;
   * the next one takes a plain view listener.
   */
  VideoExplainItemModelBuilder clickListener(OnModelClickListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> clickListener);

  VideoExplainItemModelBuilder clickListener(View.OnClickListener clickListener);
}
