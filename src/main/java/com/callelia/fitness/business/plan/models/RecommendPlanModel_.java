/*
 * A concrete Epoxy model for a recommended-plan row that adds fluent setters, bind and unbind
 * listener hooks and state checks to RecommendPlanModel. Each setter first calls onMutation, so
 * the base class can catch changes to a model that is already added to a controller, then stores
 * the value and returns this. Around each bind, handlePreBind and handlePostBind compare the
 * model's state with the state recorded when it was added. equals and hashCode define that state
 * for diffing.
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
import com.callelia.fitness.business.plan.dto.RecommendPlanItemDto;

/**
 * Generated file. Do not modify! 
 */
public class RecommendPlanModel_ extends RecommendPlanModel
    implements GeneratedModel<RecommendPlanModel.ItemHolder>, RecommendPlanModelBuilder {
  /**
   * An optional hook run after each bind. Only whether it is set, not which object it is, counts
   * toward equals and hashCode.
   */
  private OnModelBoundListener<RecommendPlanModel_, RecommendPlanModel.ItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecommendPlanModel_, RecommendPlanModel.ItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the controller and the model's state at add time, which the bind checks below
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final RecommendPlanModel.ItemHolder object, final int position) {
    // Runs before the holder is bound, and fails with this message if a setter changed the model
    // after it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RecommendPlanModel.ItemHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener sees the holder after bind has filled it. The state is then checked
      // again, so a bind or listener that mutates the model is caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecommendPlanModel_ onBind(
      OnModelBoundListener<RecommendPlanModel_, RecommendPlanModel.ItemHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(RecommendPlanModel.ItemHolder holder) {
    // The unbound listener runs only after the base unbind has finished.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public RecommendPlanModel_ onUnbind(
      OnModelUnboundListener<RecommendPlanModel_, RecommendPlanModel.ItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RecommendPlanModel_ item(RecommendPlanItemDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public RecommendPlanItemDto item() {
    return this.item;
  }

  @Override
  public RecommendPlanModel_ onItemClickListener(OnItemClickListener onItemClickListener) {
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public OnItemClickListener onItemClickListener() {
    return this.onItemClickListener;
  }

  @Override
  public RecommendPlanModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecommendPlanModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendPlanModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RecommendPlanModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendPlanModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public RecommendPlanModel_ id(@NonNull CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RecommendPlanModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecommendPlanModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RecommendPlanModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendPlanModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendPlanModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RecommendPlanModel_ reset() {
    // Clears every attribute and listener before the base reset, so the model can be reused from a
    // blank state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    this.onItemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecommendPlanModel_)) return false;
    if (!super.equals(o)) return false;
    RecommendPlanModel_ that = (RecommendPlanModel_) o;
    // Bind and unbind hooks are compared only by whether they are set, so different lambdas still
    // count as equal. item and onItemClickListener use their own equals, so a new listener object
    // on each build makes the models unequal and triggers a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (onItemClickListener != null ? !onItemClickListener.equals(that.onItemClickListener) : that.onItemClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each hook adds 1 or 0 and the other fields add their own hash, folded in
    // with the usual multiply-by-31 step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? onItemClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only item and onItemClickListener, followed by the base class's text.
    return "RecommendPlanModel_{" +
        "item=" + item +
        ", onItemClickListener=" + onItemClickListener +
        "}" + super.toString();
  }
}
