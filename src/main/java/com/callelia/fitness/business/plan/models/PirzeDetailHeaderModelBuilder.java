/*
 * Chained setter contract for the prize detail header model; PirzeDetailHeaderModel_ implements
 * each method and returns itself.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanPrizeDetailDto;

/**
 * Generated file. Do not modify!
 */
public interface PirzeDetailHeaderModelBuilder {
  /**
   * The id overloads give the model the stable id that Epoxy uses to match it across rebuilds.
   */
  PirzeDetailHeaderModelBuilder id(long id);

  PirzeDetailHeaderModelBuilder id(long id1, long id2);

  PirzeDetailHeaderModelBuilder id(@NonNull CharSequence key);

  PirzeDetailHeaderModelBuilder id(@NonNull CharSequence key1, long id2);

  PirzeDetailHeaderModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys2);

  PirzeDetailHeaderModelBuilder id(@NonNull Number... ids);

  PirzeDetailHeaderModelBuilder layout(@LayoutRes int layoutRes);

  PirzeDetailHeaderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Callbacks are typed to the generated model and this holder, so a listener receives both.
   */
  PirzeDetailHeaderModelBuilder onBind(OnModelBoundListener<PirzeDetailHeaderModel_, PirzeDetailHeaderModel.ViewHolder> listener);

  PirzeDetailHeaderModelBuilder onUnbind(OnModelUnboundListener<PirzeDetailHeaderModel_, PirzeDetailHeaderModel.ViewHolder> listener);

  /**
   * Sets the prize data the header binds, while showMoreView controls whether the more button
   * appears.
   */
  PirzeDetailHeaderModelBuilder item(PlanPrizeDetailDto item);

  PirzeDetailHeaderModelBuilder showMoreView(boolean showMoreView);
}
