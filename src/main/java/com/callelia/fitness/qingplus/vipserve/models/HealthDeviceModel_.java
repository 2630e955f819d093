/*
 * Generated Epoxy subclass of HealthDeviceModel that adds chainable setters, bind and unbind
 * callbacks, and value-based equality for one health device row built from model_health_device.
 * Each setter calls onMutation before it writes a field held by the parent, so Epoxy can flag a
 * change made after the model joined a controller. addTo captures the model's state through
 * addWithDebugValidation, and the pre-bind and post-bind hooks check against that capture. That
 * check is why equals and hashCode cover every attribute. reset returns every attribute to its
 * default so the instance can be reused.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.drarebex.senssuncloud.R;

public class HealthDeviceModel_ extends HealthDeviceModel implements GeneratedModel<HealthDeviceModel.ModelHolder>, HealthDeviceModelBuilder {
  /**
   * Optional callback run after each bind. Only whether it is set counts in equals and hashCode,
   * so swapping one listener for another leaves the model equal for diffing.
   */
  private OnModelBoundListener<HealthDeviceModel_, HealthDeviceModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback notified from unbind. As with the bound listener, only its presence takes
   * part in equality.
   */
  private OnModelUnboundListener<HealthDeviceModel_, HealthDeviceModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy record this model's state when it is added, for the checks in handlePreBind and
    // handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ModelHolder object, final int position) {
    // Fails through Epoxy's validation if any attribute changed between addTo and this bind,
    // detected as a different hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final ModelHolder object, int position) {
    // The listener runs before the second check, so a listener that mutates the model is reported
    // by the validation below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HealthDeviceModel_ onBind(
      OnModelBoundListener<HealthDeviceModel_, ModelHolder> onModelBoundListener) {
    // onMutation runs before the field is written, so a change to a model already added to a
    // controller is flagged first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ModelHolder object) {
    // Parent cleanup runs before the unbound listener is notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HealthDeviceModel_ onUnbind(
      OnModelUnboundListener<HealthDeviceModel_, ModelHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public HealthDeviceModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public HealthDeviceModel_ refresh(boolean refresh) {
    onMutation();
    this.refresh = refresh;
    return this;
  }

  public boolean refresh() {
    return refresh;
  }

  @Override
  public HealthDeviceModel_ onDeviceToBindListener(
      OnModelClickListener<HealthDeviceModel_, ModelHolder> onDeviceToBindListener) {
    onMutation();
    // Null clears the handler. Otherwise the model-aware listener is wrapped into a
    // View.OnClickListener, the type the parent field holds, so both overloads share one field.
    if (onDeviceToBindListener == null) {
      this.onDeviceToBindListener = null;
    } else {
      this.onDeviceToBindListener = new WrappedEpoxyModelClickListener<>(onDeviceToBindListener);
    }
    return this;
  }

  @Override
  public HealthDeviceModel_ onDeviceToBindListener(View.OnClickListener onDeviceToBindListener) {
    onMutation();
    // The plain listener is stored as given, without wrapping, and receives only the clicked View.
    this.onDeviceToBindListener = onDeviceToBindListener;
    return this;
  }

  public View.OnClickListener onDeviceToBindListener() {
    return onDeviceToBindListener;
  }

  @Override
  public HealthDeviceModel_ onScaleDataDetailListener(
      OnModelClickListener<HealthDeviceModel_, ModelHolder> onScaleDataDetailListener) {
    onMutation();
    // Same null-or-wrap rule as onDeviceToBindListener.
    if (onScaleDataDetailListener == null) {
      this.onScaleDataDetailListener = null;
    } else {
      this.onScaleDataDetailListener = new WrappedEpoxyModelClickListener<>(onScaleDataDetailListener);
    }
    return this;
  }

  @Override
  public HealthDeviceModel_ onScaleDataDetailListener(View.OnClickListener onScaleDataDetailListener
      ) {
    onMutation();
    this.onScaleDataDetailListener = onScaleDataDetailListener;
    return this;
  }

  public View.OnClickListener onScaleDataDetailListener() {
    return onScaleDataDetailListener;
  }

  @Override
  public HealthDeviceModel_ id(long id) {
    // The id overloads only forward to EpoxyModel and narrow the return type, so chained calls
    // keep the generated type.
    super.id(id);
    return this;
  }

  @Override
  public HealthDeviceModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HealthDeviceModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HealthDeviceModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HealthDeviceModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public HealthDeviceModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HealthDeviceModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HealthDeviceModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HealthDeviceModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HealthDeviceModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HealthDeviceModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ModelHolder createNewHolder() {
    return new ModelHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout used when layout(int) has not been called.
    return R.layout.model_health_device;
  }

  @Override
  public HealthDeviceModel_ reset() {
    // Clears both generated listeners and every attribute, with refresh back to false, before
    // super.reset restores the base model state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.refresh = false;
    this.onDeviceToBindListener = null;
    this.onScaleDataDetailListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Requires the same generated class, then super.equals compares the base model state before
    // the attributes here.
    if (!(o instanceof HealthDeviceModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HealthDeviceModel_ that = (HealthDeviceModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Context is compared with its own equals, so models holding different Context objects are
    // unequal even if everything else matches.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (refresh != that.refresh) {
      return false;
    }
    if (onDeviceToBindListener != null ? !onDeviceToBindListener.equals(that.onDeviceToBindListener) : that.onDeviceToBindListener != null) {
      return false;
    }
    if (onScaleDataDetailListener != null ? !onScaleDataDetailListener.equals(that.onScaleDataDetailListener) : that.onScaleDataDetailListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each attribute folds in as result = 31 * result + part, with int overflow wrapping. For
    // example, flipping refresh from false to true adds 1 at that step, and the two listener lines
    // after it multiply that by 31 twice, raising the final value by 961.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (refresh ? 1 : 0);
    result = 31 * result + (onDeviceToBindListener != null ? onDeviceToBindListener.hashCode() : 0);
    result = 31 * result + (onScaleDataDetailListener != null ? onScaleDataDetailListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the attributes, not the bound or unbound callbacks, then appends the base
    // model's own string.
    return "HealthDeviceModel_{"
        + "context=" + context
        + ", refresh=" + refresh
        + ", onDeviceToBindListener=" + onDeviceToBindListener
        + ", onScaleDataDetailListener=" + onScaleDataDetailListener
        + "}"
        + super.toString();
  }
}
