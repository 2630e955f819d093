/*
 * A builder subclass of DietPlanSuggestModel. It sets three data maps through chaining setters,
 * keeps bound and unbound listeners in two fields, and supplies equals and hashCode, which Epoxy
 * uses to tell whether a model changed. Each setter calls onMutation before writing. addTo
 * registers the model and then turns on debug validation, and the pre-bind and post-bind hooks
 * check that the state has not moved since then. So the model must be fully set before addTo, and
 * its maps must not be edited afterwards.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietPlanItemDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietSuggestionDto;
import java.util.List;
import java.util.Map;

/**
 * Epoxy model with builder setters, bind and unbind listener hooks, and checks that the model is
 * not changed once added.
 */
public class DietPlanSuggestModel_ extends DietPlanSuggestModel implements GeneratedModel<DietPlanSuggestModel.DietPlanSuggestHolder>, DietPlanSuggestModelBuilder {
  /**
   * Called only from handlePostBind, after the holder is bound; equals looks only at whether it is
   * set.
   */
  private OnModelBoundListener<DietPlanSuggestModel_, DietPlanSuggestModel.DietPlanSuggestHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DietPlanSuggestModel_, DietPlanSuggestModel.DietPlanSuggestHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Validation starts only after the model is in the controller, so the state it records is the
    // one the bind-time checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DietPlanSuggestModel.DietPlanSuggestHolder object, final int position) {
    // Catches a change made between addTo and the bind that follows.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DietPlanSuggestModel.DietPlanSuggestHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that changes this model makes
      // that check fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DietPlanSuggestModel_ onBind(
      OnModelBoundListener<DietPlanSuggestModel_, DietPlanSuggestModel.DietPlanSuggestHolder> listener) {
    // onMutation comes before the assignment, so a change to a model already added is caught
    // before the field moves.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DietPlanSuggestModel.DietPlanSuggestHolder object) {
    // The base unbind runs first, so the listener sees the holder after its own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DietPlanSuggestModel_ onUnbind(
      OnModelUnboundListener<DietPlanSuggestModel_, DietPlanSuggestModel.DietPlanSuggestHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DietPlanSuggestModel_ dietPlanData(Map<String, List<DietPlanItemDto>> dietPlanData) {
    onMutation();
    // Stores the caller's map by reference, and hashCode reads its contents. Adding or removing
    // entries after addTo therefore changes the hash and can trip the bind-time checks.
    this.dietPlanData = dietPlanData;
    return this;
  }

  /**
   * Accessor without onMutation, so reading never counts as a change.
   */
  public Map<String, List<DietPlanItemDto>> dietPlanData() {
    return dietPlanData;
  }

  @Override
  public DietPlanSuggestModel_ tomorrowPlanData(Map<String, List<DietPlanItemDto>> tomorrowPlanData) {
    onMutation();
    this.tomorrowPlanData = tomorrowPlanData;
    return this;
  }

  public Map<String, List<DietPlanItemDto>> tomorrowPlanData() {
    return tomorrowPlanData;
  }

  @Override
  public DietPlanSuggestModel_ suggestionData(Map<String, DietSuggestionDto> suggestionData) {
    onMutation();
    this.suggestionData = suggestionData;
    return this;
  }

  public Map<String, DietSuggestionDto> suggestionData() {
    return suggestionData;
  }

  /**
   * Each id overload only delegates and narrows the return type so chaining keeps the setters of
   * this class.
   */
  @Override
  public DietPlanSuggestModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DietPlanSuggestModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DietPlanSuggestModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DietPlanSuggestModel_ id(@NonNull CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public DietPlanSuggestModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DietPlanSuggestModel_ id(@NonNull CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  /**
   * Like the id overloads, these base setters are passed through only to return this type.
   */
  @Override
  public DietPlanSuggestModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DietPlanSuggestModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DietPlanSuggestModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DietPlanSuggestModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DietPlanSuggestModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DietPlanSuggestModel_ reset() {
    // Listeners and maps are cleared before super.reset, which resets the base model's own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.dietPlanData = null;
    this.tomorrowPlanData = null;
    this.suggestionData = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DietPlanSuggestModel_)) {
      return false;
    }
    // Base model state, such as id and layout, is compared first, so two models with equal maps
    // but different ids are unequal.
    if (!super.equals(o)) {
      return false;
    }
    DietPlanSuggestModel_ that = (DietPlanSuggestModel_) o;
    // Listeners are compared only by whether they are set. Two models with different non-null
    // listeners are equal, so swapping one listener alone does not mark the model as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Map equality compares entries, but DietPlanItemDto defines no equals of its own. Lists built
    // from fresh item objects therefore differ even when every field matches.
    if (dietPlanData != null ? !dietPlanData.equals(that.dietPlanData) : that.dietPlanData != null) {
      return false;
    }
    if (tomorrowPlanData != null ? !tomorrowPlanData.equals(that.tomorrowPlanData) : that.tomorrowPlanData != null) {
      return false;
    }
    if (suggestionData != null ? !suggestionData.equals(that.suggestionData) : that.suggestionData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with a base hash of 1, only the bound listener set and all maps null, the result is
    // ((((1*31+1)*31+0)*31+0)*31+0)*31+0 = 32*923521 = 29552672.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (dietPlanData != null ? dietPlanData.hashCode() : 0);
    result = 31 * result + (tomorrowPlanData != null ? tomorrowPlanData.hashCode() : 0);
    result = 31 * result + (suggestionData != null ? suggestionData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, so two models that print the same can still differ in equals.
    return "DietPlanSuggestModel_{"
        + "dietPlanData=" + dietPlanData
        + ", tomorrowPlanData=" + tomorrowPlanData
        + ", suggestionData=" + suggestionData
        + "}"
        + super.toString();
  }
}
