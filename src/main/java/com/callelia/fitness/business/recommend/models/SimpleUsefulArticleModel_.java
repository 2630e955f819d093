/*
 * Adds listener hooks, change checks and chainable setters on top of SimpleUsefulArticleModel,
 * whose modelFrom and simpleUsefulArticleDto fields it sets and reads. Each setter calls
 * onMutation before writing. addTo records the model's state so that handlePreBind and
 * handlePostBind can detect a field changed after the model joined a controller. A bound listener
 * runs after bind, and an unbound listener runs after the superclass unbind. equals and hashCode
 * cover the two fields but only whether each listener is set, and reset clears all four back to
 * their defaults.
 */
package com.callelia.fitness.business.recommend.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.recommend.dto.SimpleUsefulArticleDto;

public class SimpleUsefulArticleModel_ extends SimpleUsefulArticleModel
    implements GeneratedModel<SimpleUsefulArticleModel.ViewHolder>, SimpleUsefulArticleModelBuilder {
  /**
   * Called from handlePostBind with this model, its view holder and the adapter position; null
   * means no callback.
   */
  private OnModelBoundListener<SimpleUsefulArticleModel_, SimpleUsefulArticleModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind once the superclass unbind has finished; null means no callback.
   */
  private OnModelUnboundListener<SimpleUsefulArticleModel_, SimpleUsefulArticleModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the model is added, storing the baseline that the two validation calls below
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SimpleUsefulArticleModel.ViewHolder object, final int position) {
    // Runs before bind: compares the current state with what addTo recorded, so a setter called
    // after the model was added is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SimpleUsefulArticleModel.ViewHolder object, int position) {
    // The listener gets the holder after the model's own bind, so any view it changes overrides
    // what bind set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked again after the listener, so a listener or bind that calls a setter on this model is
    // caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SimpleUsefulArticleModel_ onBind(
      OnModelBoundListener<SimpleUsefulArticleModel_, SimpleUsefulArticleModel.ViewHolder> listener) {
    // Rejects the change once the model has been added to a controller; the same guard runs before
    // every field setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SimpleUsefulArticleModel.ViewHolder object) {
    // The superclass releases the holder first, so the listener runs with the model already
    // unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SimpleUsefulArticleModel_ onUnbind(
      OnModelUnboundListener<SimpleUsefulArticleModel_, SimpleUsefulArticleModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ modelFrom(int modelFrom) {
    onMutation();
    this.modelFrom = modelFrom;
    return this;
  }

  /**
   * Getter without the mutation guard, so reading still works after the model has been added.
   */
  public int modelFrom() {
    return modelFrom;
  }

  @Override
  public SimpleUsefulArticleModel_ simpleUsefulArticleDto(SimpleUsefulArticleDto simpleUsefulArticleDto) {
    onMutation();
    this.simpleUsefulArticleDto = simpleUsefulArticleDto;
    return this;
  }

  public SimpleUsefulArticleDto simpleUsefulArticleDto() {
    return simpleUsefulArticleDto;
  }

  @Override
  public SimpleUsefulArticleModel_ id(long id) {
    // Each id overload forwards to EpoxyModel and only narrows the return type so calls can be
    // chained.
    super.id(id);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ reset() {
    // Listeners and fields go back to their defaults before super.reset clears the base state, so
    // the instance can be set up again from scratch.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    modelFrom = 0;
    simpleUsefulArticleDto = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SimpleUsefulArticleModel_)) return false;
    if (!super.equals(o)) return false;
    SimpleUsefulArticleModel_ that = (SimpleUsefulArticleModel_) o;
    // Listeners compare only by presence: two models with different non-null listeners are still
    // equal, so swapping one listener for another does not count as a change when Epoxy diffs.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (modelFrom != that.modelFrom) {
      return false;
    }
    // Null-tolerant comparison: two null DTOs match; otherwise the DTO's own equals decides.
    if (simpleUsefulArticleDto != null ? !simpleUsefulArticleDto.equals(that.simpleUsefulArticleDto) : that.simpleUsefulArticleDto != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence flags add 1 or 0, mirroring equals, so equal models hash alike. Example: a super
    // hash of 7 with the bound listener set gives 31*7+1=218, and with the unbound listener unset
    // gives 31*218+0=6758 before modelFrom is mixed in.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + modelFrom;
    result = 31 * result + (simpleUsefulArticleDto != null ? simpleUsefulArticleDto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; the superclass text follows after the closing brace.
    return "SimpleUsefulArticleModel_{"
        + "modelFrom=" + modelFrom
        + ", simpleUsefulArticleDto=" + simpleUsefulArticleDto
        + "}"
        + super.toString();
  }
}
