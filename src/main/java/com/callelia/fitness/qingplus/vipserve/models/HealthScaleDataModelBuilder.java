package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A class to help build instances of {@link HealthScaleDataModel}'s that are contained in an
 * EpoxyController. This class is generated to mirror the API of the generated model.
 */
public interface HealthScaleDataModelBuilder {
  /**
   * mostly unique identifier for this model
   */
  HealthScaleDataModelBuilder id(long id);

  /**
   * mostly unique identifier for this model
   */
  HealthScaleDataModelBuilder id(long id1, long id2);

  /**
   * mostly unique identifier for this model
   */
  HealthScaleDataModelBuilder id(@NonNull CharSequence key);

  /**
   * mostly unique identifier for this model
   */
  HealthScaleDataModelBuilder id(@NonNull CharSequence key, long id);

  /**
   * mostly unique identifier for this model
   */
  HealthScaleDataModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  /**
   * mostly unique identifier for this model
   */
  HealthScaleDataModelBuilder id(@NonNull Number... otherIds);

  /**
   * Replaces the layout given in the model annotation.
   */
  HealthScaleDataModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener is called after the model is bound to its holder.
   */
  HealthScaleDataModelBuilder onBind(
      OnModelBoundListener<HealthScaleDataModel_, HealthScaleDataModel.EpoxyHolder> listener);

  HealthScaleDataModelBuilder onUnbind(
      OnModelUnboundListener<HealthScaleDataModel_, HealthScaleDataModel.EpoxyHolder> listener);

  /**
   * You can override this to return different values for different span counts/positions.
   * If you use the builtin {@link GridLayoutManager} then most commonly you would
   * just return the same value for any span count, or you could return 1 so that if the span count
   * is greater than one the model will take up the full width of the span group.
   */
  HealthScaleDataModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Used to inflate rows, read the user settings and token, and start the report screens.
   */
  HealthScaleDataModelBuilder context(Context context);

  /**
   * Day of the month to show first; 0 means today's day.
   */
  HealthScaleDataModelBuilder curDay(int curDay);
}
