/*
 * Declares the chainable setters a caller uses to configure one PartnerApplyItemModel row:
 * identity, layout, each attribute of the model, its four click listeners, span size and bind
 * hooks. Every method returns the builder, so calls can be strung together in one expression.
 */
package com.callelia.fitness.business.partner.model;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.partner.vo.InvitationVO;

public interface PartnerApplyItemModelBuilder {
  /**
   * The id overloads give the row a stable identity for diffing. Keys or numbers passed together
   * are combined into one id, so two rows given the same values are treated as the same row.
   */
  PartnerApplyItemModelBuilder id(@NonNull CharSequence key);

  PartnerApplyItemModelBuilder id(@NonNull CharSequence p0, @NonNull CharSequence... p1);

  PartnerApplyItemModelBuilder id(long id);

  PartnerApplyItemModelBuilder id(@NonNull CharSequence key, long id);

  PartnerApplyItemModelBuilder id(@NonNull Number... ids);

  PartnerApplyItemModelBuilder id(long id1, long id2);

  /**
   * Replaces, for this row only, the layout named in the model's class annotation.
   */
  PartnerApplyItemModelBuilder layout(@LayoutRes int layoutRes);

  PartnerApplyItemModelBuilder item(InvitationVO item);

  PartnerApplyItemModelBuilder context(Context context);

  PartnerApplyItemModelBuilder showAcceptButton(boolean showAcceptButton);

  PartnerApplyItemModelBuilder showIgnoreButton(boolean showIgnoreButton);

  PartnerApplyItemModelBuilder showSendButton(boolean showSendButton);

  PartnerApplyItemModelBuilder disableSendButton(boolean disableSendButton);

  /**
   * Each listener has two forms. The OnModelClickListener form also receives the model, its holder
   * and its position, while the View.OnClickListener form gets only the clicked view. Both fill
   * the same attribute, so the later call wins.
   */
  PartnerApplyItemModelBuilder onAvatarClickListener(
      OnModelClickListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener);

  PartnerApplyItemModelBuilder onAvatarClickListener(
      View.OnClickListener onAvatarClickListener);

  PartnerApplyItemModelBuilder onAcceptApplyClickListener(
      OnModelClickListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener);

  PartnerApplyItemModelBuilder onAcceptApplyClickListener(
      View.OnClickListener onAcceptApplyClickListener);

  PartnerApplyItemModelBuilder onIgnoreApplyClickListener(
      OnModelClickListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener);

  PartnerApplyItemModelBuilder onIgnoreApplyClickListener(
      View.OnClickListener onIgnoreApplyClickListener);

  PartnerApplyItemModelBuilder onSendApplyClickListener(
      OnModelClickListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener);

  PartnerApplyItemModelBuilder onSendApplyClickListener(
      View.OnClickListener onSendApplyClickListener);

  /**
   * Lets a grid give this row a different span count; null keeps the default span.
   */
  PartnerApplyItemModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * onBind runs after the model has bound its holder, and onUnbind runs when the holder is
   * released. A listener here therefore sees views that bind has already filled.
   */
  PartnerApplyItemModelBuilder onBind(
      OnModelBoundListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener);

  PartnerApplyItemModelBuilder onUnbind(
      OnModelUnboundListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener);
}
