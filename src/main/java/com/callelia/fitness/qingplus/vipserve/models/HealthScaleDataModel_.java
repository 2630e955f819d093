/*
 * Describes one Epoxy list item for health scale data, keeping a context and a current-day number
 * (curDay) on top of HealthScaleDataModel. Each chained setter calls onMutation() before writing
 * its field and returns this, so a controller can build the model in one expression. Equality and
 * hashing cover those fields and the presence of the bind and unbind listeners, which lets Epoxy's
 * diffing decide whether a row must be rebound. Debug checks run in a fixed order: addTo records
 * the model's state, and handlePreBind and handlePostBind verify it has not changed since then.
 */
package com.callelia.fitness.qingplus.vipserve.models;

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

/**
 * Implements HealthScaleDataModelBuilder, so every builder call returns this concrete type and the
 * EpoxyHolder type stays fixed to HealthScaleDataModel.EpoxyHolder.
 */
public class HealthScaleDataModel_ extends HealthScaleDataModel
    implements GeneratedModel<HealthScaleDataModel.EpoxyHolder>, HealthScaleDataModelBuilder {
  /**
   * Null means no bound callback, and handlePostBind then skips the call; reset() clears it back
   * to null.
   */
  private OnModelBoundListener<HealthScaleDataModel_, HealthScaleDataModel.EpoxyHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HealthScaleDataModel_, HealthScaleDataModel.EpoxyHolder> onModelUnboundListener_epoxyGeneratedModel;

  public HealthScaleDataModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo so the state seen by later validateStateHasNotChangedSinceAdded
    // calls is the state at the moment of adding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HealthScaleDataModel.EpoxyHolder object, final int position) {
    // Fails fast if any attribute was set after the model went into the controller, because the
    // diff made at add time would no longer match what is drawn.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HealthScaleDataModel.EpoxyHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs after the base bind, so it sees views already filled; the check that
      // follows also catches a listener that mutates the model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HealthScaleDataModel_ onBind(
      OnModelBoundListener<HealthScaleDataModel_, HealthScaleDataModel.EpoxyHolder> listener) {
    // Marks a change so Epoxy can object if the model is modified after being added to a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HealthScaleDataModel.EpoxyHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HealthScaleDataModel_ onUnbind(
      OnModelUnboundListener<HealthScaleDataModel_, HealthScaleDataModel.EpoxyHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HealthScaleDataModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public HealthScaleDataModel_ curDay(int curDay) {
    onMutation();
    this.curDay = curDay;
    return this;
  }

  public int curDay() {
    return this.curDay;
  }

  @Override
  public HealthScaleDataModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HealthScaleDataModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HealthScaleDataModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HealthScaleDataModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HealthScaleDataModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HealthScaleDataModel_ id(@NonNull CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HealthScaleDataModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HealthScaleDataModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HealthScaleDataModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HealthScaleDataModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HealthScaleDataModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HealthScaleDataModel.EpoxyHolder createNewHolder() {
    return new HealthScaleDataModel.EpoxyHolder();
  }

  /**
   * Brings every field back to its default, including curDay to 0 and both listeners to null,
   * before the base reset, so a reused instance carries no old state.
   */
  @Override
  public HealthScaleDataModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    curDay = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HealthScaleDataModel_)) return false;
    if (!super.equals(o)) return false;

    HealthScaleDataModel_ that = (HealthScaleDataModel_) o;

    // Listeners are compared only by whether they are set, so two models whose listeners are
    // different objects still count as equal and are not rebound for that reason alone.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two null contexts are equal, while null and non-null are not.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (curDay != that.curDay) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds one part, and a listener adds only 1 or 0, matching
    // equals; for example with no listeners, a null context and curDay 5, the last two steps give
    // 31 * previous + 0 and then 31 * that + 5.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + curDay;
    return result;
  }

  @Override
  public String toString() {
    // Omits the listeners and appends the base model's text after the closing brace.
    return "HealthScaleDataModel_{"
        + "context=" + context
        + ", curDay=" + curDay
        + "}" + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout used when the controller does not set one with layout().
    return R.layout.model_health_scale_data;
  }
}
