/*
 * Declares the chainable configuration calls for the "see all" model: identity through the id
 * overloads, layout, span size, bind and unbind listeners, and the click listener. Every call
 * returns the builder so calls can be chained.
 */
package com.callelia.fitness.business.search.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface SeeAllModelBuilder {
    SeeAllModelBuilder id(long id);

    SeeAllModelBuilder id(long id1, long id2);

    SeeAllModelBuilder id(@NonNull CharSequence charSequence);

    SeeAllModelBuilder id(@NonNull CharSequence charSequence, long id);

    SeeAllModelBuilder id(@NonNull CharSequence charSequence, @NonNull CharSequence... otherKeys);

    SeeAllModelBuilder id(@NonNull Number... numberArr);

    SeeAllModelBuilder itemOnClickListener(View.OnClickListener onClickListener);

    /**
     * Alternative to the plain View listener that receives the model and holder; SeeAllModel_
     * wraps it into a View.OnClickListener, so both overloads fill the same field.
     */
    SeeAllModelBuilder itemOnClickListener(OnModelClickListener<SeeAllModel_, SeeAllModel.ViewHolder> onModelClickListener);

    SeeAllModelBuilder layout(@LayoutRes int layoutRes);

    SeeAllModelBuilder onBind(OnModelBoundListener<SeeAllModel_, SeeAllModel.ViewHolder> onModelBoundListener);

    SeeAllModelBuilder onUnbind(OnModelUnboundListener<SeeAllModel_, SeeAllModel.ViewHolder> onModelUnboundListener);

    SeeAllModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
