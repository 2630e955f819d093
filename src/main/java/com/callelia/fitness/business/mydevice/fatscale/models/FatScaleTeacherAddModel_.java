/*
 * Extends FatScaleTeacherAddModel with a fluent builder and Epoxy lifecycle hooks. The click
 * setters store a View.OnClickListener that bind puts on the button; a model-aware listener is
 * wrapped first. Each setter calls onMutation before it writes, addTo turns on debug validation,
 * and the pre- and post-bind hooks then report changes made after adding. equals and hashCode
 * compare onClickListener by value but the bound and unbound listeners only by presence.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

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

public class FatScaleTeacherAddModel_ extends FatScaleTeacherAddModel implements GeneratedModel<FatScaleTeacherAddModel.ModelPlaceHolder>, FatScaleTeacherAddModelBuilder {
  /**
   * Called in handlePostBind; only whether it is null counts in equals and hashCode.
   */
  private OnModelBoundListener<FatScaleTeacherAddModel_, ModelPlaceHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FatScaleTeacherAddModel_, ModelPlaceHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the two bind hooks can check the model against its state when
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, ModelPlaceHolder holder, int position) {
    // Reports a setter call made between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ModelPlaceHolder holder, int position) {
    // The bound listener runs first, then the check repeats so that changes made during bind are
    // caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FatScaleTeacherAddModel_ onBind(OnModelBoundListener<FatScaleTeacherAddModel_, ModelPlaceHolder> listener) {
    // onMutation must come before the assignment so a change to an added model is flagged.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ModelPlaceHolder holder) {
    // Superclass unbind first, then the unbound listener with the same holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public FatScaleTeacherAddModel_ onUnbind(OnModelUnboundListener<FatScaleTeacherAddModel_, ModelPlaceHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ onClickListener(
      OnModelClickListener<FatScaleTeacherAddModel_, ModelPlaceHolder> listener) {
    onMutation();
    // Null clears the field instead of being wrapped, so bind sets no listener on the button.
    if (listener == null) {
      this.onClickListener = null;
    } else {
      // The wrapper adapts the model-aware callback to a View.OnClickListener, so it fits the
      // single field that bind reads.
      this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    // Replaces a wrapped listener set earlier.
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  /**
   * The id overloads only delegate and return this as FatScaleTeacherAddModel_ to keep chains
   * typed.
   */
  @Override
  public FatScaleTeacherAddModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ id(@NonNull CharSequence key1,
      @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ layout(@LayoutRes int layoutRes) {
    // Overrides getDefaultLayout for this instance.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ModelPlaceHolder createNewHolder() {
    return new ModelPlaceHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used when layout() was not called.
    return R.layout.model_fatscale_teacher_add;
  }

  @Override
  public FatScaleTeacherAddModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    // Cleared with both listeners before super.reset, so a reused model keeps no old callbacks.
    this.onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof FatScaleTeacherAddModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    FatScaleTeacherAddModel_ that = (FatScaleTeacherAddModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Unlike the two listeners above, onClickListener goes through its own equals, so a new plain
    // lambda, whose equals is identity, makes the model unequal and counts as changed.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Follows equals. With no listeners and a null onClickListener, the result is super.hashCode()
    // times 31^3 = 29791, wrapping on int overflow.
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only onClickListener, followed by the superclass text.
    return "FatScaleTeacherAddModel_{" +
        "onClickListener=" + onClickListener +
        "}" + super.toString();
  }
}
