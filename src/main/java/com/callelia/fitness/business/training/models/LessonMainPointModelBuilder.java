/*
 * Declares the chainable setters for the lesson main point model, implemented by
 * LessonMainPointModel_. Each setter returns the builder so calls can be strung together before
 * the model is added to a controller.
 */
package com.callelia.fitness.business.training.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.training.vo.LessonMainPointVO;
import com.callelia.fitness.db.UserModel;

public interface LessonMainPointModelBuilder {
  LessonMainPointModelBuilder id(long id);

  LessonMainPointModelBuilder id(long id1, long id2);

  LessonMainPointModelBuilder id(@NonNull CharSequence key);

  LessonMainPointModelBuilder id(@NonNull CharSequence key, long id);

  LessonMainPointModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2);

  LessonMainPointModelBuilder id(@NonNull Number... ids);

  LessonMainPointModelBuilder layout(@LayoutRes int layoutRes);

  LessonMainPointModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  LessonMainPointModelBuilder onBind(
      OnModelBoundListener<LessonMainPointModel_, LessonMainPointModel.ViewHolder>  listener);

  LessonMainPointModelBuilder onUnbind(
      OnModelUnboundListener<LessonMainPointModel_, LessonMainPointModel.ViewHolder>  listener);

  /**
   * bind draws nothing while item is null, and it reads userModel for the calorie line once item
   * has a second extNames entry, so both are normally set.
   */
  LessonMainPointModelBuilder item(LessonMainPointVO item);

  LessonMainPointModelBuilder userModel(UserModel userModel);
}
