/*
 * Holds the concrete model for the product card, built on MallViewType10Model. It adds fluent
 * setters and getters for context, modelData and mallViewTypeEnums, plus optional bound and
 * unbound listeners. After addTo, Epoxy calls handlePreBind, then the base bind, then
 * handlePostBind, and later unbind. Each attribute and listener setter calls onMutation before
 * writing, so changes to a model that is already added are rejected. equals and hashCode cover all
 * three attributes and only the presence of each listener. They are what Epoxy diffs on, so they
 * must be kept in step with reset and toString.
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
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeEnums;

public class MallViewType10Model_ extends MallViewType10Model
    implements GeneratedModel<MallViewType10Model.ModelHolder>, MallViewType10ModelBuilder {
  /**
   * Set only through onBind and onUnbind, and cleared by reset.
   */
  private OnModelBoundListener<MallViewType10Model_, ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MallViewType10Model_, ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for Epoxy's debug validation after the plain add. Later checks then
    // compare against the state at this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, MallViewType10Model.ModelHolder holder,
      int position) {
    // Fails the bind if any field covered by equals changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(MallViewType10Model.ModelHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs after the base bind has filled the card's views, and receives the
      // adapter position.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Checked after the listener, so changes made by bind or by the listener are both caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MallViewType10Model_ onBind(
      OnModelBoundListener<MallViewType10Model_, ModelHolder> onModelBoundListener_epoxyGeneratedModel) {
    // Setting a listener counts as a mutation because listener presence takes part in equals.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(ModelHolder holder) {
    // The base unbind runs first, then the unbound listener, if one is set.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public MallViewType10Model_ onUnbind(
      OnModelUnboundListener<MallViewType10Model_, ModelHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public MallViewType10Model_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public MallViewType10Model_ modelData(MallProductDto modelData) {
    onMutation();
    this.modelData = modelData;
    return this;
  }

  public MallProductDto modelData() {
    return modelData;
  }

  @Override
  public MallViewType10Model_ mallViewTypeEnums(MallViewTypeEnums mallViewTypeEnums) {
    // Changes the card sizing on the next bind. Like the other setters, it is refused once the
    // model is added.
    onMutation();
    this.mallViewTypeEnums = mallViewTypeEnums;
    return this;
  }

  public MallViewTypeEnums mallViewTypeEnums() {
    return mallViewTypeEnums;
  }

  @Override
  public MallViewType10Model_ id(long id) {
    // Delegates to EpoxyModel and returns this as MallViewType10Model_, keeping chained calls on
    // the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public MallViewType10Model_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MallViewType10Model_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public MallViewType10Model_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MallViewType10Model_ id(@NonNull CharSequence key, @NonNull CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public MallViewType10Model_ id(@NonNull CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MallViewType10Model_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MallViewType10Model_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public MallViewType10Model_ show() {
    super.show();
    return this;
  }

  @Override
  public MallViewType10Model_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MallViewType10Model_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ModelHolder createNewHolder() {
    // A fresh holder for each new view; MallViewType10Model$ModelHolder_ViewBinding fills its
    // fields.
    return new ModelHolder();
  }

  @Override
  public MallViewType10Model_ reset() {
    // All three attributes and both listeners are nulled before super.reset, so a reused instance
    // starts with nothing set.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    modelData = null;
    mallViewTypeEnums = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MallViewType10Model_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MallViewType10Model_ that = (MallViewType10Model_) o;
    // Listeners match on presence alone. Two different non-null bound listeners do not make the
    // models unequal.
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
    // Enum constants are singletons, so this comparison is by identity. Two nulls count as equal.
    if (mallViewTypeEnums != null ? !mallViewTypeEnums.equals(that.mallViewTypeEnums) : that.mallViewTypeEnums != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A set listener adds 1 and an unset one adds 0, in line with equals. With only the unbound
    // listener set, these two steps give 961·r + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (modelData != null ? modelData.hashCode() : 0);
    // A null mallViewTypeEnums adds 0, so this last step just multiplies the running result by 31.
    result = 31 * result + (mallViewTypeEnums != null ? mallViewTypeEnums.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three attributes followed by the base description. The listeners are not shown.
    return "MallViewType10Model_{"
        + "context=" + context
        + ", modelData=" + modelData
        + ", mallViewTypeEnums=" + mallViewTypeEnums
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Matches the layout named in MallViewType10Model's @EpoxyModelClass. It is used when layout()
    // is never called.
    return R.layout.model_mall_view_type10;
  }
}
