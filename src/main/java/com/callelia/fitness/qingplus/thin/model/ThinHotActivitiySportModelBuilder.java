/*
 * Declares the setter chain that ThinHotActivitiySportModel_ implements, each call returning the
 * same model typed as this interface. The context, name, time, picUrl and onClickListener setters
 * fill the fields that bind reads. The six id overloads each set the model's id, from longs,
 * numbers or strings.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Chainable setters of ThinHotActivitiySportModel; each returns the builder.
 */
public interface ThinHotActivitiySportModelBuilder {
  ThinHotActivitiySportModelBuilder layout(@LayoutRes int layoutRes);
  ThinHotActivitiySportModelBuilder id(long id);
  ThinHotActivitiySportModelBuilder id(long id1, long id2);
  ThinHotActivitiySportModelBuilder id(@NonNull CharSequence key);
  ThinHotActivitiySportModelBuilder id(@NonNull CharSequence key, long id);
  ThinHotActivitiySportModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);
  ThinHotActivitiySportModelBuilder id(@NonNull Number... ids);
  ThinHotActivitiySportModelBuilder context(Context context);
  ThinHotActivitiySportModelBuilder name(String name);
  /**
   * Shown as given in the time view, with no formatting.
   */
  ThinHotActivitiySportModelBuilder time(String time);
  ThinHotActivitiySportModelBuilder picUrl(String picUrl);
  /**
   * Null-ness is all that equals and hashCode see of this listener.
   */
  ThinHotActivitiySportModelBuilder onClickListener(View.OnClickListener onClickListener);
  ThinHotActivitiySportModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  /**
   * The listener receives the concrete ThinHotActivitiySportModel_, its Holder and the position.
   */
  ThinHotActivitiySportModelBuilder onBind(OnModelBoundListener<ThinHotActivitiySportModel_, ThinHotActivitiySportModel.Holder> listener);
  ThinHotActivitiySportModelBuilder onUnbind(OnModelUnboundListener<ThinHotActivitiySportModel_, ThinHotActivitiySportModel.Holder> listener);
}
