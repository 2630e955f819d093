/*
 * Wraps MallViewType23Model as an Epoxy model that is set up through chained calls and checked for
 * changes after it is handed to a controller. Each attribute setter calls onMutation before it
 * stores its value, so Epoxy's validation can catch a change made once the model is added. The id,
 * layout and visibility calls forward to the base model and return this. Epoxy runs handlePreBind,
 * the base bind, then handlePostBind, which calls the optional bound listener. unbind calls the
 * optional unbound listener after the base unbind. equals and hashCode cover context, modelData
 * and whether each listener is set, and Epoxy uses them to decide whether an item needs rebinding.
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
import com.callelia.fitness.qingplus.mall.dto.MallThinServiceDto;

/**
 * Generated file. Do not modify! 
 *
 * @see MallViewType23Model
 */
public class MallViewType23Model_ extends MallViewType23Model
    implements GeneratedModel<MallViewType23Model.ModelHolder>, MallViewType23ModelBuilder {
  /**
   * Optional callback run after each bind with this model, the holder and the adapter position;
   * only whether it is set counts in equals and hashCode.
   */
  private OnModelBoundListener<MallViewType23Model_, MallViewType23Model.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run after the base unbind; like the bound listener, it affects equality only
   * by being null or not.
   */
  private OnModelUnboundListener<MallViewType23Model_, MallViewType23Model.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public MallViewType23Model_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model's state when it is added, so the validate calls in the bind hooks can
    // report later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, MallViewType23Model.ModelHolder object,
      int position) {
    // A setter called between adding the model and binding it makes the state differ from the
    // recorded one, and Epoxy reports it with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(MallViewType23Model.ModelHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs after the base bind has filled the holder and before the post-bind check, so the
      // listener sees the finished views.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Checked again so that bind code or the listener that changed a model attribute during
    // binding is reported too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MallViewType23Model_ onBind(
      OnModelBoundListener<MallViewType23Model_, MallViewType23Model.ModelHolder> listener) {
    // onMutation comes before the write so Epoxy can flag a change to a model that a controller
    // already holds.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MallViewType23Model.ModelHolder holder) {
    // The base unbind runs first, so the listener sees the holder after the model's own cleanup.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public MallViewType23Model_ onUnbind(
      OnModelUnboundListener<MallViewType23Model_, MallViewType23Model.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MallViewType23Model_ context(Context context) {
    onMutation();
    // context is compared with equals, so passing a different Context instance marks the model as
    // changed on the next diff.
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public MallViewType23Model_ modelData(MallThinServiceDto modelData) {
    onMutation();
    // Whether a new modelData counts as a change depends on MallThinServiceDto.equals, which
    // equals and hashCode below call.
    this.modelData = modelData;
    return this;
  }

  public MallThinServiceDto modelData() {
    return this.modelData;
  }

  @Override
  public MallViewType23Model_ id(long id) {
    // Epoxy matches models across rebuilds by this id, so each item in one build needs a distinct
    // one.
    super.id(id);
    return this;
  }

  @Override
  public MallViewType23Model_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MallViewType23Model_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MallViewType23Model_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MallViewType23Model_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MallViewType23Model_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MallViewType23Model_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public MallViewType23Model_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public MallViewType23Model_ show() {
    super.show();
    return this;
  }

  @Override
  public MallViewType23Model_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MallViewType23Model_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MallViewType23Model.ModelHolder createNewHolder() {
    return new MallViewType23Model.ModelHolder();
  }

  @Override
  public MallViewType23Model_ reset() {
    // Clears every attribute and listener before the base reset, which returns the model to its
    // unconfigured state for reuse.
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
    if (!(o instanceof MallViewType23Model_)) return false;
    if (!super.equals(o)) return false;
    MallViewType23Model_ that = (MallViewType23Model_) o;
    // Listeners compare only by being set, so swapping one non-null listener for another leaves
    // the models equal and does not force a rebind.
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
    // The terms follow the fields that equals checks, each step multiplying by 31; with only the
    // bound listener set, this step yields 31 * super.hashCode() + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (modelData != null ? modelData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base model's description follows the closing
    // brace.
    return "MallViewType23Model_{" +
        "context=" + context +
        ", modelData=" + modelData +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout inflated unless a layout(...) call on this model sets another one.
    return R.layout.model_mall_view_type23;
  }
}
