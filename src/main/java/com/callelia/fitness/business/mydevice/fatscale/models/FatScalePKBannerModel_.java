/*
 * Concrete Epoxy model used in place of the abstract FatScalePKBannerModel. It keeps the context
 * attribute and optional bind and unbind callbacks, validates at bind time that nothing changed
 * since the model was added, and defines the equals and hashCode that Epoxy's diffing compares.
 * createNewHolder and getDefaultLayout tie it to FatScalePKBannerHolder and
 * model_fatscale_pk_banner.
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

/**
 * Generated-shape model for FatScalePKBannerModel: each setter calls onMutation before writing, so a change after
 * the model was added to a controller is rejected.
 */
public class FatScalePKBannerModel_ extends FatScalePKBannerModel implements GeneratedModel<FatScalePKBannerModel.FatScalePKBannerHolder>, FatScalePKBannerModelBuilder {
  /**
   * Optional callbacks where null means none, set through onBind and onUnbind.
   */
  private OnModelBoundListener<FatScalePKBannerModel_, FatScalePKBannerHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FatScalePKBannerModel_, FatScalePKBannerHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base addTo runs first, and addWithDebugValidation then lets the later
    // validateStateHasNotChangedSinceAdded calls compare against the state at the time of adding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, FatScalePKBannerHolder holder, int position) {
    // A context set after the model was added fails here, before bind, with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FatScalePKBannerHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Called after bind, so the callback sees the banner's click listener already attached.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Validated again after the callback, so the listener must not change the model either.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FatScalePKBannerModel_ onBind(OnModelBoundListener<FatScalePKBannerModel_, FatScalePKBannerHolder> listener) {
    // Setting a callback is a mutation too, and it is rejected once the model has been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FatScalePKBannerHolder holder) {
    // The base unbind runs before the unbound callback gets the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public FatScalePKBannerModel_ onUnbind(OnModelUnboundListener<FatScalePKBannerModel_, FatScalePKBannerHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FatScalePKBannerModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * The getter skips the mutation check and can be called at any time.
   */
  public Activity context() {
    return this.context;
  }

  @Override
  public FatScalePKBannerModel_ id(long id) {
    // The id overloads forward to EpoxyModel and only narrow the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public FatScalePKBannerModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FatScalePKBannerModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FatScalePKBannerModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FatScalePKBannerModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public FatScalePKBannerModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FatScalePKBannerModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FatScalePKBannerModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FatScalePKBannerModel_ show() {
    // show, show(boolean) and hide forward likewise, so visibility chains with the setters.
    super.show();
    return this;
  }

  @Override
  public FatScalePKBannerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FatScalePKBannerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FatScalePKBannerHolder createNewHolder() {
    return new FatScalePKBannerHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This is the default when layout() was not called, and it must hold fatscale_pk_banner_layout
    // for the binding to succeed.
    return R.layout.model_fatscale_pk_banner;
  }

  @Override
  public FatScalePKBannerModel_ reset() {
    // Both callbacks and context go back to null before the base reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FatScalePKBannerModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FatScalePKBannerModel_ that = (FatScalePKBannerModel_) o;
    // The callbacks count only by presence, so replacing one non-null listener with another leaves
    // the models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // context is the only attribute compared by value, through its equals.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Same scheme as equals: result*31 plus 1 or 0 for each callback's presence and context's
    // hash. With a base hash of 1, no callbacks and null context, the result is 1*31*31*31 =
    // 29791.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows context and the base string, and leaves out the callbacks.
    return "FatScalePKBannerModel_{" +
        "context=" + context +
        "}" + super.toString();
  }
}
