/*
 * Epoxy model subclass of TrainingPlanCalendarModel that implements
 * TrainingPlanCalendarModelBuilder, so the chainable id, layout, listener and dayClickListener
 * calls all return this type. Setters call onMutation before writing. addTo registers the model
 * with debug validation, and handlePreBind and handlePostBind compare the current hash with the
 * one registered then, so a change made after adding is reported. equals and hashCode combine the
 * parent's result with the day click listener and with only the presence of the bound and unbound
 * listeners.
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

public class TrainingPlanCalendarModel_ extends TrainingPlanCalendarModel
    implements GeneratedModel<TrainingPlanCalendarModel.ViewHolder>, TrainingPlanCalendarModelBuilder {
  /**
   * Optional; invoked from handlePostBind with the model, the holder and the adapter position.
   */
  private OnModelBoundListener<TrainingPlanCalendarModel_, TrainingPlanCalendarModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TrainingPlanCalendarModel_, TrainingPlanCalendarModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the hash checks done later in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TrainingPlanCalendarModel.ViewHolder object, final int position) {
    // Fails with this message when the hash differs from the one taken at addTo, for example when
    // dayClickListener was replaced in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TrainingPlanCalendarModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This second check catches changes made by bind itself or by the bound listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TrainingPlanCalendarModel_ onBind(
      OnModelBoundListener<TrainingPlanCalendarModel_, TrainingPlanCalendarModel.ViewHolder> listener) {
    // Counts as a mutation, so Epoxy can flag it if the model is already in a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TrainingPlanCalendarModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TrainingPlanCalendarModel_ onUnbind(
      OnModelUnboundListener<TrainingPlanCalendarModel_, TrainingPlanCalendarModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TrainingPlanCalendarModel_ dayClickListener(
      LessonCalendarItemModel.DayClickListener dayClickListener) {
    // dayClickListener is the only attribute. It takes part in equals and hashCode through its own
    // equals, so a different listener object makes the row compare as changed.
    onMutation();
    this.dayClickListener = dayClickListener;
    return this;
  }

  public LessonCalendarItemModel.DayClickListener dayClickListener() {
    return dayClickListener;
  }

  @Override
  public TrainingPlanCalendarModel_ id(long id) {
    // These overrides defer to EpoxyModel and return this type, keeping the chain typed for the
    // builder calls.
    super.id(id);
    return this;
  }

  @Override
  public TrainingPlanCalendarModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TrainingPlanCalendarModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TrainingPlanCalendarModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrainingPlanCalendarModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TrainingPlanCalendarModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TrainingPlanCalendarModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TrainingPlanCalendarModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TrainingPlanCalendarModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TrainingPlanCalendarModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TrainingPlanCalendarModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TrainingPlanCalendarModel_ reset() {
    // A reset model needs a new dayClickListener before it is bound, because the holder
    // dereferences it.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    dayClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TrainingPlanCalendarModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TrainingPlanCalendarModel_ that = (TrainingPlanCalendarModel_)o;
    // Presence-only check: any two non-null bound listeners count as equal, so replacing one does
    // not change equality.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe: two nulls are equal; otherwise the listener's own equals decides.
    if (dayClickListener != null ? !dayClickListener.equals(that.dayClickListener) : that.dayClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Same order and presence rule as equals. With parent hash h, a bound listener set and the
    // other two fields null, the steps give 31h+1, then 961h+31, then 29791h+961, in int
    // arithmetic that may wrap.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (dayClickListener != null ? dayClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are omitted; the parent's text is appended after the closing brace.
    return "TrainingPlanCalendarModel_{" +
        "dayClickListener=" + dayClickListener +
        "}" + super.toString();
  }
}
