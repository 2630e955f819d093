/*
 * Adds Epoxy's builder plumbing to VideoExplainRootModel: chainable setters for item,
 * adapterNotifyListener, id, layout, span and visibility, optional bound and unbound hooks, reset,
 * and equals/hashCode for diffing. The model's state is recorded in addTo and checked before and
 * after each bind, and each own setter calls onMutation so a change after adding can be reported.
 * equals and hashCode compare the item by value but the adapterNotifyListener and both hooks by
 * presence only, so swapping one non-null listener for another leaves the model equal.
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
import com.callelia.fitness.business.plan.dto.SportExplainDto;

/**
 * Generated file. Do not modify! 
 */
public class VideoExplainRootModel_ extends VideoExplainRootModel
    implements GeneratedModel<VideoExplainRootModel.ViewHolder>, VideoExplainRootModelBuilder {
  /**
   * Run from handlePostBind after bind; only its presence affects equality.
   */
  private OnModelBoundListener<VideoExplainRootModel_, VideoExplainRootModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VideoExplainRootModel_, VideoExplainRootModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The state record used by later validation is taken after super.addTo has added the model.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final VideoExplainRootModel.ViewHolder object, final int position) {
    // Catches setters called between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final VideoExplainRootModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so changes made by bind or the listener are also reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VideoExplainRootModel_ onBind(
      OnModelBoundListener<VideoExplainRootModel_, VideoExplainRootModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VideoExplainRootModel.ViewHolder object) {
    // Superclass unbind runs first, then the optional unbound listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public VideoExplainRootModel_ onUnbind(
      OnModelUnboundListener<VideoExplainRootModel_, VideoExplainRootModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VideoExplainRootModel_ item(SportExplainDto item) {
    // onMutation precedes every own-attribute write, including those that only change
    // presence-compared fields.
    onMutation();
    this.item = item;
    return this;
  }

  public SportExplainDto item() {
    return item;
  }

  @Override
  public VideoExplainRootModel_ adapterNotifyListener(
      AdapterNotifyListener adapterNotifyListener) {
    // This listener is what the row's click handler notifies; without one, taps do nothing.
    onMutation();
    this.adapterNotifyListener = adapterNotifyListener;
    return this;
  }

  public AdapterNotifyListener adapterNotifyListener() {
    return adapterNotifyListener;
  }

  /**
   * These overrides only narrow the return type for chaining; the superclass does the work.
   */
  @Override
  public VideoExplainRootModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VideoExplainRootModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VideoExplainRootModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VideoExplainRootModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VideoExplainRootModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public VideoExplainRootModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VideoExplainRootModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VideoExplainRootModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public VideoExplainRootModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VideoExplainRootModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VideoExplainRootModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public VideoExplainRootModel_ reset() {
    // Own attributes and hooks are cleared before the base model's state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    this.adapterNotifyListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VideoExplainRootModel_)) return false;
    if (!super.equals(o)) return false;
    VideoExplainRootModel_ that = (VideoExplainRootModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The item uses its own equals, so an equal but distinct item counts as unchanged.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // Only presence is compared, matching hash = false on the attribute.
    if ((adapterNotifyListener == null) != (that.adapterNotifyListener == null)) {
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
    result = 31 * result + (adapterNotifyListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only item and adapterNotifyListener before the superclass's text.
    return "VideoExplainRootModel_{" +
        "item=" + item +
        ", adapterNotifyListener=" + adapterNotifyListener +
        "}" + super.toString();
  }
}
