/*
 * Adds to ThinHotActivitiesModel setters and getters for context, name, activityState, bgUrl and
 * clickListener, plus the bound and unbound listener hooks. Once addTo has put the model into a
 * controller, handlePreBind and handlePostBind compare its hashCode with the one recorded then, so
 * all values must be final by that point. The bound listener fires between bind and the second
 * check. equals and hashCode take context, name, bgUrl and activityState by value and the three
 * listeners only by presence.
 */
package com.callelia.fitness.qingplus.thin.model;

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
import com.drarebex.senssuncloud.R;

/**
 * Every setter calls onMutation before it changes a field, so a change made after the model is
 * added to a controller is caught and not silently ignored.
 */
public class ThinHotActivitiesModel_ extends ThinHotActivitiesModel implements GeneratedModel<ThinHotActivitiesModel.Holder>, ThinHotActivitiesModelBuilder {
  /**
   * Set by onBind and called from handlePostBind with the holder and adapter position; absent by
   * default.
   */
  private OnModelBoundListener<ThinHotActivitiesModel_, ThinHotActivitiesModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Set by onUnbind and called from unbind with the holder.
   */
  private OnModelUnboundListener<ThinHotActivitiesModel_, ThinHotActivitiesModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model for the debug checks that handlePreBind and handlePostBind run.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ThinHotActivitiesModel.Holder dataBindingHolder,
      final int position) {
    // A mismatch here means a setter ran after addTo, for example activityState changed from 1 to
    // 2 once the model was already in the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ThinHotActivitiesModel.Holder object, int position) {
    // The bound listener is called before the validation below, so anything it changes on the
    // model triggers the exception.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ThinHotActivitiesModel_ onBind(OnModelBoundListener<ThinHotActivitiesModel_, ThinHotActivitiesModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ThinHotActivitiesModel.Holder object) {
    // Base unbind first, then the optional listener; with no listener set, this is just the base
    // unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ThinHotActivitiesModel_ onUnbind(OnModelUnboundListener<ThinHotActivitiesModel_, ThinHotActivitiesModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Stored by reference and compared with equals, so passing a different Context object makes the
   * model count as changed.
   */
  @Override
  public ThinHotActivitiesModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public ThinHotActivitiesModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return this.name;
  }

  /**
   * Any int is accepted; bind treats only 1 as running.
   */
  @Override
  public ThinHotActivitiesModel_ activityState(int activityState) {
    onMutation();
    this.activityState = activityState;
    return this;
  }

  public int activityState() {
    return this.activityState;
  }

  @Override
  public ThinHotActivitiesModel_ bgUrl(String bgUrl) {
    onMutation();
    this.bgUrl = bgUrl;
    return this;
  }

  public String bgUrl() {
    return this.bgUrl;
  }

  /**
   * Replacing one non-null listener with another keeps equals and hashCode the same.
   */
  @Override
  public ThinHotActivitiesModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  /**
   * Each id overload delegates to the base class and returns this typed as
   * ThinHotActivitiesModel_, keeping the chain on this class.
   */
  @Override
  public ThinHotActivitiesModel_ id(long id0) {
    super.id(id0);
    return this;
  }

  @Override
  public ThinHotActivitiesModel_ id(@NonNull Number... ids0) {
    super.id(ids0);
    return this;
  }

  @Override
  public ThinHotActivitiesModel_ id(long id0, long id1) {
    super.id(id0, id1);
    return this;
  }

  @Override
  public ThinHotActivitiesModel_ id(@NonNull CharSequence key0) {
    super.id(key0);
    return this;
  }

  @Override
  public ThinHotActivitiesModel_ id(@NonNull CharSequence key0, @NonNull CharSequence... keys0) {
    super.id(key0, keys0);
    return this;
  }

  @Override
  public ThinHotActivitiesModel_ id(@NonNull CharSequence key0, long id0) {
    super.id(key0, id0);
    return this;
  }

  /**
   * Replaces the layout that getDefaultLayout returns, for this model only.
   */
  @Override
  public ThinHotActivitiesModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinHotActivitiesModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ThinHotActivitiesModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinHotActivitiesModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinHotActivitiesModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    // A new Holder for each created view; Holder.init fills its three view fields.
    return new Holder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The same resource named in ThinHotActivitiesModel's @EpoxyModelClass annotation; used when
    // layout(int) is not called.
    return R.layout.model_thin_hot_activities;
  }

  @Override
  public ThinHotActivitiesModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.name = null;
    // 0 is not STATE_RUNNING, so a reset model binds as ended until activityState is set again.
    this.activityState = 0;
    this.bgUrl = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof lets a subclass of ThinHotActivitiesModel_ compare equal to this one.
    if (!(o instanceof ThinHotActivitiesModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ThinHotActivitiesModel_ that = (ThinHotActivitiesModel_) o;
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
    // Primitive comparison; states 1 and 2 differ here, so switching state counts as a change.
    if (activityState != that.activityState) {
      return false;
    }
    if (bgUrl != null ? !bgUrl.equals(that.bgUrl) : that.bgUrl != null) {
      return false;
    }
    // Presence only, so two different non-null click listeners still compare equal.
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
    // activityState enters as its raw int and is then multiplied by 31 twice more, for bgUrl and
    // clickListener. So states 1 and 2, with all else equal, give hashes 961 apart (31 * 31),
    // wrapping on overflow.
    result = 31 * result + activityState;
    result = 31 * result + (bgUrl != null ? bgUrl.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the five attributes, not the bound or unbound listeners, then the base model's text.
    return "ThinHotActivitiesModel_{" +
        "context=" + context +
        ", name=" + name +
        ", activityState=" + activityState +
        ", bgUrl=" + bgUrl +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
