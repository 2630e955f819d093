/*
 * Implements the row model that a controller builds for a food bank entry, storing the item and
 * keywords attributes and optional bind and unbind callbacks. Setters call onMutation before
 * writing, so the library can refuse changes once the model has been added. Around each bind,
 * handlePreBind and handlePostBind confirm that the model's state still matches what it was when
 * added, with the bound callback run between bind and the second check. equals and hashCode decide
 * whether a rebuilt list rebinds this row, and reset clears every field for reuse.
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
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;

public class FoodBankModel_ extends FoodBankModel implements GeneratedModel<FoodBankModel.FoodBankHolder>, FoodBankModelBuilder {
  /**
   * Assigned only through onBind and set back to null by reset.
   */
  private OnModelBoundListener<FoodBankModel_, FoodBankModel.FoodBankHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FoodBankModel_, FoodBankModel.FoodBankHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the parent adds the model, addWithDebugValidation lets the library later compare the
    // model's state with its state at this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FoodBankModel.FoodBankHolder object,
      final int position) {
    // Throws when the model was changed after it was added; the position in the message identifies
    // the row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FoodBankModel.FoodBankHolder object, final int position) {
    // The callback runs only after bind has filled the holder.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A second check after the callback catches edits made inside the callback itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FoodBankModel_ onBind(
      OnModelBoundListener<FoodBankModel_, FoodBankModel.FoodBankHolder> listener) {
    // Rejects the change if the model has already been added, before the field is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FoodBankModel.FoodBankHolder object) {
    // The parent's unbind comes first, then the callback if one is set.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FoodBankModel_ onUnbind(
      OnModelUnboundListener<FoodBankModel_, FoodBankModel.FoodBankHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FoodBankModel_ item(FitNutrientV4VO item) {
    onMutation();
    this.item = item;
    return this;
  }

  public FitNutrientV4VO item() {
    return item;}

  @Override
  public FoodBankModel_ keywords(String keywords) {
    // keywords feeds the highlighting in bind, so changing it needs a rebind to take effect.
    onMutation();
    this.keywords = keywords;
    return this;
  }

  /**
   * Getter without onMutation, so reading it stays allowed after the model is added.
   */
  public String keywords() {
    return keywords;}

  @Override
  public FoodBankModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FoodBankModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FoodBankModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FoodBankModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FoodBankModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public FoodBankModel_ id(@NonNull CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public FoodBankModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FoodBankModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FoodBankModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FoodBankModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FoodBankModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FoodBankModel_ reset() {
    // This class's fields are cleared before the parent resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    this.keywords = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FoodBankModel_)) {
      return false;
    }
    // The parent first checks shared state such as id and layout.
    if (!super.equals(o)) {
      return false;
    }

    FoodBankModel_ that = (FoodBankModel_) o;

    // A callback counts only by whether it is set, so swapping one lambda for another does not
    // make two models unequal.
    if (onModelBoundListener_epoxyGeneratedModel == null ^ that.onModelBoundListener_epoxyGeneratedModel == null) {
      return false;
    }
    if (onModelUnboundListener_epoxyGeneratedModel == null ^ that.onModelUnboundListener_epoxyGeneratedModel == null) {
      return false;
    }
    // item uses its own equals, and two null items count as equal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if ((keywords == null) != (that.keywords == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Callbacks add 1 or 0 here to match how equals treats them, so equal models get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (keywords != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FoodBankModel_{" +
        "item=" + item +
        ", keywords=" + keywords +
        "}" + super.toString();
  }
}
