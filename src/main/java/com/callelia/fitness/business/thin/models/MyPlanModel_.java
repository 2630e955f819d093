/*
 * Epoxy list model for one PlanDto row. Each setter calls onMutation before storing its value and
 * returns this, so calls chain like a builder. The model's state is the item plus two optional
 * listeners, one for bind and one for unbind. equals and hashCode cover all three, which Epoxy
 * relies on to diff models and to notice changes. A bind runs handlePreBind, then the holder's
 * bind, then handlePostBind; the bound listener fires in that last step. reset clears all three
 * fields before delegating to the superclass.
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
public class MyPlanModel_ extends MyPlanModel
    implements GeneratedModel<MyPlanModel.ViewHolder>, MyPlanModelBuilder {
  private OnModelBoundListener<MyPlanModel_, MyPlanModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyPlanModel_, MyPlanModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public MyPlanModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation runs after the superclass has added the model, so the library records
    // this state as the baseline that the checks in handlePreBind and handlePostBind compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MyPlanModel.ViewHolder object, final int position) {
    // Compares the model's current state with the one recorded when it was added; a difference
    // means a setter ran after the model was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final MyPlanModel.ViewHolder object, int position) {
    // The listener is optional. When set, it receives this model, the holder and the adapter
    // position, and the state check after it catches any setter the listener calls.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MyPlanModel_ onBind(
      OnModelBoundListener<MyPlanModel_, MyPlanModel.ViewHolder> listener) {
    // onMutation comes before the assignment, so a model already added to a controller is rejected
    // before its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MyPlanModel.ViewHolder holder) {
    // The superclass unbind runs first, so the listener sees the holder after the model's own
    // unbind work.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public MyPlanModel_ onUnbind(
      OnModelUnboundListener<MyPlanModel_, MyPlanModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MyPlanModel_ item(PlanDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  /**
   * Plain getter with no onMutation call, because reading never counts as a change.
   */
  public PlanDto item() {
    return item;
  }

  @Override
  public MyPlanModel_ id(long id) {
    // Each id overload only forwards to the superclass and narrows the return type, so chained
    // calls keep the concrete type and its extra setters.
    super.id(id);
    return this;
  }

  @Override
  public MyPlanModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyPlanModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyPlanModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyPlanModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MyPlanModel_ id(@NonNull CharSequence key, long identifier) {
    super.id(key, identifier);
    return this;
  }

  @Override
  public MyPlanModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MyPlanModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MyPlanModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyPlanModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyPlanModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MyPlanModel_ reset() {
    // Clears the listeners and the item, then lets the superclass reset its own state; the same
    // instance is returned.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyPlanModel_)) return false;
    if (!super.equals(o)) return false;
    MyPlanModel_ that = (MyPlanModel_) o;
    // Listeners count only by presence. Two models whose listeners are different non-null objects
    // still compare equal, so swapping one listener for another does not mark the model as
    // changed.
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
    // Mirrors equals: each listener adds 1 or 0. Example with super.hashCode() 0, only the bound
    // listener set and item null: 31*0+1=1, then 31*1+0=31, then 31*31+0=961.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the item is printed; the listeners are left out, and the superclass string follows the
    // closing brace.
    return "MyPlanModel_{" +
        "item=" + item +
        "}" + super.toString();
  }
}
