/*
 * Adds Epoxy's change checks and listener support to ThinPlanModel. Every attribute setter calls
 * onMutation before writing the parent field, and hashCode covers all attributes, so the state
 * recorded in addTo can be checked around each bind. Binding runs the pre-bind check, the parent
 * bind, the optional bound listener, then the check again; unbind runs the parent unbind before
 * the unbound listener. reset returns every attribute and listener to its default so the model can
 * be reused.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

public class ThinPlanModel_ extends ThinPlanModel implements GeneratedModel<ThinPlanModel.ViewHolder>, ThinPlanModelBuilder {
  /**
   * Optional; when null, handlePostBind skips the callback. Only its presence, not its identity,
   * counts in equals and hashCode.
   */
  private OnModelBoundListener<ThinPlanModel_, ThinPlanModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ThinPlanModel_, ThinPlanModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * The parent addTo runs first; addWithDebugValidation then lets later checks compare the model
   * with its state at add time.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the parent bind, so an attribute changed after addTo alters the hash and fails
   * here with this message.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder eph, ThinPlanModel.ViewHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so a listener that changes the model is caught by
   * this second validation.
   */
  @Override
  public void handlePostBind(ThinPlanModel.ViewHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ThinPlanModel_ onBind(
      OnModelBoundListener<ThinPlanModel_, ThinPlanModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ThinPlanModel.ViewHolder holder) {
    // The parent unbind runs first, so the unbound listener sees the holder after the model's own
    // unbind.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ThinPlanModel_ onUnbind(
      OnModelUnboundListener<ThinPlanModel_, ThinPlanModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each setter keeps one order: onMutation, then the write into ThinPlanModel's field, then
   * return this for chaining.
   */
  @Override
  public ThinPlanModel_ position(int position) {
    onMutation();
    super.position = position;
    return this;
  }

  /**
   * The getters read the same parent fields with no checks.
   */
  public int position() {
    return super.position;
  }

  @Override
  public ThinPlanModel_ width(int width) {
    onMutation();
    super.width = width;
    return this;
  }

  public int width() {
    return super.width;
  }

  @Override
  public ThinPlanModel_ disable(boolean disable) {
    onMutation();
    super.disable = disable;
    return this;
  }

  public boolean disable() {
    return super.disable;
  }

  @Override
  public ThinPlanModel_ item(PlanDto item) {
    onMutation();
    super.item = item;
    return this;
  }

  public PlanDto item() {
    return super.item;
  }

  @Override
  public ThinPlanModel_ type(int type) {
    onMutation();
    super.type = type;
    return this;
  }

  public int type() {
    return super.type;
  }

  @Override
  public ThinPlanModel_ size(int size) {
    onMutation();
    super.size = size;
    return this;
  }

  public int size() {
    return super.size;
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overrides delegate to the parent and return
   * this, only narrowing the return type to ThinPlanModel_.
   */
  @Override
  public ThinPlanModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ThinPlanModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ThinPlanModel_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public ThinPlanModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThinPlanModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ThinPlanModel_ id(@NonNull CharSequence key, @NonNull CharSequence... other) {
    super.id(key, other);
    return this;
  }

  @Override
  public ThinPlanModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinPlanModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ThinPlanModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinPlanModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinPlanModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Sets listeners and attributes back to Java defaults (0, false, null) before the parent reset,
   * so a reused model keeps no old plan or width.
   */
  @Override
  public ThinPlanModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    position = 0;
    width = 0;
    disable = false;
    item = null;
    type = 0;
    size = 0;
    super.reset();
    return this;
  }

  /**
   * Calls ThinPlanModel.equals first, then also compares listener presence, position, type and
   * size; item uses PlanDto.equals, and two null items count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ThinPlanModel_)) return false;
    if (!super.equals(o)) return false;
    ThinPlanModel_ that = (ThinPlanModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (position != that.position) {
      return false;
    }
    if (width != that.width) {
      return false;
    }
    if (disable != that.disable) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (type != that.type) {
      return false;
    }
    if (size != that.size) {
      return false;
    }
    return true;
  }

  /**
   * Folds the fields in the same order as equals with factor 31; adding a bound listener alone
   * turns its term from 0 to 1 and changes the hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + position;
    result = 31 * result + width;
    result = 31 * result + (disable ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + type;
    result = 31 * result + size;
    return result;
  }

  @Override
  public String toString() {
    return "ThinPlanModel_{" +
        "position=" + position +
        ", width=" + width +
        ", disable=" + disable +
        ", item=" + item +
        ", type=" + type +
        ", size=" + size +
        "}" + super.toString();
  }
}
