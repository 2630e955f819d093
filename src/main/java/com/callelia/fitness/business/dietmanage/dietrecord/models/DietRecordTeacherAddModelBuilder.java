/*
 * Chainable setter contract for the add row model; every method returns the builder, so calls can
 * be strung together before the model is added.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface DietRecordTeacherAddModelBuilder {
  /**
   * Takes a listener that receives the model and its holder; the implementing model wraps it into
   * a plain view click listener.
   */
  DietRecordTeacherAddModelBuilder onClickListener(OnModelClickListener<DietRecordTeacherAddModel_, DietRecordTeacherAddModel.ModelPlaceHolder> onClickListener);
  /**
   * Stores the view listener unchanged; whichever overload is called last replaces what the other
   * set.
   */
  DietRecordTeacherAddModelBuilder onClickListener(View.OnClickListener onClickListener);
  /**
   * The id overloads set the model's identity from numbers, character sequences or a mix of both.
   */
  DietRecordTeacherAddModelBuilder id(long id);
  DietRecordTeacherAddModelBuilder id(long id1, long id2);
  DietRecordTeacherAddModelBuilder id(@NonNull CharSequence key);
  DietRecordTeacherAddModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);
  DietRecordTeacherAddModelBuilder id(@NonNull CharSequence key, long id);
  DietRecordTeacherAddModelBuilder id(@NonNull Number... ids);
  DietRecordTeacherAddModelBuilder layout(@LayoutRes int layoutRes);
  /**
   * The bound and unbound callbacks are kept on the model and run after bind and after unbind.
   */
  DietRecordTeacherAddModelBuilder onBind(OnModelBoundListener<DietRecordTeacherAddModel_, DietRecordTeacherAddModel.ModelPlaceHolder> onModelBoundListener);
  DietRecordTeacherAddModelBuilder onUnbind(OnModelUnboundListener<DietRecordTeacherAddModel_, DietRecordTeacherAddModel.ModelPlaceHolder> onModelUnboundListener);
  DietRecordTeacherAddModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
