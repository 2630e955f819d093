/*
 * Epoxy model for a lesson main point card, layered on LessonMainPointModel. It adds the setters
 * from LessonMainPointModelBuilder, the bind and unbind listeners, and Epoxy's validation hooks.
 * Each setter calls onMutation before storing its value, addTo records the model's state with the
 * controller, and the hooks around binding check that it has not changed since. item and userModel
 * both take part in equals and hashCode, so a change to either makes Epoxy treat the model as
 * changed and bind it again.
 */
package com.callelia.fitness.business.training.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.training.vo.LessonMainPointVO;
import com.callelia.fitness.db.UserModel;

/**
 * Generated file. Do not modify! */
public class LessonMainPointModel_ extends LessonMainPointModel implements GeneratedModel<LessonMainPointModel.ViewHolder>, LessonMainPointModelBuilder {
  /**
   * Invoked after each bind with the model, holder and position; set by onBind and cleared by
   * reset.
   */
  private OnModelBoundListener<LessonMainPointModel_, LessonMainPointModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LessonMainPointModel_, LessonMainPointModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy keep this model's hash from the moment it is added, which the validation calls
    // below compare against.
    addWithDebugValidation(controller);
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void handlePreBind(final EpoxyViewHolder holder,
      final LessonMainPointModel.ViewHolder object, final int position) {
    // Catches setters called after addTo but before the card is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void handlePostBind(final LessonMainPointModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that changes the model is reported too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LessonMainPointModel_ onBind(
      OnModelBoundListener<LessonMainPointModel_, LessonMainPointModel.ViewHolder> listener) {
    // The listener is stored only after onMutation, which lets Epoxy reject the change for a model
    // already added with debug validation on.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LessonMainPointModel.ViewHolder object) {
    // Base unbind first, then the listener, which receives the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LessonMainPointModel_ onUnbind(
      OnModelUnboundListener<LessonMainPointModel_, LessonMainPointModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LessonMainPointModel_ item(LessonMainPointVO item) {
    onMutation();
    this.item = item;
    return this;
  }

  public LessonMainPointVO item() {
    return this.item;
  }

  @Override
  public LessonMainPointModel_ userModel(UserModel userModel) {
    // Setting a different user changes equals, so the card is rebound and its calorie line
    // recomputed.
    onMutation();
    this.userModel = userModel;
    return this;
  }

  public UserModel userModel() {
    return this.userModel;
  }

  @Override
  public LessonMainPointModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LessonMainPointModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LessonMainPointModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LessonMainPointModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LessonMainPointModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LessonMainPointModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LessonMainPointModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LessonMainPointModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LessonMainPointModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LessonMainPointModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LessonMainPointModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LessonMainPointModel_ reset() {
    // All added state is cleared before the base reset, so a reused model starts empty and bind
    // draws nothing until item is set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    this.userModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LessonMainPointModel_)) {
      return false;
    }
    if (!super.equals(o)) return false;
    LessonMainPointModel_ that = (LessonMainPointModel_) o;
    // Listeners are compared only by whether they are set, so replacing one listener with another
    // does not by itself make the models differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // Whether the user counts as changed depends on UserModel's own equals.
    if (userModel != null ? !userModel.equals(that.userModel) : that.userModel != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, matching equals. For example, with a base hash
    // h and only a bind listener, these two steps give 31*(31*h+1).
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (userModel != null ? userModel.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows item and userModel, then the base description.
    return "LessonMainPointModel_{"
        + "item=" + item
        + ", userModel=" + userModel
        + "}"
        + super.toString();
  }

}
