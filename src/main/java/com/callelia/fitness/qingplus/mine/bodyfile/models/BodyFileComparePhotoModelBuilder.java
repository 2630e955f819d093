/*
 * Declares the chained setters for a compare-photo list item: ids, layout, bind and unbind
 * listeners, span size, and its two attributes. Each method returns the builder, so calls can
 * follow one another in a single expression.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoDto;

import java.util.List;

public interface BodyFileComparePhotoModelBuilder {
    BodyFileComparePhotoModelBuilder id(long id);

    BodyFileComparePhotoModelBuilder id(@NonNull Number... ids);

    BodyFileComparePhotoModelBuilder id(long key1, long key2);

    BodyFileComparePhotoModelBuilder id(@NonNull CharSequence key);

    BodyFileComparePhotoModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2);

    BodyFileComparePhotoModelBuilder id(@NonNull CharSequence key, long id);

    BodyFileComparePhotoModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The listener receives the concrete model type, which gives it access to the attribute
     * getters.
     */
    BodyFileComparePhotoModelBuilder onBind(OnModelBoundListener<BodyFileComparePhotoModel_, BodyFileComparePhotoModel.BodyFileComparePhotoHolder> listener);

    BodyFileComparePhotoModelBuilder onUnbind(OnModelUnboundListener<BodyFileComparePhotoModel_, BodyFileComparePhotoModel.BodyFileComparePhotoHolder> listener);

    BodyFileComparePhotoModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    BodyFileComparePhotoModelBuilder context(Activity context);

    /**
     * Stores the photo list that decides between the hint text and the photo grid when the item is
     * bound.
     */
    BodyFileComparePhotoModelBuilder bodyphotoDtos(List<BodyPhotoDto> bodyphotoDtos);
}
