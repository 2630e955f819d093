/*
 * Extends the tip model with chainable setters for its plan detail data, bind and unbind
 * listeners, and value equality over that data and the presence of each listener. Every setter
 * calls onMutation before writing. addTo records the model as added, and both bind hooks compare
 * its current hash against that record, so the dto and listeners must be final before the model
 * goes into a controller.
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
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;

/**
 * Generated subclass that adds change tracking, bind listeners and value equality. This is the
 * class to instantiate.
 */
public class TrainingPlanTipModel_ extends TrainingPlanTipModel implements GeneratedModel<TrainingPlanTipModel.ViewHolder>, TrainingPlanTipModelBuilder {
  /**
   * Only whether these are null enters equals and hashCode, so two models with different listener
   * objects can still compare equal.
   */
  private OnModelBoundListener<TrainingPlanTipModel_, TrainingPlanTipModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TrainingPlanTipModel_, TrainingPlanTipModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public TrainingPlanTipModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TrainingPlanTipModel.ViewHolder object, final int position) {
    // Runs before the row is drawn. A hash mismatch here means the model was altered after addTo,
    // and the message says so.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TrainingPlanTipModel.ViewHolder object, final int position) {
    // The listener gets this model, the holder and its adapter position. The check after it
    // catches a listener or bind that changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TrainingPlanTipModel_ onBind(OnModelBoundListener<TrainingPlanTipModel_, TrainingPlanTipModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TrainingPlanTipModel.ViewHolder object) {
    // The unbound listener is told only after the base unbind has run.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TrainingPlanTipModel_ onUnbind(OnModelUnboundListener<TrainingPlanTipModel_, TrainingPlanTipModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TrainingPlanTipModel_ dto(TrainingPlanDetailDto dto) {
    // Returns the same instance, so dto(...).id(...) can chain. The plan detail object is stored
    // as given.
    onMutation();
    super.dto = dto;
    return this;
  }

  /**
   * Plain getter with no mutation check.
   */
  public TrainingPlanDetailDto dto() {
    return super.dto;
  }

  /**
   * Each id overload passes to the base class and returns this model typed as the subclass, so
   * chains keep the tip model's own setters.
   */
  @Override
  public TrainingPlanTipModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TrainingPlanTipModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TrainingPlanTipModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TrainingPlanTipModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrainingPlanTipModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public TrainingPlanTipModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TrainingPlanTipModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TrainingPlanTipModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TrainingPlanTipModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TrainingPlanTipModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TrainingPlanTipModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TrainingPlanTipModel_ reset() {
    // Clears dto and both listeners before the base reset, so a recycled instance starts with no
    // data.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.dto = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TrainingPlanTipModel_)) return false;
    // A base mismatch ends the comparison before the subclass fields are read.
    if (!super.equals(o)) return false;
    TrainingPlanTipModel_ that = (TrainingPlanTipModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Equality of the dto is left to the plan detail type's equals, with null matching only null.
    if (dto != null ? !dto.equals(that.dto) : that.dto != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with base hash h, no listeners and dto hash d, the result is 31·31·31·h + d =
    // 29791h + d, with int arithmetic wrapping on overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (dto != null ? dto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TrainingPlanTipModel_{" +
        "dto=" + dto +
        "}" + super.toString();
  }
}
