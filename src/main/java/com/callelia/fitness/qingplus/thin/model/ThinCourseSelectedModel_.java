/*
 * Adds to ThinCourseSelectedModel chainable setters and getters for name, progress, type and
 * onClickListener, plus hooks for the bound and unbound listeners. A model is filled through these
 * setters, put into an EpoxyController with addTo, and then bound. handlePreBind checks that it
 * has not changed since it was added; bind then runs; handlePostBind calls the bound listener and
 * checks again. equals and hashCode compare the three strings by value but each listener only by
 * whether it is set. reset sets every attribute back to null so the instance can be filled again.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.drarebex.senssuncloud.R;

/**
 * Every setter calls onMutation before it changes a field, so a change made after the model is
 * added to a controller is caught and not silently ignored.
 */
public class ThinCourseSelectedModel_ extends ThinCourseSelectedModel implements GeneratedModel<ThinCourseSelectedModel.Holder>, ThinCourseSelectedModelBuilder {
  /**
   * Set by onBind and called from handlePostBind after each bind; null means no callback. Only its
   * presence enters equals and hashCode.
   */
  private OnModelBoundListener<ThinCourseSelectedModel_, ThinCourseSelectedModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Set by onUnbind and called from unbind after the base class has unbound the holder.
   */
  private OnModelUnboundListener<ThinCourseSelectedModel_, ThinCourseSelectedModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model for Epoxy's debug validation once super.addTo has added it, so the two
    // bind-time checks have a recorded state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ThinCourseSelectedModel.Holder dataBindingHolder,
      final int position) {
    // Throws with this message if the hashCode no longer matches the one recorded at addTo, for
    // example when name is set again after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ThinCourseSelectedModel.Holder object, int position) {
    // The listener runs before the second check, so a listener that changes the model is reported
    // as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Swapping one non-null listener for another changes neither equals nor hashCode; only a switch
   * between null and non-null does.
   */
  @Override
  public ThinCourseSelectedModel_ onBind(OnModelBoundListener<ThinCourseSelectedModel_, ThinCourseSelectedModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ThinCourseSelectedModel.Holder object) {
    // The base unbind runs first, so the listener is told only after the model's own unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ThinCourseSelectedModel_ onUnbind(OnModelUnboundListener<ThinCourseSelectedModel_, ThinCourseSelectedModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Compared with String.equals, so setting an equal string again leaves the model equal to its
   * previous state.
   */
  @Override
  public ThinCourseSelectedModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return this.name;
  }

  @Override
  public ThinCourseSelectedModel_ progress(String progress) {
    onMutation();
    this.progress = progress;
    return this;
  }

  public String progress() {
    return this.progress;
  }

  @Override
  public ThinCourseSelectedModel_ type(String type) {
    onMutation();
    this.type = type;
    return this;
  }

  public String type() {
    return this.type;
  }

  /**
   * Only whether this is null reaches equals and hashCode, so a fresh listener object on each
   * rebuild does not make the model count as changed.
   */
  @Override
  public ThinCourseSelectedModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  /**
   * The id overloads, layout, spanSizeOverride, show and hide pass straight to the base class and
   * only narrow the return type, so a chain keeps this class's setters.
   */
  @Override
  public ThinCourseSelectedModel_ id(long id0) {
    super.id(id0);
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ id(@NonNull Number... ids0) {
    super.id(ids0);
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ id(long id0, long id1) {
    super.id(id0, id1);
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ id(@NonNull CharSequence key0) {
    super.id(key0);
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ id(@NonNull CharSequence key0, @NonNull CharSequence... keys0) {
    super.id(key0, keys0);
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ id(@NonNull CharSequence key0, long id0) {
    super.id(key0, id0);
    return this;
  }

  /**
   * Replaces the layout from getDefaultLayout for this model only.
   */
  @Override
  public ThinCourseSelectedModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used when layout(int) was not called on this model.
    return R.layout.model_thin_course_selected;
  }

  @Override
  public ThinCourseSelectedModel_ reset() {
    // Clears both listeners and all four attributes before the base reset, so a reused instance
    // starts with no text and no click listener.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.name = null;
    this.progress = null;
    this.type = null;
    this.onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof rather than getClass, so a subclass of ThinCourseSelectedModel_ can compare equal
    // to this one.
    if (!(o instanceof ThinCourseSelectedModel_)) {
      return false;
    }
    // The base comparison runs first and covers EpoxyModel's own state.
    if (!super.equals(o)) {
      return false;
    }
    ThinCourseSelectedModel_ that = (ThinCourseSelectedModel_) o;
    // Listeners compare only by null-ness: two models holding different non-null listeners pass
    // this check.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe: null matches only null, otherwise String.equals decides.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (progress != null ? !progress.equals(that.progress) : that.progress != null) {
      return false;
    }
    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with every field null and neither listener set, each step is 31 * result + 0, so
    // the result is super.hashCode() * 887503681 (31 to the sixth power), wrapping on int
    // overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (progress != null ? progress.hashCode() : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    // Presence only, matching equals, so equal models always share a hash.
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are left out; the click listener is printed through its own
    // toString.
    return "ThinCourseSelectedModel_{" +
        "name=" + name +
        ", progress=" + progress +
        ", type=" + type +
        ", onClickListener=" + onClickListener +
        "}" + super.toString();
  }
}
