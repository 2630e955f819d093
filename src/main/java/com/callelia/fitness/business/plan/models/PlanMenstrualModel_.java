/*
 * Generated concrete model for the period card, adding change tracking, bind listeners and value
 * equality over state and the click listener. A controller sets these with the chained setters
 * before calling addTo. The bind checks then compare against the hash taken at add time, and Epoxy
 * throws if anything changed. Because the listener counts only by presence, a screen can pass a
 * new listener on every build without forcing a rebind, while a new state value rebinds the card
 * and changes its text.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Generated subclass that adds change tracking, bind listeners and value equality. This is the
 * class to instantiate.
 */
public class PlanMenstrualModel_ extends PlanMenstrualModel implements GeneratedModel<PlanMenstrualModel.ViewHolder>, PlanMenstrualModelBuilder {
  /**
   * Bind and unbind callbacks; equality sees them only as set or unset.
   */
  private OnModelBoundListener<PlanMenstrualModel_, PlanMenstrualModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlanMenstrualModel_, PlanMenstrualModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public PlanMenstrualModel_() {
    super();
  }

  /**
   * super.addTo runs first, then the hash snapshot that both bind checks rely on.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PlanMenstrualModel.ViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs after the base bind has set the texts and the button listener, then
   * the model is checked for changes.
   */
  @Override
  public void handlePostBind(final PlanMenstrualModel.ViewHolder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlanMenstrualModel_ onBind(OnModelBoundListener<PlanMenstrualModel_, PlanMenstrualModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanMenstrualModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PlanMenstrualModel_ onUnbind(OnModelUnboundListener<PlanMenstrualModel_, PlanMenstrualModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * state is compared with String.equals. For example, changing it from "1" to "2" rebinds the
   * card yet leaves its text the same, since only "0" selects the in-period wording.
   */
  @Override
  public PlanMenstrualModel_ state(String state) {
    onMutation();
    super.state = state;
    return this;
  }

  public String state() {
    return super.state;
  }

  /**
   * Wraps a model-aware listener so it can sit in the View.OnClickListener field; passing null
   * clears that field.
   */
  @Override
  public PlanMenstrualModel_ onClickListener(OnModelClickListener<PlanMenstrualModel_, PlanMenstrualModel.ViewHolder> onClickListener) {
    onMutation();
    if (onClickListener == null) {
      super.onClickListener = null;
    } else {
      super.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  /**
   * Stores the plain listener as given; the last call of either overload wins.
   */
  @Override
  public PlanMenstrualModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    super.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return super.onClickListener;
  }

  @Override
  public PlanMenstrualModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PlanMenstrualModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanMenstrualModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanMenstrualModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanMenstrualModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public PlanMenstrualModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlanMenstrualModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanMenstrualModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PlanMenstrualModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanMenstrualModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanMenstrualModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears the bind callbacks and returns state and the listener to null, then runs the base
   * reset.
   */
  @Override
  public PlanMenstrualModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.state = null;
    super.onClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Replacing one non-null click listener with another between builds leaves equals true, so Epoxy
   * does not rebind and the button keeps the listener from the earlier bind until something else
   * changes.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanMenstrualModel_)) return false;
    if (!super.equals(o)) return false;
    PlanMenstrualModel_ that = (PlanMenstrualModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (state != null ? !state.equals(that.state) : that.state != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * With base hash h, no bind callbacks, state "0" (hash 48) and a click listener set, the steps
   * give 31h, 961h, 29791h + 48 and finally 923521h + 1489.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (state != null ? state.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Shows state and the listener before the base model's text.
   */
  @Override
  public String toString() {
    return "PlanMenstrualModel_{" +
        "state=" + state +
        ", onClickListener=" + onClickListener +
        "}" + super.toString();
  }
}
