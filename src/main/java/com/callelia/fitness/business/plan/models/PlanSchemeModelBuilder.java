/*
 * Fluent setter contract for a plan scheme list item: each call sets one attribute or Epoxy option
 * and returns the builder, so calls chain. Title, description and image URL are plain strings, and
 * the click, bind and unbind listeners receive the concrete model and its holder.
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

/**
 * Builder for generating {@link PlanSchemeModel_} models.
 */
public interface PlanSchemeModelBuilder {

    PlanSchemeModelBuilder title(String title);

    PlanSchemeModelBuilder desc(String desc);

    PlanSchemeModelBuilder imgUrl(String imgUrl);

    /**
     * Takes a listener that is told which model and holder were clicked, unlike the plain View
     * overload below.
     */
    PlanSchemeModelBuilder clickListener(OnModelClickListener<PlanSchemeModel_, PlanSchemeModel.ViewHolder> listener);

    PlanSchemeModelBuilder clickListener(View.OnClickListener listener);

    PlanSchemeModelBuilder id(long id);

    /**
     * The varargs and two-part id overloads combine their parts into one model id.
     */
    PlanSchemeModelBuilder id(@NonNull Number... ids);

    PlanSchemeModelBuilder id(long id1, long id2);

    PlanSchemeModelBuilder id(@NonNull CharSequence key);

    PlanSchemeModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    PlanSchemeModelBuilder id(@NonNull CharSequence key, long id2);

    PlanSchemeModelBuilder layout(@LayoutRes int layoutRes);

    PlanSchemeModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    PlanSchemeModelBuilder onBind(OnModelBoundListener<PlanSchemeModel_, PlanSchemeModel.ViewHolder> listener);

    PlanSchemeModelBuilder onUnbind(OnModelUnboundListener<PlanSchemeModel_, PlanSchemeModel.ViewHolder> listener);

}
