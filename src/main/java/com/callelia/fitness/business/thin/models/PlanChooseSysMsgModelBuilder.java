package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.thin.dto.siriplanchoose.ShowDataSiriDto;

import java.util.List;

/**
 * Builder for creating {@link PlanChooseSysMsgModel_} models.
 *
 */
public interface PlanChooseSysMsgModelBuilder {

  /**
   * Sets the message content. If it is null, bind changes no views.
   */
  PlanChooseSysMsgModelBuilder item(ShowDataSiriDto item);

  /**
   * Sets the list of scheme texts. Each string gets its own TextView, appended in list order below
   * the message. Null or empty adds none.
   */
  PlanChooseSysMsgModelBuilder schemes(List<String> schemes);

  /**
   * When true, bind gives the icon's parent a 14dp top and 50dp right margin. When false, the
   * existing layout params are not touched.
   */
  PlanChooseSysMsgModelBuilder extraMarginTop(boolean extraMarginTop);

  /**
   * Each id overload sets the id that matches this message across rebuilds.
   */
  PlanChooseSysMsgModelBuilder id(long id);

  PlanChooseSysMsgModelBuilder id(long id1, long id2);

  PlanChooseSysMsgModelBuilder id(@NonNull CharSequence key);

  PlanChooseSysMsgModelBuilder id(@NonNull CharSequence key, long id);

  PlanChooseSysMsgModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  PlanChooseSysMsgModelBuilder id(@NonNull Number... ids);

  /** The id of the layout resource to use for the model. */
  PlanChooseSysMsgModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Set a listener to be called when this model is bound to the holder.
   *
   * @param listener Listener that will be called for this event.
   * @see OnModelBoundListener
   */
  PlanChooseSysMsgModelBuilder onBind(OnModelBoundListener<PlanChooseSysMsgModel_, PlanChooseSysMsgModel.MessageHolder> listener);

  /**
   * Set a listener to be called when this model is unbound from the holder.
   *
   * @param listener Listener that will be called for this event.
   * @see OnModelUnboundListener
   */
  PlanChooseSysMsgModelBuilder onUnbind(OnModelUnboundListener<PlanChooseSysMsgModel_, PlanChooseSysMsgModel.MessageHolder> listener);

  /**
   * Set an callback to override what spans a model uses.
   */
  PlanChooseSysMsgModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
