/*
 * Lists the chainable setters an EpoxyController uses to configure a hot-activity row;
 * HotActivitiesModel_ implements every one and returns itself, so calls can be strung together.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface HotActivitiesModelBuilder {
  HotActivitiesModelBuilder context(Context context);

  HotActivitiesModelBuilder name(String name);

  /**
   * Part of equality, so a state that changes between builds makes the row rebind with the other
   * label.
   */
  HotActivitiesModelBuilder activityState(int activityState);

  HotActivitiesModelBuilder bgUrl(String bgUrl);

  /**
   * Only whether a listener is set, not which one, affects equality.
   */
  HotActivitiesModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Each id overload sets the stable id the controller uses to match this row across builds.
   */
  HotActivitiesModelBuilder id(long id);

  HotActivitiesModelBuilder id(@NonNull Number... ids);

  HotActivitiesModelBuilder id(long id1, long id2);

  HotActivitiesModelBuilder id(@NonNull CharSequence key);

  HotActivitiesModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  HotActivitiesModelBuilder id(@NonNull CharSequence key, long id);

  HotActivitiesModelBuilder layout(@LayoutRes int layoutRes);

  HotActivitiesModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The bound listener runs after bind, before the post-bind state check.
   */
  HotActivitiesModelBuilder onBind(OnModelBoundListener<HotActivitiesModel_, HotActivitiesModel.HotActivitiesHolder> onModelBoundListener);

  HotActivitiesModelBuilder onUnbind(OnModelUnboundListener<HotActivitiesModel_, HotActivitiesModel.HotActivitiesHolder> onModelUnboundListener);
}
