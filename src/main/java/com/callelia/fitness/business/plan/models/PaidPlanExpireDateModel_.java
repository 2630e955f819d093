/*
 * Epoxy model for a TextView row that shows a paid plan's end date, adding the chained setters,
 * bind hooks and value equality Epoxy needs for diffing. A controller sets the date and listeners
 * through the setters and then calls addTo. From then on, every setter runs onMutation, and
 * handlePreBind and handlePostBind compare the current hashCode with the one taken at add time, so
 * the model must not change once added. The bound and unbound listeners fire around the base bind
 * and unbind, and reset returns every field to its default so the instance can be reused.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated subclass that adds change tracking, bind listeners and value equality. This is the
 * class to instantiate.
 */
public class PaidPlanExpireDateModel_ extends PaidPlanExpireDateModel implements GeneratedModel<TextView>, PaidPlanExpireDateModelBuilder {
  /**
   * Optional callback run after each bind. Equality and hash see only whether it is set, so
   * swapping one non-null listener for another does not count as a model change.
   */
  private OnModelBoundListener<PaidPlanExpireDateModel_, TextView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PaidPlanExpireDateModel_, TextView> onModelUnboundListener_epoxyGeneratedModel;

  public PaidPlanExpireDateModel_() {
    super();
  }

  /**
   * Registers with the controller first, then records the state that the later bind checks compare
   * against. A setter called after this point makes those checks fail.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the base bind, so a setter called after addTo shows up here as a changed hash.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TextView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs after the base bind has filled the view. The check that follows
   * catches a listener or bind that changed the model.
   */
  @Override
  public void handlePostBind(final TextView object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation runs before the store, so setting a listener on a model that is already added is
   * caught the same way as changing the date.
   */
  @Override
  public PaidPlanExpireDateModel_ onBind(OnModelBoundListener<PaidPlanExpireDateModel_, TextView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base class's unbind runs first, so the unbound listener sees the view after that cleanup.
   */
  @Override
  public void unbind(TextView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PaidPlanExpireDateModel_ onUnbind(OnModelUnboundListener<PaidPlanExpireDateModel_, TextView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * endDate is the only attribute here. Null is allowed, and it compares equal only to another
   * null.
   */
  @Override
  public PaidPlanExpireDateModel_ endDate(String endDate) {
    onMutation();
    super.endDate = endDate;
    return this;
  }

  public String endDate() {
    return super.endDate;
  }

  @Override
  public PaidPlanExpireDateModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PaidPlanExpireDateModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PaidPlanExpireDateModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PaidPlanExpireDateModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PaidPlanExpireDateModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public PaidPlanExpireDateModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PaidPlanExpireDateModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PaidPlanExpireDateModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PaidPlanExpireDateModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PaidPlanExpireDateModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PaidPlanExpireDateModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears both listeners and the date before the base reset, so a reused instance starts out like
   * a new one.
   */
  @Override
  public PaidPlanExpireDateModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.endDate = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PaidPlanExpireDateModel_)) return false;
    if (!super.equals(o)) return false;
    PaidPlanExpireDateModel_ that = (PaidPlanExpireDateModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) {
      return false;
    }
    return true;
  }

  /**
   * Each field is folded in as 31*result plus its part, and each listener adds only 1 or 0. With
   * base hash h, no listeners and a null date the result is 29791*h; setting only a bound listener
   * gives 29791*h + 961.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
    return result;
  }

  /**
   * Shows only the date, then appends the base model's text.
   */
  @Override
  public String toString() {
    return "PaidPlanExpireDateModel_{" +
        "endDate=" + endDate +
        "}" + super.toString();
  }
}
