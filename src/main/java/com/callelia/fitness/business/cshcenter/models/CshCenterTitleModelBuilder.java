/*
 * Declares the setters for the CshCenterTitleModel_ type named in its listener signatures. These
 * are Epoxy's id overloads, layout, the bind and unbind listeners and span size, followed by one
 * setter per model attribute.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.cshcenter.dto.CustomerCategoryDTO;
import me.yokeyword.fragmentation.SupportActivity;

import java.util.List;

/**
 * Setters return the builder so calls can be chained when adding the model to a controller.
 */
public interface CshCenterTitleModelBuilder {
  CshCenterTitleModelBuilder id(long id);

  /**
   * The id overloads offer different ways to form one model id: from numbers, from a string key,
   * or from a key combined with further keys or a number.
   */
  CshCenterTitleModelBuilder id(long id1, long id2);

  CshCenterTitleModelBuilder id(@NonNull CharSequence key);

  CshCenterTitleModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2Varargs);

  CshCenterTitleModelBuilder id(@NonNull CharSequence key, long id);

  CshCenterTitleModelBuilder id(@NonNull Number... ids);

  CshCenterTitleModelBuilder layout(@LayoutRes int layoutRes);

  CshCenterTitleModelBuilder onBind(
      OnModelBoundListener<CshCenterTitleModel_, CshCenterTitleModel.ModelHolder> listener);

  CshCenterTitleModelBuilder onUnbind(
      OnModelUnboundListener<CshCenterTitleModel_, CshCenterTitleModel.ModelHolder> listener);

  CshCenterTitleModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  CshCenterTitleModelBuilder context(SupportActivity context);

  CshCenterTitleModelBuilder workTime(String workTime);

  CshCenterTitleModelBuilder customerCategoryDTOS(List<CustomerCategoryDTO> customerCategoryDTOS);
}
