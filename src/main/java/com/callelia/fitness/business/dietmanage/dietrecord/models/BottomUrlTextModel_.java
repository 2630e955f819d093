/*
 * Concrete Epoxy model for the bottom text line. Each setter calls onMutation before storing its
 * value and returns this for chaining, and addTo registers the model with a controller. The
 * pre-bind and post-bind hooks check that no attribute changed since the model was added. Bind and
 * unbind listeners live in extra fields and run around the inherited bind and unbind. equals and
 * hashCode compare text and click listener by value but the two listeners only by presence, which
 * decides whether Epoxy treats a rebuilt row as changed.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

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

public class BottomUrlTextModel_ extends BottomUrlTextModel implements GeneratedModel<BottomUrlTextModel.BottomUrlTextHolder>, BottomUrlTextModelBuilder {
  /**
   * This optional callback runs in handlePostBind once the holder is bound. Only whether it is set
   * counts in equals and hashCode.
   */
  private OnModelBoundListener<BottomUrlTextModel_, BottomUrlTextHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BottomUrlTextModel_, BottomUrlTextHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registration goes through Epoxy's debug-validation path, which the later
    // validateStateHasNotChangedSinceAdded checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BottomUrlTextHolder object,
      final int position) {
    // This runs before bind and fails with this message if any attribute was changed after addTo,
    // because the diff that scheduled the bind would then be out of date.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BottomUrlTextHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that changes the model is
      // reported with the message below.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  @Override
  public BottomUrlTextModel_ onBind(
      OnModelBoundListener<BottomUrlTextModel_, BottomUrlTextHolder> onModelBoundListener) {
    // onMutation comes before the assignment so that Epoxy can reject a change to a model already
    // added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(BottomUrlTextHolder object) {
    // The inherited unbind runs first, then the optional unbind listener is given the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BottomUrlTextModel_ onUnbind(
      OnModelUnboundListener<BottomUrlTextModel_, BottomUrlTextHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public BottomUrlTextModel_ onClickListener(
      OnModelClickListener<BottomUrlTextModel_, BottomUrlTextHolder> onClickListener) {
    onMutation();
    // A null listener clears the field. Otherwise the model-aware listener is wrapped into a
    // View.OnClickListener, so it fits the same field that bind installs on the view.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<BottomUrlTextModel_, BottomUrlTextHolder>(onClickListener);
    }
    return this;
  }

  @Override
  public BottomUrlTextModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  /**
   * Returns whichever listener, wrapped or not, was stored last.
   */
  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public BottomUrlTextModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  public String text() {
    return text;
  }

  @Override
  public BottomUrlTextModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BottomUrlTextModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BottomUrlTextModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BottomUrlTextModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BottomUrlTextModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BottomUrlTextModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BottomUrlTextModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BottomUrlTextModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BottomUrlTextModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BottomUrlTextModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BottomUrlTextModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BottomUrlTextHolder createNewHolder() {
    return new BottomUrlTextHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.view_five_day_diet;
  }

  @Override
  public BottomUrlTextModel_ reset() {
    // Clears all four attributes and listeners of this class before super.reset, returning the
    // model to its unset state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onClickListener = null;
    text = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BottomUrlTextModel_)) return false;
    if (!super.equals(o)) return false;
    BottomUrlTextModel_ that = (BottomUrlTextModel_) o;
    // Listeners compare by presence only. Two models that each have some bound listener are equal
    // even if the listeners differ, so swapping one listener for another does not by itself cause
    // a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // The click listener compares with its own equals. For a lambda that means identity, so a new
    // lambda on each build makes the models unequal and the row rebinds.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) return false;
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This mirrors equals: each listener adds 1 or 0, the other fields add their hash codes, and
    // each step multiplies the running result by 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bind and unbind listeners are left out of the string.
    return "BottomUrlTextModel_{onClickListener=" + onClickListener
        + ", text=" + text
        + "}" + super.toString();
  }
}
