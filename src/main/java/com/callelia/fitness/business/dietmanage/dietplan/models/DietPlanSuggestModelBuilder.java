/*
 * Declares the fluent setters a caller chains to configure a DietPlanSuggestModel: several id
 * overloads, a layout override, one setter for each of the three data maps, bind and unbind
 * callbacks, and a span size override. Each setter returns the builder so that calls can be
 * chained. The three map setters fill the fields that bind later passes to the holder, so whatever
 * they hold at bind time is what the card shows.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietPlanItemDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietSuggestionDto;

import java.util.List;
import java.util.Map;

/**
 * A builder interface to be implemented by the generated subclass of {@link DietPlanSuggestModel}
 * to provide a fluent API to configure instances of that class.
 */
public interface DietPlanSuggestModelBuilder {
  DietPlanSuggestModelBuilder id(@NonNull CharSequence key);

  DietPlanSuggestModelBuilder id(@NonNull CharSequence key, long secondaryKey);

  DietPlanSuggestModelBuilder id(long id);

  DietPlanSuggestModelBuilder id(long id1, long id2);

  DietPlanSuggestModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2);

  DietPlanSuggestModelBuilder id(@NonNull Number... ids);

  DietPlanSuggestModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * A null map here makes bindData return early, leaving the card unfilled.
   */
  DietPlanSuggestModelBuilder dietPlanData(Map<String, List<DietPlanItemDto>> dietPlanData);

  DietPlanSuggestModelBuilder tomorrowPlanData(Map<String, List<DietPlanItemDto>> tomorrowPlanData);

  /**
   * Entries missing from this map hide the tips for that meal.
   */
  DietPlanSuggestModelBuilder suggestionData(Map<String, DietSuggestionDto> suggestionData);

  DietPlanSuggestModelBuilder onBind(
      OnModelBoundListener<DietPlanSuggestModel_, DietPlanSuggestModel.DietPlanSuggestHolder> listener);

  DietPlanSuggestModelBuilder onUnbind(
      OnModelUnboundListener<DietPlanSuggestModel_, DietPlanSuggestModel.DietPlanSuggestHolder> listener);

  DietPlanSuggestModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
