/*
 * Fluent interface implemented by DietPlanMenuModel_ for building the menu card model. itemDtoList
 * and count fill the model's two attributes. The id overloads set its Epoxy id from numbers or
 * strings, and the listener and layout methods adjust how it is bound. Every method returns the
 * builder, so calls can be chained before the model is added to a controller.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietplan.dto.MenuItemDto;

import java.util.List;

public interface DietPlanMenuModelBuilder {
    /**
     * Passes the list as is; the holder later trims it to three rows.
     */
    DietPlanMenuModelBuilder itemDtoList(List<MenuItemDto> itemDtoList);

    DietPlanMenuModelBuilder count(int count);

    DietPlanMenuModelBuilder id(long id);

    DietPlanMenuModelBuilder id(long id1, long id2);

    DietPlanMenuModelBuilder id(@NonNull CharSequence key);

    DietPlanMenuModelBuilder id(@NonNull CharSequence key, long id);

    DietPlanMenuModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2s);

    DietPlanMenuModelBuilder id(@NonNull Number... ids);

    DietPlanMenuModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The listener is called after each bind, with the model, holder and adapter position.
     */
    DietPlanMenuModelBuilder onBind(OnModelBoundListener<DietPlanMenuModel_, DietPlanMenuModel.DietPlanMenuHolder> onModelBoundListener);

    DietPlanMenuModelBuilder onUnbind(OnModelUnboundListener<DietPlanMenuModel_, DietPlanMenuModel.DietPlanMenuHolder> onModelUnboundListener);

    DietPlanMenuModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
