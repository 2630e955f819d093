/*
 * Declares the chained setters for a title row with a history icon. Each call returns the builder
 * so that calls can be strung together. There are id and layout setters, a setter for each row
 * attribute, and bind and unbind hooks. The history click can be given either as a plain view
 * listener or as a model click listener.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Note: This is an auto generated file by Epoxy!!
 */
public interface YueKangBeingTitleModelBuilder {
  /**
   * The id overloads set the row's identity in the list. The parts passed are combined into a
   * single id by the Epoxy base model.
   */
  YueKangBeingTitleModelBuilder id(long id);

  YueKangBeingTitleModelBuilder id(long id1, long id2);

  YueKangBeingTitleModelBuilder id(@NonNull CharSequence key);

  YueKangBeingTitleModelBuilder id(@NonNull CharSequence key, long id);

  YueKangBeingTitleModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence ... others);

  YueKangBeingTitleModelBuilder id(@NonNull Number... ids);

  /**
   * Overrides the default layout for this row only.
   */
  YueKangBeingTitleModelBuilder layout(@LayoutRes int arg0);

  YueKangBeingTitleModelBuilder context(Context context);

  YueKangBeingTitleModelBuilder showHistory(boolean showHistory);

  YueKangBeingTitleModelBuilder title(String title);

  YueKangBeingTitleModelBuilder onHistoryClickListener(View.OnClickListener onHistoryClickListener);

  YueKangBeingTitleModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg0);

  /**
   * The listener is called after each bind with the model, the holder and the position.
   */
  YueKangBeingTitleModelBuilder onBind(OnModelBoundListener<YueKangBeingTitleModel_, YueKangBeingTitleModel.ModelHolder> l);

  YueKangBeingTitleModelBuilder onUnbind(OnModelUnboundListener<YueKangBeingTitleModel_, YueKangBeingTitleModel.ModelHolder> la);

  /**
   * This form receives the model and holder with each click. The implementation wraps it in a
   * plain view listener.
   */
  YueKangBeingTitleModelBuilder onHistoryClickListener(OnModelClickListener<YueKangBeingTitleModel_, YueKangBeingTitleModel.ModelHolder> listener);
}
