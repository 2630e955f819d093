/*
 * Fluent setter contract for the title model: each method returns the builder so calls chain, and
 * HealthManageTitleModel_ implements every one by storing the value and returning itself.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Builder interface implemented by {@link com.callelia.fitness.qingplus.vipserve.models.HealthManageTitleModel_}.
 */
public interface HealthManageTitleModelBuilder {

  HealthManageTitleModelBuilder context(Context context);

  HealthManageTitleModelBuilder onClickListener(View.OnClickListener onClickListener);

  /**
   * The model-aware listener overload is stored wrapped as a plain View.OnClickListener, so both
   * overloads write the same field and the last call wins.
   */
  HealthManageTitleModelBuilder onClickListener(OnModelClickListener<HealthManageTitleModel_, HealthManageTitleModel.ModelHolder> onClickListener);

  HealthManageTitleModelBuilder bonus(double bonus);

  /**
   * All id overloads set the single Epoxy id that matches this row between builds; the variants
   * differ only in whether that id comes from numbers or strings.
   */
  HealthManageTitleModelBuilder id(long id);

  HealthManageTitleModelBuilder id(long id1, long id2);

  HealthManageTitleModelBuilder id(@NonNull CharSequence key);

  HealthManageTitleModelBuilder id(@NonNull CharSequence key, long id);

  HealthManageTitleModelBuilder id(@NonNull CharSequence s, @NonNull CharSequence... others);

  HealthManageTitleModelBuilder id(@NonNull Number... ids);

  HealthManageTitleModelBuilder layout(@LayoutRes int res);

  HealthManageTitleModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanCallback);

  /**
   * Only one bound and one unbound listener are kept; a later call replaces the earlier one.
   */
  HealthManageTitleModelBuilder onBind(OnModelBoundListener<HealthManageTitleModel_, HealthManageTitleModel.ModelHolder> onModelBoundListener);

  HealthManageTitleModelBuilder onUnbind(OnModelUnboundListener<HealthManageTitleModel_, HealthManageTitleModel.ModelHolder> onModelUnboundListener);
}
