/*
 * Chained setters for building a section title model, implemented by the generated
 * ServeTitleModel_, each returning the builder so calls can be strung together in an Epoxy
 * controller.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface ServeTitleModelBuilder {
  /**
   * The id overloads set the Epoxy id that lets the list match this row across rebuilds.
   */
  ServeTitleModelBuilder id(long id);

  ServeTitleModelBuilder id(long id1, long id2);

  ServeTitleModelBuilder id(@NonNull CharSequence key);

  ServeTitleModelBuilder id(@NonNull CharSequence key1, long id);

  ServeTitleModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys);

  ServeTitleModelBuilder id(@NonNull Number... keys);

  ServeTitleModelBuilder layout(@LayoutRes int layoutRes);

  ServeTitleModelBuilder onBind(
      OnModelBoundListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder> listener);

  ServeTitleModelBuilder onUnbind(
      OnModelUnboundListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder> listener);

  ServeTitleModelBuilder onClickListener(
      OnModelClickListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder> listener);

  ServeTitleModelBuilder onClickListener(View.OnClickListener onClickListener);

  /**
   * A null title or subtitle is shown as empty text by ServeTitleModel.bind.
   */
  ServeTitleModelBuilder title(String title);

  ServeTitleModelBuilder subTitle(String subTitle);

  /**
   * Takes a View visibility constant such as View.VISIBLE or View.GONE, passed straight to
   * setVisibility on the subtitle; the default is View.GONE.
   */
  ServeTitleModelBuilder subTitleVisible(int subTitleVisible);

  ServeTitleModelBuilder onTitleClickListener(
      OnModelClickListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder> listener);

  /**
   * Listener for taps on the title text itself, set on every bind, so null removes any listener a
   * recycled row had.
   */
  ServeTitleModelBuilder onTitleClickListener(View.OnClickListener onTitleClickListener);

  ServeTitleModelBuilder operationVisible(int operationVisible);

  ServeTitleModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
