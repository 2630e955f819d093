/*
 * Declares the chainable setters used to configure a two-choice question row before it is added to
 * an Epoxy controller. Each call returns the builder for chaining. The id overloads give the row
 * its stable list identity, and context, diagQuestionDTO and the click listeners set what bind()
 * reads. onBind and onUnbind register callbacks typed on YueChiQuestionModel_ and its holder.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.model;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagQuestionDTO;

public interface YueChiQuestionModelBuilder {
  /**
   * All id overloads set one model id. Whichever runs last before the model is added is kept.
   */
  YueChiQuestionModelBuilder id(long id);

  YueChiQuestionModelBuilder id(long id1, long id2);

  YueChiQuestionModelBuilder id(@NonNull CharSequence key);

  YueChiQuestionModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2s);

  YueChiQuestionModelBuilder id(@NonNull CharSequence key, long id);

  YueChiQuestionModelBuilder id(@NonNull Number... ids);

  /**
   * Replaces the model_yuechi_question layout that is used by default.
   */
  YueChiQuestionModelBuilder layout(@LayoutRes int layoutRes);

  YueChiQuestionModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  YueChiQuestionModelBuilder context(Context context);

  /**
   * The DTO needs at least two options, because bind() reads the entries at index 0 and 1.
   */
  YueChiQuestionModelBuilder diagQuestionDTO(DiagQuestionDTO diagQuestionDTO);

  /**
   * The model-aware form receives the model, the holder and the position. The two overloads set
   * the same listener, so the later call wins.
   */
  YueChiQuestionModelBuilder clickListener(
      OnModelClickListener<YueChiQuestionModel_, YueChiQuestionModel.ModelHolder> clickListener);

  YueChiQuestionModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * onBind registers a callback for after the row is bound, and onUnbind one for when it is
   * released.
   */
  YueChiQuestionModelBuilder onBind(OnModelBoundListener<YueChiQuestionModel_, YueChiQuestionModel.ModelHolder> onModelBoundListener);

  YueChiQuestionModelBuilder onUnbind(OnModelUnboundListener<YueChiQuestionModel_, YueChiQuestionModel.ModelHolder> onModelUnboundListener);
}
