/*
 * Declares the chained setters for a HealthScaleDayRecordModel row: its three attributes, the
 * usual Epoxy id, layout and span settings, and bind and unbind callbacks. Each method returns the
 * builder, so calls can be chained while a controller adds rows.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.drarebex.dbgreendao.model.ScaleRecord;

public interface HealthScaleDayRecordModelBuilder {
  HealthScaleDayRecordModelBuilder context(Context context);

  HealthScaleDayRecordModelBuilder scaleRecord(ScaleRecord scaleRecord);

  /**
   * Two forms: a plain view long-click listener, or an Epoxy listener that also receives the
   * model, the view and the row position.
   */
  HealthScaleDayRecordModelBuilder onDeleteClickListener(View.OnLongClickListener listener);

  HealthScaleDayRecordModelBuilder onDeleteClickListener(
      OnModelLongClickListener<HealthScaleDayRecordModel_, HealthScaleDayRecordModel.EpoxyHolder> listener);

  /**
   * The id overloads let a row id come from a number, a pair of numbers, text, or text combined
   * with more keys.
   */
  HealthScaleDayRecordModelBuilder id(long id);

  HealthScaleDayRecordModelBuilder id(long id1, long id2);

  HealthScaleDayRecordModelBuilder id(@NonNull CharSequence key);

  HealthScaleDayRecordModelBuilder id(@NonNull CharSequence key, long id);

  HealthScaleDayRecordModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

  HealthScaleDayRecordModelBuilder id(@NonNull Number... ids);

  HealthScaleDayRecordModelBuilder layout(@LayoutRes int viewRes);

  HealthScaleDayRecordModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The bound and unbound callbacks are typed to HealthScaleDayRecordModel_ and its EpoxyHolder,
   * so they receive the concrete model together with its views.
   */
  HealthScaleDayRecordModelBuilder onBind(
      OnModelBoundListener<HealthScaleDayRecordModel_, HealthScaleDayRecordModel.EpoxyHolder> listener);

  HealthScaleDayRecordModelBuilder onUnbind(
      OnModelUnboundListener<HealthScaleDayRecordModel_, HealthScaleDayRecordModel.EpoxyHolder> listener);
}
