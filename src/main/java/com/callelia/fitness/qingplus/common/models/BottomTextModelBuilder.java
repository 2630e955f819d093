/*
 * Chainable setter contract for the bottom text row, implemented by BottomTextModel_, whose
 * overrides return the concrete model type. It covers the two attributes, every Epoxy id form, the
 * layout, the span size and the bind and unbind callbacks; show and hide are on the model but not
 * in this interface.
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

public interface BottomTextModelBuilder {

  BottomTextModelBuilder onClickListener(View.OnClickListener onClickListener);

  /**
   * Model-aware form: the implementation wraps this listener into a plain View.OnClickListener and
   * stores it in the same field as the other overload, so whichever is called last wins.
   */
  BottomTextModelBuilder onClickListener(
      OnModelClickListener<BottomTextModel_, BottomTextModel.ModelHolder> listener);

  BottomTextModelBuilder text(String text);

  BottomTextModelBuilder id(long id);

  BottomTextModelBuilder id(@NonNull Number... ids);

  BottomTextModelBuilder id(long id, long id2);

  BottomTextModelBuilder id(@NonNull CharSequence key);

  BottomTextModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  BottomTextModelBuilder id(@NonNull CharSequence key, long id);

  BottomTextModelBuilder layout(@LayoutRes int layoutRes);

  BottomTextModelBuilder onBind(
      OnModelBoundListener<BottomTextModel_, BottomTextModel.ModelHolder> listener);

  BottomTextModelBuilder onUnbind(
      OnModelUnboundListener<BottomTextModel_, BottomTextModel.ModelHolder> listener);

  BottomTextModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
