/*
 * Chainable setters for a VIP service row model, which MyVipServiceModel_ implements.
 * myVipServiceDto and context fill the fields the row's bind reads, and onBind and onUnbind attach
 * callbacks that run after bind and after unbind.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mine.personal.vo.MyVipServiceDto;

/**
 * Chained setup for one VIP service row. Every setter returns the builder.
 */
public interface MyVipServiceModelBuilder {
  MyVipServiceModelBuilder id(long id);

  MyVipServiceModelBuilder id(@NonNull CharSequence key);

  MyVipServiceModelBuilder id(long id1, long id2);

  MyVipServiceModelBuilder id(@NonNull CharSequence key, long id);

  /**
   * The first key and every further key are hashed in order into one id, so the order of the keys
   * changes the id.
   */
  MyVipServiceModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  MyVipServiceModelBuilder id(@NonNull Number... ids);

  MyVipServiceModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * When set, the callback decides how many grid columns the row spans.
   */
  MyVipServiceModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  MyVipServiceModelBuilder myVipServiceDto(MyVipServiceDto myVipServiceDto);

  MyVipServiceModelBuilder context(Activity context);

  MyVipServiceModelBuilder onBind(OnModelBoundListener<MyVipServiceModel_, MyVipServiceModel.MyVipServiceHolder> listener);

  MyVipServiceModelBuilder onUnbind(OnModelUnboundListener<MyVipServiceModel_, MyVipServiceModel.MyVipServiceHolder> listener);
}
