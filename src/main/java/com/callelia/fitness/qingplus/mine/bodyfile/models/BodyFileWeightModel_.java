/*
 * Concrete weight row model that adds setters, bind hooks and value equality on top of
 * BodyFileWeightModel. Each setter calls onMutation before writing, which lets Epoxy refuse
 * changes to a model it already holds. addTo records the model's hash, and handlePreBind and
 * handlePostBind compare against it around the bind, with the optional bound listener running
 * between them. unbind runs the base unbind before the optional unbound listener, and equals and
 * hashCode cover the same fields so Epoxy's diffing can decide whether a row must rebind.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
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
 * Generated file. Do not modify!
 */
public class BodyFileWeightModel_ extends BodyFileWeightModel implements GeneratedModel<BodyFileWeightModel.BodyFileWeightHolder>, BodyFileWeightModelBuilder {

  private OnModelBoundListener<BodyFileWeightModel_, BodyFileWeightHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BodyFileWeightModel_, BodyFileWeightHolder> onModelUnboundListener_epoxyGeneratedModel;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the current hash as the reference for both validate calls, so any setter used after
    // this point makes them fail.
    addWithDebugValidation(controller);
  }

  @Override
  protected BodyFileWeightHolder createNewHolder() {
    return new BodyFileWeightHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.model_bodyfile_weight;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final BodyFileWeightHolder bodyFileWeightHolder, final int position) {
    // Compares the hash now with the one recorded in addTo; a setter called in between changes it
    // and raises this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final BodyFileWeightHolder object, int position) {
    // The listener is optional and skipped when unset, while the state check below still runs to
    // catch changes made by the listener or by the bind itself.
    if (onModelBoundListener_epoxyGeneratedModel != null)
    {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BodyFileWeightModel_ onBind(
      OnModelBoundListener<BodyFileWeightModel_, BodyFileWeightHolder> listener) {
    // onMutation runs before the field is written, so Epoxy can reject the change on a model it
    // has already taken.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BodyFileWeightHolder holder) {
    // The parent's unbind runs first, so the listener sees the holder after that step.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public BodyFileWeightModel_ onUnbind(
      OnModelUnboundListener<BodyFileWeightModel_, BodyFileWeightHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BodyFileWeightModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Activity context() {
    return this.context;
  }

  @Override
  public BodyFileWeightModel_ weight(double weight) {
    onMutation();
    this.weight = weight;
    return this;
  }

  public double weight() {
    return this.weight;
  }

  @Override
  public BodyFileWeightModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BodyFileWeightModel_ id(@NonNull final Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BodyFileWeightModel_ id(final long key1, final long key2) {
    super.id(key1,key2);
    return this;
  }

  @Override
  public BodyFileWeightModel_ id(@NonNull final CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public BodyFileWeightModel_ id(@NonNull final CharSequence id, @NonNull final CharSequence... otherIds) {
    super.id(id,otherIds);
    return this;
  }

  @Override
  public BodyFileWeightModel_ id(@NonNull final CharSequence key, final long id) {
    super.id(key,id);
    return this;
  }

  @Override
  public BodyFileWeightModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BodyFileWeightModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BodyFileWeightModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BodyFileWeightModel_ show(final boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BodyFileWeightModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public BodyFileWeightModel_ reset() {
    // Clears each field this class adds, with the weight back to 0, before the base reset, so a
    // reused model starts with no listener or activity.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.weight = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BodyFileWeightModel_)) return false;
    if (!super.equals(o)) return false;

    BodyFileWeightModel_ that = (BodyFileWeightModel_) o;
    // Listeners count only by presence, so two models with different non-null listeners compare
    // equal and replacing one listener with another causes no rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches the
    // bit-based hash below.
    if (Double.compare(that.weight, weight) != 0) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    long temp;
    // Folds the 64 bits into an int: 0.0 has bits 0 and adds 0, while -0.0 has 0x8000000000000000,
    // which becomes 0x8000000080000000 after the xor with its upper half and 0x80000000 after the
    // cast.
    temp = Double.doubleToLongBits(weight);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("BodyFileWeightModel_{");

    sb.append("context=");
    sb.append(context);
    sb.append(", ");
    sb.append("weight=");
    sb.append(weight);
    sb.append("}");
    sb.append(super.toString());
    return sb.toString();
  }
}
