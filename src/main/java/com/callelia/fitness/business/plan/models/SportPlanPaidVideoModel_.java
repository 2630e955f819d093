/*
 * Wraps SportPlanPaidVideoModel as an Epoxy model with chainable setters for planId, item and
 * adapterNotifyListener, plus optional bind and unbind listeners. Each setter calls onMutation
 * before writing, so Epoxy can flag changes made after the model joins a controller. addTo records
 * a baseline of the model's state, and handlePreBind and handlePostBind check against it around
 * binding. equals and hashCode cover the three attributes and whether each listener is set. reset
 * clears all of it so the instance can be reused.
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
import com.callelia.fitness.business.plan.dto.SportVideoDto;

public class SportPlanPaidVideoModel_ extends SportPlanPaidVideoModel
    implements GeneratedModel<SportPlanPaidVideoModel.ViewHolder>, SportPlanPaidVideoModelBuilder {
  /**
   * Called from handlePostBind. Only whether it is set, not which listener it is, counts in equals
   * and hashCode.
   */
  private OnModelBoundListener<SportPlanPaidVideoModel_, SportPlanPaidVideoModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the parent unbind has finished.
   */
  private OnModelUnboundListener<SportPlanPaidVideoModel_, SportPlanPaidVideoModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state as the baseline for the later validateStateHasNotChangedSinceAdded
    // checks, so it has to come after super.addTo has added the model to the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SportPlanPaidVideoModel.ViewHolder object, final int position) {
    // Before binding, checks that no attribute changed since addTo, so a setter called on an
    // already added model is reported here with this message and position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SportPlanPaidVideoModel.ViewHolder object, int position) {
    // The listener runs before the second state check, so a listener that changes the model during
    // bind is caught as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SportPlanPaidVideoModel_ onBind(
      OnModelBoundListener<SportPlanPaidVideoModel_, SportPlanPaidVideoModel.ViewHolder> listener) {
    // Swapping one non-null listener for another leaves equals unchanged, because only presence is
    // compared.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SportPlanPaidVideoModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SportPlanPaidVideoModel_ onUnbind(
      OnModelUnboundListener<SportPlanPaidVideoModel_, SportPlanPaidVideoModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ planId(String planId) {
    // Every attribute setter follows this pattern: onMutation, then assign the inherited field,
    // then return this for chaining.
    onMutation();
    this.planId = planId;
    return this;
  }

  public String planId() {
    return this.planId;
  }

  @Override
  public SportPlanPaidVideoModel_ item(SportVideoDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public SportVideoDto item() {
    return this.item;
  }

  @Override
  public SportPlanPaidVideoModel_ adapterNotifyListener(AdapterNotifyListener adapterNotifyListener) {
    onMutation();
    this.adapterNotifyListener = adapterNotifyListener;
    return this;
  }

  public AdapterNotifyListener adapterNotifyListener() {
    return this.adapterNotifyListener;
  }

  @Override
  public SportPlanPaidVideoModel_ id(long id) {
    // These id overloads, and the layout, spanSizeOverride, show and hide overrides, only delegate
    // to the parent and narrow the return type so builder calls can chain.
    super.id(id);
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ reset() {
    // Listeners and attributes are nulled before super.reset, so a reused instance keeps nothing
    // from its previous use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.planId = null;
    this.item = null;
    this.adapterNotifyListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SportPlanPaidVideoModel_)) return false;
    // The parent's state is compared first, and this class's fields are checked only if it
    // matches.
    if (!super.equals(o)) return false;
    SportPlanPaidVideoModel_ that = (SportPlanPaidVideoModel_) o;
    // Two models with different non-null bound listeners still compare equal here, because only
    // presence is tested.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // planId, item and adapterNotifyListener compare with equals, and two nulls count as equal.
    if (planId != null ? !planId.equals(that.planId) : that.planId != null) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (adapterNotifyListener != null ? !adapterNotifyListener.equals(that.adapterNotifyListener) : that.adapterNotifyListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term folds in as 31 * result plus the part. A set listener adds 1 and an unset one adds
    // 0, matching equals: a parent hash of 7 with a bound listener gives 31 * 7 + 1 = 218.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (planId != null ? planId.hashCode() : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (adapterNotifyListener != null ? adapterNotifyListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and the parent's string is appended after the closing brace.
    return "SportPlanPaidVideoModel_{"
        + "planId=" + planId
        + ", item=" + item
        + ", adapterNotifyListener=" + adapterNotifyListener
        + "}"
        + super.toString();
  }
}
