/*
 * Concrete empty-state row for the VIP service list. It stores a description, a button text and a
 * click listener on VipServiceEmptyModel, and adds optional bind and unbind listeners. Setters go
 * through onMutation, addTo records the state, and both bind hooks check that the state has not
 * changed. A click handler can be a plain View.OnClickListener or a model click listener, which is
 * wrapped so it receives this model and its holder. equals and hashCode compare the two strings by
 * value and every listener by presence only.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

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
 * Generated file. Do not modify! */
public class VipServiceEmptyModel_ extends VipServiceEmptyModel implements GeneratedModel<VipServiceEmptyModel.VipServiceEmptyHolder>, VipServiceEmptyModelBuilder {
  /**
   * Null unless onBind was called; checked before each use.
   */
  private OnModelBoundListener<VipServiceEmptyModel_, VipServiceEmptyModel.VipServiceEmptyHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VipServiceEmptyModel_, VipServiceEmptyModel.VipServiceEmptyHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the current hash for the later bind-time checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final VipServiceEmptyModel.VipServiceEmptyHolder object,
      final int position) {
    // Can throw if desc, buttonText or a listener changed after the model was added without going
    // through a setter.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final VipServiceEmptyModel.VipServiceEmptyHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Receives this model, the holder and the adapter position, and runs before the post-bind
      // check, so it must leave the model unchanged.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VipServiceEmptyModel_ onBind(OnModelBoundListener<VipServiceEmptyModel_, VipServiceEmptyModel.VipServiceEmptyHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VipServiceEmptyModel.VipServiceEmptyHolder object) {
    super.unbind(object);
    // Runs only after the parent's unbind, and only when a listener was set.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public VipServiceEmptyModel_ onUnbind(OnModelUnboundListener<VipServiceEmptyModel_, VipServiceEmptyModel.VipServiceEmptyHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VipServiceEmptyModel_ desc(String desc) {
    // onMutation comes first, so a rejected change leaves desc as it was.
    onMutation();
    this.desc = desc;
    return this;
  }

  public String desc() {
    return desc;
  }

  @Override
  public VipServiceEmptyModel_ buttonText(String buttonText) {
    onMutation();
    this.buttonText = buttonText;
    return this;
  }

  public String buttonText() {
    return buttonText;
  }

  @Override
  public VipServiceEmptyModel_ onClickListener(OnModelClickListener<VipServiceEmptyModel_, VipServiceEmptyModel.VipServiceEmptyHolder> onClickListener) {
    onMutation();
    // Null clears the listener, whichever setter stored it.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      // The wrapper calls the given listener with this model, its holder, the clicked view and the
      // position, instead of the bare view.
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public VipServiceEmptyModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    // Stored as given, replacing any wrapped listener set earlier; both setters share the one
    // field.
    this.onClickListener = onClickListener;
    return this;
  }

  /**
   * For a model click listener this returns the wrapper, not the object that was passed in.
   */
  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public VipServiceEmptyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VipServiceEmptyModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VipServiceEmptyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VipServiceEmptyModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VipServiceEmptyModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public VipServiceEmptyModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VipServiceEmptyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VipServiceEmptyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public VipServiceEmptyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VipServiceEmptyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VipServiceEmptyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected VipServiceEmptyModel.VipServiceEmptyHolder createNewHolder() {
    return new VipServiceEmptyModel.VipServiceEmptyHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.model_vipservice_empty;
  }

  @Override
  public VipServiceEmptyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    desc = null;
    buttonText = null;
    // Clearing the click listener means a reused model does nothing on click until a new one is
    // set.
    onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VipServiceEmptyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VipServiceEmptyModel_ that = (VipServiceEmptyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
      return false;
    }
    if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
      return false;
    }
    // Two models with different click listeners are equal as long as both have one, so changing
    // only the handler does not count as a change.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Example: desc "a" against "b" changes String.hashCode by 1, which the two further
    // multiplications by 31 turn into a difference of 961 in the result.
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    result = 31 * result + (buttonText != null ? buttonText.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the listener object itself, while equals only checks that one is set.
    return "VipServiceEmptyModel_{"
        + "desc=" + desc
        + ", buttonText=" + buttonText
        + ", onClickListener=" + onClickListener
        + "}" + super.toString();
  }
}
