/*
 * Declares the chainable setters callers use to configure a teacher-add row before adding it: bind
 * and unbind callbacks, the click listener, the id, the layout and the span size. Each method
 * returns the builder. SportRecordTeacherAddModel_ implements it and narrows the return type to
 * itself.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface SportRecordTeacherAddModelBuilder {
  /**
   * Runs after the row's view is bound.
   */
  SportRecordTeacherAddModelBuilder onBind(
      OnModelBoundListener<SportRecordTeacherAddModel_, SportRecordTeacherAddModel.ModelPlaceHolder> listener
  );

  SportRecordTeacherAddModelBuilder onUnbind(
      OnModelUnboundListener<SportRecordTeacherAddModel_, SportRecordTeacherAddModel.ModelPlaceHolder> listener
  );

  /**
   * This overload also receives the model and holder. The next one takes a plain
   * View.OnClickListener, and both set the same listener field in SportRecordTeacherAddModel_.
   */
  SportRecordTeacherAddModelBuilder onClickListener(
      OnModelClickListener<SportRecordTeacherAddModel_, SportRecordTeacherAddModel.ModelPlaceHolder> listener
  );

  SportRecordTeacherAddModelBuilder onClickListener(View.OnClickListener onClickListener);

  /**
   * The id overloads build the row's identity from a number, a pair of numbers, text, or text
   * combined with more text or a number.
   */
  SportRecordTeacherAddModelBuilder id(long id);

  SportRecordTeacherAddModelBuilder id(long id1, long id2);

  SportRecordTeacherAddModelBuilder id(@NonNull CharSequence key);

  SportRecordTeacherAddModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2s);

  SportRecordTeacherAddModelBuilder id(@NonNull CharSequence key, long id);

  SportRecordTeacherAddModelBuilder id(@NonNull Number... ids);

  SportRecordTeacherAddModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Accepts null, as its annotation marks.
   */
  SportRecordTeacherAddModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
