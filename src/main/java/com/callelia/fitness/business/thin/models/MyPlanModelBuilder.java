package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

/**
 * Builder for creating {@link MyPlanModel_} models.
 *
 */
public interface MyPlanModelBuilder {

  /**
   * Sets the plan shown by this model. The generated model compares plans with equals, so an
   * unequal plan marks the model as changed.
   */
  MyPlanModelBuilder item(PlanDto item);

  /**
   * Set a listener to be called when this model is bound to the holder.
   *
   * @param listener Listener that will be called for this event.
   * @see OnModelBoundListener
   */
  MyPlanModelBuilder onBind(OnModelBoundListener<MyPlanModel_, MyPlanModel.ViewHolder> listener);

  /**
   * Set a listener to be called when this model is unbound from the holder.
   *
   * @param listener Listener that will be called for this event.
   * @see OnModelUnboundListener
   */
  MyPlanModelBuilder onUnbind(OnModelUnboundListener<MyPlanModel_, MyPlanModel.ViewHolder> listener);
  /**
   * Every id overload sets the id Epoxy uses to match this model across rebuilds. The same plan
   * should get the same id each time, or the row is treated as removed and re-added.
   */
  MyPlanModelBuilder id(long id);

  MyPlanModelBuilder id(long id1, long id2);

  MyPlanModelBuilder id(@NonNull CharSequence key);

  MyPlanModelBuilder id(@NonNull CharSequence key, long id);

  MyPlanModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  MyPlanModelBuilder id(@NonNull Number... ids);

  /** The id of the layout resource to use for the model. */
  MyPlanModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Set an callback to override what spans a model uses.
   * A model will only use this if it is being used in a grid context.
   */
  MyPlanModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
