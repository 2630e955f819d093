/*
 * Adds Epoxy's chainable setters, bind hooks and state checks to PartnerApplyTipModel. Each setter
 * calls onMutation, writes one field and returns this. addTo records the model's state when it
 * joins a controller, and handlePreBind and handlePostBind check that state around binding. The
 * optional bound and unbound listeners run after bind and after unbind. In equals and hashCode the
 * listeners count only as present or absent, while applyNum counts by value.
 */
package com.callelia.fitness.business.partner.model;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.drarebex.senssuncloud.R;

public class PartnerApplyTipModel_ extends PartnerApplyTipModel
    implements GeneratedModel<PartnerApplyTipModel.PartnerApplyTipHolder>,
    PartnerApplyTipModelBuilder {
  /**
   * Run from handlePostBind after each bind. It is cleared by reset and counted in equals only as
   * null or non-null.
   */
  private OnModelBoundListener<PartnerApplyTipModel_, PartnerApplyTipModel.PartnerApplyTipHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PartnerApplyTipModel_, PartnerApplyTipModel.PartnerApplyTipHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model's hash code at the moment it is added; the two
    // validateStateHasNotChangedSinceAdded calls below compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PartnerApplyTipModel.PartnerApplyTipHolder object, final int position) {
    // Runs before the holder is bound, so a setter called after addTo changes hashCode and is
    // reported here with the bind position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PartnerApplyTipModel.PartnerApplyTipHolder object,
      int position) {
    // The listener runs before the check on the next line, so a bound listener that edits this
    // model is caught too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PartnerApplyTipModel_ onBind(
      OnModelBoundListener<PartnerApplyTipModel_, PartnerApplyTipModel.PartnerApplyTipHolder> listener) {
    // onMutation comes before the field write so Epoxy can flag the change once the model belongs
    // to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PartnerApplyTipModel.PartnerApplyTipHolder object) {
    // The unbound listener is called only after the base unbind has returned.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PartnerApplyTipModel_ onUnbind(
      OnModelUnboundListener<PartnerApplyTipModel_, PartnerApplyTipModel.PartnerApplyTipHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PartnerApplyTipModel_ onClearApplyClickListener(
      OnModelClickListener<PartnerApplyTipModel_, PartnerApplyTipModel.PartnerApplyTipHolder> listener) {
    onMutation();
    // A null OnModelClickListener clears the field. Any other is wrapped into a
    // View.OnClickListener that passes this model and the clicked view on to the callback.
    if (listener == null) {
      this.onClearApplyClickListener = null;
    } else {
      this.onClearApplyClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PartnerApplyTipModel_ onClearApplyClickListener(
      View.OnClickListener onClearApplyClickListener) {
    onMutation();
    this.onClearApplyClickListener = onClearApplyClickListener;
    return this;
  }

  public View.OnClickListener onClearApplyClickListener() {
    return onClearApplyClickListener;
  }

  @Override
  public PartnerApplyTipModel_ applyNum(int applyNum) {
    // applyNum is compared by value in equals and mixed into hashCode, so changing it from 2 to 3
    // marks the model as changed and its row is rebound.
    onMutation();
    this.applyNum = applyNum;
    return this;
  }

  public int applyNum() {
    return applyNum;
  }

  @Override
  public PartnerApplyTipModel_ id(long id) {
    // Each id overload forwards to EpoxyModel and only narrows the return type, so the chain keeps
    // the PartnerApplyTipModel_ setters.
    super.id(id);
    return this;
  }

  @Override
  public PartnerApplyTipModel_ id(@android.support.annotation.NonNull java.lang.Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PartnerApplyTipModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PartnerApplyTipModel_ id(@android.support.annotation.NonNull java.lang.CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PartnerApplyTipModel_ id(
      @android.support.annotation.NonNull java.lang.CharSequence key,
      @android.support.annotation.NonNull java.lang.CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PartnerApplyTipModel_ id(@android.support.annotation.NonNull java.lang.CharSequence key,
      long otherKey) {
    super.id(key, otherKey);
    return this;
  }

  @Override
  public PartnerApplyTipModel_ layout(
      @android.support.annotation.LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PartnerApplyTipModel_ spanSizeOverride(
      @android.support.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public PartnerApplyTipModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PartnerApplyTipModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PartnerApplyTipModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected PartnerApplyTipHolder createNewHolder() {
    return new PartnerApplyTipHolder();
  }

  @Override
  public PartnerApplyTipModel_ reset() {
    // Clears both lifecycle listeners and the click listener and sets applyNum back to 0 before
    // super.reset restores the base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onClearApplyClickListener = null;
    applyNum = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if (!(o instanceof PartnerApplyTipModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PartnerApplyTipModel_ that = (PartnerApplyTipModel_) o;
    // Listeners count only as set or unset, so two models with different non-null click listeners
    // and the same applyNum are equal. Replacing one listener with another does not by itself mark
    // the row as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onClearApplyClickListener == null) != (that.onClearApplyClickListener == null)) {
      return false;
    }
    if (applyNum != that.applyNum) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0. With only the click listener set and applyNum 4,
    // the last two steps give 31*(31*r+1)+4, where r is the result after the unbound-listener
    // step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClearApplyClickListener != null ? 1 : 0);
    result = 31 * result + applyNum;
    return result;
  }

  @Override
  public String toString() {
    // Prints the click listener and applyNum, then the base description; the bound and unbound
    // listeners are left out.
    return "PartnerApplyTipModel_{" +
        "onClearApplyClickListener=" + onClearApplyClickListener +
        ", applyNum=" + applyNum +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used unless layout(int) has set another resource.
    return R.layout.model_partner_apply_tip;
  }
}
