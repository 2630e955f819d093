/*
 * Concrete Epoxy model used in place of the abstract FatScaleHistoryItemModel. It stores the
 * attributes and optional bind and unbind callbacks, and it checks at bind time that nothing
 * changed since the model was added. Its equals and hashCode are what Epoxy's diffing compares to
 * decide whether a row must be rebound. createNewHolder and getDefaultLayout tie it to
 * FatScaleHistoryItemHolder and model_fatscale_history_item.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;

/**
 * Generated-shape model for FatScaleHistoryItemModel: each setter calls onMutation before writing, so a change after
 * the model was added to a controller is rejected.
 */
public class FatScaleHistoryItemModel_ extends FatScaleHistoryItemModel implements GeneratedModel<FatScaleHistoryItemModel.FatScaleHistoryItemHolder>, FatScaleHistoryItemModelBuilder {
  /**
   * Optional callbacks; null means none. They are set through onBind and onUnbind, not through the
   * attribute setters.
   */
  private OnModelBoundListener<FatScaleHistoryItemModel_, FatScaleHistoryItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FatScaleHistoryItemModel_, FatScaleHistoryItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation runs after the base addTo, and the later
    // validateStateHasNotChangedSinceAdded calls compare against the state seen when the model was
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, FatScaleHistoryItemHolder holder, int position) {
    // Runs before bind, so an attribute changed after adding fails validation with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FatScaleHistoryItemHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // handlePostBind runs after bind, so the callback sees the holder's views already filled.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Checked again after the callback, so neither bind nor the listener may change the model's
    // state.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FatScaleHistoryItemModel_ onBind(OnModelBoundListener<FatScaleHistoryItemModel_, FatScaleHistoryItemHolder> listener) {
    // Callbacks count as model state, so setting one also goes through the mutation check.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FatScaleHistoryItemHolder holder) {
    // The base unbind runs first, and the unbound callback then receives the same holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public FatScaleHistoryItemModel_ onUnbind(OnModelUnboundListener<FatScaleHistoryItemModel_, FatScaleHistoryItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FatScaleHistoryItemModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * Plain getters read the field without the mutation check, and they are safe to call at any
   * time.
   */
  public Activity context() {
    return this.context;
  }

  @Override
  public FatScaleHistoryItemModel_ bodyDataDto(FatScaleBodyDataDto bodyDataDto) {
    onMutation();
    this.bodyDataDto = bodyDataDto;
    return this;
  }

  public FatScaleBodyDataDto bodyDataDto() {
    return this.bodyDataDto;
  }

  @Override
  public FatScaleHistoryItemModel_ checked(boolean checked) {
    onMutation();
    this.checked = checked;
    return this;
  }

  public boolean checked() {
    return this.checked;
  }

  @Override
  public FatScaleHistoryItemModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  @Override
  public FatScaleHistoryItemModel_ id(long id) {
    // The id overloads only forward to EpoxyModel and narrow the return type for chaining, leaving
    // any mutation check to the base methods.
    super.id(id);
    return this;
  }

  @Override
  public FatScaleHistoryItemModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FatScaleHistoryItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FatScaleHistoryItemModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FatScaleHistoryItemModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public FatScaleHistoryItemModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FatScaleHistoryItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FatScaleHistoryItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FatScaleHistoryItemModel_ show() {
    // show, show(boolean) and hide forward the same way, so visibility can be chained with the
    // setters.
    super.show();
    return this;
  }

  @Override
  public FatScaleHistoryItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FatScaleHistoryItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FatScaleHistoryItemHolder createNewHolder() {
    return new FatScaleHistoryItemHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This layout is used when layout() was never called, and it must contain the five ids the
    // view binding looks up.
    return R.layout.model_fatscale_history_item;
  }

  @Override
  public FatScaleHistoryItemModel_ reset() {
    // Every attribute and callback goes back to its default: null references, and false for
    // checked. This happens before the base reset, so a reset model binds as if new.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.bodyDataDto = null;
    this.checked = false;
    this.onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FatScaleHistoryItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FatScaleHistoryItemModel_ that = (FatScaleHistoryItemModel_) o;
    // The callbacks count only by presence, so swapping one non-null listener for another does not
    // make two models differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // context and bodyDataDto compare by equals, so the record's own equals decides whether a
    // changed record counts as a change; without an override, that is identity.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (bodyDataDto != null ? !bodyDataDto.equals(that.bodyDataDto) : that.bodyDataDto != null) {
      return false;
    }
    // Toggling checked alone makes the models unequal, which is how a new check state shows up as
    // a change.
    if (checked != that.checked) {
      return false;
    }
    // The click listener, like the callbacks, counts only by presence.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each step is result*31 plus a part, where presence flags and checked add 1
    // or 0 and objects add their hash. With a base hash of 0, no callbacks, null context and
    // record, checked true and a listener, the result is 31*1+1 = 32. Overflow wraps as int
    // arithmetic.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (bodyDataDto != null ? bodyDataDto.hashCode() : 0);
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the four attributes, then the base string, and leaves out the bind and unbind
    // callbacks.
    return "FatScaleHistoryItemModel_{" +
        "context=" + context +
        ", bodyDataDto=" + bodyDataDto +
        ", checked=" + checked +
        ", onClickListener=" + onClickListener +
        "}" + super.toString();
  }
}
