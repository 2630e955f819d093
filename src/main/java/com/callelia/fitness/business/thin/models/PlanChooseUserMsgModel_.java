/*
 * Wraps the user-message model with chainable setters for item and tarentoType, listener hooks
 * around bind and unbind, and field-by-field equality. Setters call onMutation, store the value
 * and return this. The controller later compares models through equals and hashCode, which cover
 * both attributes and whether each listener is set. handlePreBind and handlePostBind reject
 * changes made after the model was added, and the bound listener runs between the parent bind and
 * the final check. reset returns all fields to their defaults.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.thin.dto.siriplanchoose.ShowDataSiriDto;

public class PlanChooseUserMsgModel_ extends PlanChooseUserMsgModel
    implements GeneratedModel<PlanChooseUserMsgModel.MessageHolder>, PlanChooseUserMsgModelBuilder {
  /**
   * Set through onBind and called in handlePostBind with the holder and adapter position.
   */
  private OnModelBoundListener<PlanChooseUserMsgModel_, PlanChooseUserMsgModel.MessageHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Set through onUnbind and called only after the parent unbind has finished.
   */
  private OnModelUnboundListener<PlanChooseUserMsgModel_, PlanChooseUserMsgModel.MessageHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent add so the recorded state matches what the controller now holds.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PlanChooseUserMsgModel.MessageHolder object, final int position) {
    // Fails if item, tarentoType or a listener changed between adding and binding, since the diff
    // used the earlier values.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PlanChooseUserMsgModel.MessageHolder object, int position) {
    // The listener runs before the final check, so any attribute it changes is reported there.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlanChooseUserMsgModel_ onBind(
      OnModelBoundListener<PlanChooseUserMsgModel_, PlanChooseUserMsgModel.MessageHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanChooseUserMsgModel.MessageHolder object) {
    // The parent cleanup runs before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PlanChooseUserMsgModel_ onUnbind(
      OnModelUnboundListener<PlanChooseUserMsgModel_, PlanChooseUserMsgModel.MessageHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ item(ShowDataSiriDto item) {
    // Like every setter, it passes through onMutation before writing, so a change after adding is
    // caught.
    onMutation();
    this.item = item;
    return this;
  }

  public ShowDataSiriDto item() {
    return this.item;
  }

  @Override
  public PlanChooseUserMsgModel_ tarentoType(int tarentoType) {
    // tarentoType is a plain int, so equals compares it directly and hashCode adds it unchanged.
    onMutation();
    this.tarentoType = tarentoType;
    return this;
  }

  public int tarentoType() {
    return this.tarentoType;
  }

  @Override
  public PlanChooseUserMsgModel_ id(long id) {
    // The id, layout, span and visibility overrides only call the parent and return this as this
    // class for chaining.
    super.id(id);
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ id(@NonNull CharSequence key, @NonNull CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ id(@NonNull CharSequence key, long firstSubKey) {
    super.id(key, firstSubKey);
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ reset() {
    // The fields return to null and 0, their defaults, before the parent resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    tarentoType = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PlanChooseUserMsgModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PlanChooseUserMsgModel_ that = (PlanChooseUserMsgModel_) o;
    // Listeners count only as set or unset, so swapping one non-null listener for another keeps
    // models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Two null items are equal, while a null and a non-null item are not.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (tarentoType != that.tarentoType) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    // For example, with 218 before this step and tarentoType 2, the hash becomes 31*218+2 = 6760.
    result = 31 * result + tarentoType;
    return result;
  }

  @Override
  public String toString() {
    // Listeners are not printed, and the parent's text is appended after the brace.
    return "PlanChooseUserMsgModel_{" +
        "item=" + item +
        ", tarentoType=" + tarentoType +
        "}" + super.toString();
  }
}
