/*
 * Declares the chainable configuration calls for a group entry card, covering its data, listeners,
 * ids, layout and span size. Each call returns the builder so settings can be chained before the
 * model is added.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.GroupEntryDto;

public interface GroupEntryModelBuilder {

    GroupEntryModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The DTO supplies every text, avatar and link the card shows; when it is null, binding leaves
     * the views untouched.
     */
    GroupEntryModelBuilder data(GroupEntryDto data);

    /**
     * The bind and unbind listeners are typed to the model and its ViewHolder, not to a bare view.
     */
    GroupEntryModelBuilder onBind(OnModelBoundListener<GroupEntryModel_, GroupEntryModel.ViewHolder> listener);

    GroupEntryModelBuilder onUnbind(OnModelUnboundListener<GroupEntryModel_, GroupEntryModel.ViewHolder> listener);

    /**
     * The click listener can be given as a plain View.OnClickListener, which binding attaches to
     * the close button.
     */
    GroupEntryModelBuilder listener(View.OnClickListener listener);

    /**
     * It can also be given as a listener typed to the model and its holder.
     */
    GroupEntryModelBuilder listener(OnModelClickListener<GroupEntryModel_, GroupEntryModel.ViewHolder> listener);

    GroupEntryModelBuilder id(long id);

    GroupEntryModelBuilder id(@NonNull Number... ids);

    GroupEntryModelBuilder id(long id1, long id2);

    GroupEntryModelBuilder id(@NonNull CharSequence key);

    GroupEntryModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

    GroupEntryModelBuilder id(@NonNull CharSequence key, long id);

    GroupEntryModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
