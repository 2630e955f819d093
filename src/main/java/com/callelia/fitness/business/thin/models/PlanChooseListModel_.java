/*
 * Epoxy model that carries a list of other Epoxy models in its data field. Setters call onMutation
 * first and return this, so a model cannot be altered once the controller holds it, and calls
 * chain. Equality and hashing cover the list and whether each listener is present, so Epoxy
 * rebinds this model only when the nested list compares unequal. Bind checks state on both sides
 * of the holder's bind, and unbind notifies the optional listener after the superclass work.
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

import java.util.List;

/**
 * Generated file. Do not modify! 
 */
public class PlanChooseListModel_ extends PlanChooseListModel
    implements GeneratedModel<PlanChooseListModel.ViewHolder>, PlanChooseListModelBuilder {
  private OnModelBoundListener<PlanChooseListModel_, PlanChooseListModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlanChooseListModel_, PlanChooseListModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public PlanChooseListModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the superclass add, so the state at this moment becomes the reference for the
    // bind-time checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PlanChooseListModel.ViewHolder object, final int position) {
    // Fails if data or a listener was set between adding and binding, because the current state no
    // longer matches the recorded one.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final PlanChooseListModel.ViewHolder object, int position) {
    // The bound listener runs before the second check, so a listener that mutates this model is
    // caught right after it returns.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlanChooseListModel_ onBind(
      OnModelBoundListener<PlanChooseListModel_, PlanChooseListModel.ViewHolder> listener) {
    // Guard first, assignment second: on an added model the call is refused with the old listener
    // still in place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanChooseListModel.ViewHolder holder) {
    // The unbind listener gets the holder only after the superclass has finished its own unbind.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public PlanChooseListModel_ onUnbind(
      OnModelUnboundListener<PlanChooseListModel_, PlanChooseListModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PlanChooseListModel_ data(List<? extends EpoxyModel<?>> data) {
    // The list is stored as given, so later changes made through the caller's reference are not
    // routed through onMutation.
    onMutation();
    this.data = data;
    return this;
  }

  /**
   * Returns the stored list itself, not a copy.
   */
  public List<? extends EpoxyModel<?>> data() {
    return data;
  }

  @Override
  public PlanChooseListModel_ id(long id) {
    // Forwards to the superclass and returns this typed as PlanChooseListModel_, so a chain such
    // as id(...).data(...) still compiles.
    super.id(id);
    return this;
  }

  @Override
  public PlanChooseListModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanChooseListModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanChooseListModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanChooseListModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PlanChooseListModel_ id(@NonNull CharSequence key, long identifier) {
    super.id(key, identifier);
    return this;
  }

  @Override
  public PlanChooseListModel_ layout(@LayoutRes int layoutRes) {
    // Only narrows the return type; the layout itself is handled by the superclass.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanChooseListModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PlanChooseListModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanChooseListModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanChooseListModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PlanChooseListModel_ reset() {
    // After reset the model has no listeners and a null data list, and then the superclass clears
    // its own fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    data = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanChooseListModel_)) return false;
    if (!super.equals(o)) return false;
    PlanChooseListModel_ that = (PlanChooseListModel_) o;
    // Only whether each listener is set matters, not which object it is, so a new listener alone
    // never makes two models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // List.equals compares element by element and in order. A rebuilt list holding equal models in
    // the same order counts as unchanged; the same models reordered count as changed.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Uses the same presence test as equals: for example, with both listeners set each step adds
    // 1, keeping the hash consistent with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Relies on List.hashCode, which combines each nested model's hashCode, so any nested change
    // alters this value.
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the nested models through the list's own toString, followed by the superclass string.
    return "PlanChooseListModel_{" +
        "data=" + data +
        "}" + super.toString();
  }
}
