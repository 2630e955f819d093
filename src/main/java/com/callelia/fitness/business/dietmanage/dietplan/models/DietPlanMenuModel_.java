/*
 * Epoxy model subclass that adds setters, getters, bind listeners and value equality to
 * DietPlanMenuModel. Every attribute setter calls onMutation before writing, so Epoxy can catch
 * changes made after the model was added. Epoxy compares the model's state at bind time with its
 * state when added, and equals and hashCode cover both attributes and whether each listener is
 * set. Any change to count or the list therefore makes Epoxy see a different model and bind it
 * again.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietplan.dto.MenuItemDto;

import java.util.List;

public class DietPlanMenuModel_ extends DietPlanMenuModel
        implements GeneratedModel<DietPlanMenuModel.DietPlanMenuHolder>, DietPlanMenuModelBuilder {
  /**
   * Set through onBind and onUnbind, and cleared by reset.
   */
  private OnModelBoundListener<DietPlanMenuModel_, DietPlanMenuModel.DietPlanMenuHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DietPlanMenuModel_, DietPlanMenuModel.DietPlanMenuHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the model's state when it is added so later bind-time checks can detect changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DietPlanMenuModel.DietPlanMenuHolder object, final int position) {
    // Throws if the model's state no longer matches its state when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DietPlanMenuModel.DietPlanMenuHolder object,
      int position) {
    // Called after the model's own bind. The check that follows then covers changes made by bind
    // and by this listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DietPlanMenuModel_ onBind(
      OnModelBoundListener<DietPlanMenuModel_, DietPlanMenuModel.DietPlanMenuHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(DietPlanMenuModel.DietPlanMenuHolder object) {
    // The parent unbind, which leaves RxBus, runs before the user's unbind listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DietPlanMenuModel_ onUnbind(
      OnModelUnboundListener<DietPlanMenuModel_, DietPlanMenuModel.DietPlanMenuHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public DietPlanMenuModel_ count(int count) {
    onMutation();
    this.count = count;
    return this;
  }

  public int count() {
    return count;
  }

  @Override
  public DietPlanMenuModel_ itemDtoList(List<MenuItemDto> itemDtoList) {
    onMutation();
    // Stores the reference, not a copy. Changing the list's contents after the model is added
    // changes hashCode and fails the bind checks above.
    this.itemDtoList = itemDtoList;
    return this;
  }

  public List<MenuItemDto> itemDtoList() {
    return itemDtoList;
  }

  @Override
  public DietPlanMenuModel_ id(long id) {
    // Each id overload passes its arguments to EpoxyModel and returns this subtype so chaining
    // keeps the generated type.
    super.id(id);
    return this;
  }

  @Override
  public DietPlanMenuModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DietPlanMenuModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DietPlanMenuModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DietPlanMenuModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public DietPlanMenuModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DietPlanMenuModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DietPlanMenuModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DietPlanMenuModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DietPlanMenuModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DietPlanMenuModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DietPlanMenuModel_ reset() {
    // Returns every attribute and listener to its default before the base class resets its own
    // fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    count = 0;
    itemDtoList = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DietPlanMenuModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DietPlanMenuModel_ that = (DietPlanMenuModel_) o;
    // Listeners are compared only by whether they are set, so replacing one lambda with another
    // leaves two models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (count != that.count) {
      return false;
    }
    // The lists are compared with List.equals, element by element, and two null lists count as
    // equal.
    if (itemDtoList != null ? !itemDtoList.equals(that.itemDtoList) : that.itemDtoList != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not. Example: no listeners, count 2 and a null list
    // give ((31·(31·h))+2)·31, where h is the base hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + count;
    result = 31 * result + (itemDtoList != null ? itemDtoList.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists count and the list, followed by the base model's description.
    return "DietPlanMenuModel_{" +
        "count=" + count +
        ", itemDtoList=" + itemDtoList +
        "}" + super.toString();
  }
}
