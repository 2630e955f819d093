/*
 * Holds the five text attributes of a diet plan header row as an Epoxy model and exposes chainable
 * setters for them, each of which calls onMutation before writing so the base model can refuse
 * changes it no longer allows. addTo adds the model to a controller and records its state at that
 * moment. handlePreBind and handlePostBind compare the current state with that record, so a change
 * made after adding is reported at bind time. Optional bound and unbound listeners run after
 * binding and after the superclass unbind.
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

public class DietPlanDetailHeaderModel_ extends DietPlanDetailHeaderModel
    implements GeneratedModel<DietPlanDetailHeaderModel.ViewHolder>, DietPlanDetailHeaderModelBuilder {
  /**
   * Fired from handlePostBind once the holder is bound; only whether it is set, not which listener
   * it is, counts in equals and hashCode.
   */
  private OnModelBoundListener<DietPlanDetailHeaderModel_, ViewHolder> onModelBoundListener;
  /**
   * Fired from unbind after the superclass unbind has run; like the bound listener, only its
   * presence affects equality.
   */
  private OnModelUnboundListener<DietPlanDetailHeaderModel_, ViewHolder> onModelUnboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewHolder object, final int position) {
    // Any setter called between adding and binding changes hashCode, so this check fails with a
    // message naming that window.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewHolder object, int position) {
    // The listener runs before the second check, so changes made by bind or by the listener itself
    // are also caught.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DietPlanDetailHeaderModel_ onBind(
      OnModelBoundListener<DietPlanDetailHeaderModel_, ViewHolder> listener) {
    // Switching the listener between null and non-null changes hashCode, so onMutation runs first,
    // just as in the attribute setters.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ViewHolder object) {
    // The superclass unbind runs first; the listener then receives the same holder object.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public DietPlanDetailHeaderModel_ onUnbind(
      OnModelUnboundListener<DietPlanDetailHeaderModel_, ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public DietPlanDetailHeaderModel_ lisUrl(String lisUrl) {
    onMutation();
    this.lisUrl = lisUrl;
    return this;
  }

  /**
   * Each getter returns the field as stored; it is null until set or after reset.
   */
  public String lisUrl() {
    return lisUrl;
  }

  @Override
  public DietPlanDetailHeaderModel_ imgUrl(String imgUrl) {
    onMutation();
    this.imgUrl = imgUrl;
    return this;
  }

  public String imgUrl() {
    return imgUrl;
  }

  @Override
  public DietPlanDetailHeaderModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return name;
  }

  @Override
  public DietPlanDetailHeaderModel_ desc(String desc) {
    onMutation();
    this.desc = desc;
    return this;
  }

  public String desc() {
    return desc;
  }

  @Override
  public DietPlanDetailHeaderModel_ planNumber(String planNumber) {
    onMutation();
    this.planNumber = planNumber;
    return this;
  }

  public String planNumber() {
    return planNumber;
  }

  @Override
  public DietPlanDetailHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DietPlanDetailHeaderModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DietPlanDetailHeaderModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DietPlanDetailHeaderModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DietPlanDetailHeaderModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DietPlanDetailHeaderModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DietPlanDetailHeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DietPlanDetailHeaderModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DietPlanDetailHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DietPlanDetailHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DietPlanDetailHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DietPlanDetailHeaderModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    lisUrl = null;
    imgUrl = null;
    name = null;
    desc = null;
    planNumber = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DietPlanDetailHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    DietPlanDetailHeaderModel_ that = (DietPlanDetailHeaderModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if (lisUrl != null ? !lisUrl.equals(that.lisUrl) : that.lisUrl != null) {
      return false;
    }
    if (imgUrl != null ? !imgUrl.equals(that.imgUrl) : that.imgUrl != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
      return false;
    }
    if (planNumber != null ? !planNumber.equals(that.planNumber) : that.planNumber != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (lisUrl != null ? lisUrl.hashCode() : 0);
    result = 31 * result + (imgUrl != null ? imgUrl.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    result = 31 * result + (planNumber != null ? planNumber.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DietPlanDetailHeaderModel_{"
        + "lisUrl=" + lisUrl
        + ", imgUrl=" + imgUrl
        + ", name=" + name
        + ", desc=" + desc
        + ", planNumber=" + planNumber
        + "}"
        + super.toString();
  }
}
