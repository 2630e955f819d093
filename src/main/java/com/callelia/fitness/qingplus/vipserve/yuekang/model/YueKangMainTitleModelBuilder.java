/*
 * Declares the chained setters for the main title row. Each call returns the builder so that calls
 * can be strung together. There are id and layout setters, plus setters for the context, count,
 * percent and question click attributes. Span size, bind and unbind hooks are also declared. The
 * question click can be set either as a plain view listener or as a model click listener that also
 * receives the model and holder.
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
public interface YueKangMainTitleModelBuilder {
  /**
   * The id overloads set the row's identity in the list. The parts passed are combined into a
   * single id by the Epoxy base model.
   */
  YueKangMainTitleModelBuilder id(long id);

  YueKangMainTitleModelBuilder id(long id1, long id2);

  YueKangMainTitleModelBuilder id(@NonNull CharSequence key);

  YueKangMainTitleModelBuilder id(@NonNull CharSequence key, long id);

  YueKangMainTitleModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence ... others);

  YueKangMainTitleModelBuilder id(@NonNull Number... ids);

  YueKangMainTitleModelBuilder layout(@LayoutRes int arg0);

  YueKangMainTitleModelBuilder context(Context context);

  YueKangMainTitleModelBuilder count(int count);

  /**
   * The value is shown exactly as the double prints, with no rounding or percent sign added.
   */
  YueKangMainTitleModelBuilder percent(double percent);

  YueKangMainTitleModelBuilder onQuestionListener(View.OnClickListener onQuestionListener);

  YueKangMainTitleModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg0);

  YueKangMainTitleModelBuilder onBind(OnModelBoundListener<YueKangMainTitleModel_, YueKangMainTitleModel.ModelHolder> l);

  YueKangMainTitleModelBuilder onUnbind(OnModelUnboundListener<YueKangMainTitleModel_, YueKangMainTitleModel.ModelHolder> la);

  /**
   * Alternative to the plain listener above. It is given the model and holder along with each
   * click.
   */
  YueKangMainTitleModelBuilder onQuestionListener(OnModelClickListener<YueKangMainTitleModel_, YueKangMainTitleModel.ModelHolder> listener);
}
