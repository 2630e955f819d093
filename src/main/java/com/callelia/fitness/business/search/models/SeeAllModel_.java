/*
 * Concrete "see all" model: it carries out the builder calls, stores optional bind and unbind
 * listeners, and defines the equals and hashCode by which Epoxy decides whether the row must be
 * rebound. Setters call onMutation before changing state, addTo records the state when the model
 * joins a controller, and handlePreBind and handlePostBind check that it has not changed since
 * then. Both click-listener overloads end in the single itemOnClickListener field that
 * SeeAllModel.bind puts on the view.
 */
package com.callelia.fitness.business.search.models;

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

public class SeeAllModel_ extends SeeAllModel implements GeneratedModel<SeeAllModel.ViewHolder>, SeeAllModelBuilder {
  /**
   * Called from handlePostBind with this model, the holder and the position; only whether it is
   * set takes part in equals and hashCode.
   */
  private OnModelBoundListener<SeeAllModel_, SeeAllModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called at the end of unbind, after the superclass unbind has run.
   */
  private OnModelUnboundListener<SeeAllModel_, SeeAllModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the state is recorded once the model is attached.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SeeAllModel.ViewHolder viewHolder,
      final int position) {
    // Fails if the model's hashCode differs from the value recorded in addTo, for example when a
    // listener was set after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SeeAllModel.ViewHolder viewHolder, final int position) {
    // The listener runs before the check, so a listener that changes this model makes the check
    // fail.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, viewHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SeeAllModel_ onBind(
      OnModelBoundListener<SeeAllModel_, SeeAllModel.ViewHolder> onModelBoundListener) {

    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(SeeAllModel.ViewHolder viewHolder) {
    super.unbind(viewHolder);
    if (onModelUnboundListener_epoxyGeneratedModel!= null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, viewHolder);
    }
  }

  @Override
  public SeeAllModel_ onUnbind(
      OnModelUnboundListener<SeeAllModel_, SeeAllModel.ViewHolder> onModelUnboundListener) {

    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SeeAllModel_ itemOnClickListener(
      OnModelClickListener<SeeAllModel_, SeeAllModel.ViewHolder> itemOnClickListener) {
    onMutation();
    // A null model listener clears the field instead of wrapping null, so the next bind removes
    // the click handler from the view.
    if (itemOnClickListener == null) {
      this.itemOnClickListener = null;
    } else {
      // The wrapper adapts the model-aware listener to a View.OnClickListener so bind can set it
      // directly.
      this.itemOnClickListener = new WrappedEpoxyModelClickListener<>(itemOnClickListener);
    }
    return this;
  }

  @Override
  public SeeAllModel_ itemOnClickListener(View.OnClickListener itemOnClickListener) {
    onMutation();
    // Stored as is; this overload and the wrapping one overwrite each other, so only the last call
    // takes effect.
    this.itemOnClickListener = itemOnClickListener;
    return this;
  }

  public View.OnClickListener itemOnClickListener() {
    return this.itemOnClickListener;
  }

  @Override
  public SeeAllModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SeeAllModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SeeAllModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SeeAllModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SeeAllModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SeeAllModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SeeAllModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SeeAllModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public SeeAllModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SeeAllModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SeeAllModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SeeAllModel_ reset() {
    // Clears both bind listeners and the click listener before super.reset restores the base
    // state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.itemOnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SeeAllModel_)) return false;
    if (!super.equals(o)) return false;
    SeeAllModel_ that = (SeeAllModel_) o;
    // Presence alone is compared, so replacing one non-null bind listener with another does not
    // make the models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Uses the listener's own equals; a listener that does not override equals matches only
    // itself, so a fresh instance on each build makes the models unequal and the row rebinds.
    if (itemOnClickListener != null ? !itemOnClickListener.equals(that.itemOnClickListener) : that.itemOnClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with super.hashCode() = 1, no bind listeners and a null click listener, the steps
    // give 1*31+0 = 31, then 961, then 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (itemOnClickListener != null ? itemOnClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bind and unbind listeners are left out, and only the click listener is printed before
    // the superclass string.
    return "SeeAllModel_{"
        + "itemOnClickListener=" + itemOnClickListener
        + "}" + super.toString();
  }
}
