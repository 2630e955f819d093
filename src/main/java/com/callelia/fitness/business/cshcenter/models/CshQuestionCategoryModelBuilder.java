/*
 * Chained setters for a question category row, each returning the builder so calls can be strung
 * together; CshQuestionCategoryModel_ implements them with its own type as the return. The id
 * overloads set the row's identity, and context and questionCategoryRsDTO provide the data that
 * bind reads.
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

public interface CshQuestionCategoryModelBuilder {
  /**
   * The overloads accept a number, two numbers, char sequences or a mix as the row's id.
   */
  CshQuestionCategoryModelBuilder id(long id);

  CshQuestionCategoryModelBuilder id(long id1, long id2);

  CshQuestionCategoryModelBuilder id(@NonNull CharSequence key);

  CshQuestionCategoryModelBuilder id(@NonNull CharSequence key1, long key2);

  CshQuestionCategoryModelBuilder id(@NonNull CharSequence key1,
      @NonNull CharSequence... key2);

  CshQuestionCategoryModelBuilder id(@NonNull Number... ids);

  /**
   * Layout for this model
   */
  CshQuestionCategoryModelBuilder layout(@LayoutRes int res);

  /**
   * The callback receives the model, its holder and the position after each bind.
   */
  CshQuestionCategoryModelBuilder onBind(
      OnModelBoundListener<CshQuestionCategoryModel_, CshQuestionCategoryModel.ModelHolder> callback);

  /**
   * The callback receives the model and holder after the holder is unbound.
   */
  CshQuestionCategoryModelBuilder onUnbind(
      OnModelUnboundListener<CshQuestionCategoryModel_, CshQuestionCategoryModel.ModelHolder> callback);

  /**
   * Needed by bind for the adapters and drawables.
   */
  CshQuestionCategoryModelBuilder context(Activity context);

  CshQuestionCategoryModelBuilder questionCategoryRsDTO(
      QuestionCategoryRsDTO questionCategoryRsDTO);

  CshQuestionCategoryModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
