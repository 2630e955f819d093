/*
 * Adds Epoxy's builder plumbing to VideoExplainItemModel: chainable setters for the item, click
 * listener, id, layout, span and visibility, optional bound and unbound hooks, reset, and
 * equals/hashCode for diffing. Each setter of an own attribute calls onMutation first, so Epoxy's
 * debug validation can report changes made after the model was added to a controller. addTo
 * records the model's state through addWithDebugValidation, and the pre-bind and post-bind hooks
 * compare the current state against that record. equals and hashCode use the same fields in the
 * same way, so two models count as unchanged only when item and click listener are equal and each
 * hook is present or absent in both.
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
import com.callelia.fitness.business.plan.dto.SportExplainItemDto;

/**
 * Generated file. Do not modify! 
 */
public class VideoExplainItemModel_ extends VideoExplainItemModel
    implements GeneratedModel<VideoExplainItemModel.ViewHolder>, VideoExplainItemModelBuilder {
  /**
   * Optional callback run from handlePostBind after every bind; equals and hashCode look only at
   * whether it is set.
   */
  private OnModelBoundListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run from unbind after the superclass has unbound the holder; only whether it
   * is set counts for equality.
   */
  private OnModelUnboundListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Comes after super.addTo so the state recorded for validateStateHasNotChangedSinceAdded is
    // the model exactly as added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final VideoExplainItemModel.ViewHolder object, final int position) {
    // Runs before bind and catches setters called between adding this model and binding it, as the
    // message says.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final VideoExplainItemModel.ViewHolder object, int position) {
    // The bound listener runs before the second check, so an attribute changed by bind or by the
    // listener is reported too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VideoExplainItemModel_ onBind(
      OnModelBoundListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> listener) {
    // Setting a hook counts as a mutation because its presence takes part in equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VideoExplainItemModel.ViewHolder object) {
    // The superclass unbind runs first, so the unbound listener sees the holder after the model's
    // own teardown.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public VideoExplainItemModel_ onUnbind(
      OnModelUnboundListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VideoExplainItemModel_ item(SportExplainItemDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  /**
   * Plain getter with no onMutation call, so reading never triggers validation.
   */
  public SportExplainItemDto item() {
    return item;
  }

  @Override
  public VideoExplainItemModel_ clickListener(OnModelClickListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> clickListener) {
    onMutation();
    // A null argument clears the field; any other listener is wrapped so the model-aware callback
    // can be stored in the same View.OnClickListener field.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public VideoExplainItemModel_ clickListener(
      View.OnClickListener clickListener) {
    // Both clickListener overloads write the one field, so whichever runs last wins.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  /**
   * The id, layout, span and visibility overrides only narrow the return type so chains keep
   * access to the setters here; the superclass does the work.
   */
  @Override
  public VideoExplainItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VideoExplainItemModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VideoExplainItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VideoExplainItemModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VideoExplainItemModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public VideoExplainItemModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VideoExplainItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VideoExplainItemModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public VideoExplainItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VideoExplainItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VideoExplainItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public VideoExplainItemModel_ reset() {
    // Own attributes and both hooks are cleared before super.reset clears the base model's state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VideoExplainItemModel_)) return false;
    // The base model's fields are checked first; own fields are compared only if it passes.
    if (!super.equals(o)) return false;
    VideoExplainItemModel_ that = (VideoExplainItemModel_) o;
    // Hooks are compared by presence alone, so two different non-null bound listeners still count
    // as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // Unlike the hooks, the click listener is compared with its own equals.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field is folded in with the multiplier 31, mirroring equals: with base hash B, only the
    // bound hook set, a null item and click listener hash h, the result is 31*(29791B+961)+h.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the two own data attributes, then appends the superclass's text.
    return "VideoExplainItemModel_{" +
        "item=" + item +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
