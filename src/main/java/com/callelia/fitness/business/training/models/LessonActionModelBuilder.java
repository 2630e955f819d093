/*
 * Declares the chainable setters for the lesson action list model. Each setter returns the builder
 * so calls can be strung together, and LessonActionModel_ implements them by storing the value and
 * returning itself. Callers set an id, the item and any listeners before the model is added to an
 * Epoxy controller.
 */
package com.callelia.fitness.business.training.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.training.vo.TrainingActionVO;

public interface LessonActionModelBuilder {
  /**
   * Each id overload folds its arguments into one model id, so two models given the same arguments
   * get the same id.
   */
  LessonActionModelBuilder id(long id);

  LessonActionModelBuilder id(long id1, long id2);

  LessonActionModelBuilder id(@NonNull CharSequence key);

  LessonActionModelBuilder id(@NonNull CharSequence key, long id);

  LessonActionModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2);

  LessonActionModelBuilder id(@NonNull Number... ids);

  LessonActionModelBuilder layout(@LayoutRes int layoutRes);

  LessonActionModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  LessonActionModelBuilder onBind(
      OnModelBoundListener<LessonActionModel_, LessonActionModel.ViewHolder>  listener);

  LessonActionModelBuilder onUnbind(
      OnModelUnboundListener<LessonActionModel_, LessonActionModel.ViewHolder>  listener);

  LessonActionModelBuilder item(TrainingActionVO item);

  LessonActionModelBuilder clickListener(
      OnModelClickListener<LessonActionModel_, LessonActionModel.ViewHolder> listener);

  LessonActionModelBuilder clickListener(View.OnClickListener clickListener);
}
