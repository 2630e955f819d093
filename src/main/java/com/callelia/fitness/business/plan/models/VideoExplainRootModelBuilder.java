/*
 * Declares the chainable setters used to configure a VideoExplainRootModel before adding it: id
 * overloads, layout, span size, bound and unbound hooks, and the item and adapterNotifyListener
 * attributes. Each returns the builder so calls chain; VideoExplainRootModel_ implements them by
 * calling onMutation and assigning the field, or by delegating to the superclass for id, layout
 * and span.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.plan.dto.SportExplainDto;

/**
 * Generated file. Do not modify! 
 */
public interface VideoExplainRootModelBuilder {
  VideoExplainRootModelBuilder id(long id);

  VideoExplainRootModelBuilder id(@NonNull Number... ids);

  VideoExplainRootModelBuilder id(long id1, long id2);

  VideoExplainRootModelBuilder id(@NonNull CharSequence key);

  VideoExplainRootModelBuilder id(@NonNull CharSequence key1,
      @NonNull CharSequence... keys2);

  VideoExplainRootModelBuilder id(@NonNull CharSequence key, long id);

  VideoExplainRootModelBuilder layout(@LayoutRes int layoutRes);

  VideoExplainRootModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  VideoExplainRootModelBuilder onBind(
      OnModelBoundListener<VideoExplainRootModel_, VideoExplainRootModel.ViewHolder> listener);

  VideoExplainRootModelBuilder onUnbind(
      OnModelUnboundListener<VideoExplainRootModel_, VideoExplainRootModel.ViewHolder> listener);

  /**
   * The item drives all the text and state bind shows; a null item makes bind leave the row
   * untouched.
   */
  VideoExplainRootModelBuilder item(SportExplainDto item);

  VideoExplainRootModelBuilder adapterNotifyListener(AdapterNotifyListener adapterNotifyListener);
}
