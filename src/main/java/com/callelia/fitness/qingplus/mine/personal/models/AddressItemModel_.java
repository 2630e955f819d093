/*
 * Concrete Epoxy model for the address row, layered over AddressItemModel. Every attribute and
 * listener setter calls onMutation before writing, and addTo records the model's state when added.
 * This lets Epoxy's debug validation report a model that changed after it joined a controller, and
 * handlePreBind and handlePostBind repeat that check around each bind. equals and hashCode cover
 * the three attributes plus whether each listener is set, and Epoxy's diffing uses them to decide
 * whether a row must be rebound.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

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
import com.callelia.fitness.business.qmall.ui.my.order.vo.OrderAddressVO;

public class AddressItemModel_ extends AddressItemModel implements GeneratedModel<AddressItemModel.ViewHolder>, AddressItemModelBuilder {
  /**
   * Optional callbacks run after bind and after unbind; null means none is set.
   */
  private OnModelBoundListener<AddressItemModel_, AddressItemModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AddressItemModel_, AddressItemModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy remember this model's state at add time, which is the baseline for the later
    // validateStateHasNotChangedSinceAdded checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      AddressItemModel.ViewHolder dataBindingHolder, final int position) {
    // Fails if the model's state no longer matches what was recorded when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AddressItemModel.ViewHolder object, int position) {
    // The bound listener runs before the second check, so a listener that changes an attribute is
    // reported as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AddressItemModel_ onBind(
      OnModelBoundListener<AddressItemModel_, AddressItemModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AddressItemModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AddressItemModel_ onUnbind(
      OnModelUnboundListener<AddressItemModel_, AddressItemModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AddressItemModel_ address(OrderAddressVO address) {
    // onMutation precedes each write so that, with debug validation on, changing a model already
    // added to a controller is reported at the setter itself.
    onMutation();
    this.address = address;
    return this;
  }

  public OrderAddressVO address() {
    return this.address;
  }

  @Override
  public AddressItemModel_ adapterNotifyListener(AdapterNotifyListener adapterNotifyListener) {
    onMutation();
    this.adapterNotifyListener = adapterNotifyListener;
    return this;
  }

  public AdapterNotifyListener adapterNotifyListener() {
    return this.adapterNotifyListener;
  }

  @Override
  public AddressItemModel_ isInScope(boolean isInScope) {
    onMutation();
    this.isInScope = isInScope;
    return this;
  }

  public boolean isInScope() {
    return this.isInScope;
  }

  /**
   * Each id, layout, span, show and hide override only narrows the return type to
   * AddressItemModel_, so chained calls keep the concrete type.
   */
  @Override
  public AddressItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddressItemModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AddressItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AddressItemModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AddressItemModel_ id(@NonNull CharSequence key,
      @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AddressItemModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AddressItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AddressItemModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public AddressItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AddressItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AddressItemModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears every attribute and listener; isInScope ends up false, not the true it starts with in
   * AddressItemModel.
   */
  @Override
  public AddressItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    address = null;
    adapterNotifyListener = null;
    isInScope = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddressItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AddressItemModel_ that = (AddressItemModel_) o;
    // Listeners count only by presence, not identity, so swapping one lambda for another neither
    // makes two models unequal nor forces a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // address and adapterNotifyListener are compared with their own equals; a type without an
    // override compares by reference.
    if (address != null ? !address.equals(that.address) : that.address != null) {
      return false;
    }
    if (adapterNotifyListener != null ? !adapterNotifyListener.equals(that.adapterNotifyListener) : that.adapterNotifyListener != null) {
      return false;
    }
    if (isInScope != that.isInScope) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener's presence contributes 1 or 0, the same as isInScope does, so
    // equal models hash equally.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (address != null ? address.hashCode() : 0);
    result = 31 * result + (adapterNotifyListener != null ? adapterNotifyListener.hashCode() : 0);
    result = 31 * result + (isInScope ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base model's description is appended after the
    // closing brace.
    return "AddressItemModel_{"
        + "address=" + address
        + ", "
        + "adapterNotifyListener=" + adapterNotifyListener
        + ", "
        + "isInScope=" + isInScope
        + "}"
        + super.toString();
  }
}
