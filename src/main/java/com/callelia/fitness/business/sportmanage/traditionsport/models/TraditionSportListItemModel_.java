/*
 * Concrete sport row model. Each attribute setter calls onMutation before writing, and the pre-
 * and post-bind hooks re-check that the model's state still matches what it held when added to a
 * controller. Around the base bind, handlePreBind validates first, then bind runs, then
 * handlePostBind fires the optional bound listener and validates again. Unbind runs the base
 * unbind before the unbound listener. equals and hashCode compare the three attributes and only
 * whether each listener is set, which is what Epoxy's diffing uses to decide whether a row must be
 * rebound.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;

/**
 * Epoxy model with builder setters, bind and unbind listener hooks, and checks that the model is
 * not changed once added.
 */
public class TraditionSportListItemModel_ extends TraditionSportListItemModel implements GeneratedModel<TraditionSportListItemModel.SportItemHolder>, TraditionSportListItemModelBuilder {
  /**
   * Only whether this is null takes part in equals and hashCode, so swapping one listener for
   * another leaves the model equal.
   */
  private OnModelBoundListener<TraditionSportListItemModel_, TraditionSportListItemModel.SportItemHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TraditionSportListItemModel_, TraditionSportListItemModel.SportItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the model is already added when addWithDebugValidation sets up
    // the checks the bind hooks later rely on.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TraditionSportListItemModel.SportItemHolder object, final int position) {
    // Throws with this message when a setter ran between addTo and binding, because the bound row
    // would then not match what the diff saw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TraditionSportListItemModel.SportItemHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the post-bind check, so a listener that calls a setter on this
      // model fails that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TraditionSportListItemModel_ onBind(
      OnModelBoundListener<TraditionSportListItemModel_, TraditionSportListItemModel.SportItemHolder> listener) {
    // onMutation comes before the write, so a change to a model that is already added is flagged
    // while the old value is still in place. Every setter below follows the same pattern.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TraditionSportListItemModel.SportItemHolder object) {
    // The base unbind runs before the listener, so the listener sees the holder after the model's
    // own unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TraditionSportListItemModel_ onUnbind(
      OnModelUnboundListener<TraditionSportListItemModel_, TraditionSportListItemModel.SportItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TraditionSportListItemModel_ item(TraditionSportDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public TraditionSportDto item() {
    return item;
  }

  @Override
  public TraditionSportListItemModel_ keywords(String keywords) {
    onMutation();
    this.keywords = keywords;
    return this;
  }

  public String keywords() {
    return keywords;
  }

  @Override
  public TraditionSportListItemModel_ rxbusRecordWindowKey(String rxbusRecordWindowKey) {
    onMutation();
    this.rxbusRecordWindowKey = rxbusRecordWindowKey;
    return this;
  }

  public String rxbusRecordWindowKey() {
    return rxbusRecordWindowKey;
  }

  @Override
  public TraditionSportListItemModel_ id(long id) {
    // The id, layout, span, show and hide overrides only call the base method and return this
    // typed as the subclass, which keeps chains on the builder type.
    super.id(id);
    return this;
  }

  @Override
  public TraditionSportListItemModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TraditionSportListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TraditionSportListItemModel_ id(@NonNull CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public TraditionSportListItemModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TraditionSportListItemModel_ id(@NonNull CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public TraditionSportListItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TraditionSportListItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TraditionSportListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TraditionSportListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TraditionSportListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TraditionSportListItemModel_ reset() {
    // Listeners and attributes are cleared before super.reset, leaving no item, keywords or key.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    this.keywords = null;
    this.rxbusRecordWindowKey = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TraditionSportListItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TraditionSportListItemModel_ that = (TraditionSportListItemModel_) o;
    // Compares only whether each listener is set, matching the 1-or-0 terms in hashCode.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe: two nulls count as equal, and a null and a non-null differ. item relies on
    // TraditionSportDto.equals.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (keywords != null ? !keywords.equals(that.keywords) : that.keywords != null) {
      return false;
    }
    if (rxbusRecordWindowKey != null ? !rxbusRecordWindowKey.equals(that.rxbusRecordWindowKey) : that.rxbusRecordWindowKey != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with a super hash of 0, only the bound listener set and all attributes null, the
    // result goes 1, then 31, 961, 29791 and finally 923521. Int overflow just wraps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (keywords != null ? keywords.hashCode() : 0);
    result = 31 * result + (rxbusRecordWindowKey != null ? rxbusRecordWindowKey.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The attributes come first, then the base model's own string after the closing brace.
    return "TraditionSportListItemModel_{"
        + "item=" + item
        + ", keywords=" + keywords
        + ", rxbusRecordWindowKey=" + rxbusRecordWindowKey
        + "}"
        + super.toString();
  }
}
