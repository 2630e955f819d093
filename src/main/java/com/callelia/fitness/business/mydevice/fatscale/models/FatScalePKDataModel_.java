/*
 * Concrete indicator comparison model: setters store the four attributes and two listeners, addTo
 * records the state once the model is added, and the bind hooks check that record before and after
 * bind runs. equals and hashCode take in every attribute plus whether each listener is set, so a
 * row is rebound when the indicator or either record differs. reset clears all of it so the
 * instance can be reused.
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
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;

/**
 * Generated-shape model for FatScalePKDataModel: each setter calls onMutation before writing, so a change after
 * the model was added to a controller is rejected.
 */
public class FatScalePKDataModel_ extends FatScalePKDataModel implements GeneratedModel<FatScalePKDataModel.FatScalePKDataHolder>, FatScalePKDataModelBuilder {
  /**
   * Optional bind listener; it is compared only by whether it is set.
   */
  private OnModelBoundListener<FatScalePKDataModel_, FatScalePKDataHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FatScalePKDataModel_, FatScalePKDataHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Order matters: the parent adds the model first, then addWithDebugValidation records its
    // current state for the later checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, FatScalePKDataHolder holder, int position) {
    // Catches changes that bypass the setters between adding and binding, such as writing the
    // package-visible fields directly, since those skip onMutation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FatScalePKDataHolder holder, int position) {
    // The listener receives this model, the holder and the adapter position after bind has filled
    // the texts.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the listener, so an attribute changed inside bind or the listener fails here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FatScalePKDataModel_ onBind(OnModelBoundListener<FatScalePKDataModel_, FatScalePKDataHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FatScalePKDataHolder holder) {
    // The unbind listener runs only after the parent unbind, and only when one is set.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public FatScalePKDataModel_ onUnbind(OnModelUnboundListener<FatScalePKDataModel_, FatScalePKDataHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FatScalePKDataModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Activity context() {
    return this.context;
  }

  @Override
  public FatScalePKDataModel_ first(FatScaleBodyDataDto first) {
    onMutation();
    this.first = first;
    return this;
  }

  public FatScaleBodyDataDto first() {
    return this.first;
  }

  @Override
  public FatScalePKDataModel_ second(FatScaleBodyDataDto second) {
    onMutation();
    this.second = second;
    return this;
  }

  public FatScaleBodyDataDto second() {
    return this.second;
  }

  @Override
  public FatScalePKDataModel_ fatScaleDataTypeEnums(FatScaleDataTypeEnums fatScaleDataTypeEnums) {
    onMutation();
    this.fatScaleDataTypeEnums = fatScaleDataTypeEnums;
    return this;
  }

  /**
   * Plain read with no onMutation, so it is allowed at any time.
   */
  public FatScaleDataTypeEnums fatScaleDataTypeEnums() {
    return this.fatScaleDataTypeEnums;
  }

  @Override
  public FatScalePKDataModel_ id(long id) {
    // The id and display overloads pass through to the parent and return this class, so chained
    // calls can go on to the attribute setters.
    super.id(id);
    return this;
  }

  @Override
  public FatScalePKDataModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FatScalePKDataModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FatScalePKDataModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FatScalePKDataModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public FatScalePKDataModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FatScalePKDataModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FatScalePKDataModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FatScalePKDataModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FatScalePKDataModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FatScalePKDataModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FatScalePKDataHolder createNewHolder() {
    // A new holder with empty view fields for each created view.
    return new FatScalePKDataHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Default layout, matching the class annotation; layout(int) can override it per model.
    return R.layout.model_fatscale_pk_data;
  }

  @Override
  public FatScalePKDataModel_ reset() {
    // Everything the setters can set goes back to null before the parent reset, so no record or
    // activity stays referenced.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.first = null;
    this.second = null;
    this.fatScaleDataTypeEnums = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FatScalePKDataModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FatScalePKDataModel_ that = (FatScalePKDataModel_) o;
    // Only the presence of each listener is compared; replacing one non-null listener with another
    // keeps the models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (first != null ? !first.equals(that.first) : that.first != null) {
      return false;
    }
    if (second != null ? !second.equals(that.second) : that.second != null) {
      return false;
    }
    // The indicator is compared too, so two rows over the same records but for different
    // indicators are never equal.
    if (fatScaleDataTypeEnums != null ? !fatScaleDataTypeEnums.equals(that.fatScaleDataTypeEnums) : that.fatScaleDataTypeEnums != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows equals field by field so equal models hash alike: listeners add 1 or 0, other fields
    // their hash or 0, each step multiplied by 31; with super.hashCode() = h and every own field
    // null, the six steps give 887503681h, wrapping on overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (first != null ? first.hashCode() : 0);
    result = 31 * result + (second != null ? second.hashCode() : 0);
    result = 31 * result + (fatScaleDataTypeEnums != null ? fatScaleDataTypeEnums.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are omitted; the parent's text follows the closing brace.
    return "FatScalePKDataModel_{" +
        "context=" + context +
        ", first=" + first +
        ", second=" + second +
        ", fatScaleDataTypeEnums=" + fatScaleDataTypeEnums +
        "}" + super.toString();
  }
}
