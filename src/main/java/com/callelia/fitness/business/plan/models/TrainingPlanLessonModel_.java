/*
 * Extends the lesson row model with chainable setters, bind and unbind listeners, and value
 * equality. Setters report each change through onMutation before writing the field. equals and
 * hashCode cover the day, the lesson data and whether each listener is set, and the base class
 * uses that hash at bind time to check that nothing changed since the model was added to a
 * controller. A model is configured, added once through addTo, and should then stay unchanged
 * until bound.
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
import com.callelia.fitness.business.plan.dto.TrainingPlanLessonDto;

/**
 * Generated subclass that adds change tracking, bind listeners and value equality. This is the
 * class to instantiate.
 */
public class TrainingPlanLessonModel_ extends TrainingPlanLessonModel implements GeneratedModel<TrainingPlanLessonModel.ViewHolder>, TrainingPlanLessonModelBuilder {
  /**
   * Listener fields count only by presence in equals and hashCode, so replacing one listener with
   * another does not make the model look changed.
   */
  private OnModelBoundListener<TrainingPlanLessonModel_, TrainingPlanLessonModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TrainingPlanLessonModel_, TrainingPlanLessonModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public TrainingPlanLessonModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state as added; this is the reference the two bind checks below compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TrainingPlanLessonModel.ViewHolder object, final int position) {
    // Fails with the given message if the model's hash differs from the one recorded by addTo,
    // which means a field was set after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TrainingPlanLessonModel.ViewHolder object, final int position) {
    // The bound listener runs after the row is bound and before the second check, so it sees the
    // finished row. A listener that changes the model trips that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TrainingPlanLessonModel_ onBind(OnModelBoundListener<TrainingPlanLessonModel_, TrainingPlanLessonModel.ViewHolder> listener) {
    // onMutation comes before the write so the base class can object to a change made after the
    // model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TrainingPlanLessonModel.ViewHolder object) {
    // The base unbind runs first, so the listener sees the row already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TrainingPlanLessonModel_ onUnbind(OnModelUnboundListener<TrainingPlanLessonModel_, TrainingPlanLessonModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TrainingPlanLessonModel_ currentDay(int currentDay) {
    onMutation();
    super.currentDay = currentDay;
    return this;
  }

  public int currentDay() {
    return super.currentDay;
  }

  @Override
  public TrainingPlanLessonModel_ data(TrainingPlanLessonDto data) {
    onMutation();
    super.data = data;
    return this;
  }

  public TrainingPlanLessonDto data() {
    return super.data;
  }

  @Override
  public TrainingPlanLessonModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TrainingPlanLessonModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TrainingPlanLessonModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TrainingPlanLessonModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrainingPlanLessonModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public TrainingPlanLessonModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TrainingPlanLessonModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TrainingPlanLessonModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TrainingPlanLessonModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TrainingPlanLessonModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TrainingPlanLessonModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TrainingPlanLessonModel_ reset() {
    // Returns every attribute and both listeners to their defaults, 0 and null, then lets the base
    // class reset its own state, so the instance can be configured afresh.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.currentDay = 0;
    super.data = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TrainingPlanLessonModel_)) return false;
    // The base comparison runs first and covers the base class's own state.
    if (!super.equals(o)) return false;
    TrainingPlanLessonModel_ that = (TrainingPlanLessonModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (currentDay != that.currentDay) {
      return false;
    }
    // The lesson data is compared with its own equals, and two nulls count as equal.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with base hash h, only the bound listener set, currentDay 3 and no data, the steps
    // below give (31·31·(31h+1)+3)·31, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + currentDay;
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TrainingPlanLessonModel_{" +
        "currentDay=" + currentDay +
        ", data=" + data +
        "}" + super.toString();
  }
}
