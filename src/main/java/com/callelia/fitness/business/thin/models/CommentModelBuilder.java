/*
 * Declares the chainable setters for a comment row model. They cover several id overloads, the
 * layout, bind and unbind callbacks, span size, the comment data and a notify listener. Each
 * method returns the builder, so calls can be chained, and CommentModel_ implements it by
 * returning its own type.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;

/**
 * Builder for generating {@link CommentModel_} instances.
 */
public interface CommentModelBuilder {

    CommentModelBuilder id(long id);

    CommentModelBuilder id(long id1, long id2);

    CommentModelBuilder id(@NonNull CharSequence key);

    CommentModelBuilder id(@NonNull CharSequence key, long id);

    /**
     * These overloads match EpoxyModel's id variants, and the base model folds several keys into
     * one id.
     */
    CommentModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... keys);

    CommentModelBuilder id(@NonNull Number... keys);

    CommentModelBuilder layout(@LayoutRes int layoutRes);

    CommentModelBuilder onBind(OnModelBoundListener<CommentModel_, CommentModel.ViewHolder> listener);

    CommentModelBuilder onUnbind(OnModelUnboundListener<CommentModel_, CommentModel.ViewHolder> listener);

    CommentModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    CommentModelBuilder item(SchemeCommentDto item);

    CommentModelBuilder listener(AdapterNotifyListener listener);
}
