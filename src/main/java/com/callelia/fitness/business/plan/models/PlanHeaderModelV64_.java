/*
 * Adds to PlanHeaderModelV64 a self-typed builder over its title and desc, plus optional bound and
 * unbound listeners, and connects it to the checks an Epoxy controller runs around binding. Every
 * setter marks the model through onMutation before it writes. When added to a controller, the
 * model registers for debug validation. The checks before and after bind compare the current
 * hashCode with the one from add time; it folds in both strings and whether each listener is set.
 * Reset returns all of this to null before the base reset runs.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class PlanHeaderModelV64_ extends PlanHeaderModelV64
    implements GeneratedModel<PlanHeaderModelV64.Holder>, PlanHeaderModelV64Builder {
  /**
   * Null unless onBind was called; it is read only in handlePostBind.
   */
  private OnModelBoundListener<PlanHeaderModelV64_, PlanHeaderModelV64.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlanHeaderModelV64_, PlanHeaderModelV64.Holder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registering after the base addTo lets the later bind checks compare against the state at
    // this moment.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PlanHeaderModelV64.Holder object, final int position) {
    // Catches setter calls made after addTo but before the holder is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PlanHeaderModelV64.Holder object, final int position) {
    // The listener runs first and the check second, so a change the listener makes to this model
    // fails the post-bind check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlanHeaderModelV64_ onBind(
      OnModelBoundListener<PlanHeaderModelV64_, PlanHeaderModelV64.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanHeaderModelV64.Holder object) {
    // The unbound listener is told only after the base unbind has run on the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PlanHeaderModelV64_ onUnbind(
      OnModelUnboundListener<PlanHeaderModelV64_, PlanHeaderModelV64.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PlanHeaderModelV64_ title(String title) {
    // The title and desc setters write the inherited fields that bind copies into the text views.
    // onMutation must come first so that the write is checked.
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public PlanHeaderModelV64_ desc(String desc) {
    onMutation();
    this.desc = desc;
    return this;
  }

  public String desc() {
    return desc;
  }

  /**
   * These id overloads, along with layout, spanSizeOverride, show and hide, forward to the base
   * and narrow the return type to PlanHeaderModelV64_ so calls keep chaining.
   */
  @Override
  public PlanHeaderModelV64_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PlanHeaderModelV64_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanHeaderModelV64_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PlanHeaderModelV64_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanHeaderModelV64_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PlanHeaderModelV64_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlanHeaderModelV64_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanHeaderModelV64_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PlanHeaderModelV64_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanHeaderModelV64_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanHeaderModelV64_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PlanHeaderModelV64_ reset() {
    // After reset, both listeners and both strings are null, so a bind at that point would show
    // empty text in both views.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.title = null;
    this.desc = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanHeaderModelV64_)) return false;
    if (!super.equals(o)) return false;
    PlanHeaderModelV64_ that = (PlanHeaderModelV64_) o;
    // Only a set-versus-unset difference in a listener makes two models unequal; different
    // non-null listeners compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Worked case: with base hash h, no listeners and both strings null, every term adds 0 across
    // the four steps, so the result is 31^4 * h.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints both attributes but not the listeners, then the base string.
    return "PlanHeaderModelV64_{"
        + "title=" + title
        + ", desc=" + desc
        + "}"
        + super.toString();
  }
}
