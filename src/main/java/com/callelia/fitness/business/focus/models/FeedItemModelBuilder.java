package com.callelia.fitness.business.focus.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.personal.vo.NoteVO;

/**
 * Builder for {@link com.callelia.fitness.business.focus.models.FeedItemModel}.
 */
public interface FeedItemModelBuilder {
        /**
         * Each setter returns the builder so that calls can chain. In FeedItemModel_, every
         * attribute setter calls onMutation before writing, so Epoxy can reject a change made
         * after the model was added. The id overloads set the identity Epoxy uses to match models
         * across rebuilds.
         */
        FeedItemModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);
        FeedItemModelBuilder id(@NonNull Number... ids);
        FeedItemModelBuilder id(@NonNull CharSequence key);
        FeedItemModelBuilder id(long id);
        FeedItemModelBuilder id(long id, long hash);
        FeedItemModelBuilder id(@NonNull CharSequence key, long id);
        FeedItemModelBuilder layout(@LayoutRes int l);
        /**
         * Limits span size for this item for the given span count. To limit span in all cases you
         * can return the same value regardless of span count.
         */
        FeedItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
        FeedItemModelBuilder onBind(OnModelBoundListener<FeedItemModel_, FeedItemModel.FeedItemHolder> listener);
        FeedItemModelBuilder onUnbind(OnModelUnboundListener<FeedItemModel_, FeedItemModel.FeedItemHolder> listener);
        /**
         * modelFrom, item and isHideComment all count toward the generated equals and hashCode.
         */
        FeedItemModelBuilder modelFrom(int modelFrom);
        FeedItemModelBuilder item(NoteVO item);
        FeedItemModelBuilder isHideComment(boolean isHideComment);
}
