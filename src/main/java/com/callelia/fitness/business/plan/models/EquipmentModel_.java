/*
 * Carries an equipment name and a link as an Epoxy model bound directly to a TextView, with
 * chainable setters that call onMutation before each write. addTo adds the model and records its
 * state. handlePreBind and handlePostBind then check that the state still matches, so changes made
 * after adding are reported at bind time. Optional listeners run after binding and after the
 * superclass unbind.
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

public class EquipmentModel_ extends EquipmentModel implements GeneratedModel<TextView>, EquipmentModelBuilder {
  /**
   * Its presence, not its identity, enters equals and hashCode.
   */
  private OnModelBoundListener<EquipmentModel_, TextView> onModelBoundListener;
  private OnModelUnboundListener<EquipmentModel_, TextView> onModelUnboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This records the state after super.addTo has added the model, giving the bind checks their
    // baseline.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TextView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TextView object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EquipmentModel_ onBind(OnModelBoundListener<EquipmentModel_, TextView> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(TextView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public EquipmentModel_ onUnbind(
      OnModelUnboundListener<EquipmentModel_, TextView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public EquipmentModel_ equipmentName(String equipmentName) {
    onMutation();
    this.equipmentName = equipmentName;
    return this;
  }

  public String equipmentName() {
    return equipmentName;
  }

  @Override
  public EquipmentModel_ link(String link) {
    onMutation();
    this.link = link;
    return this;
  }

  public String link() {
    return link;
  }

  @Override
  public EquipmentModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EquipmentModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EquipmentModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EquipmentModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EquipmentModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EquipmentModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EquipmentModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EquipmentModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EquipmentModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EquipmentModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EquipmentModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EquipmentModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    equipmentName = null;
    link = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EquipmentModel_)) return false;
    if (!super.equals(o)) return false;
    EquipmentModel_ that = (EquipmentModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if (equipmentName != null ? !equipmentName.equals(that.equipmentName) : that.equipmentName != null) {
      return false;
    }
    if (link != null ? !link.equals(that.link) : that.link != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (equipmentName != null ? equipmentName.hashCode() : 0);
    result = 31 * result + (link != null ? link.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EquipmentModel_{"
        + "equipmentName=" + equipmentName
        + ", link=" + link
        + "}"
        + super.toString();
  }
}
