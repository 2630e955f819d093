/*
 * Gives the comment-row model a chainable, self-typed setter API over its inherited planId, item
 * and canComment attributes, and hooks it into the checks an Epoxy controller runs around binding.
 * Each setter calls onMutation before it writes, so Epoxy can catch a model that is altered after
 * it has been added. When added, the model registers for debug validation. Before and after
 * binding, it re-checks that its hashCode is unchanged; hashCode covers every attribute and
 * whether each listener is set. Optional bound and unbound listeners run after the bind and after
 * the base unbind, and reset clears all of it.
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
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;

public class PlanDetailCommentModel_ extends PlanDetailCommentModel
    implements GeneratedModel<PlanDetailCommentModel.ViewHolder>, PlanDetailCommentModelBuilder {
  private OnModelBoundListener<PlanDetailCommentModel_, PlanDetailCommentModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlanDetailCommentModel_, PlanDetailCommentModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first; addWithDebugValidation then records the state that the pre- and
    // post-bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PlanDetailCommentModel.ViewHolder object, final int position) {
    // Runs before the holder is filled and fails, with this message, if a setter was called
    // between addTo and the bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PlanDetailCommentModel.ViewHolder object, final int position) {
    // The bound listener runs before the second check, so a listener that calls a setter on this
    // model is reported as a change during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlanDetailCommentModel_ onBind(
      OnModelBoundListener<PlanDetailCommentModel_, PlanDetailCommentModel.ViewHolder> listener) {
    // As in every setter here, onMutation comes before the write, so a change to an already-added
    // model is caught before it takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanDetailCommentModel.ViewHolder object) {
    // The base unbind runs first, so the unbound listener is told only after the model's own
    // unbind work is done.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PlanDetailCommentModel_ onUnbind(
      OnModelUnboundListener<PlanDetailCommentModel_, PlanDetailCommentModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PlanDetailCommentModel_ planId(String planId) {
    onMutation();
    this.planId = planId;
    return this;
  }

  public String planId() {
    return planId;
  }

  @Override
  public PlanDetailCommentModel_ item(SchemeCommentDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public SchemeCommentDto item() {
    return item;
  }

  @Override
  public PlanDetailCommentModel_ canComment(boolean canComment) {
    onMutation();
    this.canComment = canComment;
    return this;
  }

  public boolean canComment() {
    return canComment;
  }

  /**
   * The id overloads only forward to the base and return this, so chained calls keep the narrower
   * type; each one reduces its keys to the single long id that Epoxy uses to match models across
   * rebuilds.
   */
  @Override
  public PlanDetailCommentModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PlanDetailCommentModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanDetailCommentModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PlanDetailCommentModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanDetailCommentModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PlanDetailCommentModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlanDetailCommentModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanDetailCommentModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PlanDetailCommentModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanDetailCommentModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanDetailCommentModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PlanDetailCommentModel_ reset() {
    // Returns the model to its defaults: both listeners and both object attributes become null and
    // canComment false, before the base reset handles its own fields.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.planId = null;
    this.item = null;
    this.canComment = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanDetailCommentModel_)) return false;
    if (!super.equals(o)) return false;
    PlanDetailCommentModel_ that = (PlanDetailCommentModel_) o;
    // Listeners count only by presence, so two models whose listeners are different non-null
    // objects still compare equal. Swapping one listener for another is therefore not seen as a
    // change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (planId != null ? !planId.equals(that.planId) : that.planId != null) return false;
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    if (canComment != that.canComment) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step is result = 31 * result + term. With everything else equal, canComment true and
    // false give hashes that differ by exactly 1, because it is the last term.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (planId != null ? planId.hashCode() : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (canComment ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the three attributes, then appends the base model's string.
    return "PlanDetailCommentModel_{"
        + "planId=" + planId
        + ", item=" + item
        + ", canComment=" + canComment
        + "}"
        + super.toString();
  }
}
