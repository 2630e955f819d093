/*
 * Epoxy model for one lesson action row, layered on LessonActionModel. It adds the setters from
 * LessonActionModelBuilder, holds the bind and unbind listeners, and supplies the validation hooks
 * Epoxy calls around binding. Each setter calls onMutation and then stores its value. addTo
 * records the model's state with the controller, and the pre-bind and post-bind hooks check that
 * this state has not changed since. The equals and hashCode pair feeds Epoxy's diffing, so only
 * the fields they include decide whether the row counts as changed.
 */
package com.callelia.fitness.business.training.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.callelia.fitness.business.training.vo.TrainingActionVO;

/**
 * Generated file. Do not modify! */
public class LessonActionModel_ extends LessonActionModel implements GeneratedModel<LessonActionModel.ViewHolder>, LessonActionModelBuilder {
  /**
   * Called after each bind with the model, holder and adapter position; set through onBind and
   * cleared by reset.
   */
  private OnModelBoundListener<LessonActionModel_, LessonActionModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LessonActionModel_, LessonActionModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registered after super.addTo so Epoxy can later compare the model's hash against the one
    // taken here and report changes made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void handlePreBind(final EpoxyViewHolder holder,
      final LessonActionModel.ViewHolder object, final int position) {
    // Runs before bind, so a setter called between addTo and binding is caught here rather than
    // shown silently.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void handlePostBind(final LessonActionModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener runs, so a bound listener that changes the model also trips this
    // check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LessonActionModel_ onBind(
      OnModelBoundListener<LessonActionModel_, LessonActionModel.ViewHolder> listener) {
    // onMutation comes before the assignment so Epoxy can refuse the change once the model is in a
    // controller with debug validation on.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LessonActionModel.ViewHolder object) {
    // The base unbind runs first, and the listener then sees the holder after the model's own
    // unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LessonActionModel_ onUnbind(
      OnModelUnboundListener<LessonActionModel_, LessonActionModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LessonActionModel_ item(TrainingActionVO item) {
    onMutation();
    this.item = item;
    return this;
  }

  public TrainingActionVO item() {
    return this.item;
  }

  @Override
  public LessonActionModel_ clickListener(
      OnModelClickListener<LessonActionModel_, LessonActionModel.ViewHolder> listener) {
    onMutation();
    // A null listener clears any earlier one; otherwise it is wrapped into a plain
    // View.OnClickListener that hands the model, holder, view and position to the callback.
    if (listener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<LessonActionModel_, LessonActionModel.ViewHolder>(listener);
    }
    return this;
  }

  @Override
  public LessonActionModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // Stored as given, replacing any wrapped listener from the other overload, since both share
    // one field.
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  public LessonActionModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LessonActionModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LessonActionModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LessonActionModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LessonActionModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LessonActionModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LessonActionModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LessonActionModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LessonActionModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LessonActionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LessonActionModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LessonActionModel_ reset() {
    // Every field this class adds is cleared before the base reset, so a reused model starts with
    // no item and no listeners.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LessonActionModel_)) {
      return false;
    }
    if (!super.equals(o)) return false;
    LessonActionModel_ that = (LessonActionModel_) o;
    // Listeners count only by whether they are set, so two models with different bind listeners
    // still compare equal and swapping a listener alone does not make Epoxy rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // The click listener is compared with its own equals, so a new listener object on each build
    // makes the models differ unless that listener's equals says otherwise.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, so the hash agrees with the null-only comparison
    // above.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists item and clickListener only, with the base description appended after the closing
    // brace.
    return "LessonActionModel_{"
        + "item=" + item
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

}
