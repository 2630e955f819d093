/*
 * Concrete Epoxy model for the health monitor card. Chained setters store its attributes, equals
 * and hashCode compare them so Epoxy can tell whether a card changed, and the bind hooks call
 * optional listeners. Each setter first calls onMutation, which lets Epoxy reject changes made
 * after the model was added to a controller. The pre-bind and post-bind checks compare the model
 * with its state when added, and reset clears everything so the instance can be reused.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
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
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.vipserve.dto.HealthMonitorDTO;

public class HealthMonitorItemModel_ extends HealthMonitorItemModel implements GeneratedModel<HealthMonitorItemModel.ModelHolder>, HealthMonitorItemModelBuilder {
  /**
   * Only whether this listener is set takes part in equals and hashCode, not which listener it is,
   * and the same holds for the unbind listener below.
   */
  private OnModelBoundListener<HealthMonitorItemModel_, HealthMonitorItemModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HealthMonitorItemModel_, HealthMonitorItemModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy record the model's state at add time; the validate calls in both bind hooks
    // compare against that record.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      HealthMonitorItemModel.ModelHolder object, int position) {
    // Runs before bind and throws with this message if the state differs from the add-time state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HealthMonitorItemModel.ModelHolder object, int position) {
    // Runs after bind has filled the holder. The check that follows catches changes made during
    // bind or by this listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HealthMonitorItemModel_ onBind(
      OnModelBoundListener<HealthMonitorItemModel_, HealthMonitorItemModel.ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HealthMonitorItemModel.ModelHolder object) {
    // The base unbind runs first, and only then does the optional unbind listener receive the
    // holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HealthMonitorItemModel_ onUnbind(
      OnModelUnboundListener<HealthMonitorItemModel_, HealthMonitorItemModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HealthMonitorItemModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public HealthMonitorItemModel_ onItemClickListener(
      OnModelClickListener<HealthMonitorItemModel_, HealthMonitorItemModel.ModelHolder> listener) {
    onMutation();
    // A null listener clears the click attribute; otherwise the listener is wrapped so clicks
    // reach it with this model and its holder.
    if (listener == null) {
      this.onItemClickListener = null;
    } else {
      this.onItemClickListener = new WrappedEpoxyModelClickListener<HealthMonitorItemModel_, HealthMonitorItemModel.ModelHolder>(listener);
    }
    return this;
  }

  @Override
  public HealthMonitorItemModel_ onItemClickListener(View.OnClickListener onItemClickListener) {
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public View.OnClickListener onItemClickListener() {
    return this.onItemClickListener;
  }

  @Override
  public HealthMonitorItemModel_ healthMonitorDTO(HealthMonitorDTO healthMonitorDTO) {
    onMutation();
    this.healthMonitorDTO = healthMonitorDTO;
    return this;
  }

  public HealthMonitorDTO healthMonitorDTO() {
    return this.healthMonitorDTO;
  }

  @Override
  public HealthMonitorItemModel_ userId(String userId) {
    onMutation();
    this.userId = userId;
    return this;
  }

  public String userId() {
    return this.userId;
  }

  /**
   * Each id overload delegates to the base model and returns this type, so chains keep the
   * concrete type.
   */
  @Override
  public HealthMonitorItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HealthMonitorItemModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HealthMonitorItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HealthMonitorItemModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HealthMonitorItemModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HealthMonitorItemModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HealthMonitorItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HealthMonitorItemModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HealthMonitorItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HealthMonitorItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HealthMonitorItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HealthMonitorItemModel.ModelHolder createNewHolder() {
    return new HealthMonitorItemModel.ModelHolder();
  }

  /**
   * Listeners and all four attributes are cleared before super.reset, returning the model to its
   * unset state. A new attribute must be cleared here too or it survives a reset.
   */
  @Override
  public HealthMonitorItemModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    onItemClickListener = null;
    healthMonitorDTO = null;
    userId = null;
    super.reset();
    return this;
  }

  /**
   * Models are equal when the base fields match, both listeners are set or unset alike, and the
   * four attributes are equal. context and healthMonitorDTO use their own equals, so the result
   * depends on how those classes define it.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HealthMonitorItemModel_)) return false;
    if (!super.equals(o)) return false;
    HealthMonitorItemModel_ that = (HealthMonitorItemModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    if (onItemClickListener != null ? !onItemClickListener.equals(that.onItemClickListener) : that.onItemClickListener != null) return false;
    if (healthMonitorDTO != null ? !healthMonitorDTO.equals(that.healthMonitorDTO) : that.healthMonitorDTO != null) return false;
    if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;
    return true;
  }

  /**
   * Mirrors equals field for field, counting each set listener as 1 and an unset one as 0, so
   * equal models get equal hashes.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? onItemClickListener.hashCode() : 0);
    result = 31 * result + (healthMonitorDTO != null ? healthMonitorDTO.hashCode() : 0);
    result = 31 * result + (userId != null ? userId.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bind and unbind listeners are left out, and the base model's string is appended after
    // the closing brace.
    return "HealthMonitorItemModel_{" +
        "context=" + context +
        ", onItemClickListener=" + onItemClickListener +
        ", healthMonitorDTO=" + healthMonitorDTO +
        ", userId=" + userId +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.model_health_monitor_item;
  }
}
