/*
 * Declares the chainable setters for configuring a DietRecordListItemModel row: id overloads,
 * layout, bind and unbind listeners, span size and the three row attributes. Each returns the
 * builder, so a row can be set up in one expression.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;

import java.util.List;

public interface DietRecordListItemModelBuilder {
  DietRecordListItemModelBuilder id(long id);

  DietRecordListItemModelBuilder id(long id1, long id2);

  DietRecordListItemModelBuilder id(@NonNull CharSequence key);

  DietRecordListItemModelBuilder id(@NonNull CharSequence key, long id);

  DietRecordListItemModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... keys);

  DietRecordListItemModelBuilder id(@NonNull Number... ids);

  /**
   * Default: R.layout.model_thin_diet_record_list_item
   * @param layoutRes Model layout (used to set model id, and for default view inflation)
   */
  DietRecordListItemModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The bind and unbind listeners receive the row model and its holder, the bind listener after
   * the holder is bound.
   */
  DietRecordListItemModelBuilder onBind(OnModelBoundListener<DietRecordListItemModel_, DietRecordListItemModel.DietRecordListItemHolder> onModelBoundListener);

  DietRecordListItemModelBuilder onUnbind(OnModelUnboundListener<DietRecordListItemModel_, DietRecordListItemModel.DietRecordListItemHolder> onModelUnboundListener);

  /**
   * @param spanSizeOverride Override for the {@link com.airbnb.epoxy.EpoxyModel#getSpanSize(int, int, int)} behavior for the model.
   */
  DietRecordListItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The meal type is a numeric string. The holder indexes mealTimes with it minus one, and values
   * 1 to 4 preset the category screen. A non-numeric value fails when the row binds or is tapped.
   */
  DietRecordListItemModelBuilder type(String type);

  /**
   * This is the suggestion text. When it is empty, the holder clears its suggestion line instead
   * of hiding it.
   */
  DietRecordListItemModelBuilder suggestIntake(String suggestIntake);

  /**
   * These are the items for the nested list. A null or empty list hides both the list and the
   * calorie total.
   */
  DietRecordListItemModelBuilder mealItemList(List<MealItemDto> mealItemList);
}
