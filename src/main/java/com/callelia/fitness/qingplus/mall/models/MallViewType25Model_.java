/*
 * Wraps MallViewType25Model as an Epoxy model whose context and modelData are set through chained
 * calls and checked for changes after it is handed to a controller. Every attribute and listener
 * setter calls onMutation first, so Epoxy's validation can catch a change made once the model is
 * added. The id, layout and visibility calls forward to the base model and return this. Epoxy runs
 * handlePreBind, the bind in MallViewType25Model, then handlePostBind. The optional unbound
 * listener runs after the base unbind. equals and hashCode drive Epoxy's diffing over context,
 * modelData and whether each listener is set.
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

/**
 * Generated file. Do not modify! 
 *
 * @see MallViewType25Model
 */
public class MallViewType25Model_ extends MallViewType25Model
    implements GeneratedModel<MallViewType25Model.ModelHolder>, MallViewType25ModelBuilder {
  /**
   * Optional callback run after each bind; equals and hashCode see only whether it is set.
   */
  private OnModelBoundListener<MallViewType25Model_, MallViewType25Model.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run after the base unbind; equality sees only whether it is null.
   */
  private OnModelUnboundListener<MallViewType25Model_, MallViewType25Model.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public MallViewType25Model_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time, which the pre-bind and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, MallViewType25Model.ModelHolder object,
      int position) {
    // A setter called after addTo but before binding changes the state, and Epoxy reports it with
    // this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(MallViewType25Model.ModelHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The holder already shows the DTO's picture and texts when the listener runs.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Catches attribute changes that bind or the listener made while binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MallViewType25Model_ onBind(
      OnModelBoundListener<MallViewType25Model_, MallViewType25Model.ModelHolder> listener) {
    // Called before the write so that Epoxy can reject or report a change to a model a controller
    // already holds.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MallViewType25Model.ModelHolder holder) {
    // The base unbind runs before the listener.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public MallViewType25Model_ onUnbind(
      OnModelUnboundListener<MallViewType25Model_, MallViewType25Model.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MallViewType25Model_ context(Context context) {
    onMutation();
    // bind passes this context to the image loader, so it should be set whenever modelData is.
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public MallViewType25Model_ modelData(MallViewType0Dto modelData) {
    onMutation();
    // bind reads this value with no null check, so a model bound without modelData fails there.
    this.modelData = modelData;
    return this;
  }

  public MallViewType0Dto modelData() {
    return this.modelData;
  }

  @Override
  public MallViewType25Model_ id(long id) {
    // Epoxy matches items across rebuilds by this id; reusing one id for two items in a build
    // breaks that matching.
    super.id(id);
    return this;
  }

  @Override
  public MallViewType25Model_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MallViewType25Model_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MallViewType25Model_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MallViewType25Model_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MallViewType25Model_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MallViewType25Model_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public MallViewType25Model_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public MallViewType25Model_ show() {
    super.show();
    return this;
  }

  @Override
  public MallViewType25Model_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MallViewType25Model_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MallViewType25Model.ModelHolder createNewHolder() {
    // Epoxy fills the new holder's views through the view binding once the view is inflated.
    return new MallViewType25Model.ModelHolder();
  }

  @Override
  public MallViewType25Model_ reset() {
    // Attributes and listeners are cleared before the base reset so a reused model keeps nothing
    // from its previous item.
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
    if (!(o instanceof MallViewType25Model_)) return false;
    if (!super.equals(o)) return false;
    MallViewType25Model_ that = (MallViewType25Model_) o;
    // Comparing listeners only by presence means replacing one listener with another does not make
    // Epoxy rebind the item.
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
    // Same field order as equals; e.g. with only the unbound listener set, the first step adds 0
    // and the second adds 1, so equal models hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (modelData != null ? modelData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text; the base model's description is appended after the
    // brace.
    return "MallViewType25Model_{" +
        "context=" + context +
        ", modelData=" + modelData +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout inflated unless layout(...) sets another one; it must contain the three ids the view
    // binding looks up.
    return R.layout.model_mall_view_type25;
  }
}
