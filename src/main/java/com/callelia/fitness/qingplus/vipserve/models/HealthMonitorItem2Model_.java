/*
 * Generated Epoxy model for the monitor row. Each attribute setter calls onMutation before writing
 * the inherited field, addTo registers the model with debug validation, and the pre- and post-bind
 * hooks compare the current state with the one seen at add time, running the bound listener in
 * between. equals and hashCode cover context, userId and whether each listener is set, which Epoxy
 * uses to tell whether the row changed.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.drarebex.senssuncloud.R;

/**
 * Generated file. Do not modify! 
 */
public class HealthMonitorItem2Model_ extends HealthMonitorItem2Model
    implements GeneratedModel<HealthMonitorItem2Model.ModelHolder>, HealthMonitorItem2ModelBuilder {
  /**
   * Optional bind and unbind callbacks, at most one of each; null when unset.
   */
  private OnModelBoundListener<HealthMonitorItem2Model_, HealthMonitorItem2Model.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HealthMonitorItem2Model_, HealthMonitorItem2Model.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public HealthMonitorItem2Model_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Keeps the state seen when added so the validate calls in the bind hooks can detect later
    // changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HealthMonitorItem2Model.ModelHolder object,
      final int position) {
    // Throws with this message if any attribute, or whether a listener is set, changed between add
    // and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HealthMonitorItem2Model.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the final check, so changing this model inside it makes that
      // check throw.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener callback to be triggered when this model is bound to a view.
   * <p>
   * If multiple of these listeners are set only the last will be called.
   *
   * @param listener The callback that will be run
   */
  @Override
  public HealthMonitorItem2Model_ onBind(
      OnModelBoundListener<HealthMonitorItem2Model_, HealthMonitorItem2Model.ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HealthMonitorItem2Model.ModelHolder object) {
    super.unbind(object);
    // The base unbind finishes before the unbound listener is told.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener callback to be triggered when this model is unbound.
   * <p>
   * If multiple of these listeners are set only the last will be called.
   *
   * @param listener The callback that will be run
   */
  @Override
  public HealthMonitorItem2Model_ onUnbind(
      OnModelUnboundListener<HealthMonitorItem2Model_, HealthMonitorItem2Model.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HealthMonitorItem2Model_ context(Context context) {
    onMutation();
    super.context = context;
    return this;
  }

  public Context context() {
    return super.context;
  }

  @Override
  public HealthMonitorItem2Model_ userId(String userId) {
    // onMutation comes first, so if Epoxy refuses a change to a model already in a controller,
    // userId keeps its old value.
    onMutation();
    super.userId = userId;
    return this;
  }

  public String userId() {
    return super.userId;
  }

  @Override
  public HealthMonitorItem2Model_ id(long id) {
    // The id overloads forward to EpoxyModel and return this class so chaining keeps its setters.
    super.id(id);
    return this;
  }

  @Override
  public HealthMonitorItem2Model_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HealthMonitorItem2Model_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HealthMonitorItem2Model_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HealthMonitorItem2Model_ id(@NonNull CharSequence s,
      @NonNull CharSequence... others) {
    super.id(s, others);
    return this;
  }

  @Override
  public HealthMonitorItem2Model_ id(@NonNull CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HealthMonitorItem2Model_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HealthMonitorItem2Model_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HealthMonitorItem2Model_ show() {
    super.show();
    return this;
  }

  @Override
  public HealthMonitorItem2Model_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HealthMonitorItem2Model_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HealthMonitorItem2Model.ModelHolder createNewHolder() {
    return new HealthMonitorItem2Model.ModelHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Default layout, matching the @EpoxyModelClass annotation, used unless layout(int) is called.
    return R.layout.model_health_monitor_item2;
  }

  @Override
  public HealthMonitorItem2Model_ reset() {
    // Clears both listeners and both attributes to null before the base reset runs, leaving a
    // blank model that can be configured again.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    userId = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HealthMonitorItem2Model_)) return false;
    if (!super.equals(o)) return false;

    HealthMonitorItem2Model_ that = (HealthMonitorItem2Model_) o;

    // Listeners count only by presence, so replacing one non-null listener with another keeps two
    // models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    // userId is compared by string content, so two builds with the same id text count as
    // unchanged.
    if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Same 31-multiplier chain as equals, field by field; a set listener adds 1, an unset one 0,
    // and a null context or userId adds 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (userId != null ? userId.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists context and userId, then appends the base model's text; listeners are not shown.
    return "HealthMonitorItem2Model_{" +
        "context=" + context +
        ", userId=" + userId +
        "}" + super.toString();
  }
}
