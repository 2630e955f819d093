/*
 * Concrete row model that a controller builds. It adds the item setter and the bound and unbound
 * listener hooks to RecommendTarentoModel, and guards them with Epoxy's change checks. Every
 * setter here calls onMutation first, which lets Epoxy reject changes made after the model was
 * added. handlePreBind and handlePostBind check that state did not change between adding and
 * binding, or during binding. equals and hashCode cover item and whether each listener is set.
 */
package com.callelia.fitness.business.community.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.TarentoMoreVO;

/**
 * Generated Epoxy model for {@link RecommendTarentoModel}.
 *
 * @see RecommendTarentoModel
 */
public class RecommendTarentoModel_ extends RecommendTarentoModel implements GeneratedModel<RecommendTarentoModel.RecommendTarentoViewHolder>, RecommendTarentoModelBuilder {
  /**
   * Optional; null means no callback runs after bind.
   */
  private OnModelBoundListener<RecommendTarentoModel_, RecommendTarentoModel.RecommendTarentoViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecommendTarentoModel_, RecommendTarentoModel.RecommendTarentoViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final RecommendTarentoModel.RecommendTarentoViewHolder dataBindingHolder, final int position) {
    // Fails if any setter ran after addTo; the position is included in the error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RecommendTarentoModel.RecommendTarentoViewHolder holder,
      final int position) {
    // The bound listener runs before the check, so a listener that changes the model triggers the
    // error.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecommendTarentoModel_ onBind(
      OnModelBoundListener<RecommendTarentoModel_, RecommendTarentoViewHolder> listener) {
    // onMutation comes before the assignment so Epoxy can reject the change if the model was
    // already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final RecommendTarentoModel.RecommendTarentoViewHolder holder) {
    // The base unbind runs first; the listener then sees the already-unbound holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public RecommendTarentoModel_ onUnbind(
      OnModelUnboundListener<RecommendTarentoModel_, RecommendTarentoViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RecommendTarentoModel_ item(TarentoMoreVO item) {
    onMutation();
    this.item = item;
    return this;
  }

  /**
   * Plain getter without onMutation, since reading changes nothing.
   */
  public TarentoMoreVO item() {
    return item;
  }

  /**
   * Each id overload only narrows the return type, so chained calls keep RecommendTarentoModel_.
   */
  @Override
  public RecommendTarentoModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecommendTarentoModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendTarentoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecommendTarentoModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendTarentoModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RecommendTarentoModel_ id(@NonNull CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public RecommendTarentoModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecommendTarentoModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RecommendTarentoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendTarentoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendTarentoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RecommendTarentoModel_ reset() {
    // Clears this class's state before super.reset clears the base state, so the model reads as
    // new.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RecommendTarentoModel_)) return false;
    if (!super.equals(o)) return false;
    RecommendTarentoModel_ that = (RecommendTarentoModel_) o;
    // Listeners count only by presence: two models with different non-null listeners compare
    // equal, so swapping one listener for another is not seen as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Item equality defers to TarentoMoreVO.equals, and two null items count as equal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0. For example, base hash h with only a bound
    // listener gives 31*(31*h+1)+0 before the item's hash is mixed in.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RecommendTarentoModel_{" +
        "item=" + item +
        "}" + super.toString();
  }
}
