/*
 * Declares the chained setters for the empty-state list item: identity, layout and span options,
 * the description, the button label, the click handling, and bind and unbind callbacks. Each
 * setter returns the builder for chaining. Click handling takes either a plain view listener or a
 * model-aware listener typed to this model and its holder.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface VipServiceEmptyModelBuilder {
  VipServiceEmptyModelBuilder id(long id);

  VipServiceEmptyModelBuilder id(@NonNull CharSequence key);

  VipServiceEmptyModelBuilder id(long id1, long id2);

  VipServiceEmptyModelBuilder id(@NonNull CharSequence key, long id);

  /**
   * Joins several non-null string keys into one id.
   */
  VipServiceEmptyModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  VipServiceEmptyModelBuilder id(@NonNull Number... ids);

  VipServiceEmptyModelBuilder layout(@LayoutRes int layoutRes);

  VipServiceEmptyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Text for the description view, applied on bind.
   */
  VipServiceEmptyModelBuilder desc(String desc);

  VipServiceEmptyModelBuilder buttonText(String buttonText);

  /**
   * Takes a plain view click listener, which bind sets directly on the button.
   */
  VipServiceEmptyModelBuilder onClickListener(View.OnClickListener onClickListener);

  /**
   * This overload's callback is typed to the concrete model and its holder, so the handler can use
   * the model's data.
   */
  VipServiceEmptyModelBuilder onClickListener(
      OnModelClickListener<VipServiceEmptyModel_, VipServiceEmptyModel.VipServiceEmptyHolder> listener);

  /**
   * Called with the model and holder after each bind.
   */
  VipServiceEmptyModelBuilder onBind(
      OnModelBoundListener<VipServiceEmptyModel_, VipServiceEmptyModel.VipServiceEmptyHolder> listener);

  /**
   * Called with the model and holder when the view is unbound.
   */
  VipServiceEmptyModelBuilder onUnbind(
      OnModelUnboundListener<VipServiceEmptyModel_, VipServiceEmptyModel.VipServiceEmptyHolder> listener);
}
