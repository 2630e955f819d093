/*
 * Implements the row model that a controller builds and adds for a food-added-record row, holding
 * the item and listener attributes plus optional bind and unbind callbacks. Every setter calls
 * onMutation before writing, so the library can reject edits to a model that has already been
 * added to a controller. While the row is bound, handlePreBind and handlePostBind check that the
 * model still matches the state it had when added, and the bound callback runs between bind and
 * the second check. equals and hashCode decide whether the adapter rebinds a row when the list is
 * rebuilt, so every field they read affects redraws.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;

public class FoodAddedRecordModel_ extends FoodAddedRecordModel
    implements GeneratedModel<FoodAddedRecordModel.ViewHolder>, FoodAddedRecordModelBuilder {
  /**
   * Set through onBind and cleared by reset; when it is null, nothing extra runs after bind.
   */
  private OnModelBoundListener<FoodAddedRecordModel_, FoodAddedRecordModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FoodAddedRecordModel_, FoodAddedRecordModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent registers the model with the controller first, and addWithDebugValidation then
    // lets the library compare the model's later state with its state at that moment.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FoodAddedRecordModel.ViewHolder object,
      final int position) {
    // Fails when any compared field changed after the model was added, and the message carries the
    // adapter position to locate the row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FoodAddedRecordModel.ViewHolder object, final int position) {
    // Runs after the row has been bound, so the callback sees views that are already filled.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked again after the callback, so a callback that edits the model is caught as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FoodAddedRecordModel_ onBind(
      OnModelBoundListener<FoodAddedRecordModel_, FoodAddedRecordModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FoodAddedRecordModel.ViewHolder object) {
    // The parent's unbind runs first; the callback, if set, follows with the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FoodAddedRecordModel_ onUnbind(
      OnModelUnboundListener<FoodAddedRecordModel_, FoodAddedRecordModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FoodAddedRecordModel_ item(FitNutrientV4VO item) {
    onMutation();
    this.item = item;
    return this;
  }

  /**
   * Plain getter with no onMutation call, so it may be read after the model has been added.
   */
  public FitNutrientV4VO item() {
    return item;}

  @Override
  public FoodAddedRecordModel_ listener(AdapterNotifyListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public AdapterNotifyListener listener() {
    return listener;}

  @Override
  public FoodAddedRecordModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FoodAddedRecordModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FoodAddedRecordModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FoodAddedRecordModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FoodAddedRecordModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public FoodAddedRecordModel_ id(@NonNull CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public FoodAddedRecordModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FoodAddedRecordModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FoodAddedRecordModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FoodAddedRecordModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FoodAddedRecordModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FoodAddedRecordModel_ reset() {
    // Clears this class's fields before the parent's state, returning the model to its unset form
    // for reuse.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FoodAddedRecordModel_)) {
      return false;
    }
    // The parent compares shared state such as id and layout before this class's own fields.
    if (!super.equals(o)) {
      return false;
    }

    FoodAddedRecordModel_ that = (FoodAddedRecordModel_) o;

    // Callbacks count only as present or absent, so two models holding different lambdas still
    // compare equal; a rebuilt list with fresh lambdas does not force a rebind.
    if (onModelBoundListener_epoxyGeneratedModel == null ^ that.onModelBoundListener_epoxyGeneratedModel == null) {
      return false;
    }
    if (onModelUnboundListener_epoxyGeneratedModel == null ^ that.onModelUnboundListener_epoxyGeneratedModel == null) {
      return false;
    }
    // item and listener use their own equals, and two nulls count as equal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: each callback adds 1 or 0, so models that compare equal also hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FoodAddedRecordModel_{" +
        "item=" + item +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
