/*
 * Fluent builder contract that the generated CommonTitleModel_ implements, so callers can set the
 * id, layout, span size, text, visibility and listeners of a title row in one chain. Every method
 * returns the builder itself.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface CommonTitleModelBuilder {
  /**
   * The id overloads combine numbers or keys into the single model id Epoxy uses to match rows
   * between builds.
   */
  CommonTitleModelBuilder id(long id);

  CommonTitleModelBuilder id(long id1, long id2);

  CommonTitleModelBuilder id(@NonNull CharSequence key);

  CommonTitleModelBuilder id(@NonNull CharSequence key, long id);

  CommonTitleModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  CommonTitleModelBuilder id(@NonNull Number... ids);

  CommonTitleModelBuilder layout(@LayoutRes int layoutRes);

  CommonTitleModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Model-aware overload. The implementation wraps it into the View.OnClickListener used for the
   * see-more text, and null clears it.
   */
  CommonTitleModelBuilder onClickListener(OnModelClickListener<CommonTitleModel_, CommonTitleModel.ViewHolder> listener);

  CommonTitleModelBuilder onClickListener(View.OnClickListener listener);

  CommonTitleModelBuilder onTitleClickListener(OnModelClickListener<CommonTitleModel_, CommonTitleModel.ViewHolder> listener);

  CommonTitleModelBuilder onTitleClickListener(View.OnClickListener listener);

  CommonTitleModelBuilder title(String title);

  CommonTitleModelBuilder operationText(String operationText);

  /**
   * Passed straight to setVisibility in bind, so it expects a View visibility constant.
   */
  CommonTitleModelBuilder operationVisible(int operationVisible);

  CommonTitleModelBuilder onBind(
      OnModelBoundListener<CommonTitleModel_, CommonTitleModel.ViewHolder> listener);

  CommonTitleModelBuilder onUnbind(
      OnModelUnboundListener<CommonTitleModel_, CommonTitleModel.ViewHolder> listener);
}
