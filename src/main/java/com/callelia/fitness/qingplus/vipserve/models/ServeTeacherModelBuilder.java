/*
 * Chained setters for building a teacher row model, implemented by ServeTeacherModel_, where each
 * one returns the builder so calls can be strung together inside an Epoxy controller.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface ServeTeacherModelBuilder {
  /**
   * The id overloads all set the model's Epoxy id, which Epoxy uses to match this row across
   * rebuilds so it can diff and animate changes.
   */
  ServeTeacherModelBuilder id(long id);

  ServeTeacherModelBuilder id(long id1, long id2);

  ServeTeacherModelBuilder id(@NonNull CharSequence key);

  ServeTeacherModelBuilder id(@NonNull CharSequence key1, long id);

  ServeTeacherModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys);

  ServeTeacherModelBuilder id(@NonNull Number... keys);

  ServeTeacherModelBuilder layout(@LayoutRes int layoutRes);

  ServeTeacherModelBuilder onBind(
      OnModelBoundListener<ServeTeacherModel_, ServeTeacherModel.ModelHolder> listener);

  ServeTeacherModelBuilder onUnbind(
      OnModelUnboundListener<ServeTeacherModel_, ServeTeacherModel.ModelHolder> listener);

  ServeTeacherModelBuilder context(Context context);

  /**
   * The implementation wraps this listener so it also gets the model, holder and position; it
   * writes the same field as the plain View.OnClickListener overload below, so whichever is called
   * last wins.
   */
  ServeTeacherModelBuilder onClickListener(
      OnModelClickListener<ServeTeacherModel_, ServeTeacherModel.ModelHolder> listener);

  ServeTeacherModelBuilder onClickListener(View.OnClickListener onClickListener);

  ServeTeacherModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
