/*
 * Declares the fluent setters of the generated upload-training-data model, each returning the
 * builder so that calls chain. Besides the model's listener attribute, it exposes Epoxy's id,
 * layout, span and bind hooks.
 */
package com.callelia.fitness.business.training.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.training.view.UploadTrainingDataView;

/**
 * A builder interface to be implemented by the generated subclass of {@link UploadTrainingDataModel}
 * to provide a fluent API to configure instances of that class.
 */
public interface UploadTrainingDataModelBuilder {
  /**
   * All id overloads set the one id Epoxy uses to match models between builds; the CharSequence
   * forms are hashed into that long.
   */
  UploadTrainingDataModelBuilder id(@NonNull CharSequence key);

  UploadTrainingDataModelBuilder id(@NonNull CharSequence key, long secondaryKey);

  UploadTrainingDataModelBuilder id(long id);

  UploadTrainingDataModelBuilder id(long id1, long id2);

  UploadTrainingDataModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2);

  UploadTrainingDataModelBuilder id(@NonNull Number... ids);

  UploadTrainingDataModelBuilder layout(@LayoutRes int layoutRes);

  UploadTrainingDataModelBuilder listener(AdapterNotifyListener listener);

  /**
   * The listener types name the generated UploadTrainingDataModel_, so callbacks receive that
   * class.
   */
  UploadTrainingDataModelBuilder onBind(
      OnModelBoundListener<UploadTrainingDataModel_, UploadTrainingDataView> listener);

  UploadTrainingDataModelBuilder onUnbind(
      OnModelUnboundListener<UploadTrainingDataModel_, UploadTrainingDataView> listener);

  /**
   * A null callback leaves the default span size in use.
   */
  UploadTrainingDataModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
