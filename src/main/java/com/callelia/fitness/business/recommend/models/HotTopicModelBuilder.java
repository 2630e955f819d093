/*
 * Lists the chainable setters used to configure a HotTopicModel: its two attributes, bind and
 * unbind listeners, the id overloads, layout and span size. HotTopicModel_ implements each one by
 * returning itself, so calls can be strung together.
 */
package com.callelia.fitness.business.recommend.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.HotTopicDto;

public interface HotTopicModelBuilder {
    /**
     * The listener is typed on HotTopicModel_, so callbacks receive the concrete model.
     */
    HotTopicModelBuilder onBind(OnModelBoundListener<HotTopicModel_, HotTopicModel.ViewHolder> listener);

    HotTopicModelBuilder onUnbind(OnModelUnboundListener<HotTopicModel_, HotTopicModel.ViewHolder> listener);

    HotTopicModelBuilder modelFrom(int modelFrom);

    HotTopicModelBuilder hotTopicDto(HotTopicDto hotTopicDto);

    /**
     * Every id overload feeds EpoxyModel's id, which the diff uses to match old and new items.
     */
    HotTopicModelBuilder id(long id);

    HotTopicModelBuilder id(@NonNull Number... ids);

    HotTopicModelBuilder id(long key1, long key2);

    HotTopicModelBuilder id(@NonNull CharSequence key);

    HotTopicModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

    HotTopicModelBuilder id(@NonNull CharSequence key1, long key2);

    HotTopicModelBuilder layout(@LayoutRes int layoutRes);

    HotTopicModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
