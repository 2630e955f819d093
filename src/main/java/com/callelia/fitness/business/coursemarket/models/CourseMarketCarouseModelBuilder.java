package com.callelia.fitness.business.coursemarket.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface for generating {@link EpoxyModel}s.
 */
public interface CourseMarketCarouseModelBuilder {
    /**
     * Set an id for this model.
     */
    CourseMarketCarouseModelBuilder id(long id);

    /**
     * Set an id for this model.
     */
    CourseMarketCarouseModelBuilder id(long id1, long id2);

    /**
     * Set an id for this model.
     */
    CourseMarketCarouseModelBuilder id(@NonNull CharSequence key);

    /**
     * Set an id for this model.
     *
     * @param key1 A key to represent one part of this model's id.
     * @param key2 A number to represent the other part of this model's id.
     */
    CourseMarketCarouseModelBuilder id(@NonNull CharSequence key1, long key2);

    /**
     * Set an id for this model.
     *
     * @param key1      A key to represent one part of this model's id.
     * @param otherKeys further keys that are part of this model's id.
     */
    CourseMarketCarouseModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys);

    /**
     * Set an id for this model.
     * <p>
     * This is similar to {@link #id(CharSequence, CharSequence...)} but uses numbers for ids.
     *
     * @param key represent the id of this model.
     */
    CourseMarketCarouseModelBuilder id(@NonNull Number... key);

    /**
     * Add this OnClickListener that will be bound to the created view. To clear a listener, pass null
     * or call reset.
     */
    CourseMarketCarouseModelBuilder onClickListener(
            View.OnClickListener onClickListener);

    /**
     * Add this OnClickListener that will be bound to the created view. To clear a listener, pass null
     * or call reset.
     */
    CourseMarketCarouseModelBuilder onClickListener(
            OnModelClickListener<CourseMarketCarouseModel_, CourseMarketCarouseModel.CourseMarketItemHolder>
                    onClickListener);

    /**
     * Add a listener for when this model is bound to a view.
     *
     * @param listener A callback that will be invoked when this model is bound to a view. To clear the
     * listener, pass null or call reset.
     */
    CourseMarketCarouseModelBuilder onBind(
            OnModelBoundListener<CourseMarketCarouseModel_, CourseMarketCarouseModel.CourseMarketItemHolder> listener);

    /**
     * Add a listener for when this model is unbound from a view.
     *
     * @param listener A listener that will be invoked when this model is unbound from a view. To clear the
     * listener, pass null or call reset.
     */
    CourseMarketCarouseModelBuilder onUnbind(
            OnModelUnboundListener<CourseMarketCarouseModel_, CourseMarketCarouseModel.CourseMarketItemHolder>
                    listener);

    /**
     * Set this to be a different layout than the default.
     *
     * @param layoutRes The new layout resource id to use for this model.
     */
    CourseMarketCarouseModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Customize how many spans this model takes up in its parent's layout manager. This is only
     * relevant for layout managers that support spans, like GridLayoutManager.
     *
     * @param spanSizeCallback A callback to calculate the span size for this model. Pass null to clear
     *                         the callback.
     */
    CourseMarketCarouseModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Context that the model passes to StImageUtils.loadDefault when binding. The model keeps this
     * reference for as long as it lives.
     */
    CourseMarketCarouseModelBuilder context(Context p0);

    /**
     * Image source passed to StImageUtils.loadDefault for the card image view.
     */
    CourseMarketCarouseModelBuilder pic(String p0);

    /**
     * Card title text. It is set on every bind, so null leaves the title empty.
     */
    CourseMarketCarouseModelBuilder title(String p0);

    /**
     * Description text under the title. It is written on every bind like the title.
     */
    CourseMarketCarouseModelBuilder desc(String p0);

    /**
     * Text for the progress view. It is set on every bind, so null clears text left by an earlier
     * card.
     */
    CourseMarketCarouseModelBuilder progress(String p0);

    /**
     * Text of the status label. It pairs with statusBackgroundDrawable, and leaving both unset
     * shows a blank, unstyled label.
     */
    CourseMarketCarouseModelBuilder statusName(String p0);

    /**
     * Background of the status label. Null removes any background shown by a recycled view.
     */
    CourseMarketCarouseModelBuilder statusBackgroundDrawable(
            Drawable p0);

    /**
     * Background of the "new" badge image view. Null hides the badge by removing its background.
     */
    CourseMarketCarouseModelBuilder newBackgroundDrawable(Drawable p0);
}
