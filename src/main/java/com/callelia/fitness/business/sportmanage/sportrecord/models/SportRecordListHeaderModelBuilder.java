/*
 * Chainable setters for the header model, implemented by SportRecordListHeaderModel_, where every
 * call stores one attribute and returns the builder so a controller can configure the model in one
 * expression before adding it.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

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
 * Builder for the Epoxy model displaying the sport record list header
 */
public interface SportRecordListHeaderModelBuilder {
  /**
   * Only one bound listener is kept; a later call replaces it, and it runs after each bind.
   */
  SportRecordListHeaderModelBuilder onBind(OnModelBoundListener<SportRecordListHeaderModel_, SportRecordListHeaderModel.ModelPlaceHolder> listener);

  SportRecordListHeaderModelBuilder onUnbind(OnModelUnboundListener<SportRecordListHeaderModel_, SportRecordListHeaderModel.ModelPlaceHolder> listener);

  /**
   * This overload receives the model and holder on click; the implementation wraps it, and a null
   * argument clears the listener.
   */
  SportRecordListHeaderModelBuilder onQuestionClickListener(OnModelClickListener<SportRecordListHeaderModel_, SportRecordListHeaderModel.ModelPlaceHolder> onQuestionClickListener);

  SportRecordListHeaderModelBuilder onQuestionClickListener(View.OnClickListener onQuestionClickListener);

  SportRecordListHeaderModelBuilder onAddClickListener(OnModelClickListener<SportRecordListHeaderModel_, SportRecordListHeaderModel.ModelPlaceHolder> onAddClickListener);

  SportRecordListHeaderModelBuilder onAddClickListener(View.OnClickListener onAddClickListener);

  SportRecordListHeaderModelBuilder context(Context context);

  /**
   * Any int is accepted; values below zero are displayed as 0.
   */
  SportRecordListHeaderModelBuilder cal(int cal);

  /**
   * Every id overload sets the stable id that Epoxy uses to match this model across builds.
   */
  SportRecordListHeaderModelBuilder id(long id);

  SportRecordListHeaderModelBuilder id(long id1, long id2);

  SportRecordListHeaderModelBuilder id(@NonNull CharSequence key);

  SportRecordListHeaderModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2);

  SportRecordListHeaderModelBuilder id(@NonNull CharSequence key, long id);

  SportRecordListHeaderModelBuilder id(@NonNull Number... keys);

  SportRecordListHeaderModelBuilder layout(@LayoutRes int layoutRes);

  SportRecordListHeaderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
