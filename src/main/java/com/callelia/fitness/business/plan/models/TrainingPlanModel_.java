/*
 * Extends the header model with the setters, listeners and checks Epoxy expects. Each setter calls
 * onMutation before writing a field, and the pre-bind and post-bind hooks check that the model was
 * not changed after being added or during bind. Optional bound and unbound listeners run after the
 * base class work, and reset clears them along with both attributes. equals and hashCode compare
 * the attributes by value but compare the listeners only by whether they are set.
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

@Deprecated
public class TrainingPlanModel_ extends TrainingPlanModel implements GeneratedModel<TrainingPlanModel.Holder>, TrainingPlanModelBuilder {
  /**
   * Null means no callback; handlePostBind and unbind check for null before calling.
   */
  private OnModelBoundListener<TrainingPlanModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TrainingPlanModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The listener runs before the check, so a listener that changes the model is caught by the
   * check that follows.
   */
  @Override
  public void handlePostBind(Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TrainingPlanModel_ onBind(OnModelBoundListener<TrainingPlanModel_, Holder> listener) {
    // onMutation is called before the write, so a change to a model that may no longer be changed
    // is stopped before any field is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // super.unbind runs first, so the holder is already off the event bus when the listener sees
    // it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TrainingPlanModel_ onUnbind(OnModelUnboundListener<TrainingPlanModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TrainingPlanModel_ data(TrainingPlanDetailDto data) {
    onMutation();
    this.data = data;
    return this;
  }

  public TrainingPlanDetailDto data() {
    return this.data;
  }

  @Override
  public TrainingPlanModel_ dayClickListener(LessonCalendarItemModel.DayClickListener dayClickListener) {
    onMutation();
    this.dayClickListener = dayClickListener;
    return this;
  }

  public LessonCalendarItemModel.DayClickListener dayClickListener() {
    return this.dayClickListener;
  }

  @Override
  public TrainingPlanModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TrainingPlanModel_ id(@NonNull Number... key) {
    super.id(key);
    return this;
  }

  @Override
  public TrainingPlanModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TrainingPlanModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrainingPlanModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TrainingPlanModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TrainingPlanModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TrainingPlanModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TrainingPlanModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TrainingPlanModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TrainingPlanModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TrainingPlanModel_ reset() {
    // Both listeners and both attributes are cleared before super.reset, so a reused model keeps
    // none of them.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    data = null;
    dayClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TrainingPlanModel_)) return false;
    if (!super.equals(o)) return false;
    TrainingPlanModel_ that = (TrainingPlanModel_) o;
    // Listeners count only by presence. Two models with different non-null listeners are equal, so
    // swapping one listener for another does not mark the row as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if (dayClickListener != null ? !dayClickListener.equals(that.dayClickListener) : that.dayClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term follows the same presence-or-value rule as equals, so equal models hash alike. For
    // example, with no listeners and both attributes null, the four steps just multiply
    // super.hashCode() by 31 four times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (dayClickListener != null ? dayClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the two attributes, followed by the base description.
    return "TrainingPlanModel_{" +
        "data=" + data +
        ", dayClickListener=" + dayClickListener +
        "}" + super.toString();
  }
}
