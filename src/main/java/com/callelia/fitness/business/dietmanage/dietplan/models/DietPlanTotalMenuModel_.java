/*
 * Extends DietPlanTotalMenuModel with chained setters, bind and unbind listener hooks and value
 * equality, so an Epoxy controller can diff it and check it. Attribute setters call onMutation
 * before they write, which lets Epoxy report a model that changed after it was added. Binding runs
 * handlePreBind, then the parent's bind, then handlePostBind, which calls the bound listener and
 * checks again. unbind calls the parent first and the unbound listener after it. In equals and
 * hashCode, activity and both listeners count only as null or not null, while item is compared
 * with its own equals.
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
import com.callelia.fitness.business.dietmanage.dietplan.MyAddDietMenuActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;

/**
 * Epoxy model with builder setters, bind and unbind listener hooks, and checks that the model is
 * not changed once added.
 */
public class DietPlanTotalMenuModel_ extends DietPlanTotalMenuModel implements GeneratedModel<DietPlanTotalMenuModel.TotalMenuHolder>, DietPlanTotalMenuModelBuilder {
  /**
   * Set by onBind and cleared by reset; when it is null, handlePostBind skips the callback.
   */
  private OnModelBoundListener<DietPlanTotalMenuModel_, DietPlanTotalMenuModel.TotalMenuHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DietPlanTotalMenuModel_, DietPlanTotalMenuModel.TotalMenuHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registering through addWithDebugValidation after super.addTo lets the controller record this
    // model's state, which handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DietPlanTotalMenuModel.TotalMenuHolder object, final int position) {
    // Runs before bind. When validation is on, a change made after addTo but before binding is
    // reported with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DietPlanTotalMenuModel.TotalMenuHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs after the parent's bind, so the holder views are already filled; the
      // check that follows also catches a listener that changed the model itself.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DietPlanTotalMenuModel_ onBind(
      OnModelBoundListener<DietPlanTotalMenuModel_, DietPlanTotalMenuModel.TotalMenuHolder> listener) {
    // onMutation runs before the write, so a model that was already added is flagged before its
    // listener changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DietPlanTotalMenuModel.TotalMenuHolder object) {
    // The parent's unbind has already run by the time the unbound listener sees the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DietPlanTotalMenuModel_ onUnbind(
      OnModelUnboundListener<DietPlanTotalMenuModel_, DietPlanTotalMenuModel.TotalMenuHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ activity(MyAddDietMenuActivity activity) {
    onMutation();
    this.activity = activity;
    return this;
  }

  /**
   * The no-argument getters return the stored value without calling onMutation, so reading a value
   * does not count as a change.
   */
  public MyAddDietMenuActivity activity() {
    return activity;
  }

  @Override
  public DietPlanTotalMenuModel_ item(FitNutrientV4VO item) {
    onMutation();
    this.item = item;
    return this;
  }

  public FitNutrientV4VO item() {
    return item;
  }

  @Override
  public DietPlanTotalMenuModel_ isEditMode(boolean isEditMode) {
    onMutation();
    this.isEditMode = isEditMode;
    return this;
  }

  public boolean isEditMode() {
    return isEditMode;
  }

  @Override
  public DietPlanTotalMenuModel_ id(long id) {
    // Id setters go straight to the parent and return this typed as the subclass, so the chain
    // keeps the attribute setters; they do not call onMutation here.
    super.id(id);
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ id(@NonNull CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ id(@NonNull CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ reset() {
    // reset puts every attribute and listener back to its default (null, or false) before the
    // parent resets its own state, so the model can be reused.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.activity = null;
    this.item = null;
    this.isEditMode = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DietPlanTotalMenuModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DietPlanTotalMenuModel_ that = (DietPlanTotalMenuModel_) o;
    // Listeners and activity are compared only by presence. Two models that differ only in which
    // activity they hold are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((activity == null) != (that.activity == null)) {
      return false;
    }
    // Two null items are equal, and a null item never equals an item that is set.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (isEditMode != that.isEditMode) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field is folded in as result times 31 plus its part. Example: with parent hash h, no
    // listeners, activity set, a null item and edit mode on, the result is
    // ((((h*31+0)*31+0)*31+1)*31+0)*31+1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (activity != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (isEditMode ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text, and the parent's own string is appended after the
    // closing brace.
    return "DietPlanTotalMenuModel_{"
        + "activity=" + activity
        + ", item=" + item
        + ", isEditMode=" + isEditMode
        + "}"
        + super.toString();
  }
}
