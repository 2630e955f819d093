/*
 * Adds Epoxy's setters, lifecycle hooks and state checks to ToFindPartnerModel. Every setter calls
 * onMutation, writes one field and returns this. addTo records the model's state, and
 * handlePreBind and handlePostBind check it around binding. The optional bound and unbound
 * listeners run after bind and after unbind. equals and hashCode see the four listeners only as
 * present or absent.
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

public class ToFindPartnerModel_ extends ToFindPartnerModel
    implements GeneratedModel<ToFindPartnerModel.ToFindPartnerHolder>, ToFindPartnerModelBuilder {
  /**
   * Called from handlePostBind with this model, the holder and its position; null means no
   * callback.
   */
  private OnModelBoundListener<ToFindPartnerModel_, ToFindPartnerModel.ToFindPartnerHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ToFindPartnerModel_, ToFindPartnerModel.ToFindPartnerHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the hash code taken now, so the two bind-time checks below can tell whether a setter
    // ran after the model was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ToFindPartnerModel.ToFindPartnerHolder object, final int position) {
    // Fails with the bind position when the state differs from what addTo recorded, for example
    // onAppFindClickListener set to null after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ToFindPartnerModel.ToFindPartnerHolder object,
      int position) {
    // Listener first, then the check, so edits the bound listener makes to this model are also
    // reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ToFindPartnerModel_ onBind(
      OnModelBoundListener<ToFindPartnerModel_, ToFindPartnerModel.ToFindPartnerHolder> listener) {
    // Every setter begins with onMutation, so a change to an already-added model is flagged before
    // the field is written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ToFindPartnerModel.ToFindPartnerHolder object) {
    // The unbound listener runs only after the base unbind has returned.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ToFindPartnerModel_ onUnbind(
      OnModelUnboundListener<ToFindPartnerModel_, ToFindPartnerModel.ToFindPartnerHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ToFindPartnerModel_ onWeixinFindClickListener(
      OnModelClickListener<ToFindPartnerModel_, ToFindPartnerModel.ToFindPartnerHolder> listener) {
    onMutation();
    // Passing null clears onWeixinFindClickListener. Any other listener is wrapped so that a click
    // reports this model, the holder and the position to it.
    if (listener == null) {
      this.onWeixinFindClickListener = null;
    } else {
      this.onWeixinFindClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ToFindPartnerModel_ onWeixinFindClickListener(
      View.OnClickListener onWeixinFindClickListener) {
    onMutation();
    // The plain overload stores the listener unchanged and replaces any wrapped one.
    this.onWeixinFindClickListener = onWeixinFindClickListener;
    return this;
  }

  public View.OnClickListener onWeixinFindClickListener() {
    return onWeixinFindClickListener;
  }

  @Override
  public ToFindPartnerModel_ onAppFindClickListener(
      OnModelClickListener<ToFindPartnerModel_, ToFindPartnerModel.ToFindPartnerHolder> listener) {
    onMutation();
    // Same null-or-wrap rule as above, here for onAppFindClickListener.
    if (listener == null) {
      this.onAppFindClickListener = null;
    } else {
      this.onAppFindClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ToFindPartnerModel_ onAppFindClickListener(View.OnClickListener onAppFindClickListener) {
    onMutation();
    this.onAppFindClickListener = onAppFindClickListener;
    return this;
  }

  public View.OnClickListener onAppFindClickListener() {
    return onAppFindClickListener;
  }

  @Override
  public ToFindPartnerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ToFindPartnerModel_ id(@android.support.annotation.NonNull java.lang.Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ToFindPartnerModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ToFindPartnerModel_ id(@android.support.annotation.NonNull java.lang.CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ToFindPartnerModel_ id(@android.support.annotation.NonNull java.lang.CharSequence key,
      @android.support.annotation.NonNull java.lang.CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ToFindPartnerModel_ id(@android.support.annotation.NonNull java.lang.CharSequence key,
      long otherKey) {
    super.id(key, otherKey);
    return this;
  }

  @Override
  public ToFindPartnerModel_ layout(
      @android.support.annotation.LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ToFindPartnerModel_ spanSizeOverride(
      @android.support.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public ToFindPartnerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ToFindPartnerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ToFindPartnerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ToFindPartnerHolder createNewHolder() {
    // The new holder's ImageView fields start null until the view binding fills them.
    return new ToFindPartnerHolder();
  }

  @Override
  public ToFindPartnerModel_ reset() {
    // Clears all four listeners before super.reset restores the EpoxyModel defaults, so a later
    // bind sets no click handlers.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onWeixinFindClickListener = null;
    onAppFindClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if (!(o instanceof ToFindPartnerModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ToFindPartnerModel_ that = (ToFindPartnerModel_) o;
    // Only presence is compared. Two models that both hold non-null but different click listeners
    // are equal, so that difference alone does not rebind the row.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onWeixinFindClickListener == null) != (that.onWeixinFindClickListener == null)) {
      return false;
    }
    if ((onAppFindClickListener == null) != (that.onAppFindClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 0 or 1 per step. With only the two click listeners set, the last two
    // steps give 31*(31*r+1)+1, where r is the result after the unbound-listener step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onWeixinFindClickListener != null ? 1 : 0);
    result = 31 * result + (onAppFindClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are not printed; the base description follows the closing
    // brace.
    return "ToFindPartnerModel_{" +
        "onWeixinFindClickListener=" + onWeixinFindClickListener +
        ", onAppFindClickListener=" + onAppFindClickListener +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used unless layout(int) sets another resource; it is the same layout that
    // ToFindPartnerModel's annotation names.
    return R.layout.model_to_find_partner;
  }
}
