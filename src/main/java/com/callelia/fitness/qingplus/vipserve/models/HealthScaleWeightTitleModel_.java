/*
 * Epoxy-generated subclass of HealthScaleWeightTitleModel that implements its builder interface.
 * It stores the date, average and context attributes plus optional bound and unbound callbacks.
 * Attribute setters call onMutation() before writing so Epoxy can flag edits made after the model
 * joins a controller, and handlePreBind and handlePostBind check that the model's hash has not
 * changed since it was added. equals and hashCode compare attributes by value and callbacks only
 * by presence. reset() nulls all of them and then runs the parent reset.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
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
 * Generated file. Do not modify! 
 */
public class HealthScaleWeightTitleModel_ extends HealthScaleWeightTitleModel
    implements GeneratedModel<HealthScaleWeightTitleModel.EpoxyHolder>, HealthScaleWeightTitleModelBuilder {
  /**
   * Set by onBind and called from handlePostBind with the model, holder and position.
   */
  private OnModelBoundListener<HealthScaleWeightTitleModel_, HealthScaleWeightTitleModel.EpoxyHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set by onUnbind and called from unbind after the parent has unbound the holder.
   */
  private OnModelUnboundListener<HealthScaleWeightTitleModel_, HealthScaleWeightTitleModel.EpoxyHolder> onModelUnboundListener_epoxyGeneratedModel;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs Epoxy's debug validation for the model just added by the parent call above.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final HealthScaleWeightTitleModel.EpoxyHolder object, final int position) {
    // Throws with this message if attributes changed between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HealthScaleWeightTitleModel.EpoxyHolder object, int position) {
    // The listener runs before the post-bind check, so if it changes the model the check below
    // fails with the "during the bind call" message.
    if (this.onModelBoundListener_epoxyGeneratedModel != null)
    {
      this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HealthScaleWeightTitleModel_ onBind(
      OnModelBoundListener<HealthScaleWeightTitleModel_, HealthScaleWeightTitleModel.EpoxyHolder> listener) {
    // onMutation precedes the assignment so Epoxy's guard fires before the field is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HealthScaleWeightTitleModel.EpoxyHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HealthScaleWeightTitleModel_ onUnbind(
      OnModelUnboundListener<HealthScaleWeightTitleModel_, HealthScaleWeightTitleModel.EpoxyHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HealthScaleWeightTitleModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public HealthScaleWeightTitleModel_ date(String date) {
    // Follows the same pattern of onMutation, write, then return this, which allows chains such as
    // id(1).date(d).average(a).
    onMutation();
    this.date = date;
    return this;
  }

  public String date() {
    return this.date;
  }

  @Override
  public HealthScaleWeightTitleModel_ average(String average) {
    onMutation();
    this.average = average;
    return this;
  }

  public String average() {
    return this.average;
  }

  @Override
  public HealthScaleWeightTitleModel_ id(long id) {
    // Each id overload forwards to EpoxyModel and returns this typed as the generated class.
    super.id(id);
    return this;
  }

  @Override
  public HealthScaleWeightTitleModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HealthScaleWeightTitleModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HealthScaleWeightTitleModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HealthScaleWeightTitleModel_ id(@NonNull CharSequence key1,
      @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HealthScaleWeightTitleModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Default layout used when layout() has not been called; it matches the layout in the
    // @EpoxyModelClass annotation.
    return R.layout.view_scale_weight_title;
  }

  @Override
  public HealthScaleWeightTitleModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HealthScaleWeightTitleModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HealthScaleWeightTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HealthScaleWeightTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HealthScaleWeightTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HealthScaleWeightTitleModel.EpoxyHolder createNewHolder() {
    // New holder for each created view; its text views are filled when Epoxy binds it to that
    // view.
    return new HealthScaleWeightTitleModel.EpoxyHolder();
  }

  @Override
  public HealthScaleWeightTitleModel_ reset() {
    // Nulls the callbacks and attributes before super.reset(), so a reused model keeps no earlier
    // date or average.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.date = null;
    this.average = null;
    super.reset();
    return this;
  }

  @SuppressWarnings("EqualsReplaceableByObjectsCall")
  @Override
  public boolean equals(Object o) {
    // Listeners count only by whether they are set, so swapping one listener for another does not
    // make two models differ.
    if (o == this) return true;
    if (!(o instanceof HealthScaleWeightTitleModel_)) return false;
    if (!super.equals(o)) return false;
    HealthScaleWeightTitleModel_ that = (HealthScaleWeightTitleModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (date != null ? !date.equals(that.date) : that.date != null) {
      return false;
    }
    if (average != null ? !average.equals(that.average) : that.average != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For example, with a super hash of 7, no callbacks, a null context, a date whose hash is 100
    // and a null average, the result goes 7, 217, 6727, 208537, 6464747, 200407157.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    result = 31 * result + (average != null ? average.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three attributes, then the parent's string.
    return "HealthScaleWeightTitleModel_{"
        + "context=" + context
        + ", date=" + date
        + ", average=" + average
        + "}"
        + super.toString();
  }
}
