/*
 * Wraps SportPlanAwardModel with chainable setters, bind and unbind listener hooks, and
 * value-based equals and hashCode, so an Epoxy controller can tell when an award row must be
 * rebound. Every setter calls onMutation before it writes. addTo registers the model for debug
 * validation, and the pre-bind and post-bind checks then confirm that the state has not changed
 * since then. The only data attribute is the BonusItemDto item, while the two listeners count in
 * equality only by whether they are set.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.BonusItemDto;

/**
 * Generated subclass that adds change tracking, bind listeners and value equality. This is the
 * class to instantiate.
 */
public class SportPlanAwardModel_ extends SportPlanAwardModel implements GeneratedModel<SportPlanAwardModel.ViewHolder>, SportPlanAwardModelBuilder {
  /**
   * Run from handlePostBind after each bind. Equals and hashCode only see whether it is null, so
   * replacing one listener with another is not treated as a model change.
   */
  private OnModelBoundListener<SportPlanAwardModel_, SportPlanAwardModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Run after the superclass unbind. Like the bound listener, reset() sets it back to null.
   */
  private OnModelUnboundListener<SportPlanAwardModel_, SportPlanAwardModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public SportPlanAwardModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the model is already attached when Epoxy, with debug validation
    // on, remembers its state; the validate calls in the bind hooks compare against that snapshot.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SportPlanAwardModel.ViewHolder object, final int position) {
    // Throws with this message if an attribute changed after addTo, which would leave this bind
    // out of step with the diff that scheduled it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SportPlanAwardModel.ViewHolder object, final int position) {
    // The listener fires before the second validation, so a listener that mutates the model is
    // caught by the check just below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SportPlanAwardModel_ onBind(OnModelBoundListener<SportPlanAwardModel_, SportPlanAwardModel.ViewHolder> listener) {
    // onMutation runs before the write, so Epoxy can reject a change to a model that is already in
    // a controller before the field is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SportPlanAwardModel.ViewHolder object) {
    super.unbind(object);
    // No validation runs on unbind, and nothing is called when no listener was set.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SportPlanAwardModel_ onUnbind(OnModelUnboundListener<SportPlanAwardModel_, SportPlanAwardModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SportPlanAwardModel_ item(BonusItemDto item) {
    onMutation();
    // Writes the field declared in SportPlanAwardModel directly. A null item is accepted, and
    // equals treats two null items as equal.
    super.item = item;
    return this;
  }

  public BonusItemDto item() {
    return super.item;
  }

  @Override
  public SportPlanAwardModel_ id(long id) {
    // Each id overload only delegates to EpoxyModel and narrows the return type, so chained calls
    // keep access to the award setters.
    super.id(id);
    return this;
  }

  @Override
  public SportPlanAwardModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportPlanAwardModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SportPlanAwardModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportPlanAwardModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SportPlanAwardModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SportPlanAwardModel_ layout(@LayoutRes int layoutRes) {
    // Delegates like the id overloads; it narrows the return type so the chain continues with this
    // class.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SportPlanAwardModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SportPlanAwardModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportPlanAwardModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportPlanAwardModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SportPlanAwardModel_ reset() {
    // Listeners and item are cleared before super.reset() restores the base defaults, so a reset
    // model compares like a freshly built one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SportPlanAwardModel_)) return false;
    if (!super.equals(o)) return false;
    SportPlanAwardModel_ that = (SportPlanAwardModel_) o;
    // Listeners compare only by presence: one null and one set makes the models differ, while two
    // different non-null listeners do not.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The comparison is null-safe: two null items are equal, a null and a non-null item are not,
    // and otherwise item.equals decides.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the fields that equals checks, in the same order, and each step multiplies by 31 with
    // int overflow wrapping. For example, with both listeners and the item null, the result is the
    // superclass hash times 29791 (31 cubed).
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only item is printed, not whether listeners are set, and the superclass string follows the
    // closing brace.
    return "SportPlanAwardModel_{" +
        "item=" + item +
        "}" + super.toString();
  }
}
