/*
 * Concrete model for the expand/collapse row. It adds bind and unbind listeners, chainable setters
 * and value equality on top of ActionListOpenModel. Each setter calls onMutation() before writing
 * its field, and addTo() registers the model with a controller. The pre-bind and post-bind hooks
 * check that the model's state has not changed since it was added. equals() and hashCode() decide
 * when two instances count as the same row.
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
import com.alveren.stcore.epoxy.AdapterNotifyListener;

public class ActionListOpenModel_ extends ActionListOpenModel implements GeneratedModel<ActionListOpenModel.ViewHolder>, ActionListOpenModelBuilder {
  /**
   * Both listeners count only by whether they are set. equals() and hashCode() never compare their
   * identity.
   */
  private OnModelBoundListener<ActionListOpenModel_, ActionListOpenModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ActionListOpenModel_, ActionListOpenModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public ActionListOpenModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo(), so the debug check applies to the model as it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ActionListOpenModel.ViewHolder object, final int position) {
    // Reports any change made between addTo() and this bind, and puts the adapter position in the
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ActionListOpenModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so a listener that changes the model is caught
      // as a change made during bind.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ActionListOpenModel_ onBind(
      OnModelBoundListener<ActionListOpenModel_, ActionListOpenModel.ViewHolder> listener) {
    // onMutation() comes before the assignment, so the base model can check the change while the
    // old value is still in place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ActionListOpenModel.ViewHolder object) {
    // The base unbind runs first, and the listener then sees a holder that has already been
    // unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ActionListOpenModel_ onUnbind(
      OnModelUnboundListener<ActionListOpenModel_, ActionListOpenModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ActionListOpenModel_ notifyListener(AdapterNotifyListener notifyListener) {
    onMutation();
    this.notifyListener = notifyListener;
    return this;
  }

  /**
   * Returns the field as stored, which is null until the setter is called.
   */
  public AdapterNotifyListener notifyListener() {
    return notifyListener;
  }

  @Override
  public ActionListOpenModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ActionListOpenModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ActionListOpenModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ActionListOpenModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ActionListOpenModel_ id(@NonNull CharSequence key,
      @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ActionListOpenModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ActionListOpenModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ActionListOpenModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ActionListOpenModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ActionListOpenModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ActionListOpenModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ActionListOpenModel_ reset() {
    // All three fields are cleared before super.reset(), so a reused instance carries no listener
    // from its earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    notifyListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ActionListOpenModel_)) return false;
    if (!super.equals(o)) return false;

    ActionListOpenModel_ that = (ActionListOpenModel_) o;
    // Two models with different listener lambdas, both set, compare equal. A new lambda alone
    // therefore does not mark the row as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // notifyListener is compared with its own equals(), and two nulls count as equal.
    if (notifyListener != null ? !notifyListener.equals(that.notifyListener) : that.notifyListener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals(): a set listener adds 1 and an unset one adds 0. With base hash h, only a
    // bind listener set and no notifyListener, the result is ((31h + 1) * 31 + 0) * 31 + 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (notifyListener != null ? notifyListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ActionListOpenModel_{"
        + "notifyListener=" + notifyListener
        + "}" + super.toString();
  }
}
