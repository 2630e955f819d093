/*
 * An Epoxy model that holds one nullable text value on top of EmptyHintModel and adds what Epoxy
 * expects of a concrete model: chaining setters, optional bind and unbind callbacks, and
 * value-based equality. Each setter that changes this class's own state calls onMutation first, so
 * Epoxy can check that the model is not edited after it has been added to a controller. During a
 * bind, handlePreBind and handlePostBind check that state has not changed since the add, and the
 * bound listener runs between those two checks. equals and hashCode feed Epoxy's diffing, so they
 * decide whether a changed model gets rebound.
 */
package com.callelia.fitness.business.property.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not modify! Edit EmptyHintModel.java instead.
 */
public class EmptyHintModel_ extends EmptyHintModel
    implements GeneratedModel<EmptyHintModel.ViewHolder>, EmptyHintModelBuilder {
  /**
   * Only whether this listener is set counts in equals and hashCode, so swapping one non-null
   * listener for another does not make the model compare as changed and does not by itself cause a
   * rebind.
   */
  private OnModelBoundListener<EmptyHintModel_, EmptyHintModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EmptyHintModel_, EmptyHintModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The add has to happen before validation is set up, so that the later
    // validateStateHasNotChangedSinceAdded calls have a recorded state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, EmptyHintModel.ViewHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(EmptyHintModel.ViewHolder object, int position) {
    // The listener runs before the second check, so a listener that changes the model is reported
    // with the during-bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EmptyHintModel_ onBind(
      OnModelBoundListener<EmptyHintModel_, EmptyHintModel.ViewHolder> listener) {
    // onMutation must come before the assignment, so that a forbidden edit is rejected before the
    // field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EmptyHintModel.ViewHolder object) {
    // The base unbind runs first, so the unbound listener sees the holder after Epoxy's own unbind
    // work is done.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EmptyHintModel_ onUnbind(
      OnModelUnboundListener<EmptyHintModel_, EmptyHintModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EmptyHintModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  public String text() {
    return this.text;
  }

  @Override
  public EmptyHintModel_ id(long id) {
    // This and the following id, layout, span and visibility overrides only forward to Epoxy and
    // return this as EmptyHintModel_, so chained calls keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public EmptyHintModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EmptyHintModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EmptyHintModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EmptyHintModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EmptyHintModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EmptyHintModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EmptyHintModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EmptyHintModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EmptyHintModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EmptyHintModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EmptyHintModel_ reset() {
    // Clears this class's fields before delegating, so a reused model starts with no listeners and
    // a null text.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    text = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EmptyHintModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EmptyHintModel_ that = (EmptyHintModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // This is a null-safe comparison: two null texts are equal, and a null text never equals a
    // non-null one.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For example, with super.hashCode() = h, a bound listener set, no unbound listener and null
    // text, the result is ((31h + 1) * 31 + 0) * 31 + 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // This class's field comes first, and the base model's description is appended directly after
    // the closing brace.
    return "EmptyHintModel_{"
        + "text=" + text
        + "}"
        + super.toString();
  }
}
