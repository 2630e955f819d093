/*
 * Declares the chainable setters that CshQuestionCommonModel_ implements, so a caller can
 * configure a CshQuestionCommonModel in one expression before adding it to a controller.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryRsDTO;

import java.util.List;

/**
 * A Epoxy model builder interface.
 */
public interface CshQuestionCommonModelBuilder {
  /**
   * All six id overloads return the builder. The implementation passes each to EpoxyModel's
   * matching id method, which sets the id Epoxy uses to tell models apart.
   */
  CshQuestionCommonModelBuilder id(long id);

  CshQuestionCommonModelBuilder id(long id1, long id2);

  CshQuestionCommonModelBuilder id(@NonNull CharSequence key);

  CshQuestionCommonModelBuilder id(@NonNull CharSequence key, long id1);

  CshQuestionCommonModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  CshQuestionCommonModelBuilder id(@NonNull Number... key);

  CshQuestionCommonModelBuilder layout(@LayoutRes int layoutRes);

  CshQuestionCommonModelBuilder onBind(OnModelBoundListener<CshQuestionCommonModel_,
      CshQuestionCommonModel.ModelHolder> listener);

  CshQuestionCommonModelBuilder onUnbind(OnModelUnboundListener<CshQuestionCommonModel_,
      CshQuestionCommonModel.ModelHolder> listener);

  CshQuestionCommonModelBuilder spanSizeOverride(@Nullable EpoxyModel
      .SpanSizeOverrideCallback spanSizeCallback);

  /**
   * In the implementation, both attribute setters call onMutation before storing. These two values
   * are what bind reads, and a null in either throws there, so both must be set.
   */
  CshQuestionCommonModelBuilder context(Activity context);

  CshQuestionCommonModelBuilder questionInfoRsDTOS(List<QuestionCategoryRsDTO> questionInfoRsDTOS);
}
