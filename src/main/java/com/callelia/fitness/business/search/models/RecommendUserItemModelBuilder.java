/*
 * Fluent setter interface for the generated RecommendUserItemModel_. item and from set the model's
 * two attributes, the id overloads set its Epoxy id from strings, numbers or a mix of both, and
 * the remaining methods set the layout, bind and unbind listeners and a span-size callback. Each
 * method returns the builder, so calls chain as in SearchTabFragment's
 * id(...).item(...).from(...).
 */
package com.callelia.fitness.business.search.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.TarentoVO;

/**
 * A builder interface to generate {@link com.airbnb.epoxy.EpoxyModel} by {@link com.callelia.fitness.business.search.models.RecommendUserItemModel}.
 */
public interface RecommendUserItemModelBuilder {

    RecommendUserItemModelBuilder item(TarentoVO item);

    RecommendUserItemModelBuilder from(int from);

    /**
     * Epoxy uses the model id to match models across list updates; these overloads only differ in
     * how the id is given.
     */
    RecommendUserItemModelBuilder id(@NonNull CharSequence key);

    RecommendUserItemModelBuilder id(long id);

    RecommendUserItemModelBuilder id(@NonNull CharSequence arg1, long arg2);

    RecommendUserItemModelBuilder id(long id, long id2);

    RecommendUserItemModelBuilder id(@NonNull CharSequence arg1, @NonNull CharSequence... arg2);

    RecommendUserItemModelBuilder id(@NonNull Number... arg1);

    RecommendUserItemModelBuilder layout(@LayoutRes int layoutResId);

    /**
     * The listeners receive the concrete generated model together with its ViewHolder when the
     * card is bound or unbound.
     */
    RecommendUserItemModelBuilder onBind(
            OnModelBoundListener<RecommendUserItemModel_, RecommendUserItemModel.ViewHolder> listener);

    RecommendUserItemModelBuilder onUnbind(
            OnModelUnboundListener<RecommendUserItemModel_, RecommendUserItemModel.ViewHolder> listener);

    RecommendUserItemModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
