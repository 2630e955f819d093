/*
 * Generated Epoxy model extending CommonViewModel. It forwards the layout id to the parent and
 * offers chained setters that call onMutation before writing. addTo enables debug validation, and
 * optional listeners run after bind and after unbind. equals and hashCode include the click
 * listener and whether each of the two callbacks is set.
 */
package com.callelia.fitness.qingplus.common.models;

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

public class CommonViewModel_ extends CommonViewModel implements GeneratedModel<View>, CommonViewModelBuilder {
  private OnModelBoundListener<CommonViewModel_, View> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CommonViewModel_, View> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * This is the only constructor here, so each instance gets a layout id that getDefaultLayout
   * returns.
   */
  public CommonViewModel_(@LayoutRes int layoutResId) {
    super(layoutResId);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, View dataBindingHolder, final int position) {
    // Fails if the model changed between being added and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final View object, int position) {
    // The listener runs after bind, and the following check also fails if the listener changed the
    // model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CommonViewModel_ onBind(OnModelBoundListener<CommonViewModel_, View> listener) {
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(View object) {
    // The parent unbind clears the view's click listener before the optional unbound listener is
    // called.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CommonViewModel_ onUnbind(OnModelUnboundListener<CommonViewModel_, View> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public CommonViewModel_ clickListener(
      OnModelClickListener<CommonViewModel_, View> clickListener) {
    onMutation();
    // Null clears the listener. Otherwise the model-aware listener is wrapped so it fits the
    // View.OnClickListener field that CommonViewModel.bind passes to Utils.setRxViewClicks.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Stores the plain listener as given.
   */
  public CommonViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  /**
   * The id, layout and span overloads only delegate to EpoxyModel and narrow the return type for
   * chaining.
   */
  @Override
  public CommonViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CommonViewModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CommonViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CommonViewModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommonViewModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CommonViewModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CommonViewModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CommonViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show and hide likewise delegate and return this.
   */
  @Override
  public CommonViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CommonViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CommonViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CommonViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CommonViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CommonViewModel_ that = (CommonViewModel_) o;
    // Bound and unbound listeners count only by presence, so replacing one set listener with
    // another leaves the models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The click listener compares with its own equals. Distinct lambda instances are never equal,
    // so a listener recreated on each build makes the models differ.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals step by step: presence adds 1 or 0 and the listener adds its hash. For
    // example, with only onBind set and no click listener, the three steps give 31 * (31 * (31 *
    // base + 1)) = 29791 * base + 961.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the click listener, followed by the parent's text.
    return "CommonViewModel_{" +
        "clickListener=" + clickListener +
        "}" + super.toString();
  }
}
