/*
 * Adds a fluent setter API and Epoxy lifecycle hooks to FatScaleResultModel. Every data setter
 * calls onMutation before it writes, so Epoxy can flag changes made after the model was added to a
 * controller. addTo registers the model and turns on debug validation, and the bind hooks later
 * check that state against the model. Bound and unbound listeners are kept here and run after bind
 * and after the superclass unbind. equals and hashCode cover the activity, both DTOs, and only
 * whether each listener is set.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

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
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleResultItemDto;

public class FatScaleResultModel_ extends FatScaleResultModel implements GeneratedModel<FatScaleResultModel.FatScaleResultHolder>, FatScaleResultModelBuilder {
  /**
   * Runs from handlePostBind after each bind. Only whether it is null takes part in equals and
   * hashCode, so replacing one listener with another does not make the model unequal.
   */
  private OnModelBoundListener<FatScaleResultModel_, FatScaleResultHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FatScaleResultModel_, FatScaleResultHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after super.addTo so the model is already attached; the
    // validateStateHasNotChangedSinceAdded calls in the bind hooks rely on this debug validation.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, FatScaleResultHolder holder, int position) {
    // Fails if a setter changed the model after addTo and before this bind; the position is passed
    // along for the error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FatScaleResultHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    // Runs after the bound listener, so a change made by the listener or by bind itself is
    // reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FatScaleResultModel_ onBind(OnModelBoundListener<FatScaleResultModel_, FatScaleResultHolder> listener) {
    // onMutation must come before the write, as in every setter here, so a change to an added
    // model is caught before the field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FatScaleResultHolder holder) {
    // The superclass unbind runs first, and the unbound listener then gets the same holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public FatScaleResultModel_ onUnbind(OnModelUnboundListener<FatScaleResultModel_, FatScaleResultHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FatScaleResultModel_ context(Activity context) {
    // The Activity is compared with equals and hashed, so passing a different activity counts as a
    // content change.
    onMutation();
    this.context = context;
    return this;
  }

  public Activity context() {
    return this.context;
  }

  @Override
  public FatScaleResultModel_ fatScaleResultItemDto(
      FatScaleResultItemDto fatScaleResultItemDto) {
    onMutation();
    this.fatScaleResultItemDto = fatScaleResultItemDto;
    return this;
  }

  public FatScaleResultItemDto fatScaleResultItemDto() {
    return this.fatScaleResultItemDto;
  }

  @Override
  public FatScaleResultModel_ bodyDataDto(FatScaleBodyDataDto bodyDataDto) {
    onMutation();
    this.bodyDataDto = bodyDataDto;
    return this;
  }

  public FatScaleBodyDataDto bodyDataDto() {
    return this.bodyDataDto;
  }

  /**
   * Each id overload only delegates and returns this typed as FatScaleResultModel_, so chained
   * calls keep the subclass type.
   */
  @Override
  public FatScaleResultModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FatScaleResultModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FatScaleResultModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FatScaleResultModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FatScaleResultModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public FatScaleResultModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FatScaleResultModel_ layout(@LayoutRes int layoutRes) {
    // Replaces the layout from getDefaultLayout for this instance.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FatScaleResultModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FatScaleResultModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FatScaleResultModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FatScaleResultModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FatScaleResultHolder createNewHolder() {
    return new FatScaleResultHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used when layout() was not called.
    return R.layout.model_fatscale_result;
  }

  @Override
  public FatScaleResultModel_ reset() {
    // Clears both listeners and all three data fields before super.reset, so a reused instance
    // carries nothing from earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.fatScaleResultItemDto = null;
    this.bodyDataDto = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof FatScaleResultModel_)) {
      return false;
    }
    // Base model state is compared before the fields declared here.
    if (!super.equals(o)) {
      return false;
    }

    FatScaleResultModel_ that = (FatScaleResultModel_) o;
    // Listeners are compared only by presence: two models with different non-null listeners stay
    // equal here.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (fatScaleResultItemDto != null ? !fatScaleResultItemDto.equals(that.fatScaleResultItemDto) : that.fatScaleResultItemDto != null) {
      return false;
    }
    if (bodyDataDto != null ? !bodyDataDto.equals(that.bodyDataDto) : that.bodyDataDto != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows equals: each listener adds 1 or 0 and each data field adds its own hash, multiplying
    // by 31 each time. With no listeners and all fields null, the result is super.hashCode() times
    // 31^5 = 28629151, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (fatScaleResultItemDto != null ? fatScaleResultItemDto.hashCode() : 0);
    result = 31 * result + (bodyDataDto != null ? bodyDataDto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and the superclass text is appended after the closing brace.
    return "FatScaleResultModel_{" +
        "context=" + context +
        ", fatScaleResultItemDto=" + fatScaleResultItemDto +
        ", bodyDataDto=" + bodyDataDto +
        "}" + super.toString();
  }
}
