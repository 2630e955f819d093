/*
 * Concrete Epoxy model for a category label row inflated from model_course_market_filter_type.
 * Callers set type and the other options through chained setters and then add it to a controller,
 * which records a baseline of its state. The baseline is checked again before and after each bind,
 * with the optional bound listener running in between. The type takes part in equals and hashCode
 * by value, while the two listeners count only by whether they are set.
 */
package com.callelia.fitness.business.coursemarket.models;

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

/**
 * Generated file. Do not modify! */
public class CourseMarketFilterTypeModel_ extends CourseMarketFilterTypeModel implements GeneratedModel<CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder>, CourseMarketFilterTypeModelBuilder {
  /**
   * Optional callback run after each bind. Only whether it is set affects equality.
   */
  private OnModelBoundListener<CourseMarketFilterTypeModel_, CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run on unbind, after the base unbind has returned.
   */
  private OnModelUnboundListener<CourseMarketFilterTypeModel_, CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state right after adding, as the baseline for both validate calls below.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder object, final int position) {
    // Fails if type, the listeners or the base fields changed after the model was added but before
    // it was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder object,
      int position) {
    // The listener runs before the check, so any change it makes to the model during binding is
    // reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CourseMarketFilterTypeModel_ onBind(
      OnModelBoundListener<CourseMarketFilterTypeModel_, CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder> listener) {
    // Marks the change before storing the listener so that a change after adding can be flagged.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CourseMarketFilterTypeModel_ onUnbind(
      OnModelUnboundListener<CourseMarketFilterTypeModel_, CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ type(String type) {
    // Same onMutation-before-write order as the other setters. The value is read by bind in the
    // base class.
    onMutation();
    this.type = type;
    return this;
  }

  public String type() {
    return this.type;
  }

  @Override
  public CourseMarketFilterTypeModel_ id(long id) {
    // These overrides only delegate to the base class and return this as this class, which keeps
    // chained calls typed for type() and the listener setters.
    super.id(id);
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder createNewHolder() {
    // Gives Epoxy a new, empty holder whenever a view for this model is created.
    return new CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This is the default layout, which applies unless layout(int) sets another.
    return R.layout.model_course_market_filter_type;
  }

  @Override
  public CourseMarketFilterTypeModel_ reset() {
    // Own fields are cleared before the base reset, so a reused model starts with no label and no
    // listeners.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    type = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CourseMarketFilterTypeModel_)) return false;
    if (!super.equals(o)) return false;
    CourseMarketFilterTypeModel_ that = (CourseMarketFilterTypeModel_) o;
    // Only the presence of each listener is compared, so replacing a listener with another one
    // leaves two models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // For example, with a base hash of 0, a bound listener set and type null, the result steps
    // through 1, 31 and 961.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only type is printed from this class, followed by the base class description.
    return "CourseMarketFilterTypeModel_{"
        + "type=" + type
        + "}"
        + super.toString();
  }
}
