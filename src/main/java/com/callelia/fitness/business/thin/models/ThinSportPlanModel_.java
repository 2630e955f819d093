/*
 * Epoxy model builder that holds one PlanDto item and optional bind and unbind listeners on top of
 * ThinSportPlanModel. Each setter calls onMutation before it writes its field and returns this, so
 * a model can be configured in one chain before addTo hands it to a controller. At bind time,
 * handlePreBind and handlePostBind use validateStateHasNotChangedSinceAdded to check that nothing
 * changed after addTo, and handlePostBind also notifies the bound listener. unbind runs the
 * parent's cleanup first and then notifies the unbound listener. equals and hashCode compare the
 * item by value but compare the listeners only by whether they are set.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

/**
 * Generated file. Do not modify! 
 */
public class ThinSportPlanModel_ extends ThinSportPlanModel
    implements GeneratedModel<ThinSportPlanModel.ViewHolder>, ThinSportPlanModelBuilder {
  /**
   * Called from handlePostBind with this model, the holder and the adapter position. Null means no
   * callback.
   */
  private OnModelBoundListener<ThinSportPlanModel_, ThinSportPlanModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the parent's unbind has run. Null means no callback.
   */
  private OnModelUnboundListener<ThinSportPlanModel_, ThinSportPlanModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation runs after the parent adds the model, giving the later "since added"
    // checks a state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ThinSportPlanModel.ViewHolder object,
      final int position) {
    // Reports the given message if any field changed between addTo and this bind, so an edit the
    // controller never saw does not reach the view unnoticed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final ThinSportPlanModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The listener runs before this check, so a listener that changes the model during bind is
    // caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ThinSportPlanModel_ onBind(
      OnModelBoundListener<ThinSportPlanModel_, ThinSportPlanModel.ViewHolder> listener) {
    // onMutation is called before every field write in this class, so changes made after the model
    // was added can be detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ThinSportPlanModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ThinSportPlanModel_ onUnbind(
      OnModelUnboundListener<ThinSportPlanModel_, ThinSportPlanModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ThinSportPlanModel_ item(PlanDto item) {
    onMutation();
    // Replacing the item changes equals and hashCode, so a different PlanDto makes this model
    // compare as changed.
    this.item = item;
    return this;
  }

  public PlanDto item() {
    return item;
  }

  @Override
  public ThinSportPlanModel_ id(long id) {
    // Every id overload only delegates to the parent and narrows the return type, so chained calls
    // keep this builder type.
    super.id(id);
    return this;
  }

  @Override
  public ThinSportPlanModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ThinSportPlanModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ThinSportPlanModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThinSportPlanModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ThinSportPlanModel_ id(@NonNull CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public ThinSportPlanModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinSportPlanModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ThinSportPlanModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinSportPlanModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinSportPlanModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ThinSportPlanModel_ reset() {
    // Clears this class's own fields before the parent reset, leaving the model like a new
    // instance.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ThinSportPlanModel_)) return false;
    if (!super.equals(o)) return false;
    ThinSportPlanModel_ that = (ThinSportPlanModel_) o;
    // Listeners compare only by whether they are set. Two models with different non-null listeners
    // are still equal, so swapping in a new lambda does not count as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A set listener adds 1 and an unset one adds 0, matching equals. For example, with parent
    // hash R, only the bound listener set and a null item, the result is 31*(31*(31*R+1)+0)+0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the item is printed here. The parent's text is appended after the closing brace.
    return "ThinSportPlanModel_{" +
        "item=" + item +
        "}" + super.toString();
  }
}
