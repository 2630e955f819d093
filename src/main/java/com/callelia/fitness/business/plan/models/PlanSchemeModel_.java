/*
 * Concrete PlanScheme list model that keeps its attributes in the superclass fields and adds
 * Epoxy's state checks and listener hooks. Every attribute setter calls onMutation before writing,
 * then returns this so builder calls chain with the concrete type. addTo records the model's state
 * when it joins a controller, and handlePreBind and handlePostBind later compare against that
 * record, so a change made after adding or during binding is reported with its message. equals and
 * hashCode compare the strings by value but the listeners only by whether they are set, and that
 * decides whether Epoxy treats the model as changed.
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

public class PlanSchemeModel_ extends PlanSchemeModel
    implements GeneratedModel<PlanSchemeModel.ViewHolder>, PlanSchemeModelBuilder {
  /**
   * Optional callbacks that run after each bind and after each unbind; null means none.
   */
  private OnModelBoundListener<PlanSchemeModel_, PlanSchemeModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlanSchemeModel_, PlanSchemeModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Remembers the state at the moment of adding, which the two bind hooks below check against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, PlanSchemeModel.ViewHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(PlanSchemeModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the post-bind check, so a listener that edits the model is caught
      // by that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlanSchemeModel_ onBind(
      OnModelBoundListener<PlanSchemeModel_, PlanSchemeModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanSchemeModel.ViewHolder holder) {
    // super.unbind runs before the listener, so the listener sees the holder after the model's own
    // unbind work.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public PlanSchemeModel_ onUnbind(
      OnModelUnboundListener<PlanSchemeModel_, PlanSchemeModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PlanSchemeModel_ title(String title) {
    onMutation();
    super.title = title;
    return this;
  }

  public String title() {
    return super.title;
  }

  @Override
  public PlanSchemeModel_ desc(String desc) {
    onMutation();
    super.desc = desc;
    return this;
  }

  public String desc() {
    return super.desc;
  }

  @Override
  public PlanSchemeModel_ imgUrl(String imgUrl) {
    onMutation();
    super.imgUrl = imgUrl;
    return this;
  }

  public String imgUrl() {
    return super.imgUrl;
  }

  @Override
  public PlanSchemeModel_ clickListener(
      OnModelClickListener<PlanSchemeModel_, PlanSchemeModel.ViewHolder> listener) {
    onMutation();
    // Null clears the click listener. Otherwise the listener is wrapped so it fits the same
    // View.OnClickListener field as the plain overload and still receives this model and its
    // holder.
    if (listener == null) {
      super.clickListener = null;
    } else {
      super.clickListener = new WrappedEpoxyModelClickListener<PlanSchemeModel_, PlanSchemeModel.ViewHolder>(listener);
    }
    return this;
  }

  @Override
  public PlanSchemeModel_ clickListener(View.OnClickListener listener) {
    onMutation();
    super.clickListener = listener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return super.clickListener;
  }

  @Override
  public PlanSchemeModel_ id(long id) {
    // The id overloads delegate to the superclass and only narrow the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public PlanSchemeModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanSchemeModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanSchemeModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanSchemeModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PlanSchemeModel_ id(@NonNull CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public PlanSchemeModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanSchemeModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PlanSchemeModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanSchemeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanSchemeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PlanSchemeModel_ reset() {
    // Clears both listeners and every attribute back to null before the superclass resets its own
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.title = null;
    this.desc = null;
    this.imgUrl = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PlanSchemeModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PlanSchemeModel_ that = (PlanSchemeModel_) o;
    // Listeners count only by being set or not, so two models with different non-null bound
    // listeners are equal here.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Strings are compared by value with null allowed: title null on both sides is equal, but null
    // against "x" is not.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
      return false;
    }
    if (imgUrl != null ? !imgUrl.equals(that.imgUrl) : that.imgUrl != null) {
      return false;
    }
    // As with the other listeners, only whether a click listener is set matters.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals. For example, with every attribute null except a
    // bound listener, this step gives 31 * super.hashCode() + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    result = 31 * result + (imgUrl != null ? imgUrl.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three strings and the click listener, then appends the superclass's text.
    return "PlanSchemeModel_{" +
        "title=" + title +
        ", desc=" + desc +
        ", imgUrl=" + imgUrl +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
