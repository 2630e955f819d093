/*
 * Holds the concrete model for the type-0 mall row, built on MallViewType0Model. It adds fluent
 * setters for context and modelData, optional bound and unbound listeners, and value-based equals
 * and hashCode. A controller adds the model through addTo, and Epoxy then runs handlePreBind, the
 * base bind and handlePostBind in that order. The context, modelData and listener setters each
 * call onMutation before they write. This lets Epoxy reject a change made after the model was
 * added. Equality and hash drive Epoxy's diffing, so a new attribute has to go into equals,
 * hashCode, reset and toString together.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.mall.dto.MallViewType0Dto;

public class MallViewType0Model_ extends MallViewType0Model
    implements GeneratedModel<MallViewType0Model.ModelHolder>, MallViewType0ModelBuilder {
  /**
   * Both listeners are set only through onBind and onUnbind. Equality and hashing look only at
   * whether each one is set, never at which listener it is.
   */
  private OnModelBoundListener<MallViewType0Model_, ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MallViewType0Model_, ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The super call runs first, then the debug-validation add. Epoxy's later validate calls check
    // the model against the state it had when this add happened.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, MallViewType0Model.ModelHolder holder,
      int position) {
    // Runs before the base bind. It throws if any equality-relevant field changed between addTo
    // and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(MallViewType0Model.ModelHolder holder, int position) {
    // Runs after the base bind, so the listener sees a holder that is already filled.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // This second check catches changes made inside bind or inside the listener just above.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MallViewType0Model_ onBind(
      OnModelBoundListener<MallViewType0Model_, ModelHolder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation runs before the assignment, so a model that is already added fails before its
    // field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(ModelHolder holder) {
    // The base unbind finishes before the listener is told, so the listener sees the holder after
    // it was released.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public MallViewType0Model_ onUnbind(
      OnModelUnboundListener<MallViewType0Model_, ModelHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public MallViewType0Model_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public MallViewType0Model_ modelData(MallViewType0Dto modelData) {
    onMutation();
    this.modelData = modelData;
    return this;
  }

  public MallViewType0Dto modelData() {
    return modelData;
  }

  @Override
  public MallViewType0Model_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this typed as MallViewType0Model_, so
    // chained calls keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public MallViewType0Model_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MallViewType0Model_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public MallViewType0Model_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MallViewType0Model_ id(@NonNull CharSequence key, @NonNull CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public MallViewType0Model_ id(@NonNull CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MallViewType0Model_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MallViewType0Model_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public MallViewType0Model_ show() {
    super.show();
    return this;
  }

  @Override
  public MallViewType0Model_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MallViewType0Model_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ModelHolder createNewHolder() {
    // Gives a new empty holder for each created view; its view fields are filled later, not here.
    return new ModelHolder();
  }

  @Override
  public MallViewType0Model_ reset() {
    // Listeners and attributes are cleared before super.reset. After reset, a reused instance
    // compares equal to a new model with the same base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    modelData = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MallViewType0Model_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MallViewType0Model_ that = (MallViewType0Model_) o;
    // Two models with different non-null listeners still compare equal. Replacing one listener
    // with another does not by itself make Epoxy rebind the row.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (modelData != null ? !modelData.equals(that.modelData) : that.modelData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A listener adds 1 when set and 0 otherwise, matching the presence-only test in equals. With
    // only the bound listener set, these two steps turn r into 961·r + 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (modelData != null ? modelData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out, so two models that print alike can differ only in which listener
    // they hold.
    return "MallViewType0Model_{"
        + "context=" + context
        + ", modelData=" + modelData
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used when layout() was never called on this model.
    return R.layout.model_mall_view_type0;
  }
}
