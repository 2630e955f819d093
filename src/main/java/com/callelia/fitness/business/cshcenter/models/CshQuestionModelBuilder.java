/*
 * Declares chainable setters for configuring a CshQuestionModel before it joins a controller. Each
 * returns the builder so calls can be strung together.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;

/**
 * A Epoxy model builder interface.
 */
public interface CshQuestionModelBuilder {
  /**
   * The id overloads build the model's id from longs, strings or numbers; Epoxy uses that id to
   * tell models apart.
   */
  CshQuestionModelBuilder id(long id);

  CshQuestionModelBuilder id(long id1, long id2);

  CshQuestionModelBuilder id(@NonNull CharSequence key);

  CshQuestionModelBuilder id(@NonNull CharSequence key, long id1);

  CshQuestionModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  CshQuestionModelBuilder id(@NonNull Number... key);

  /**
   * Replaces the layout resource the model inflates.
   */
  CshQuestionModelBuilder layout(@LayoutRes int layoutRes);

  CshQuestionModelBuilder onBind(OnModelBoundListener<CshQuestionModel_, CshQuestionModel.ModelHolder> listener);

  CshQuestionModelBuilder onUnbind(OnModelUnboundListener<CshQuestionModel_, CshQuestionModel.ModelHolder> listener);

  CshQuestionModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  CshQuestionModelBuilder context(Activity context);

  CshQuestionModelBuilder questionInfoDTO(QuestionInfoDTO questionInfoDTO);

  /**
   * Two overloads exist: one takes a plain View.OnClickListener, the other an Epoxy listener typed
   * to CshQuestionModel_ and its holder.
   */
  CshQuestionModelBuilder onClickListener(View.OnClickListener onClickListener);

  CshQuestionModelBuilder onClickListener(
      OnModelClickListener<CshQuestionModel_, CshQuestionModel.ModelHolder> onClickListener);
}
