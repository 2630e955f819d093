/*
 * Chainable setter contract implemented by HealthManageItemModel_, in which every call returns a
 * builder for further calls. It covers Epoxy's id, layout and span-size options, the bind and
 * unbind callbacks, and the four attributes read in HealthManageItemModel.bind.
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

public interface HealthManageItemModelBuilder {
  /**
   * Callbacks run after each bind and on unbind of the generated model.
   */
  HealthManageItemModelBuilder onBind(OnModelBoundListener<HealthManageItemModel_, HealthManageItemModel.ModelHolder> l);
  HealthManageItemModelBuilder onUnbind(OnModelUnboundListener<HealthManageItemModel_, HealthManageItemModel.ModelHolder> l);
  HealthManageItemModelBuilder id(long id);
  HealthManageItemModelBuilder id(long id1, long id2);
  HealthManageItemModelBuilder id(@NonNull CharSequence key);
  HealthManageItemModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2);
  HealthManageItemModelBuilder id(@NonNull CharSequence key, long id);
  HealthManageItemModelBuilder id(@NonNull Number... id);
  HealthManageItemModelBuilder layout(@LayoutRes int layoutRes);
  HealthManageItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
  HealthManageItemModelBuilder context(Context context);
  /**
   * Two click overloads. The model-aware listener also receives the model and its holder, while
   * the plain one gets only the View.
   */
  HealthManageItemModelBuilder onClickListener(OnModelClickListener<HealthManageItemModel_, HealthManageItemModel.ModelHolder> listener);
  HealthManageItemModelBuilder onClickListener(View.OnClickListener listener);
  HealthManageItemModelBuilder pic(String pic);
  HealthManageItemModelBuilder name(String name);
}
