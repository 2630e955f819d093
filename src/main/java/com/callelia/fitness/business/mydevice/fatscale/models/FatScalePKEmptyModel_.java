/*
 * Concrete empty-comparison row model that stores context, state and optional bind and unbind
 * listeners through chained setters, creates the holder and hooks into the list library's bind
 * cycle. Each setter that changes a field calls onMutation first, giving the base class a chance
 * to refuse edits made after the model was added to a controller. handlePreBind and handlePostBind
 * check that the model did not change between being added and being bound, or during bind, and the
 * post-bind step also runs the bound listener. equals and hashCode cover context, state and
 * whether each listener is set.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.drarebex.senssuncloud.R;

public class FatScalePKEmptyModel_ extends FatScalePKEmptyModel
    implements GeneratedModel<FatScalePKEmptyModel.FatScalePKEmptyHolder>, FatScalePKEmptyModelBuilder {
  /**
   * Optional callback run from handlePostBind once bind has filled the holder, and null means
   * none.
   */
  private OnModelBoundListener<FatScalePKEmptyModel_, FatScalePKEmptyModel.FatScalePKEmptyHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FatScalePKEmptyModel_, FatScalePKEmptyModel.FatScalePKEmptyHolder> onModelUnboundListener_epoxyGeneratedModel;

  public FatScalePKEmptyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the later validateStateHasNotChangedSinceAdded checks compare against the model as it
    // was when added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FatScalePKEmptyModel.FatScalePKEmptyHolder object, final int position) {
    // Fails if a setter changed the model after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FatScalePKEmptyModel.FatScalePKEmptyHolder object,
      final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that changes the model also trips
      // it.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FatScalePKEmptyModel_ onBind(
      OnModelBoundListener<FatScalePKEmptyModel_, FatScalePKEmptyModel.FatScalePKEmptyHolder> listener) {
    // Listeners take part in equals, so setting one counts as a change like any other field.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FatScalePKEmptyModel.FatScalePKEmptyHolder object) {
    // The base unbind runs first, and the listener sees the holder afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FatScalePKEmptyModel_ onUnbind(
      OnModelUnboundListener<FatScalePKEmptyModel_, FatScalePKEmptyModel.FatScalePKEmptyHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Activity context() {
    return this.context;
  }

  @Override
  public FatScalePKEmptyModel_ state(int state) {
    onMutation();
    this.state = state;
    return this;
  }

  public int state() {
    return this.state;
  }

  @Override
  public FatScalePKEmptyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ id(@NonNull CharSequence key1,
      @NonNull CharSequence... key2Varargs) {
    super.id(key1, key2Varargs);
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The holder starts empty, and its views are filled later by the view-binding class.
   */
  @Override
  protected FatScalePKEmptyModel.FatScalePKEmptyHolder createNewHolder() {
    return new FatScalePKEmptyModel.FatScalePKEmptyHolder();
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    // Same layout as the class annotation, used unless layout() sets another.
    return R.layout.model_fatscale_pk_empty;
  }

  @Override
  public FatScalePKEmptyModel_ reset() {
    // Returns every field to its default, so state becomes 0 and a later bind leaves the views
    // untouched unless state is set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.state = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FatScalePKEmptyModel_)) return false;
    if (!super.equals(o)) return false;
    FatScalePKEmptyModel_ that = (FatScalePKEmptyModel_) o;
    // Listeners are compared only by whether they are set, not by identity, so swapping one
    // listener for another does not make two models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (state != that.state) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds only 1 or 0, to match equals. For example, with super.hashCode() as h,
    // only a bound listener, null context and state 2, the result is 31*(31*(31*(31h+1)))+2, which
    // wraps on int overflow.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (context != null ? context.hashCode() : 0);
    _result = 31 * _result + state;
    return _result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base class text follows the closing brace.
    return "FatScalePKEmptyModel_{" +
        "context=" + context +
        ", state=" + state +
        "}" + super.toString();
  }
}
