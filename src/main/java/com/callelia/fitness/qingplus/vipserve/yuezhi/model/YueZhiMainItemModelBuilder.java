/*
 * Declares chained setters for a course row model, each returning the builder so calls can be
 * strung together, as the activity does with context, yueZhiCourseDTO and onClickListener. The id
 * overloads give a row its identity from numbers or text. The listener overloads attach bind,
 * unbind and click callbacks typed to YueZhiMainItemModel_ and its holder.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.model;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseDTO;

public interface YueZhiMainItemModelBuilder {
    YueZhiMainItemModelBuilder id(@NonNull Number... numbers);

    YueZhiMainItemModelBuilder id(long value);

    YueZhiMainItemModelBuilder id(long value, long value2);

    YueZhiMainItemModelBuilder id(@NonNull CharSequence value);

    YueZhiMainItemModelBuilder id(@NonNull CharSequence value, long value2);

    YueZhiMainItemModelBuilder id(@NonNull CharSequence value, @NonNull CharSequence... charSequences);

    YueZhiMainItemModelBuilder layout(@LayoutRes int number);

    YueZhiMainItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    YueZhiMainItemModelBuilder context(Context context);

    YueZhiMainItemModelBuilder yueZhiCourseDTO(YueZhiCourseDTO yueZhiCourseDTO);

    /**
     * This is the plain View overload the activity uses; the overload below takes a listener that
     * also receives the row model and holder.
     */
    YueZhiMainItemModelBuilder onClickListener(View.OnClickListener onClickListener);

    YueZhiMainItemModelBuilder onBind(OnModelBoundListener<YueZhiMainItemModel_, YueZhiMainItemModel.ModelHolder> listener);
    YueZhiMainItemModelBuilder onClickListener(OnModelClickListener<YueZhiMainItemModel_, YueZhiMainItemModel.ModelHolder> listener);

    YueZhiMainItemModelBuilder onUnbind(OnModelUnboundListener<YueZhiMainItemModel_, YueZhiMainItemModel.ModelHolder> listener);
}
