/*
 * Declares the chained configuration calls made on a recommended-goods list row before it is
 * added: its layout, a stable id, the goods item, the modelFrom value, a span-size callback, and
 * bind and unbind listeners. RecommendGoodsModel_ implements all of them.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.RecommendGoodsDto;

/**
 * Chainable setters of RecommendGoodsModel; each returns the builder.
 */
public interface RecommendGoodsModelBuilder {
  RecommendGoodsModelBuilder layout(@LayoutRes int layoutRes);
  /**
   * Each id overload is a different way to form the row's stable id, and RecommendGoodsModel_
   * hands each one straight to EpoxyModel's matching id method.
   */
  RecommendGoodsModelBuilder id(long id);
  RecommendGoodsModelBuilder id(long id1, long id2);
  RecommendGoodsModelBuilder id(@NonNull CharSequence key);
  RecommendGoodsModelBuilder id(@NonNull CharSequence key, long id);
  RecommendGoodsModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);
  RecommendGoodsModelBuilder id(@NonNull Number... ids);
  RecommendGoodsModelBuilder item(RecommendGoodsDto item);
  RecommendGoodsModelBuilder modelFrom(int modelFrom);
  RecommendGoodsModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  RecommendGoodsModelBuilder onBind(OnModelBoundListener<RecommendGoodsModel_, RecommendGoodsModel.Holder> listener);
  RecommendGoodsModelBuilder onUnbind(OnModelUnboundListener<RecommendGoodsModel_, RecommendGoodsModel.Holder> listener);
}
