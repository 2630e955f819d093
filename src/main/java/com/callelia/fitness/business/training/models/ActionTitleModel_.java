/*
 * Concrete model for the count header. It adds bind and unbind listeners, chainable setters and
 * value equality on top of ActionTitleModel. Each setter calls onMutation() before writing its
 * field, and addTo() registers the model with a controller. The pre-bind and post-bind hooks check
 * that the model has not changed since it was added. equals() and hashCode() use actionCount, so a
 * new count marks the header as changed.
 */
package com.callelia.fitness.business.training.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class ActionTitleModel_ extends ActionTitleModel implements GeneratedModel<ActionTitleModel.ViewHolder>, ActionTitleModelBuilder {
  /**
   * Both listeners count only by whether they are set, never by identity.
   */
  private OnModelBoundListener<ActionTitleModel_, ActionTitleModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ActionTitleModel_, ActionTitleModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public ActionTitleModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo(), so the debug check applies to the model as it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ActionTitleModel.ViewHolder object,
      final int position) {
    // Reports any change made between addTo() and this bind, with the adapter position in the
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ActionTitleModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so a listener that changes the model is caught
      // as a change made during bind.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ActionTitleModel_ onBind(
      OnModelBoundListener<ActionTitleModel_, ActionTitleModel.ViewHolder> listener) {
    // onMutation() precedes the assignment, so the base model can check the change while the old
    // value is still in place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ActionTitleModel.ViewHolder object) {
    // The base unbind runs first, and the listener then sees a holder that has already been
    // unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ActionTitleModel_ onUnbind(
      OnModelUnboundListener<ActionTitleModel_, ActionTitleModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ActionTitleModel_ actionCount(int actionCount) {
    // Like the other setters, this one checks for mutation before it writes the field.
    onMutation();
    this.actionCount = actionCount;
    return this;
  }

  public int actionCount() {
    return actionCount;
  }

  @Override
  public ActionTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ActionTitleModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ActionTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ActionTitleModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ActionTitleModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ActionTitleModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ActionTitleModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ActionTitleModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ActionTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ActionTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ActionTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ActionTitleModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    // Returns actionCount to 0 and drops both listeners before the base reset.
    actionCount = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ActionTitleModel_)) return false;
    if (!super.equals(o)) return false;

    ActionTitleModel_ that = (ActionTitleModel_) o;
    // Two different listener lambdas that are both set compare equal, so only actionCount and the
    // base state can mark the header as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (actionCount != that.actionCount) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // actionCount is added as is. With base hash h, no listeners and actionCount 5, the result is
    // 31 * 31 * 31 * h + 5, that is 29791h + 5, and it wraps on int overflow.
    result = 31 * result + actionCount;
    return result;
  }

  @Override
  public String toString() {
    return "ActionTitleModel_{"
        + "actionCount=" + actionCount
        + "}" + super.toString();
  }
}
