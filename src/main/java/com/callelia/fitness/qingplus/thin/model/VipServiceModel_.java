/*
 * Concrete Epoxy model built through chained setters, each of which calls onMutation, stores its
 * value and returns this. After the controller adds the model through addTo, displaying it runs
 * handlePreBind, the inherited bind and then handlePostBind, with optional bound and unbound
 * listeners called around them. equals and hashCode decide what counts as a change, and reset
 * clears the five fields so the model can be reused.
 */
package com.callelia.fitness.qingplus.thin.model;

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

public class VipServiceModel_ extends VipServiceModel implements GeneratedModel<VipServiceModel.VipServiceHolder>, VipServiceModelBuilder {
  /**
   * Set by onBind and called after each bind; equals and hashCode look only at whether it is null.
   */
  private OnModelBoundListener<VipServiceModel_, VipServiceModel.VipServiceHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VipServiceModel_, VipServiceModel.VipServiceHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation records the hash at add time, which the later validate calls compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final VipServiceModel.VipServiceHolder dataBindingHolder,
      final int position) {
    // Fails when debug validation is on and any hashed attribute changed between addTo and this
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final VipServiceModel.VipServiceHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so it must not change hashed attributes either.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VipServiceModel_ onBind(
      OnModelBoundListener<VipServiceModel_, VipServiceModel.VipServiceHolder> listener) {
    // Even a listener change counts as a mutation, because its null-ness feeds equals and
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VipServiceModel.VipServiceHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public VipServiceModel_ onUnbind(
      OnModelUnboundListener<VipServiceModel_, VipServiceModel.VipServiceHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VipServiceModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public VipServiceModel_ bgUrl(String bgUrl) {
    onMutation();
    this.bgUrl = bgUrl;
    return this;
  }

  public String bgUrl() {
    return this.bgUrl;
  }

  @Override
  public VipServiceModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  public VipServiceModel_ clickListener(
      OnModelClickListener<VipServiceModel_, VipServiceModel.VipServiceHolder> clickListener) {
    onMutation();
    // Null clears the listener. Otherwise the model listener is wrapped as a View.OnClickListener,
    // so bind attaches it to the card like a plain one. Whichever clickListener overload is called
    // last wins.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<VipServiceModel_, VipServiceModel.VipServiceHolder>(clickListener);
    }
    return this;
  }

  @Override
  public VipServiceModel_ id(long id0) {
    // Each id overload only forwards to the base id and narrows the return type, so chained calls
    // keep the VipServiceModel_ type.
    super.id(id0);
    return this;
  }

  @Override
  public VipServiceModel_ id(@NonNull Number... ids0) {
    super.id(ids0);
    return this;
  }

  @Override
  public VipServiceModel_ id(long id0, long id1) {
    super.id(id0, id1);
    return this;
  }

  @Override
  public VipServiceModel_ id(@NonNull CharSequence key0) {
    super.id(key0);
    return this;
  }

  @Override
  public VipServiceModel_ id(@NonNull CharSequence key0, @NonNull CharSequence... keys0) {
    super.id(key0, keys0);
    return this;
  }

  @Override
  public VipServiceModel_ id(@NonNull CharSequence key0, long id0) {
    super.id(key0, id0);
    return this;
  }

  @Override
  public VipServiceModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VipServiceModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public VipServiceModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VipServiceModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VipServiceModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected VipServiceHolder createNewHolder() {
    return new VipServiceHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Matches the layout named on @EpoxyModelClass and is used unless layout() sets another.
    return R.layout.model_vip_service;
  }

  @Override
  public VipServiceModel_ reset() {
    // Fields are assigned directly, without onMutation, and super.reset then handles the base
    // class's own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.bgUrl = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof VipServiceModel_)) {
      return false;
    }
    // The base comparison covers inherited state before the attributes declared here are compared.
    if (!super.equals(o)) {
      return false;
    }

    VipServiceModel_ that = (VipServiceModel_) o;

    // Listeners compare only by null-ness, so two models that differ only in which listener
    // instance they hold are equal and no rebind is forced.
    if ((onModelBoundListener_epoxyGeneratedModel == null)
        != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null)
        != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Context and bgUrl compare with equals, so a different URL string makes the models unequal
    // and the row is rebound.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (bgUrl != null ? !bgUrl.equals(that.bgUrl) : that.bgUrl != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: a listener adds 1 when set and 0 when null. For example, if only the click
    // listener is set, the last step adds 1 to 31 times the running result.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (bgUrl != null ? bgUrl.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VipServiceModel_{" +
        "context=" + context +
        ", bgUrl=" + bgUrl +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
