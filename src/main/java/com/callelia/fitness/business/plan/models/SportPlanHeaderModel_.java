/*
 * Wraps SportPlanHeaderModel with chainable setters, bind and unbind hooks, and value-based equals
 * and hashCode, so an Epoxy controller can tell when the head row must be rebound. Every setter
 * calls onMutation before it writes the superclass field that bind reads. addTo registers the
 * model for debug validation, and the pre-bind and post-bind checks confirm the state has not
 * changed since then. Strings, the flag and the count compare by value, while the upload listener
 * and both bind listeners count only by whether they are set.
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
public class SportPlanHeaderModel_ extends SportPlanHeaderModel implements GeneratedModel<SportPlanHeaderModel.ViewHolder>, SportPlanHeaderModelBuilder {
  /**
   * Called from handlePostBind after each bind. Only its presence affects equality.
   */
  private OnModelBoundListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called after the superclass unbind, and cleared by reset().
   */
  private OnModelUnboundListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public SportPlanHeaderModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the remembered state matches the one the controller diffed.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SportPlanHeaderModel.ViewHolder object, final int position) {
    // Throws if an attribute changed after addTo, which would make this bind disagree with the
    // diff.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SportPlanHeaderModel.ViewHolder object, final int position) {
    // The listener fires before the second validation, so a listener that mutates the model is
    // caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SportPlanHeaderModel_ onBind(OnModelBoundListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> listener) {
    // onMutation precedes the write, so a change to a model that is already in a controller can be
    // rejected first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SportPlanHeaderModel.ViewHolder object) {
    super.unbind(object);
    // Nothing is called when no listener was set, and unbind runs no validation.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SportPlanHeaderModel_ onUnbind(OnModelUnboundListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SportPlanHeaderModel_ isChallenge(boolean isChallenge) {
    onMutation();
    // Setting the flag alone does not show the upload bar; bind also needs toBeUploadNum above 0.
    super.isChallenge = isChallenge;
    return this;
  }

  public boolean isChallenge() {
    return super.isChallenge;
  }

  @Override
  public SportPlanHeaderModel_ uploadClickListener(OnModelClickListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> uploadClickListener) {
    onMutation();
    // Null stays null. A non-null callback is wrapped in WrappedEpoxyModelClickListener, which
    // passes this model along with each click.
    if (uploadClickListener == null) {
      super.uploadClickListener = null;
    } else {
      super.uploadClickListener = new WrappedEpoxyModelClickListener<>(uploadClickListener);
    }
    return this;
  }

  @Override
  public SportPlanHeaderModel_ uploadClickListener(View.OnClickListener uploadClickListener) {
    onMutation();
    // Stored as given and attached to the upload bar at bind time.
    super.uploadClickListener = uploadClickListener;
    return this;
  }

  public View.OnClickListener uploadClickListener() {
    return super.uploadClickListener;
  }

  @Override
  public SportPlanHeaderModel_ bgUrl(String bgUrl) {
    onMutation();
    // Each data setter follows the same order: onMutation first, then the write to the field that
    // bind reads.
    super.bgUrl = bgUrl;
    return this;
  }

  public String bgUrl() {
    return super.bgUrl;
  }

  @Override
  public SportPlanHeaderModel_ name(String name) {
    onMutation();
    super.name = name;
    return this;
  }

  public String name() {
    return super.name;
  }

  @Override
  public SportPlanHeaderModel_ subName(String subName) {
    onMutation();
    super.subName = subName;
    return this;
  }

  public String subName() {
    return super.subName;
  }

  @Override
  public SportPlanHeaderModel_ highlights(String highlights) {
    onMutation();
    super.highlights = highlights;
    return this;
  }

  public String highlights() {
    return super.highlights;
  }

  @Override
  public SportPlanHeaderModel_ toBeUploadNum(int toBeUploadNum) {
    onMutation();
    // Negative values are kept as given; bind treats them like 0 and hides the bar.
    super.toBeUploadNum = toBeUploadNum;
    return this;
  }

  public int toBeUploadNum() {
    return super.toBeUploadNum;
  }

  @Override
  public SportPlanHeaderModel_ id(long id) {
    // Each id overload only delegates to EpoxyModel and narrows the return type so the chain keeps
    // the header setters.
    super.id(id);
    return this;
  }

  @Override
  public SportPlanHeaderModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportPlanHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SportPlanHeaderModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportPlanHeaderModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SportPlanHeaderModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SportPlanHeaderModel_ layout(@LayoutRes int layoutRes) {
    // Delegates and narrows the return type, like the id overloads.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SportPlanHeaderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SportPlanHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportPlanHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportPlanHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SportPlanHeaderModel_ reset() {
    // Listeners and all attributes go back to their Java defaults before super.reset(). With no
    // challenge flag and a count of 0, a reset header keeps its upload bar hidden.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.isChallenge = false;
    super.uploadClickListener = null;
    super.bgUrl = null;
    super.name = null;
    super.subName = null;
    super.highlights = null;
    super.toBeUploadNum = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SportPlanHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    SportPlanHeaderModel_ that = (SportPlanHeaderModel_) o;
    // Bind listeners compare by presence only, so two different non-null listeners are treated as
    // equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (isChallenge != that.isChallenge) {
      return false;
    }
    // The upload listener compares by presence, in line with its DoNotHash option: swapping one
    // listener for another does not rebind, but removing it does.
    if ((uploadClickListener == null) != (that.uploadClickListener == null)) {
      return false;
    }
    if (bgUrl != null ? !bgUrl.equals(that.bgUrl) : that.bgUrl != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (subName != null ? !subName.equals(that.subName) : that.subName != null) {
      return false;
    }
    // The string comparison is null-safe. Null and "" count as different, although bind hides the
    // highlights line in both cases, so switching between them causes a rebind with no visible
    // change.
    if (highlights != null ? !highlights.equals(that.highlights) : that.highlights != null) {
      return false;
    }
    // Counts compare numerically; 0 and any negative value both hide the bar but still differ
    // here.
    if (toBeUploadNum != that.toBeUploadNum) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds to a running total that is multiplied by 31 per step, in equals order, with
    // int overflow wrapping. Six more steps follow the isChallenge step, so flipping only that
    // flag changes the result by 31 to the sixth power, 887503681.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isChallenge ? 1 : 0);
    result = 31 * result + (uploadClickListener != null ? 1 : 0);
    result = 31 * result + (bgUrl != null ? bgUrl.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (subName != null ? subName.hashCode() : 0);
    result = 31 * result + (highlights != null ? highlights.hashCode() : 0);
    // Added last and unscaled, so counts of 2 and 3 give hashes exactly one apart when everything
    // else matches.
    result = 31 * result + toBeUploadNum;
    return result;
  }

  @Override
  public String toString() {
    // The upload listener prints through its own toString, and the superclass string follows the
    // closing brace.
    return "SportPlanHeaderModel_{" +
        "isChallenge=" + isChallenge +
        ", uploadClickListener=" + uploadClickListener +
        ", bgUrl=" + bgUrl +
        ", name=" + name +
        ", subName=" + subName +
        ", highlights=" + highlights +
        ", toBeUploadNum=" + toBeUploadNum +
        "}" + super.toString();
  }
}
