/*
 * Holds the diet record list row's three attributes (type, suggestIntake, mealItemList) and
 * optional bound and unbound callbacks, each set through a chainable setter. Every setter calls
 * onMutation before writing. equals and hashCode cover every attribute, so the library's debug
 * checks can compare the hash recorded in addTo with the hash before and after binding. reset
 * clears all of this state so an instance can be reused.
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
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;

import java.util.List;

/**
 * Implements the builder interface so controller code can chain setters; each override returns
 * this class rather than the parent type.
 */
public class DietRecordListItemModel_ extends DietRecordListItemModel
    implements GeneratedModel<DietRecordListItemModel.DietRecordListItemHolder>, DietRecordListItemModelBuilder {
  /**
   * Kept only in this class; equals and hashCode look at whether it is set, not at which listener
   * it is.
   */
  private OnModelBoundListener<DietRecordListItemModel_, DietRecordListItemModel.DietRecordListItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DietRecordListItemModel_, DietRecordListItemModel.DietRecordListItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  public DietRecordListItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at registration, so the bind checks below can detect later changes
    // through a different hashCode.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DietRecordListItemModel.DietRecordListItemHolder object, final int position) {
    // Runs before the parent's bind; if a setter ran after addTo, the hash no longer matches and
    // the check reports this message with the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DietRecordListItemModel.DietRecordListItemHolder object,
      int position) {
    // The callback runs once the holder is already bound, and the validation after it also catches
    // a callback that mutates this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DietRecordListItemModel_ onBind(
      OnModelBoundListener<DietRecordListItemModel_, DietRecordListItemModel.DietRecordListItemHolder> listener) {
    // Called before every write, so the library's debug validation can reject changes made after
    // the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DietRecordListItemModel.DietRecordListItemHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DietRecordListItemModel_ onUnbind(
      OnModelUnboundListener<DietRecordListItemModel_, DietRecordListItemModel.DietRecordListItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DietRecordListItemModel_ type(String type) {
    onMutation();
    this.type = type;
    return this;
  }

  public String type() {
    return type;
  }

  @Override
  public DietRecordListItemModel_ suggestIntake(String suggestIntake) {
    onMutation();
    this.suggestIntake = suggestIntake;
    return this;
  }

  public String suggestIntake() {
    return suggestIntake;
  }

  @Override
  public DietRecordListItemModel_ mealItemList(List<MealItemDto> mealItemList) {
    onMutation();
    this.mealItemList = mealItemList;
    return this;
  }

  public List<MealItemDto> mealItemList() {
    return mealItemList;
  }

  @Override
  public DietRecordListItemModel_ reset() {
    // Listeners and attributes are cleared before super.reset, so a reused instance starts with no
    // callbacks and the getters return null until set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    type = null;
    suggestIntake = null;
    mealItemList = null;
    super.reset();
    return this;
  }
  
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DietRecordListItemModel_)) return false;
    if (!super.equals(o)) return false;

    DietRecordListItemModel_ that = (DietRecordListItemModel_) o;

    // Only presence is compared: two models whose bound listeners are different objects still
    // count as equal, so supplying a fresh listener on each build does not by itself mark the row
    // as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }
    if (suggestIntake != null ? !suggestIntake.equals(that.suggestIntake) : that.suggestIntake != null) {
      return false;
    }
    if (mealItemList != null ? !mealItemList.equals(that.mealItemList) : that.mealItemList != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 to match equals, so equal models get equal hashes; with parent hash h and only a
    // bound listener set, this step gives 31*h+1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (suggestIntake != null ? suggestIntake.hashCode() : 0);
    result = 31 * result + (mealItemList != null ? mealItemList.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listener fields are left out; the parent's text is appended after the closing brace.
    return "DietRecordListItemModel_{" +
        "type=" + type +
        ", suggestIntake=" + suggestIntake +
        ", mealItemList=" + mealItemList +
        "}" + super.toString();
  }

  @Override
  public DietRecordListItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DietRecordListItemModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DietRecordListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DietRecordListItemModel_ id(@NonNull CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public DietRecordListItemModel_ id(@NonNull CharSequence id1, @NonNull CharSequence... ids) {
    super.id(id1, ids);
    return this;
  }

  @Override
  public DietRecordListItemModel_ id(@NonNull CharSequence id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public DietRecordListItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DietRecordListItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DietRecordListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DietRecordListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DietRecordListItemModel_ hide() {
    super.hide();
    return this;
  }
}
