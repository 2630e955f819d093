package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.List;

/**
 * Builder for creating {@link PlanChooseListModel_} models.
 *
 */
public interface PlanChooseListModelBuilder {
  /**
   * Each id overload sets the id that matches this row across rebuilds. Keep it stable for the
   * same list.
   */
  PlanChooseListModelBuilder id(long id);

  PlanChooseListModelBuilder id(long id1, long id2);

  PlanChooseListModelBuilder id(@NonNull CharSequence key);

  PlanChooseListModelBuilder id(@NonNull CharSequence key, long id);

  PlanChooseListModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  PlanChooseListModelBuilder id(@NonNull Number... ids);

  /** The id of the layout resource to use for the model. */
  PlanChooseListModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Set a listener to be called when this model is bound to the holder.
   *
   * @param listener Listener that will be called for this event.
   * @see OnModelBoundListener
   */
  PlanChooseListModelBuilder onBind(OnModelBoundListener<PlanChooseListModel_, PlanChooseListModel.ViewHolder> listener);

  /**
   * Set a listener to be called when this model is unbound from the holder.
   *
   * @param listener Listener that will be called for this event.
   * @see OnModelUnboundListener
   */
  PlanChooseListModelBuilder onUnbind(OnModelUnboundListener<PlanChooseListModel_, PlanChooseListModel.ViewHolder> listener);

  /**
   * Sets the nested models shown in this row. The list is compared with List.equals, so a new list
   * holding equal models counts as unchanged, while any unequal element marks the whole row
   * changed.
   */
  PlanChooseListModelBuilder data(List<? extends EpoxyModel<?>> data);

  /**
   * Set an callback to override what spans a model uses.
   * A model will only use this if it is being used in a grid context.
   */
  PlanChooseListModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
