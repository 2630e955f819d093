/*
 * Generated Epoxy subclass of HealthManageItemModel that gives the tile model chainable setters
 * for context, click listener, pic and name, plus bind and unbind callbacks. Every setter calls
 * onMutation first, so Epoxy can flag changes made once the model is in a controller. addTo
 * captures the state that handlePreBind and handlePostBind later compare against. equals and
 * hashCode, which include every attribute, define that state and also drive Epoxy's diffing. reset
 * clears every attribute for reuse.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.drarebex.senssuncloud.R;

public class HealthManageItemModel_ extends HealthManageItemModel implements GeneratedModel<HealthManageItemModel.ModelHolder>, HealthManageItemModelBuilder {
  /**
   * Called after each bind. Only whether it is set affects equals and hashCode, so a new listener
   * instance per build keeps the model equal.
   */
  private OnModelBoundListener<HealthManageItemModel_, HealthManageItemModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HealthManageItemModel_, HealthManageItemModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo and lets Epoxy record the current state for the bind-time checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ModelHolder object, final int position) {
    // Fails through Epoxy's validation if an attribute changed after addTo, since the hashCode
    // would then differ.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The callback runs before the check below, so a mutation made inside the callback is also
      // caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HealthManageItemModel_ onBind(
      OnModelBoundListener<HealthManageItemModel_, ModelHolder> onModelBoundListener) {
    // onMutation runs before the write, so a change to an already added model is flagged first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ModelHolder object) {
    // The unbound callback is notified only after the parent's unbind has run.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HealthManageItemModel_ onUnbind(
      OnModelUnboundListener<HealthManageItemModel_, ModelHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public HealthManageItemModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public HealthManageItemModel_ onClickListener(
      OnModelClickListener<HealthManageItemModel_, ModelHolder> onClickListener) {
    onMutation();
    // Null clears the handler. A model-aware listener is wrapped into a View.OnClickListener, so
    // it fits the field that bind passes to the root layout.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public HealthManageItemModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    // Stored unwrapped and receives only the clicked View.
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public HealthManageItemModel_ pic(String pic) {
    onMutation();
    this.pic = pic;
    return this;
  }

  public String pic() {
    return pic;
  }

  @Override
  public HealthManageItemModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return name;
  }

  @Override
  public HealthManageItemModel_ id(long id) {
    // The id overloads forward to EpoxyModel and return this generated type so chained calls
    // continue.
    super.id(id);
    return this;
  }

  @Override
  public HealthManageItemModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HealthManageItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HealthManageItemModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HealthManageItemModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public HealthManageItemModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HealthManageItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HealthManageItemModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HealthManageItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HealthManageItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HealthManageItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ModelHolder createNewHolder() {
    return new ModelHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Same layout as the @EpoxyModelClass annotation, used when layout(int) is not called.
    return R.layout.model_health_manage_item;
  }

  @Override
  public HealthManageItemModel_ reset() {
    // Clears both generated callbacks and all four attributes before super.reset restores the base
    // model state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.onClickListener = null;
    this.pic = null;
    this.name = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only this generated class qualifies, and super.equals compares the base state before the
    // attributes here.
    if (!(o instanceof HealthManageItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HealthManageItemModel_ that = (HealthManageItemModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    // pic and name are compared with String.equals, so an equal string from a new object leaves
    // the model unchanged for diffing.
    if (pic != null ? !pic.equals(that.pic) : that.pic != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each attribute folds in as result = 31 * result + part, with int overflow wrapping. name
    // comes last, so changing it from null to "a" raises the final value by exactly
    // "a".hashCode(), which is 97.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (pic != null ? pic.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the four attributes, not the bind callbacks, then appends the base model's string.
    return "HealthManageItemModel_{"
        + "context=" + context
        + ", onClickListener=" + onClickListener
        + ", pic=" + pic
        + ", name=" + name
        + "}"
        + super.toString();
  }
}
