/*
 * Extends HotActivitiesModel with the state handling an EpoxyController depends on. Each attribute
 * gets a chainable setter and a getter, addTo registers the model for debug validation, and the
 * bind hooks check that nothing changed since it was added. equals and hashCode cover the
 * attributes so diffing can decide whether a row must be rebound, and reset returns every own
 * field, activityState included, to its default.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Adds change tracking, bind listeners and value equality on top of HotActivitiesModel. Every setter calls onMutation() before it writes.
 */
@SuppressWarnings("unchecked")
public class HotActivitiesModel_ extends HotActivitiesModel implements GeneratedModel<HotActivitiesModel.HotActivitiesHolder>, HotActivitiesModelBuilder {
  /**
   * Called after each bind with the model, holder and position; only its presence counts in
   * equality.
   */
  private OnModelBoundListener<HotActivitiesModel_, HotActivitiesModel.HotActivitiesHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HotActivitiesModel_, HotActivitiesModel.HotActivitiesHolder> onModelUnboundListener_epoxyGeneratedModel;

  public HotActivitiesModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Snapshots the state right after the controller has taken the model, for the later bind-time
    // comparisons.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HotActivitiesModel.HotActivitiesHolder object, final int position) {
    // Triggers when a setter ran after addTo, such as name(...) called on a model already handed
    // to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HotActivitiesModel.HotActivitiesHolder object, int position) {
    // The listener is invoked before the post-bind check, so edits it makes are reported too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HotActivitiesModel_ onBind(OnModelBoundListener<HotActivitiesModel_, HotActivitiesModel.HotActivitiesHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HotActivitiesModel.HotActivitiesHolder object) {
    // Base unbind runs first, then the unbind listener, which still receives the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HotActivitiesModel_ onUnbind(OnModelUnboundListener<HotActivitiesModel_, HotActivitiesModel.HotActivitiesHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HotActivitiesModel_ context(Context context) {
    // context joins equals and hashCode through Context.equals, so supplying another Context
    // object marks the row as changed even with the same text and image.
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public HotActivitiesModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return name;
  }

  @Override
  public HotActivitiesModel_ activityState(int activityState) {
    // Compared and hashed as a plain int; bind decides how it is shown by comparing it with the
    // running constant.
    onMutation();
    this.activityState = activityState;
    return this;
  }

  public int activityState() {
    return activityState;
  }

  @Override
  public HotActivitiesModel_ bgUrl(String bgUrl) {
    onMutation();
    this.bgUrl = bgUrl;
    return this;
  }

  public String bgUrl() {
    return bgUrl;
  }

  @Override
  public HotActivitiesModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public HotActivitiesModel_ id(long id) {
    // The id, layout, span and visibility overrides delegate to super and only narrow the return
    // type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public HotActivitiesModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HotActivitiesModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HotActivitiesModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HotActivitiesModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HotActivitiesModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HotActivitiesModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HotActivitiesModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HotActivitiesModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HotActivitiesModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HotActivitiesModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HotActivitiesModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    name = null;
    // Restores the int default 0, which bind shows as ended.
    activityState = 0;
    bgUrl = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HotActivitiesModel_)) return false;
    if (!super.equals(o)) return false;
    HotActivitiesModel_ that = (HotActivitiesModel_) o;
    // Bind listeners count by presence, so different non-null listeners compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    // Any two different states are unequal, even 2 and 3, which bind both shows as ended.
    if (activityState != that.activityState) {
      return false;
    }
    if (bgUrl != null ? !bgUrl.equals(that.bgUrl) : that.bgUrl != null) {
      return false;
    }
    // Same presence-only rule as for the bind listeners, matching the DoNotHash option on this
    // attribute.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    // activityState is added as is: with all else equal, states 1 and 2 give hashes 31*31 = 961
    // apart, because the bgUrl and clickListener steps each multiply by 31 afterwards.
    result = 31 * result + activityState;
    result = 31 * result + (bgUrl != null ? bgUrl.hashCode() : 0);
    // Written the other way round, but yields the same 1 for set and 0 for unset as the listener
    // lines above.
    result = 31 * result + (clickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Unlike equals, the text shows the click listener itself, while the bind listeners are
    // omitted.
    return "HotActivitiesModel_{" +
        "context=" + context +
        ", name=" + name +
        ", activityState=" + activityState +
        ", bgUrl=" + bgUrl +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
