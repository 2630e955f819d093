/*
 * Concrete model that controllers build and add to the list. Each setter returns this so calls can
 * be chained, and each setter that changes state calls onMutation first. handlePreBind and
 * handlePostBind compare the model with the state recorded when it was added, so changes made
 * after adding or during binding raise an error. equals and hashCode cover the dto and only
 * whether each listener is set, which is what Epoxy's diffing uses to decide whether a row must be
 * rebound.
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
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietPlanBaseDataDto;

public class DietPlanHeaderModel_ extends DietPlanHeaderModel implements GeneratedModel<DietPlanHeaderModel.DietPlanHeaderHolder>, DietPlanHeaderModelBuilder {
  /**
   * Called after every bind with the holder and position; only whether it is set takes part in
   * equals and hashCode.
   */
  private OnModelBoundListener<DietPlanHeaderModel_, DietPlanHeaderModel.DietPlanHeaderHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DietPlanHeaderModel_, DietPlanHeaderModel.DietPlanHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added, which the later validate calls compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DietPlanHeaderModel.DietPlanHeaderHolder object, final int position) {
    // Throws if any state-changing setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DietPlanHeaderModel.DietPlanHeaderHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs after DietPlanHeaderModel.bind, so the listener sees the filled views; the check that
      // follows catches a listener or bind that changed the model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DietPlanHeaderModel_ onBind(
      OnModelBoundListener<DietPlanHeaderModel_, DietPlanHeaderModel.DietPlanHeaderHolder> listener) {
    // Every state-changing setter calls onMutation before assigning, which lets Epoxy reject
    // changes to a model already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DietPlanHeaderModel.DietPlanHeaderHolder object) {
    // The superclass unregisters from RxBus first; the unbound listener is notified afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DietPlanHeaderModel_ onUnbind(
      OnModelUnboundListener<DietPlanHeaderModel_, DietPlanHeaderModel.DietPlanHeaderHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DietPlanHeaderModel_ dto(DietPlanBaseDataDto dto) {
    onMutation();
    this.dto = dto;
    return this;
  }

  /**
   * Read-only getter, so it skips onMutation.
   */
  public DietPlanBaseDataDto dto() {
    return this.dto;
  }

  @Override
  public DietPlanHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ id(@NonNull CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ id(@NonNull CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DietPlanHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DietPlanHeaderModel_ reset() {
    // Clears this class's fields before super.reset clears the inherited ones, leaving no listener
    // or dto behind for reuse.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.dto = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DietPlanHeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DietPlanHeaderModel_ that = (DietPlanHeaderModel_) o;
    // Listeners are compared by presence only. Two models with different non-null listeners but
    // equal dto and superclass state are therefore equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Two null dtos are equal, while null against non-null is not; otherwise
    // DietPlanBaseDataDto.equals decides.
    if (dto != null ? !dto.equals(that.dto) : that.dto != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 per listener, which matches the presence-only test in equals, so equal models
    // hash equally.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (dto != null ? dto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the dto, followed by the superclass's own string.
    return "DietPlanHeaderModel_{"
        + "dto=" + dto
        + "}"
        + super.toString();
  }
}
