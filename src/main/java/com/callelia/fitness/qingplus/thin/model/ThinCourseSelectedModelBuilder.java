/*
 * Declares how a caller configures a chosen course row: an id, the three texts and a click
 * listener, plus optional layout, span and bind hooks, all set in one chain before the row is
 * added to a controller.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Chainable setters of ThinCourseSelectedModel; each returns the builder.
 */
public interface ThinCourseSelectedModelBuilder {
  ThinCourseSelectedModelBuilder layout(@LayoutRes int layoutRes);
  /**
   * The id overloads derive the row's identity from numbers, strings or both. Keep it stable for
   * one course so the list diff can match the row across rebuilds.
   */
  ThinCourseSelectedModelBuilder id(long id);
  ThinCourseSelectedModelBuilder id(long id1, long id2);
  ThinCourseSelectedModelBuilder id(@NonNull CharSequence key);
  ThinCourseSelectedModelBuilder id(@NonNull CharSequence key, long id);
  ThinCourseSelectedModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);
  ThinCourseSelectedModelBuilder id(@NonNull Number... ids);
  ThinCourseSelectedModelBuilder name(String name);
  ThinCourseSelectedModelBuilder progress(String progress);
  ThinCourseSelectedModelBuilder type(String type);
  ThinCourseSelectedModelBuilder onClickListener(View.OnClickListener onClickListener);
  ThinCourseSelectedModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  /**
   * The bind and unbind hooks receive the concrete ThinCourseSelectedModel_ and its Holder.
   */
  ThinCourseSelectedModelBuilder onBind(OnModelBoundListener<ThinCourseSelectedModel_, ThinCourseSelectedModel.Holder> listener);
  ThinCourseSelectedModelBuilder onUnbind(OnModelUnboundListener<ThinCourseSelectedModel_, ThinCourseSelectedModel.Holder> listener);
}
