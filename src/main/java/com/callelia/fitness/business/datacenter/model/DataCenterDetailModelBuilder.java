/*
 * Fluent setter contract for the generated DataCenterDetailModel_. Each method returns the builder
 * so calls chain. The ids identify the row to Epoxy, and the attribute setters feed bindData.
 */
package com.callelia.fitness.business.datacenter.model;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.datacenter.dto.DCDetailDataListItemModel;

public interface DataCenterDetailModelBuilder {
  /**
   * Id overloads let a row be keyed by numbers, strings or a mix of both. Epoxy uses the id to
   * match rows across rebuilds, so it should stay stable for the same entry.
   */
  DataCenterDetailModelBuilder id(long id);

  DataCenterDetailModelBuilder id(long id1, long id2);

  DataCenterDetailModelBuilder id(@NonNull CharSequence key);

  DataCenterDetailModelBuilder id(@NonNull CharSequence key, long id);

  DataCenterDetailModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2s);

  DataCenterDetailModelBuilder id(@NonNull Number... ids);

  /**
   * Replaces the default row layout. The replacement must still contain every view the holder
   * binds.
   */
  DataCenterDetailModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Lets a grid row span more or fewer columns than the default.
   */
  DataCenterDetailModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the model's matching fields. Used together, they decide the row's text, icon and date
   * visibility.
   */
  DataCenterDetailModelBuilder item(DCDetailDataListItemModel item);

  DataCenterDetailModelBuilder type(int type);

  DataCenterDetailModelBuilder tabIndex(int tabIndex);

  DataCenterDetailModelBuilder isShowDate(boolean isShowDate);

  /**
   * Hooks run after Epoxy binds the row or before it releases it.
   */
  DataCenterDetailModelBuilder onBind(
      OnModelBoundListener<DataCenterDetailModel_, DataCenterDetailModel.DataCenterDetailHolder> listener);

  DataCenterDetailModelBuilder onUnbind(
      OnModelUnboundListener<DataCenterDetailModel_, DataCenterDetailModel.DataCenterDetailHolder> listener);
}
