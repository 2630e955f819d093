package com.callelia.fitness.business.recommend.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.RecommendBannerDto;

import java.util.List;

/**
 * A builder interface for generated {@link RecommendBannerModel} in an epoxy controller.
 */
public interface RecommendBannerModelBuilder {
    /**
     * @param layoutRes the layout resource for this model
     * @return this builder for chaining purposes
     */
    RecommendBannerModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Banners to show, one pager page each. A null or empty list hides the carousel.
     */
    RecommendBannerModelBuilder mRecommendBannerDtos(List<RecommendBannerDto> mRecommendBannerDtos);

    RecommendBannerModelBuilder onBind(
            OnModelBoundListener<RecommendBannerModel_, RecommendBannerModel.ViewHolder> listener);

    RecommendBannerModelBuilder onUnbind(
            OnModelUnboundListener<RecommendBannerModel_, RecommendBannerModel.ViewHolder> listener);

    /**
     * Used to inflate each banner page, load its image and launch the screen for a tapped banner.
     */
    RecommendBannerModelBuilder context(Context context);

    /**
     * Height in pixels. 0 leaves the layout's own size; any other value also stretches the
     * carousel to screen width.
     */
    RecommendBannerModelBuilder height(int height);

    /**
     * Set custom callback for overriding the default span size lookup.
     */
    RecommendBannerModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Ids let Epoxy tell this model apart from others when diffing. The overloads combine several
     * keys into one id.
     */
    RecommendBannerModelBuilder id(@NonNull CharSequence key);

    RecommendBannerModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    RecommendBannerModelBuilder id(@NonNull CharSequence key, long secondaryKey);

    RecommendBannerModelBuilder id(long id);

    RecommendBannerModelBuilder id(long id1, long id2);

    RecommendBannerModelBuilder id(@NonNull Number... ids);
}
