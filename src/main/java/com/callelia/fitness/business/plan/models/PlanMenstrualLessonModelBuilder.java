/*
 * Declares the chainable setters for a PlanMenstrualLessonModel: six forms of id, layout, span
 * size, bound and unbound listeners, and one setter per attribute. Each setter returns the
 * builder, so a whole row can be described in a single chained expression.
 */
package com.callelia.fitness.business.plan.models;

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
 * A builder interface to generate models.
 */
public interface PlanMenstrualLessonModelBuilder {

  PlanMenstrualLessonModelBuilder id(long id);

  PlanMenstrualLessonModelBuilder id(@NonNull CharSequence id);

  PlanMenstrualLessonModelBuilder id(long id1, long id2);

  PlanMenstrualLessonModelBuilder id(@NonNull CharSequence key, long id);

  PlanMenstrualLessonModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

  PlanMenstrualLessonModelBuilder id(@NonNull Number... ids);

  PlanMenstrualLessonModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The bound and unbound listeners are typed to PlanMenstrualLessonModel_ and its Holder, so each
   * callback receives that concrete model.
   */
  PlanMenstrualLessonModelBuilder onBind(OnModelBoundListener<PlanMenstrualLessonModel_, PlanMenstrualLessonModel.Holder> listener);

  PlanMenstrualLessonModelBuilder onUnbind(OnModelUnboundListener<PlanMenstrualLessonModel_, PlanMenstrualLessonModel.Holder> listener);

  PlanMenstrualLessonModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  PlanMenstrualLessonModelBuilder context(Context context);

  /**
   * This plain View.OnClickListener form sets the attribute that bind attaches to the row layout.
   */
  PlanMenstrualLessonModelBuilder onClickListener(View.OnClickListener onClickListener);

  /**
   * This overload takes an OnModelClickListener typed to the model and its holder instead of a
   * bare view listener.
   */
  PlanMenstrualLessonModelBuilder onClickListener(OnModelClickListener<PlanMenstrualLessonModel_, PlanMenstrualLessonModel.Holder> onClickListener);

  PlanMenstrualLessonModelBuilder title(String title);

  PlanMenstrualLessonModelBuilder desc(String desc);

  PlanMenstrualLessonModelBuilder pic(String pic);

  PlanMenstrualLessonModelBuilder progress(String progress);
}
