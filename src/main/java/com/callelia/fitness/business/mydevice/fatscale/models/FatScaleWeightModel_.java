/*
 * Concrete FatScaleWeightModel that controllers instantiate. It adds getters and setters for the
 * attributes, stores optional bind and unbind listeners, creates the holder and supplies the
 * layout. Epoxy's validation hooks in at three points: addTo registers the model for debug checks,
 * handlePreBind checks that it is unchanged since it was added, and handlePostBind checks again
 * after bind and the bound listener have run. equals and hashCode cover the attributes and whether
 * each listener is set, and Epoxy's diffing compares these to decide whether a row must rebind.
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
import com.callelia.fitness.business.mydevice.fatscale.dto.MetricalDataDto;

/**
 * Generated-shape model for FatScaleWeightModel: each setter calls onMutation before writing, so a change after
 * the model was added to a controller is rejected.
 */
public class FatScaleWeightModel_ extends FatScaleWeightModel implements GeneratedModel<FatScaleWeightModel.FatScaleWeightHolder>, FatScaleWeightModelBuilder {
  /**
   * Listeners count in equals only as present or absent, so swapping one listener for another does
   * not force a rebind.
   */
  private OnModelBoundListener<FatScaleWeightModel_, FatScaleWeightHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FatScaleWeightModel_, FatScaleWeightHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model for the validateStateHasNotChangedSinceAdded checks that handlePreBind and
    // handlePostBind make later.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, FatScaleWeightHolder holder, int position) {
    // Throws if a setter changed the model after addTo, for example deviceType(...) called on a
    // model already in the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FatScaleWeightHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the final check, so a listener that mutates the model is caught
      // as well.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FatScaleWeightModel_ onBind(OnModelBoundListener<FatScaleWeightModel_, FatScaleWeightHolder> listener) {
    // onMutation comes first, so a change to a model that is already added is rejected before the
    // field is written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FatScaleWeightHolder holder) {
    // The base unbind runs first and the listener second, so the listener sees the holder after
    // the model has finished with it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public FatScaleWeightModel_ onUnbind(OnModelUnboundListener<FatScaleWeightModel_, FatScaleWeightHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FatScaleWeightModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * Getters change nothing, so unlike the setters they do not call onMutation.
   */
  public Activity context() {
    return this.context;
  }

  @Override
  public FatScaleWeightModel_ deviceType(String deviceType) {
    onMutation();
    this.deviceType = deviceType;
    return this;
  }

  public String deviceType() {
    return this.deviceType;
  }

  @Override
  public FatScaleWeightModel_ metricalDataDto(MetricalDataDto metricalDataDto) {
    onMutation();
    this.metricalDataDto = metricalDataDto;
    return this;
  }

  public MetricalDataDto metricalDataDto() {
    return this.metricalDataDto;
  }

  @Override
  public FatScaleWeightModel_ id(long id) {
    // The id overloads only narrow the return type to this class for chaining; the id itself is
    // handled by the base class.
    super.id(id);
    return this;
  }

  @Override
  public FatScaleWeightModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FatScaleWeightModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FatScaleWeightModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FatScaleWeightModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public FatScaleWeightModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FatScaleWeightModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FatScaleWeightModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FatScaleWeightModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FatScaleWeightModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FatScaleWeightModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FatScaleWeightHolder createNewHolder() {
    return new FatScaleWeightHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Must match the layout given in @EpoxyModelClass on FatScaleWeightModel; both are
    // model_fatscale_weight.
    return R.layout.model_fatscale_weight;
  }

  @Override
  public FatScaleWeightModel_ reset() {
    // Listeners and attributes are cleared directly, without onMutation, and the base then resets
    // its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.deviceType = null;
    this.metricalDataDto = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FatScaleWeightModel_)) {
      return false;
    }
    // Base state is compared first; any difference there ends the check.
    if (!super.equals(o)) {
      return false;
    }
    FatScaleWeightModel_ that = (FatScaleWeightModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Activity does not override equals, so this is an identity check, and a model built with a
    // recreated activity compares as changed.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (deviceType != null ? !deviceType.equals(that.deviceType) : that.deviceType != null) {
      return false;
    }
    // Relies on MetricalDataDto's own equals. Without an override, a new DTO with the same values
    // still counts as a change and forces a rebind.
    if (metricalDataDto != null ? !metricalDataDto.equals(that.metricalDataDto) : that.metricalDataDto != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 for each listener, matching equals, which compares only whether a listener is
    // null.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (deviceType != null ? deviceType.hashCode() : 0);
    result = 31 * result + (metricalDataDto != null ? metricalDataDto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base model's text is appended after the closing
    // brace.
    return "FatScaleWeightModel_{" +
        "context=" + context +
        ", deviceType=" + deviceType +
        ", metricalDataDto=" + metricalDataDto +
        "}" + super.toString();
  }
}
