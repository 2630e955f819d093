/*
 * Chainable setters for building a roll-message row. Every method returns the builder so calls can
 * be strung together, and CshRollMessageModel_ implements it.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.List;

public interface CshRollMessageModelBuilder {
  /**
   * The id overloads give the model its identity within the controller, built from numbers,
   * strings or a string combined with a number.
   */
  CshRollMessageModelBuilder id(long id);

  CshRollMessageModelBuilder id(long id1, long id2);

  CshRollMessageModelBuilder id(@NonNull CharSequence key);

  CshRollMessageModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2s);

  CshRollMessageModelBuilder id(@NonNull CharSequence key, long id);

  CshRollMessageModelBuilder id(@NonNull Number... ids);

  CshRollMessageModelBuilder layout(@LayoutRes int layoutRes);

  CshRollMessageModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The listener types name CshRollMessageModel_, so the callbacks receive the concrete model
   * together with its CshRollMessageHolder.
   */
  CshRollMessageModelBuilder onBind(
      OnModelBoundListener<CshRollMessageModel_, CshRollMessageModel.CshRollMessageHolder> onModelBoundListener);

  CshRollMessageModelBuilder onUnbind(
      OnModelUnboundListener<CshRollMessageModel_, CshRollMessageModel.CshRollMessageHolder> onModelUnboundListener);

  CshRollMessageModelBuilder context(Context context);

  CshRollMessageModelBuilder onItemClickListener(OnItemClickListener onItemClickListener);

  /**
   * This list is what bind passes to the marquee factory.
   */
  CshRollMessageModelBuilder messageList(List<String> messageList);
}
