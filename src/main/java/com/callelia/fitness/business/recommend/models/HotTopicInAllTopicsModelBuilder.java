/*
 * Fluent setter interface for HotTopicInAllTopicsModel_, used to chain the topic, width and source
 * before the model is added to a list.
 */
package com.callelia.fitness.business.recommend.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.HotTopicDto;

public interface HotTopicInAllTopicsModelBuilder {

    /**
     * A null topic makes the model skip binding its card.
     */
    HotTopicInAllTopicsModelBuilder hotTopicDto(HotTopicDto hotTopicDto);

    /**
     * Width in pixels; the card height becomes width * 198 / 352.
     */
    HotTopicInAllTopicsModelBuilder width(int width);

    /**
     * These overloads set the Epoxy model id, which list diffing uses to match models.
     */
    HotTopicInAllTopicsModelBuilder id(long id);

    HotTopicInAllTopicsModelBuilder id(long id1, long id2);

    HotTopicInAllTopicsModelBuilder id(@NonNull CharSequence key);

    HotTopicInAllTopicsModelBuilder id(@NonNull CharSequence key, long id);

    HotTopicInAllTopicsModelBuilder id(@NonNull Number... ids);

    HotTopicInAllTopicsModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... keys);

    HotTopicInAllTopicsModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Listener types name the generated HotTopicInAllTopicsModel_, so callbacks receive the
     * concrete model.
     */
    HotTopicInAllTopicsModelBuilder onBind(OnModelBoundListener<HotTopicInAllTopicsModel_, HotTopicInAllTopicsModel.ViewHolder> listener);

    HotTopicInAllTopicsModelBuilder onUnbind(OnModelUnboundListener<HotTopicInAllTopicsModel_, HotTopicInAllTopicsModel.ViewHolder> listener);

    HotTopicInAllTopicsModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * A value of 1 makes a card click record an analytics event before opening the topic.
     */
    HotTopicInAllTopicsModelBuilder modelFrom(int modelFrom);
}
