/*
 * Generated Epoxy model for the title row. Setters first call onMutation and then write the field
 * inherited from HealthManageTitleModel, so a model can be configured only before it joins a
 * controller. addTo registers the model with debug validation, and handlePreBind and
 * handlePostBind recheck that its state is unchanged before and after binding, calling the bound
 * listener in between. equals and hashCode cover the attributes and whether each listener is set,
 * which is what Epoxy compares to decide whether a row has changed.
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

/**
 * Generated file. Do not modify! 
 */
public class HealthManageTitleModel_ extends HealthManageTitleModel
    implements GeneratedModel<HealthManageTitleModel.ModelHolder>, HealthManageTitleModelBuilder {
  /**
   * Optional callbacks run after each bind and after each unbind; null means none.
   */
  private OnModelBoundListener<HealthManageTitleModel_, HealthManageTitleModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HealthManageTitleModel_, HealthManageTitleModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public HealthManageTitleModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model through Epoxy's debug path, which keeps the state seen at add time so
    // the validate calls below can compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HealthManageTitleModel.ModelHolder object,
      final int position) {
    // Runs before the holder is bound and throws with this message if any attribute was changed
    // after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HealthManageTitleModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the post-bind check, so a listener that changes this model makes
      // the check below throw.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener callback to be triggered when this model is bound to a view.
   * <p>
   * If multiple of these listeners are set only the last will be called.
   *
   * @param listener The callback that will be run
   */
  @Override
  public HealthManageTitleModel_ onBind(
      OnModelBoundListener<HealthManageTitleModel_, HealthManageTitleModel.ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HealthManageTitleModel.ModelHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener callback to be triggered when this model is unbound.
   * <p>
   * If multiple of these listeners are set only the last will be called.
   *
   * @param listener The callback that will be run
   */
  @Override
  public HealthManageTitleModel_ onUnbind(
      OnModelUnboundListener<HealthManageTitleModel_, HealthManageTitleModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HealthManageTitleModel_ context(Context context) {
    onMutation();
    super.context = context;
    return this;
  }

  public Context context() {
    return super.context;
  }

  @Override
  public HealthManageTitleModel_ onClickListener(
      OnModelClickListener<HealthManageTitleModel_, HealthManageTitleModel.ModelHolder> onClickListener) {
    onMutation();
    // A null listener clears the click field instead of wrapping null.
    if (onClickListener == null) {
      super.onClickListener = null;
    } else {
      // The wrapper adapts the model-aware listener to a View.OnClickListener, so it lands in the
      // same field as the other overload.
      super.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public HealthManageTitleModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    super.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return super.onClickListener;
  }

  @Override
  public HealthManageTitleModel_ bonus(double bonus) {
    // As in every setter here, onMutation runs before the write, so if Epoxy rejects a change to a
    // model already in a controller, no field has been written yet.
    onMutation();
    super.bonus = bonus;
    return this;
  }

  public double bonus() {
    return super.bonus;
  }

  @Override
  public HealthManageTitleModel_ id(long id) {
    // The id overloads only forward to EpoxyModel and narrow the return type so chained calls keep
    // access to this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public HealthManageTitleModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HealthManageTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HealthManageTitleModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HealthManageTitleModel_ id(@NonNull CharSequence s,
      @NonNull CharSequence... others) {
    super.id(s, others);
    return this;
  }

  @Override
  public HealthManageTitleModel_ id(@NonNull CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HealthManageTitleModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HealthManageTitleModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HealthManageTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HealthManageTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HealthManageTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HealthManageTitleModel.ModelHolder createNewHolder() {
    return new HealthManageTitleModel.ModelHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.model_health_manage_title;
  }

  @Override
  public HealthManageTitleModel_ reset() {
    // Returns both listeners and every attribute to its default, bonus to 0, before the base reset
    // runs, so the model can be filled again from scratch.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    onClickListener = null;
    bonus = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HealthManageTitleModel_)) return false;
    if (!super.equals(o)) return false;

    HealthManageTitleModel_ that = (HealthManageTitleModel_) o;

    // Listeners are compared only for null or non-null, so swapping one bound listener for another
    // does not make two models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    // onClickListener uses its own equals; a new anonymous listener created on each build is
    // unequal to the previous one, so the row counts as changed.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) return false;
    // Double.compare rather than ==, so NaN equals NaN while 0.0 and -0.0 differ.
    if (Double.compare(that.bonus, bonus) != 0) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    long temp;
    // Each step multiplies by 31 and adds the next field's hash in the same order as equals; a
    // listener adds 1 when set and 0 otherwise.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    temp = Double.doubleToLongBits(bonus);
    // Folds the 64 bits of bonus into an int: 1.0 has bits 0x3FF0000000000000, XOR with its upper
    // half and the cast keep 0x3FF00000, i.e. 1072693248; 0.0 adds 0.
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // Prints the three attributes, then the base model's text; the bind and unbind listeners are
    // left out.
    return "HealthManageTitleModel_{" +
        "context=" + context +
        ", onClickListener=" + onClickListener +
        ", bonus=" + bonus +
        "}" + super.toString();
  }
}
