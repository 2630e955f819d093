/*
 * Turns the MallViewType1Model product row into a concrete Epoxy model: it stores context and
 * modelData through chainable setters, adds optional bound and unbound callbacks, and gives the
 * model value equality. Setters call onMutation first so that a change after the model joins a
 * controller is caught. They return this typed as MallViewType1Model_, which keeps chains on the
 * concrete class. During binding Epoxy calls handlePreBind, the row's bind, then handlePostBind,
 * and each check compares the hash taken at addTo with the current one. When the controller diffs
 * a rebuilt list, equals and hashCode over context, modelData and listener presence decide whether
 * the row is rebound.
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
import com.callelia.fitness.qingplus.mall.dto.MallProductDto;

public class MallViewType1Model_ extends MallViewType1Model implements GeneratedModel<MallViewType1Model.ModelHolder>, MallViewType1ModelBuilder {
  /**
   * Null unless onBind was called; handlePostBind invokes it after the row's bind has set its
   * views.
   */
  private OnModelBoundListener<MallViewType1Model_, ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MallViewType1Model_, ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ModelHolder modelHolder,
      final int position) {
    // Fails if an attribute changed after addTo, for example when a setter is called on this
    // instance after the controller took it, so the bound row cannot quietly differ from the model
    // that was diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ModelHolder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that changes context or modelData is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MallViewType1Model_ onBind(
      OnModelBoundListener<MallViewType1Model_, ModelHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ModelHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MallViewType1Model_ onUnbind(
      OnModelUnboundListener<MallViewType1Model_, ModelHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public MallViewType1Model_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public MallViewType1Model_ modelData(MallProductDto modelData) {
    // Storing a different MallProductDto changes equals and hashCode, which is what makes Epoxy
    // rebind the row with the new product.
    onMutation();
    this.modelData = modelData;
    return this;
  }

  public MallProductDto modelData() {
    return this.modelData;
  }

  @Override
  public MallViewType1Model_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MallViewType1Model_ id(@NonNull Number... ids) {
    // Each id overload only forwards to the base and narrows the return type; the id decides which
    // model in the old list this one is matched with when diffing.
    super.id(ids);
    return this;
  }

  @Override
  public MallViewType1Model_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MallViewType1Model_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MallViewType1Model_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MallViewType1Model_ id(@NonNull CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public MallViewType1Model_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MallViewType1Model_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MallViewType1Model_ show() {
    super.show();
    return this;
  }

  @Override
  public MallViewType1Model_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MallViewType1Model_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ModelHolder createNewHolder() {
    return new ModelHolder();
  }

  @Override
  public MallViewType1Model_ reset() {
    // Both listeners and both attributes are cleared before the base reset, so a reused instance
    // carries nothing from its last row.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.modelData = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MallViewType1Model_)) return false;
    if (!super.equals(o)) return false;
    MallViewType1Model_ that = (MallViewType1Model_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // context takes part in equality, so two otherwise equal rows built with different Context
    // objects are treated as different and rebound.
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    if (modelData != null ? !modelData.equals(that.modelData) : that.modelData != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Uses the same scheme as equals: each listener adds 1 if set, then the context and modelData
    // hashes are folded in, with a null attribute contributing 0. For example, a super hash of 0
    // with nothing set stays 0 through every step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (modelData != null ? modelData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MallViewType1Model_{" +
        "context=" + context +
        ", modelData=" + modelData +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used when layout() is not called; it matches the layout named in the @EpoxyModelClass
    // annotation on MallViewType1Model.
    return R.layout.model_mall_view_type1_item;
  }
}
