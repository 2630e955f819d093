/*
 * Declares the chainable setters that configure a SportPlanEffectModel_ before it is added to an
 * Epoxy controller, and each one returns the builder so calls can be strung together. The id
 * overloads set the identity used to match models between builds, and layout replaces the default
 * view resource. item supplies the BonusItemDto to show, and the listener methods hook clicks,
 * binding and unbinding.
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
import com.callelia.fitness.business.plan.dto.BonusItemDto;

/**
 * 计划效果
 * Builder class for {@link SportPlanEffectModel_}.
 */
public interface SportPlanEffectModelBuilder {

  /**
   * Folds the first key and any further keys into one id, so the same key sequence gives the same
   * id on every build.
   */
  SportPlanEffectModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  SportPlanEffectModelBuilder id(@NonNull Number... key);

  SportPlanEffectModelBuilder id(long key);

  SportPlanEffectModelBuilder id(@NonNull CharSequence key);

  SportPlanEffectModelBuilder id(long key1, long key2);

  SportPlanEffectModelBuilder id(@NonNull CharSequence key, long key2);

  /**
   * Overrides the layout the model would otherwise use.
   */
  SportPlanEffectModelBuilder layout(@LayoutRes int layoutRes);

  SportPlanEffectModelBuilder item(BonusItemDto item);

  SportPlanEffectModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * The listener is told which model and holder were clicked; in the implementing class this
   * overload and the View.OnClickListener one write the same field, so the later call wins.
   */
  SportPlanEffectModelBuilder clickListener(
      OnModelClickListener<SportPlanEffectModel_, SportPlanEffectModel.ViewHolder> clickListener);

  SportPlanEffectModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The callback runs after each bind.
   */
  SportPlanEffectModelBuilder onBind(
      OnModelBoundListener<SportPlanEffectModel_, SportPlanEffectModel.ViewHolder> listener);

  SportPlanEffectModelBuilder onUnbind(
      OnModelUnboundListener<SportPlanEffectModel_, SportPlanEffectModel.ViewHolder> listener);
}
