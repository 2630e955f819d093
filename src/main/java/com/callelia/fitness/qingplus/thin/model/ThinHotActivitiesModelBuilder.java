/*
 * Lists the setters that ThinHotActivitiesModel_ implements, each returning the same model so
 * calls chain. The value setters feed the fields that bind reads, and the id overloads give the
 * model its identity for diffing. onBind and onUnbind take listeners typed with the concrete model
 * and its Holder.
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
 * Chainable setters of ThinHotActivitiesModel; each returns the builder.
 */
public interface ThinHotActivitiesModelBuilder {
  ThinHotActivitiesModelBuilder layout(@LayoutRes int layoutRes);
  ThinHotActivitiesModelBuilder id(long id);
  ThinHotActivitiesModelBuilder id(long id1, long id2);
  ThinHotActivitiesModelBuilder id(@NonNull CharSequence key);
  ThinHotActivitiesModelBuilder id(@NonNull CharSequence key, long id);
  ThinHotActivitiesModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);
  ThinHotActivitiesModelBuilder id(@NonNull Number... ids);
  ThinHotActivitiesModelBuilder context(Context context);
  ThinHotActivitiesModelBuilder name(String name);
  /**
   * 1 shows the running label; any other value, including 0, shows ended.
   */
  ThinHotActivitiesModelBuilder activityState(int activityState);
  ThinHotActivitiesModelBuilder bgUrl(String bgUrl);
  /**
   * Only whether this is null affects equals and hashCode.
   */
  ThinHotActivitiesModelBuilder clickListener(View.OnClickListener clickListener);
  ThinHotActivitiesModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  ThinHotActivitiesModelBuilder onBind(OnModelBoundListener<ThinHotActivitiesModel_, ThinHotActivitiesModel.Holder> listener);
  ThinHotActivitiesModelBuilder onUnbind(OnModelUnboundListener<ThinHotActivitiesModel_, ThinHotActivitiesModel.Holder> listener);
}
