/*
 * Declares the chainable setters for every TagModel attribute, plus Epoxy's id, layout, span-size
 * and bind/unbind hooks. Each method returns the builder so calls can be chained, and TagModel_
 * implements all of them.
 */
package com.callelia.fitness.qingplus.common.models;

import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface TagModelBuilder {

    /**
     * The id overloads give the same model identity from a long, two longs, text keys, text with a
     * long, or several numbers.
     */
    TagModelBuilder id(long p0);

    TagModelBuilder id(long p0, long p1);

    TagModelBuilder id(@NonNull CharSequence p0);

    TagModelBuilder id(@NonNull CharSequence p0, long p1);

    TagModelBuilder id(@NonNull CharSequence p0,
                       @NonNull CharSequence... p1);

    TagModelBuilder id(@NonNull Number... p0);

    TagModelBuilder layout(@LayoutRes int p0);

    TagModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback p0);

    TagModelBuilder onBind(OnModelBoundListener<TagModel_, TagModel.TagHolder> p0);

    TagModelBuilder onUnbind(OnModelUnboundListener<TagModel_, TagModel.TagHolder> p0);

    /**
     * name and remark set the row's two texts. An empty remark makes the row non-clickable.
     */
    TagModelBuilder name(String p0);

    TagModelBuilder remark(String p0);

    /**
     * Chooses the remark label and the click destination. Types 4, 6 and 14 have special handling
     * in TagModel.
     */
    TagModelBuilder type(int p0);

    /**
     * A value of 0 keeps the layout's own background.
     */
    TagModelBuilder backgroundColor(int p0);

    TagModelBuilder textColor(int p0);

    TagModelBuilder textSize(int p0);

    TagModelBuilder viewHeight(int p0);

    /**
     * The model-aware listener form is wrapped into a plain View.OnClickListener before it is
     * stored.
     */
    TagModelBuilder clickListener(
            OnModelClickListener<TagModel_, TagModel.TagHolder> p0);

    TagModelBuilder clickListener(View.OnClickListener p0);

    TagModelBuilder isHotTopic(boolean p0);

    TagModelBuilder remarkDrawable(Drawable p0);

    TagModelBuilder remarkTextColor(int p0);
}
