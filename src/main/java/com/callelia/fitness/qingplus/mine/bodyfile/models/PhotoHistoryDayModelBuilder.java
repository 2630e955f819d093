/*
 * Declares the chained setter contract for a photo history day row. Each call returns the builder,
 * so the activity, the day and month text, the photo list, the listeners, an id and layout options
 * can be set in one expression before the model is added. PhotoHistoryDayModel_ implements it and
 * returns itself.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoDto;

import java.util.ArrayList;

/**
 * Generated file. Do not modify! 
 */
public interface PhotoHistoryDayModelBuilder {

  /**
   * @param listener Called when model is bound
   */
  PhotoHistoryDayModelBuilder onBind(
      OnModelBoundListener<PhotoHistoryDayModel_, PhotoHistoryDayModel.PhotoHistoryDayHolder> listener);

  /**
   * @param listener Called when model is unbound
   */
  PhotoHistoryDayModelBuilder onUnbind(
      OnModelUnboundListener<PhotoHistoryDayModel_, PhotoHistoryDayModel.PhotoHistoryDayHolder> listener);

  PhotoHistoryDayModelBuilder context(Activity context);

  PhotoHistoryDayModelBuilder day(String day);

  PhotoHistoryDayModelBuilder month(String month);

  /**
   * The list is kept by reference and compared by content in equals, so editing it after the model
   * is added changes the model's hash.
   */
  PhotoHistoryDayModelBuilder bodyphotoDtos(ArrayList<BodyPhotoDto> bodyphotoDtos);

  PhotoHistoryDayModelBuilder id(@NonNull CharSequence id, @NonNull CharSequence... otherIds);

  PhotoHistoryDayModelBuilder id(@NonNull CharSequence key, long id);

  PhotoHistoryDayModelBuilder id(long id);

  PhotoHistoryDayModelBuilder layout(@LayoutRes int layoutRes);

  PhotoHistoryDayModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  PhotoHistoryDayModelBuilder id(@NonNull Number... ids);

  PhotoHistoryDayModelBuilder id(@NonNull CharSequence id);

  PhotoHistoryDayModelBuilder id(long key1, long key2);
}
