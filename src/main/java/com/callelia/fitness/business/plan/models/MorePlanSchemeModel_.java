/*
 * MorePlanSchemeModel_ is the concrete Epoxy model for the MorePlanScheme row, implementing the
 * builder on top of MorePlanSchemeModel. Its setters delegate to the superclass and return this,
 * so chains keep the concrete type. Each listener setter calls onMutation first, which Epoxy uses
 * to reject changes once the model is in a controller. addTo records the model's state, and the
 * pre- and post-bind hooks compare against it using equals and hashCode. Those two methods
 * therefore define what counts as a change.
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

public class MorePlanSchemeModel_ extends MorePlanSchemeModel implements GeneratedModel<View>, MorePlanSchemeModelBuilder {
  /**
   * Set by onBind and run after each bind. It is cleared by reset, and equals and hashCode look
   * only at whether it is set.
   */
  private OnModelBoundListener<MorePlanSchemeModel_, View> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MorePlanSchemeModel_, View> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the current state, so the bind hooks can fail if any field in equals or hashCode
    // changes after this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final View object, final int position) {
    // Runs before the view is bound and fails if the model was altered after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final View object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener runs, so changes made by the bind or by the listener are caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MorePlanSchemeModel_ onBind(OnModelBoundListener<MorePlanSchemeModel_, View> listener) {
    // onMutation comes before the assignment, so listeners must be set before the model is added
    // to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(View object) {
    // super.unbind runs first, so the unbound listener sees the view after the model's own
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MorePlanSchemeModel_ onUnbind(OnModelUnboundListener<MorePlanSchemeModel_, View> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MorePlanSchemeModel_ clickListener(OnModelClickListener<MorePlanSchemeModel_, View> clickListener) {
    onMutation();
    // Null clears the listener. Otherwise the listener is wrapped in a view listener that hands it
    // this model and its view on a click.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<MorePlanSchemeModel_, View>(clickListener);
    }
    return this;
  }

  @Override
  public MorePlanSchemeModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Returns whatever is stored, so after the OnModelClickListener overload this is the wrapper,
   * not the argument.
   */
  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  public MorePlanSchemeModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MorePlanSchemeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MorePlanSchemeModel_ reset() {
    // The three listener fields are cleared before super.reset, returning the model to its
    // defaults.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MorePlanSchemeModel_)) return false;
    if (!super.equals(o)) return false;
    MorePlanSchemeModel_ that = (MorePlanSchemeModel_) o;
    // Bound and unbound listeners compare by presence only, so two models holding different
    // non-null listeners still match. clickListener compares through its own equals.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals. With superclass hash h, both hooks set and no click listener, the result is
    // ((h*31+1)*31+1)*31+0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only clickListener, then appends the superclass's text.
    return "MorePlanSchemeModel_{" +
        "clickListener=" + clickListener +
        "}" + super.toString();
  }
}
