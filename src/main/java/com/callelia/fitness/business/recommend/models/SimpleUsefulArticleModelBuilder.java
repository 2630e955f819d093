package com.callelia.fitness.business.recommend.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.recommend.dto.SimpleUsefulArticleDto;

/**
 * A builder interface for generated {@link SimpleUsefulArticleModel} in an epoxy controller.
 */
public interface SimpleUsefulArticleModelBuilder {
    /**
     * @param layoutRes the layout resource for this model
     * @return this builder for chaining purposes
     */
    SimpleUsefulArticleModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Article shown in the row. It is required, since bind reads its fields without a null check.
     */
    SimpleUsefulArticleModelBuilder simpleUsefulArticleDto(SimpleUsefulArticleDto simpleUsefulArticleDto);

    SimpleUsefulArticleModelBuilder onBind(
            OnModelBoundListener<SimpleUsefulArticleModel_, SimpleUsefulArticleModel.ViewHolder> listener);

    SimpleUsefulArticleModelBuilder onUnbind(
            OnModelUnboundListener<SimpleUsefulArticleModel_, SimpleUsefulArticleModel.ViewHolder> listener);

    /**
     * Marks where the row is shown. Only the value 1 records an analytics event when the row is
     * tapped.
     */
    SimpleUsefulArticleModelBuilder modelFrom(int modelFrom);

    /**
     * Set custom callback for overriding the default span size lookup.
     */
    SimpleUsefulArticleModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Ids let Epoxy tell this row apart from other rows when diffing. The overloads combine
     * several keys into one id.
     */
    SimpleUsefulArticleModelBuilder id(@NonNull CharSequence key);

    SimpleUsefulArticleModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    SimpleUsefulArticleModelBuilder id(@NonNull CharSequence key, long secondaryKey);

    SimpleUsefulArticleModelBuilder id(long id);

    SimpleUsefulArticleModelBuilder id(long id1, long id2);

    SimpleUsefulArticleModelBuilder id(@NonNull Number... ids);
}
