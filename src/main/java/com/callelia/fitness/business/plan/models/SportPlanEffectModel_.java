/*
 * Concrete Epoxy model for the row that shows a BonusItemDto: it adds fluent setters for the item
 * and click listener inherited from SportPlanEffectModel, plus optional bind and unbind callbacks.
 * Each setter calls onMutation first, so Epoxy can reject a change made after the model joined a
 * controller. addTo records the model's state and both bind hooks check against it, which is why
 * equals and hashCode cover every attribute. reset puts all attributes back to null so the
 * instance can be reused.
 */
package com.callelia.fitness.business.plan.models;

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
import com.callelia.fitness.business.plan.dto.BonusItemDto;

/**
 * 计划效果
 */
public class SportPlanEffectModel_ extends SportPlanEffectModel implements GeneratedModel<SportPlanEffectModel.ViewHolder>, SportPlanEffectModelBuilder {
  /**
   * Invoked from handlePostBind; only whether it is set counts in equals and hashCode, so swapping
   * one listener for another does not make the model differ.
   */
  private OnModelBoundListener<SportPlanEffectModel_, SportPlanEffectModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Invoked from unbind after the parent's unbind has run.
   */
  private OnModelUnboundListener<SportPlanEffectModel_, SportPlanEffectModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // With Epoxy's debug validation on, this captures the model's hash at add time, and the bind
    // hooks below compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SportPlanEffectModel.ViewHolder object, final int position) {
    // Throws with this message if any attribute changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SportPlanEffectModel.ViewHolder object, int position) {
    // The callback runs before the check below, so a callback that changes an attribute is
    // reported as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SportPlanEffectModel_ onBind(
      OnModelBoundListener<SportPlanEffectModel_, SportPlanEffectModel.ViewHolder> listener) {
    // onMutation comes before the assignment so a model already added is rejected before it is
    // altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SportPlanEffectModel.ViewHolder object) {
    // The parent's unbind runs before the callback is notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SportPlanEffectModel_ onUnbind(
      OnModelUnboundListener<SportPlanEffectModel_, SportPlanEffectModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SportPlanEffectModel_ item(BonusItemDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public BonusItemDto item() {
    return this.item;
  }

  @Override
  public SportPlanEffectModel_ clickListener(
      OnModelClickListener<SportPlanEffectModel_, SportPlanEffectModel.ViewHolder> clickListener) {
    onMutation();
    // Null clears the field; otherwise the listener is wrapped as a View.OnClickListener that also
    // passes the model and holder.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public SportPlanEffectModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  /**
   * Each id overload only forwards to the parent and narrows the return type, so a chain keeps
   * access to this class's setters.
   */
  @Override
  public SportPlanEffectModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SportPlanEffectModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportPlanEffectModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SportPlanEffectModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportPlanEffectModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SportPlanEffectModel_ id(@NonNull CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  @Override
  public SportPlanEffectModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SportPlanEffectModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SportPlanEffectModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportPlanEffectModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportPlanEffectModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SportPlanEffectModel_ reset() {
    // Both callbacks and both attributes go back to null before the parent resets its own state,
    // leaving the model as if newly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SportPlanEffectModel_)) return false;
    // The parent compares the state EpoxyModel itself holds, such as the id and layout.
    if (!super.equals(o)) return false;
    SportPlanEffectModel_ that = (SportPlanEffectModel_) o;
    // Callbacks are compared only by whether they are set, matching hashCode.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // clickListener uses its own equals, so a fresh lambda on each build makes otherwise equal
    // models differ.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in one attribute per step with a multiplier of 31: with a parent hash of 0, only the
    // bound callback set, and a null item and click listener, the result goes 1, 31, 961, 29791.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Callbacks are left out, and the parent's description follows the closing brace.
    return "SportPlanEffectModel_{" +
        "item=" + item +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
