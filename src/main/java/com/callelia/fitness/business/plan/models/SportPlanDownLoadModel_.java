/*
 * Wraps SportPlanDownLoadModel with chainable setters, bind and unbind hooks, and value-based
 * equals and hashCode, so an Epoxy controller can tell when a download row must be rebound.
 * Setters call onMutation before they write the superclass fields. addTo registers the model for
 * debug validation, and the pre-bind and post-bind checks then confirm that nothing changed. Plan
 * id, name and current day compare by value, while the click listener and both bind listeners
 * count only by whether they are set.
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

/**
 * Generated subclass that adds change tracking, bind listeners and value equality. This is the
 * class to instantiate.
 */
public class SportPlanDownLoadModel_ extends SportPlanDownLoadModel implements GeneratedModel<SportPlanDownLoadModel.ViewHolder>, SportPlanDownLoadModelBuilder {
  /**
   * Called from handlePostBind after each bind, and compared only by null-ness, so swapping one
   * listener for another does not change equality.
   */
  private OnModelBoundListener<SportPlanDownLoadModel_, SportPlanDownLoadModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called after the superclass unbind. Like the bound listener, reset() clears it.
   */
  private OnModelUnboundListener<SportPlanDownLoadModel_, SportPlanDownLoadModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public SportPlanDownLoadModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the remembered state is the one the controller diffed; the bind
    // hooks later compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SportPlanDownLoadModel.ViewHolder object, final int position) {
    // Throws if any attribute changed after addTo, which would leave the bound row out of step
    // with the diff.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SportPlanDownLoadModel.ViewHolder object, final int position) {
    // The listener runs before the second validation, so a listener that mutates the model is
    // caught just below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SportPlanDownLoadModel_ onBind(OnModelBoundListener<SportPlanDownLoadModel_, SportPlanDownLoadModel.ViewHolder> listener) {
    // onMutation comes before the write, so a change to a model already in a controller can be
    // rejected before the field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SportPlanDownLoadModel.ViewHolder object) {
    super.unbind(object);
    // Nothing is called when no listener was set, and no validation runs on unbind.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SportPlanDownLoadModel_ onUnbind(OnModelUnboundListener<SportPlanDownLoadModel_, SportPlanDownLoadModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ planId(String planId) {
    onMutation();
    // bind never reads planId, yet planId still takes part in equals and hashCode, so two rows
    // that differ only by plan id are treated as different and get rebound.
    super.planId = planId;
    return this;
  }

  public String planId() {
    return super.planId;
  }

  @Override
  public SportPlanDownLoadModel_ name(String name) {
    onMutation();
    super.name = name;
    return this;
  }

  public String name() {
    return super.name;
  }

  @Override
  public SportPlanDownLoadModel_ currentDay(int currentDay) {
    onMutation();
    // bind appends the day suffix only when the value is above 0. For example, name "Run" with 3
    // shows "Run · 第3天", and with 0 shows "Run".
    super.currentDay = currentDay;
    return this;
  }

  public int currentDay() {
    return super.currentDay;
  }

  @Override
  public SportPlanDownLoadModel_ clickListener(OnModelClickListener<SportPlanDownLoadModel_, SportPlanDownLoadModel.ViewHolder> clickListener) {
    onMutation();
    // Null stays null, so bind hides the download button. A non-null listener is wrapped in
    // WrappedEpoxyModelClickListener, which hands this model to the callback on each click.
    if (clickListener == null) {
      super.clickListener = null;
    } else {
      super.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // Stored as is. Null hides the download button at the next bind.
    super.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return super.clickListener;
  }

  @Override
  public SportPlanDownLoadModel_ id(long id) {
    // Each id overload only delegates to EpoxyModel and narrows the return type, so the chain
    // keeps the download setters.
    super.id(id);
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ reset() {
    // Every attribute goes back to its Java default (null or 0) before super.reset(). A reset
    // model therefore shows the bare name and no download button.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.planId = null;
    super.name = null;
    super.currentDay = 0;
    super.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SportPlanDownLoadModel_)) return false;
    if (!super.equals(o)) return false;
    SportPlanDownLoadModel_ that = (SportPlanDownLoadModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (planId != null ? !planId.equals(that.planId) : that.planId != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    // Compared numerically: 0 and a negative day both show the bare name, yet they still count as
    // different models.
    if (currentDay != that.currentDay) {
      return false;
    }
    // Only presence counts, so swapping one listener for another does not trigger a rebind, but
    // adding or removing one does, and that is what toggles the button's visibility.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (planId != null ? planId.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    // Added unscaled. If everything before it hashes to r, day 3 gives 31*r + 3, so consecutive
    // days differ by exactly 1.
    result = 31 * result + currentDay;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click listener prints through its own toString, although equals only checks whether it
    // is present.
    return "SportPlanDownLoadModel_{" +
        "planId=" + planId +
        ", name=" + name +
        ", currentDay=" + currentDay +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
