/*
 * Wraps the parent model with chainable Epoxy setters for a context, a click listener and an
 * integer count, and inflates model_health_scale through a fresh EpoxyHolder. Each setter runs
 * onMutation before writing, so Epoxy can refuse edits made once the model is in a controller.
 * addTo records the model for debug validation, which handlePreBind and handlePostBind then
 * compare against around binding. Optional bound and unbound callbacks run after the parent's
 * work, and equals, hashCode and reset all cover the same fields.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.drarebex.senssuncloud.R;

public class HealthScaleModel_ extends HealthScaleModel implements GeneratedModel<HealthScaleModel.EpoxyHolder>, HealthScaleModelBuilder {
  /**
   * Compared and hashed only by whether it is set, so swapping one listener for another is not
   * seen as a model change.
   */
  private OnModelBoundListener<HealthScaleModel_, HealthScaleModel.EpoxyHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HealthScaleModel_, HealthScaleModel.EpoxyHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model before its state is recorded for the bind-time checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HealthScaleModel.EpoxyHolder object,
      final int position) {
    // Reports with this message and the position if the model changed after addTo but before the
    // view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HealthScaleModel.EpoxyHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so changes made to the model inside that listener are caught
    // too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HealthScaleModel_ onBind(
      OnModelBoundListener<HealthScaleModel_, HealthScaleModel.EpoxyHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HealthScaleModel.EpoxyHolder object) {
    // The parent's unbind runs first, so the listener sees the holder after that cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HealthScaleModel_ onUnbind(
      OnModelUnboundListener<HealthScaleModel_, HealthScaleModel.EpoxyHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HealthScaleModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public HealthScaleModel_ onMeasureListener(
      OnModelClickListener<HealthScaleModel_, HealthScaleModel.EpoxyHolder> listener) {
    // Locks out edits first. A null listener clears the field instead of being wrapped.
    onMutation();
    if (listener == null) {
      this.onMeasureListener = null;
    } else {
      // The wrapper turns the model-aware listener into a View.OnClickListener. Its equality then
      // decides whether resetting the same listener counts as a change.
      this.onMeasureListener = new WrappedEpoxyModelClickListener<HealthScaleModel_, HealthScaleModel.EpoxyHolder>(listener);
    }
    return this;
  }

  @Override
  public HealthScaleModel_ onMeasureListener(View.OnClickListener onMeasureListener) {
    onMutation();
    this.onMeasureListener = onMeasureListener;
    return this;
  }

  public View.OnClickListener onMeasureListener() {
    return onMeasureListener;
  }

  @Override
  public HealthScaleModel_ wifiUnclaimCount(int wifiUnclaimCount) {
    // Any int is accepted, including negatives, with no range check.
    onMutation();
    this.wifiUnclaimCount = wifiUnclaimCount;
    return this;
  }

  public int wifiUnclaimCount() {
    return wifiUnclaimCount;
  }

  @Override
  public HealthScaleModel_ id(long id) {
    // The id overloads only forward to the parent and narrow the return type, so calls can keep
    // chaining.
    super.id(id);
    return this;
  }

  @Override
  public HealthScaleModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HealthScaleModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HealthScaleModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HealthScaleModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public HealthScaleModel_ id(@NonNull CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  @Override
  public HealthScaleModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HealthScaleModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HealthScaleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HealthScaleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HealthScaleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EpoxyHolder createNewHolder() {
    return new EpoxyHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Default layout, replaced only when layout is called with another resource.
    return R.layout.model_health_scale;
  }

  @Override
  public HealthScaleModel_ reset() {
    // Nulls every reference this model sets and zeroes the count before the parent clears its own
    // state, so a reused instance carries nothing over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    onMeasureListener = null;
    wifiUnclaimCount = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HealthScaleModel_)) {
      return false;
    }
    // The parent compares its own fields first. Only the fields added here are checked after it.
    if (!super.equals(o)) {
      return false;
    }
    HealthScaleModel_ that = (HealthScaleModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (onMeasureListener != null ? !onMeasureListener.equals(that.onMeasureListener) : that.onMeasureListener != null) {
      return false;
    }
    // Plain int comparison, so a count of 3 against 0 makes the models differ and Epoxy rebinds
    // the view.
    if (wifiUnclaimCount != that.wifiUnclaimCount) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onMeasureListener != null ? onMeasureListener.hashCode() : 0);
    // The count is added last without multiplying, so a count of 3 instead of 0 raises the hash by
    // exactly 3 when all else is equal.
    result = 31 * result + wifiUnclaimCount;
    return result;
  }

  @Override
  public String toString() {
    // Bound and unbound listeners are omitted, and the parent's string follows the closing brace.
    return "HealthScaleModel_{" +
        "context=" + context +
        ", onMeasureListener=" + onMeasureListener +
        ", wifiUnclaimCount=" + wifiUnclaimCount +
        "}" + super.toString();
  }
}
