/*
 * Lists the chainable setters used to build a course search result row. Each returns the builder,
 * so id, layout, bind listeners and the row's display attributes can be set in one expression.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface CourseMarketSearchItemModelBuilder {

    /**
     * The id overloads take numbers, character sequences or mixes of them as the row's identity
     * key.
     */
    CourseMarketSearchItemModelBuilder id(long p0);

    CourseMarketSearchItemModelBuilder id(long p0, long p1);

    CourseMarketSearchItemModelBuilder id(@NonNull CharSequence p0);

    CourseMarketSearchItemModelBuilder id(@NonNull CharSequence p0, long p1);

    CourseMarketSearchItemModelBuilder id(@NonNull CharSequence p0, @NonNull CharSequence... p1);

    CourseMarketSearchItemModelBuilder id(@NonNull Number... p0);

    CourseMarketSearchItemModelBuilder layout(@LayoutRes int p0);

    CourseMarketSearchItemModelBuilder onBind(OnModelBoundListener<CourseMarketSearchItemModel_, CourseMarketSearchItemModel.CourseMarketSearchItemHolder> p0);

    CourseMarketSearchItemModelBuilder onUnbind(OnModelUnboundListener<CourseMarketSearchItemModel_, CourseMarketSearchItemModel.CourseMarketSearchItemHolder> p0);

    CourseMarketSearchItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback p0);

    CourseMarketSearchItemModelBuilder context(Context p0);

    CourseMarketSearchItemModelBuilder picUrl(String p0);

    CourseMarketSearchItemModelBuilder title(String p0);

    CourseMarketSearchItemModelBuilder desc(String p0);

    /**
     * keywords selects the part of the title to highlight; leaving it empty shows the title
     * unmarked.
     */
    CourseMarketSearchItemModelBuilder keywords(String p0);

    /**
     * There are two click overloads: this one takes a plain view listener, and the next takes a
     * listener typed on the model and its holder.
     */
    CourseMarketSearchItemModelBuilder onClickListener(View.OnClickListener p0);

    CourseMarketSearchItemModelBuilder onClickListener(OnModelClickListener<CourseMarketSearchItemModel_, CourseMarketSearchItemModel.CourseMarketSearchItemHolder> p0);
}
