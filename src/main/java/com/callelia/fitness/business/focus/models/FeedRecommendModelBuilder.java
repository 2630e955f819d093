/*
 * Declares the fluent setters for FeedRecommendModel. Each call returns the builder, so a
 * controller can chain id, layout and the context, item and modelFrom attributes before adding the
 * model.
 */
package com.callelia.fitness.business.focus.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mine.personal.vo.SuggestUserVO;

/**
 * Builder for {@link com.callelia.fitness.business.focus.models.FeedRecommendModel}.
 */
public interface FeedRecommendModelBuilder {
        /**
         * The id overloads give Epoxy a stable identity for diffing, built from strings, numbers
         * or a key plus a number; two models with the same id are treated as the same row.
         */
        FeedRecommendModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);
        FeedRecommendModelBuilder id(@NonNull Number... ids);
        FeedRecommendModelBuilder id(@NonNull CharSequence key);
        FeedRecommendModelBuilder id(long id);
        FeedRecommendModelBuilder id(long id, long hash);
        FeedRecommendModelBuilder id(@NonNull CharSequence key, long id);
        FeedRecommendModelBuilder layout(@LayoutRes int l);
        /**
         * Limits span size for this item for the given span count. To limit span in all cases you
         * can return the same value regardless of span count.
         */
        FeedRecommendModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
        /**
         * These listeners receive the FeedRecommendModel_ and its holder, and are called around
         * bind and unbind.
         */
        FeedRecommendModelBuilder onBind(OnModelBoundListener<FeedRecommendModel_, FeedRecommendModel.FeedRecommendHolder> listener);
        FeedRecommendModelBuilder onUnbind(OnModelUnboundListener<FeedRecommendModel_, FeedRecommendModel.FeedRecommendHolder> listener);
        /**
         * These three set the attributes that FeedRecommendModel.bind hands to
         * FeedRecommendHolder.
         */
        FeedRecommendModelBuilder context(Context context);
        FeedRecommendModelBuilder item(SuggestUserVO item);
        FeedRecommendModelBuilder modelFrom(int modelFrom);
}
