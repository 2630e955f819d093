/*
 * Adds chainable setters, bind and unbind listener hooks and value-based equality to the
 * system-message chat model so an Epoxy controller can build and diff it. Each attribute setter
 * calls onMutation, writes its field and returns this, so calls chain. equals and hashCode then
 * cover item, extraMarginTop, schemes and whether each listener is set. During binding,
 * handlePreBind and handlePostBind check that nothing changed since addTo, and the bound listener
 * runs between those checks. reset returns every attribute and listener to its default before the
 * parent resets.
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
import com.callelia.fitness.business.thin.dto.siriplanchoose.ShowDataSiriDto;

import java.util.List;

public class PlanChooseSysMsgModel_ extends PlanChooseSysMsgModel
    implements GeneratedModel<PlanChooseSysMsgModel.MessageHolder>, PlanChooseSysMsgModelBuilder {
  /**
   * Called after each bind with the model, holder and adapter position. Only whether it is set,
   * not which listener it is, takes part in equals and hashCode.
   */
  private OnModelBoundListener<PlanChooseSysMsgModel_, PlanChooseSysMsgModel.MessageHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called after the parent unbind finishes. Like the bound listener, it counts toward equality
   * only as set or unset.
   */
  private OnModelUnboundListener<PlanChooseSysMsgModel_, PlanChooseSysMsgModel.MessageHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The parent adds the model first, and the debug step then records its state for the checks
    // made at bind time.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PlanChooseSysMsgModel.MessageHolder object, final int position) {
    // Fails if any attribute changed after the model was added to the controller, because the
    // adapter's diff would then rest on stale state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PlanChooseSysMsgModel.MessageHolder object, int position) {
    // The listener runs before the second state check, so a listener that changes an attribute is
    // caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlanChooseSysMsgModel_ onBind(
      OnModelBoundListener<PlanChooseSysMsgModel_, PlanChooseSysMsgModel.MessageHolder> listener) {
    // The change goes through onMutation like any attribute, because whether a listener is set is
    // part of equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanChooseSysMsgModel.MessageHolder object) {
    // The parent unbind runs first, so the listener sees the holder after the model's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PlanChooseSysMsgModel_ onUnbind(
      OnModelUnboundListener<PlanChooseSysMsgModel_, PlanChooseSysMsgModel.MessageHolder> listener) {
    // Goes through onMutation for the same reason as onBind: whether this listener is set affects
    // equality.
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ item(ShowDataSiriDto item) {
    // The item's own equals decides whether two models differ, so a new but equal item leaves the
    // model equal.
    onMutation();
    this.item = item;
    return this;
  }

  public ShowDataSiriDto item() {
    return this.item;
  }

  @Override
  public PlanChooseSysMsgModel_ extraMarginTop(boolean extraMarginTop) {
    onMutation();
    this.extraMarginTop = extraMarginTop;
    return this;
  }

  public boolean extraMarginTop() {
    return this.extraMarginTop;
  }

  @Override
  public PlanChooseSysMsgModel_ schemes(List<String> schemes) {
    onMutation();
    // The list is stored as passed, so later changes to it also change this model's equals and
    // hashCode.
    this.schemes = schemes;
    return this;
  }

  public List<String> schemes() {
    return this.schemes;
  }

  @Override
  public PlanChooseSysMsgModel_ id(long id) {
    // Every id overload delegates to the parent and only narrows the return type, so chained calls
    // keep this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ id(@NonNull CharSequence key, @NonNull CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ id(@NonNull CharSequence key, long firstSubKey) {
    super.id(key, firstSubKey);
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ layout(@LayoutRes int layoutRes) {
    // Like the id overloads, layout, spanSizeOverride, show and hide only re-type the return value
    // as this class.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ reset() {
    // Listeners and attributes are cleared before the parent reset, leaving no item,
    // extraMarginTop false and schemes null.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    extraMarginTop = false;
    schemes = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PlanChooseSysMsgModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PlanChooseSysMsgModel_ that = (PlanChooseSysMsgModel_) o;
    // Listeners compare only by whether they are set, so two models with different non-null
    // listeners can still be equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // A null-safe comparison: two null items match, while a null and a non-null item do not.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (extraMarginTop != that.extraMarginTop) {
      return false;
    }
    if (schemes != null ? !schemes.equals(that.schemes) : that.schemes != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field is folded in with factor 31, and a listener adds 1 when it is set. For example, a
    // super hash of 7 with the bound listener set gives 31*7+1 = 218.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (extraMarginTop ? 1 : 0);
    result = 31 * result + (schemes != null ? schemes.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the parent's string follows the closing brace.
    return "PlanChooseSysMsgModel_{" +
        "item=" + item +
        ", extraMarginTop=" + extraMarginTop +
        ", schemes=" + schemes +
        "}" + super.toString();
  }
}
