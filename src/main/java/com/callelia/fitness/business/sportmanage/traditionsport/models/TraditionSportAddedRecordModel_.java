/*
 * Concrete Epoxy model for an added-record row. It adds chainable setters, optional bind and
 * unbind callbacks, and the equality Epoxy uses to decide whether a row changed. The setters for
 * item, listener and the callbacks call onMutation first, which lets Epoxy check that the model is
 * not changed once it has been added to a controller. addTo registers the model, and the pre- and
 * post-bind hooks then compare the model's state with its state when added. reset clears every
 * field this class adds and then the base state.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.models;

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
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;

/**
 * 已添加运动列表Model
 */
public class TraditionSportAddedRecordModel_ extends TraditionSportAddedRecordModel
        implements GeneratedModel<TraditionSportAddedRecordModel.ViewHolder>,
        TraditionSportAddedRecordModelBuilder {
  /**
   * Optional callback run after each bind. Only whether it is set, not which callback it is,
   * counts in equals and hashCode.
   */
  private OnModelBoundListener<TraditionSportAddedRecordModel_, TraditionSportAddedRecordModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TraditionSportAddedRecordModel_, TraditionSportAddedRecordModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation records the model's state at add time, so handlePreBind and
    // handlePostBind can detect later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TraditionSportAddedRecordModel.ViewHolder object, final int position) {
    // Fails if anything changed between adding the model and binding it, for example setting item
    // on the model after the controller added it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TraditionSportAddedRecordModel.ViewHolder object,
      final int position) {
    // Runs after the holder has been bound, so the callback sees views that bind has already
    // filled.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check runs again after the callback, so neither bind nor the callback may change the
    // model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TraditionSportAddedRecordModel_ onBind(
      OnModelBoundListener<TraditionSportAddedRecordModel_, TraditionSportAddedRecordModel.ViewHolder> onModelBoundListener) {
    // onMutation comes before the assignment, so a rejected change leaves the field as it was.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(TraditionSportAddedRecordModel.ViewHolder object) {
    // The base unbind runs first, then the optional callback.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TraditionSportAddedRecordModel_ onUnbind(
      OnModelUnboundListener<TraditionSportAddedRecordModel_, TraditionSportAddedRecordModel.ViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ item(TraditionSportDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public TraditionSportDto item() {
    return this.item;
  }

  @Override
  public TraditionSportAddedRecordModel_ listener(AdapterNotifyListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public AdapterNotifyListener listener() {
    return this.listener;
  }

  @Override
  public TraditionSportAddedRecordModel_ id(long id) {
    // The id overloads only narrow the return type so calls can be chained. The id itself is set
    // by EpoxyModel.
    super.id(id);
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ id(long id, long mostSignificantBits) {
    super.id(id, mostSignificantBits);
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ id(@NonNull CharSequence key,
      @NonNull CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ show() {
    // Like the id overloads, show and hide delegate to the base class and return this for
    // chaining.
    super.show();
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ reset() {
    // The callbacks, item and listener are cleared before super.reset resets the base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TraditionSportAddedRecordModel_)) return false;
    // super.equals covers the base state. Below, the two callbacks match when both are null or
    // both are set, while item and listener are compared with their own equals and also match when
    // both are null.
    if (!super.equals(o)) return false;
    TraditionSportAddedRecordModel_ that = (TraditionSportAddedRecordModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies the running result by 31 and adds the next part, with a set callback
    // counting as 1. For example, with base hash h, no callbacks, item hash 5 and a null listener,
    // the result is 923521h + 155, the same for any two models that are equal under equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists item and listener, then appends the base description.
    return "TraditionSportAddedRecordModel_{"
        + "item=" + item
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
