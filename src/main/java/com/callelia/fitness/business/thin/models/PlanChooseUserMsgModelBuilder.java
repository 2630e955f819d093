/*
 * Declares the chainable setters a controller uses to configure a user-message model. It covers
 * its two attributes, several id forms, layout and span settings, and the bind and unbind
 * listeners. Each method returns the builder so calls chain. The listener types name
 * PlanChooseUserMsgModel_, which implements this interface.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.thin.dto.siriplanchoose.ShowDataSiriDto;

public interface PlanChooseUserMsgModelBuilder {
  PlanChooseUserMsgModelBuilder item(ShowDataSiriDto item);

  PlanChooseUserMsgModelBuilder tarentoType(int tarentoType);

  /**
   * The id forms accept a number, numbers, two longs, or a string key with optional extra keys or
   * a numeric sub-key.
   */
  PlanChooseUserMsgModelBuilder id(long id);

  PlanChooseUserMsgModelBuilder id(@NonNull Number... ids);

  PlanChooseUserMsgModelBuilder id(long id1, long id2);

  PlanChooseUserMsgModelBuilder id(@NonNull CharSequence key);

  PlanChooseUserMsgModelBuilder id(@NonNull CharSequence key,
      @NonNull CharSequence... otherKeys);

  PlanChooseUserMsgModelBuilder id(@NonNull CharSequence key,
      long secondaryKey);

  PlanChooseUserMsgModelBuilder layout(@LayoutRes int layoutRes);

  PlanChooseUserMsgModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Setting a listener is recorded like an attribute on the implementing model, where its presence
   * takes part in equality.
   */
  PlanChooseUserMsgModelBuilder onBind(OnModelBoundListener<PlanChooseUserMsgModel_, PlanChooseUserMsgModel.MessageHolder> listener);

  PlanChooseUserMsgModelBuilder onUnbind(OnModelUnboundListener<PlanChooseUserMsgModel_, PlanChooseUserMsgModel.MessageHolder> listener);
}
