/*
 * Adds Epoxy's change checks, bind listeners and builder setters to TrainingPlanStageInfoModel.
 * Each attribute and listener setter calls onMutation before writing. equals and hashCode cover
 * the three attributes plus whether each listener is set, so Epoxy can diff rows and detect a
 * model changed after it was added to a controller. handlePreBind and handlePostBind check that
 * state around each bind, with the bound listener called in between.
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
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;

public class TrainingPlanStageInfoModel_ extends TrainingPlanStageInfoModel implements GeneratedModel<TrainingPlanStageInfoModel.ViewHolder>, TrainingPlanStageInfoModelBuilder {
  /**
   * Optional callbacks; only whether they are set, not which object they are, counts in equals and
   * hashCode.
   */
  private OnModelBoundListener<TrainingPlanStageInfoModel_, TrainingPlanStageInfoModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TrainingPlanStageInfoModel_, TrainingPlanStageInfoModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state after the base add so later checks can tell whether it changed.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TrainingPlanStageInfoModel.ViewHolder object,
      final int position) {
    // Throws if the model's state, as seen by hashCode, changed between being added and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TrainingPlanStageInfoModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs after the base bind, and the check after it catches a model changed by
      // bind or by this listener.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TrainingPlanStageInfoModel_ onBind(
      OnModelBoundListener<TrainingPlanStageInfoModel_, TrainingPlanStageInfoModel.ViewHolder> listener) {
    // onMutation rejects changes to a model already added to a controller, so setters must be
    // called before addTo.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TrainingPlanStageInfoModel.ViewHolder object) {
    // The base unbind runs first, which unregisters the holder from RxBus, before the unbind
    // listener sees it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TrainingPlanStageInfoModel_ onUnbind(
      OnModelUnboundListener<TrainingPlanStageInfoModel_, TrainingPlanStageInfoModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ dto(TrainingPlanDetailDto dto) {
    onMutation();
    this.dto = dto;
    return this;
  }

  /**
   * Plain getter; it reads without the mutation check.
   */
  public TrainingPlanDetailDto dto() {
    return this.dto;
  }

  @Override
  public TrainingPlanStageInfoModel_ dayClickListener(LessonCalendarItemModel.DayClickListener dayClickListener) {
    onMutation();
    this.dayClickListener = dayClickListener;
    return this;
  }

  public LessonCalendarItemModel.DayClickListener dayClickListener() {
    return this.dayClickListener;
  }

  @Override
  public TrainingPlanStageInfoModel_ notifyListener(AdapterNotifyListener notifyListener) {
    onMutation();
    this.notifyListener = notifyListener;
    return this;
  }

  public AdapterNotifyListener notifyListener() {
    return this.notifyListener;
  }

  @Override
  public TrainingPlanStageInfoModel_ id(long id) {
    // Each id and display setter calls the base and returns this typed as the subclass, so chains
    // keep the builder's type.
    super.id(id);
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ id(@NonNull CharSequence key,
      @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ id(@NonNull CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ show(boolean show) {
    // show(false) hides the row as hide does.
    super.show(show);
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ reset() {
    // Clears all three attributes and both listeners before the base reset, so a reused model
    // starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    dto = null;
    dayClickListener = null;
    notifyListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TrainingPlanStageInfoModel_)) return false;
    // The base model state is compared first; then listeners match on nullness only, and
    // attributes through their own equals, with null equal to null.
    if (!super.equals(o)) return false;

    TrainingPlanStageInfoModel_ that = (TrainingPlanStageInfoModel_) o;

    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (dto != null ? !dto.equals(that.dto) : that.dto != null) return false;
    if (dayClickListener != null ? !dayClickListener.equals(that.dayClickListener) : that.dayClickListener != null) return false;
    if (notifyListener != null ? !notifyListener.equals(that.notifyListener) : that.notifyListener != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal models hash alike. Example with a base hash of 0,
    // only the bound listener set and all attributes null: 1, then 31, 961, 29791, 923521.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (dto != null ? dto.hashCode() : 0);
    result = 31 * result + (dayClickListener != null ? dayClickListener.hashCode() : 0);
    result = 31 * result + (notifyListener != null ? notifyListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three attributes, then appends the base model's own string.
    return "TrainingPlanStageInfoModel_{" +
        "dto=" + dto +
        ", dayClickListener=" + dayClickListener +
        ", notifyListener=" + notifyListener +
        "}" + super.toString();
  }
}
