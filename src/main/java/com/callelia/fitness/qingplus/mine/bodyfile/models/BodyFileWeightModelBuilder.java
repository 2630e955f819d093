/*
 * Declares the chained setter contract for the weight row model. Each method returns the builder,
 * so a controller can set listeners, the activity, the weight, an id and layout options in one
 * expression before adding the model. BodyFileWeightModel_ implements it and returns itself from
 * each call.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not modify! 
 */
public interface BodyFileWeightModelBuilder {

  /**
   * @param listener Called when model is bound
   */
  BodyFileWeightModelBuilder onBind(
      OnModelBoundListener<BodyFileWeightModel_, BodyFileWeightModel.BodyFileWeightHolder> listener);

  /**
   * @param listener Called when model is unbound
   */
  BodyFileWeightModelBuilder onUnbind(
      OnModelUnboundListener<BodyFileWeightModel_, BodyFileWeightModel.BodyFileWeightHolder> listener);

  BodyFileWeightModelBuilder context(Activity context);

  /**
   * The weight is a plain double that takes part in equality, so setting a new value makes the
   * model differ from an earlier one.
   */
  BodyFileWeightModelBuilder weight(double weight);

  BodyFileWeightModelBuilder id(@NonNull CharSequence id, @NonNull CharSequence... otherIds);

  BodyFileWeightModelBuilder id(@NonNull CharSequence key, long id);

  BodyFileWeightModelBuilder id(long id);

  BodyFileWeightModelBuilder layout(@LayoutRes int layoutRes);

  BodyFileWeightModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  BodyFileWeightModelBuilder id(@NonNull Number... ids);

  BodyFileWeightModelBuilder id(@NonNull CharSequence id);

  BodyFileWeightModelBuilder id(long key1, long key2);
}
