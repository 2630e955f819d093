/*
 * The concrete Epoxy model for the sale item. It stores the context, modelData and two optional
 * listeners, supplies the holder and default layout, and adds Epoxy's state checks. Each setter
 * calls onMutation before writing, so changing a model after it has been added to a controller is
 * reported as an error. addTo registers the model with debug validation, and the pre- and
 * post-bind hooks then check that its state has not changed since. equals and hashCode cover the
 * fields so Epoxy's diffing can tell whether an item needs rebinding.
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
import com.callelia.fitness.qingplus.mall.dto.MallSeckillDetailDto;

/**
 * Generated file. Do not modify! 
 */
public class MallViewType22ItemModel_ extends MallViewType22ItemModel
    implements GeneratedModel<MallViewType22ItemModel.ModelHolder>, MallViewType22ItemModelBuilder {
  /**
   * Called after each bind with this model, the holder and its position; null means there is no
   * listener.
   */
  private OnModelBoundListener<MallViewType22ItemModel_, MallViewType22ItemModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called after the base unbind with this model and the holder; null means there is no listener.
   */
  private OnModelUnboundListener<MallViewType22ItemModel_, MallViewType22ItemModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MallViewType22ItemModel.ModelHolder object, final int position) {
    // Fails when the model's state differs from what was recorded when it was added, for example
    // when a setter is called after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MallViewType22ItemModel.ModelHolder object, int position) {
    // The bound listener runs before the second check, so a listener that mutates the model is
    // also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MallViewType22ItemModel_ onBind(
      OnModelBoundListener<MallViewType22ItemModel_, MallViewType22ItemModel.ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MallViewType22ItemModel.ModelHolder object) {
    // The base unbind runs first, then the listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MallViewType22ItemModel_ onUnbind(
      OnModelUnboundListener<MallViewType22ItemModel_, MallViewType22ItemModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MallViewType22ItemModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public MallViewType22ItemModel_ modelData(MallSeckillDetailDto modelData) {
    onMutation();
    this.modelData = modelData;
    return this;
  }

  public MallSeckillDetailDto modelData() {
    return modelData;
  }

  @Override
  public MallViewType22ItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MallViewType22ItemModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MallViewType22ItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MallViewType22ItemModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MallViewType22ItemModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MallViewType22ItemModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MallViewType22ItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MallViewType22ItemModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MallViewType22ItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MallViewType22ItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MallViewType22ItemModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each call returns a new holder whose view fields are not yet set.
   */
  @Override
  protected MallViewType22ItemModel.ModelHolder createNewHolder() {
    return new MallViewType22ItemModel.ModelHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The same layout named in the @EpoxyModelClass annotation; it applies unless layout() sets
    // another.
    return R.layout.model_mall_view_type22_item;
  }

  @Override
  public MallViewType22ItemModel_ reset() {
    // Clears this class's fields before the base reset, so a reused instance starts with no
    // listeners, context or data.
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
    if (!(o instanceof MallViewType22ItemModel_)) return false;
    if (!super.equals(o)) return false;
    MallViewType22ItemModel_ that = (MallViewType22ItemModel_) o;
    // Listeners are compared only by presence, not identity, so swapping one non-null listener for
    // another does not make two models unequal. hashCode uses the same 1-or-0 rule to stay
    // consistent with this.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    // How item data compares depends on MallSeckillDetailDto's own equals, and that decides
    // whether a changed item counts as different.
    if (modelData != null ? !modelData.equals(that.modelData) : that.modelData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base class hash and folds in each field with the usual 31 multiplier, in the
    // same order as equals.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (context != null ? context.hashCode() : 0);
    _result = 31 * _result + (modelData != null ? modelData.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only context and modelData are printed; the base class's string is appended after the
    // closing brace.
    return "MallViewType22ItemModel_{" +
        "context=" + context +
        ", modelData=" + modelData +
        "}" + super.toString();
  }
}
