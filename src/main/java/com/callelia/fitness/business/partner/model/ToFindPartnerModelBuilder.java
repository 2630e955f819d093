/*
 * Lists the chainable setters that ToFindPartnerModel_ implements. Each one returns the builder,
 * so calls can be joined into one expression.
 */
package com.callelia.fitness.business.partner.model;

import android.view.View;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface ToFindPartnerModelBuilder {

  /**
   * Each click has two overloads. A plain View.OnClickListener is stored as it is, while the
   * OnModelClickListener form also receives the model when the view is clicked.
   */
  ToFindPartnerModelBuilder onWeixinFindClickListener(
      View.OnClickListener onWeixinFindClickListener);

  ToFindPartnerModelBuilder onWeixinFindClickListener(
      OnModelClickListener<ToFindPartnerModel_, ToFindPartnerModel.ToFindPartnerHolder> onWeixinFindClickListener);

  ToFindPartnerModelBuilder onAppFindClickListener(View.OnClickListener onAppFindClickListener);

  ToFindPartnerModelBuilder onAppFindClickListener(
      OnModelClickListener<ToFindPartnerModel_, ToFindPartnerModel.ToFindPartnerHolder> onAppFindClickListener);

  /**
   * The six id overloads build the model id from numbers, text or both. Models with the same id
   * are treated as the same row across updates.
   */
  ToFindPartnerModelBuilder id(long id);

  ToFindPartnerModelBuilder id(@android.support.annotation.NonNull java.lang.Number... ids);

  ToFindPartnerModelBuilder id(long key1, long key2);

  ToFindPartnerModelBuilder id(@android.support.annotation.NonNull java.lang.CharSequence key);

  ToFindPartnerModelBuilder id(
      @android.support.annotation.NonNull java.lang.CharSequence key,
      @android.support.annotation.NonNull java.lang.CharSequence... otherKeys);

  ToFindPartnerModelBuilder id(@android.support.annotation.NonNull java.lang.CharSequence key,
      long otherKey);

  /**
   * Replaces the default layout resource for this model.
   */
  ToFindPartnerModelBuilder layout(@android.support.annotation.LayoutRes int layoutRes);

  ToFindPartnerModelBuilder spanSizeOverride(
      @android.support.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * The bound listener runs after the holder is bound and the unbound listener after it is
   * unbound.
   */
  ToFindPartnerModelBuilder onBind(
      OnModelBoundListener<ToFindPartnerModel_, ToFindPartnerModel.ToFindPartnerHolder> listener);

  ToFindPartnerModelBuilder onUnbind(
      OnModelUnboundListener<ToFindPartnerModel_, ToFindPartnerModel.ToFindPartnerHolder> listener);
}
