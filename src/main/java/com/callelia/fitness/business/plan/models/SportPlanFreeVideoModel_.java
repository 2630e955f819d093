/*
 * Concrete Epoxy model for the free-video row: it adds fluent setters for the SportVideoDto and
 * AdapterNotifyListener declared in SportPlanFreeVideoModel, and optional bind and unbind
 * callbacks. Each setter calls onMutation first so a change after the model joins a controller can
 * be rejected. addTo captures the model's state, and the pre- and post-bind hooks verify it is
 * unchanged, relying on hashCode covering both attributes. reset clears everything for reuse.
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
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.plan.dto.SportVideoDto;

public class SportPlanFreeVideoModel_ extends SportPlanFreeVideoModel implements GeneratedModel<SportPlanFreeVideoModel.ViewHolder>, SportPlanFreeVideoModelBuilder {
  /**
   * Called after each bind from handlePostBind; equals and hashCode only look at whether it is
   * set.
   */
  private OnModelBoundListener<SportPlanFreeVideoModel_, SportPlanFreeVideoModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind once the parent has unbound the holder.
   */
  private OnModelUnboundListener<SportPlanFreeVideoModel_, SportPlanFreeVideoModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // When Epoxy's debug validation is enabled, stores the hash that the bind checks compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SportPlanFreeVideoModel.ViewHolder object, final int position) {
    // Throws if an attribute was changed after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SportPlanFreeVideoModel.ViewHolder object, int position) {
    // Notifying before the check means an attribute changed inside the callback is caught as a
    // change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SportPlanFreeVideoModel_ onBind(
      OnModelBoundListener<SportPlanFreeVideoModel_, SportPlanFreeVideoModel.ViewHolder> listener) {
    // onMutation runs before the assignment, so a model already added fails before being altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SportPlanFreeVideoModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SportPlanFreeVideoModel_ onUnbind(
      OnModelUnboundListener<SportPlanFreeVideoModel_, SportPlanFreeVideoModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ item(SportVideoDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public SportVideoDto item() {
    return this.item;
  }

  @Override
  public SportPlanFreeVideoModel_ adapterNotifyListener(AdapterNotifyListener adapterNotifyListener) {
    // A different listener instance makes the model unequal, since equals compares this field by
    // its own equals.
    onMutation();
    this.adapterNotifyListener = adapterNotifyListener;
    return this;
  }

  public AdapterNotifyListener adapterNotifyListener() {
    return this.adapterNotifyListener;
  }

  /**
   * The id overloads forward to the parent and return this class, so setters stay chainable after
   * an id call.
   */
  @Override
  public SportPlanFreeVideoModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ id(@NonNull CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ reset() {
    // All attributes and callbacks return to null before the parent resets its id and layout
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    adapterNotifyListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SportPlanFreeVideoModel_)) return false;
    // The parent covers EpoxyModel's own state such as id and layout.
    if (!super.equals(o)) return false;
    SportPlanFreeVideoModel_ that = (SportPlanFreeVideoModel_) o;
    // Only the presence of each callback is compared, consistent with hashCode.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (adapterNotifyListener != null ? !adapterNotifyListener.equals(that.adapterNotifyListener) : that.adapterNotifyListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each attribute is folded in as 31 times the running result plus its hash; with a parent hash
    // of 0, both callbacks set and null attributes it runs 1, 32, 992, 30752.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (adapterNotifyListener != null ? adapterNotifyListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Callbacks are omitted, and the parent's text is appended after the brace.
    return "SportPlanFreeVideoModel_{" +
        "item=" + item +
        ", adapterNotifyListener=" + adapterNotifyListener +
        "}" + super.toString();
  }
}
