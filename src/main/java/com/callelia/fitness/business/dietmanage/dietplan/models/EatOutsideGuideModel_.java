/*
 * Adds chained setters, listener hooks and value equality to EatOutsideGuideModel, so an Epoxy
 * controller can diff these cards and catch late changes. Setting data or onClickListener calls
 * onMutation first, and binding is bracketed by two checks against the state recorded when addTo
 * ran. In equals and hashCode the data is compared by value, while the click listener and the two
 * model listeners count only as present or absent. Swapping one listener for another therefore
 * leaves the model equal.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import android.view.View;
import com.callelia.fitness.business.dietmanage.dietplan.dto.EatOutsideGuideDto;

/**
 * Epoxy model with builder setters, bind and unbind listener hooks, and checks that the model is
 * not changed once added.
 */
public class EatOutsideGuideModel_ extends EatOutsideGuideModel implements GeneratedModel<EatOutsideGuideModel.EatOutsideGuideHolder>, EatOutsideGuideModelBuilder {
  /**
   * Called after each bind with this model, the holder and its position; null means there is no
   * callback.
   */
  private OnModelBoundListener<EatOutsideGuideModel_, EatOutsideGuideModel.EatOutsideGuideHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EatOutsideGuideModel_, EatOutsideGuideModel.EatOutsideGuideHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the state checked later is the state the controller saw when the
    // model was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EatOutsideGuideModel.EatOutsideGuideHolder object, final int position) {
    // When validation is enabled, a model changed between addTo and binding fails this check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EatOutsideGuideModel.EatOutsideGuideHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check comes after the listener, so a bound listener that edits the model is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EatOutsideGuideModel_ onBind(
      OnModelBoundListener<EatOutsideGuideModel_, EatOutsideGuideModel.EatOutsideGuideHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EatOutsideGuideModel.EatOutsideGuideHolder object) {
    // The model's own unbind runs first, then the unbound listener if there is one.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EatOutsideGuideModel_ onUnbind(
      OnModelUnboundListener<EatOutsideGuideModel_, EatOutsideGuideModel.EatOutsideGuideHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EatOutsideGuideModel_ data(EatOutsideGuideDto data) {
    // Writing data after the model was added is reported by onMutation before the field changes.
    onMutation();
    this.data = data;
    return this;
  }

  /**
   * Getters read the field without calling onMutation, so reading from an added model is allowed.
   */
  public EatOutsideGuideDto data() {
    return data;
  }

  @Override
  public EatOutsideGuideModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public EatOutsideGuideModel_ id(long id) {
    // Id and layout setters defer to the parent and only narrow the return type.
    super.id(id);
    return this;
  }

  @Override
  public EatOutsideGuideModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EatOutsideGuideModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EatOutsideGuideModel_ id(@NonNull CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public EatOutsideGuideModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EatOutsideGuideModel_ id(@NonNull CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public EatOutsideGuideModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EatOutsideGuideModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EatOutsideGuideModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EatOutsideGuideModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EatOutsideGuideModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EatOutsideGuideModel_ reset() {
    // Both listeners, data and onClickListener go back to null before the parent's reset, which
    // leaves the model as if it were newly created.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.data = null;
    this.onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EatOutsideGuideModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EatOutsideGuideModel_ that = (EatOutsideGuideModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Equal data content makes the models equal even when the data objects are different
    // instances.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    // Any two non-null click listeners count as equal here.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Uses the same 31-multiplier folding: with parent hash h, no listeners, data hash d and a
    // click listener set, the result is (h*31*31*31+d)*31+1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text lists data and the listener, then the parent's own string.
    return "EatOutsideGuideModel_{"
        + "data=" + data
        + ", onClickListener=" + onClickListener
        + "}"
        + super.toString();
  }
}
