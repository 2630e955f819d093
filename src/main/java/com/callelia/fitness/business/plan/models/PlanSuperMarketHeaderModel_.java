/*
 * Wraps the header model with change tracking. Every attribute and listener setter calls
 * onMutation before it writes and returns this for chaining. equals and hashCode take the four
 * category values by value, and the choose listener and both bind listeners only as set or unset.
 * That hash is recorded when the model is added to a controller and compared again before and
 * after each bind. reset sets everything back to null so the instance can be reused.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanCatDto;

import java.util.List;

/**
 * Generated subclass that adds change tracking, bind listeners and value equality. This is the
 * class to instantiate.
 */
public class PlanSuperMarketHeaderModel_ extends PlanSuperMarketHeaderModel implements GeneratedModel<PlanSuperMarketHeaderModel.ViewHolder>, PlanSuperMarketHeaderModelBuilder {
  /**
   * Called after each bind with this model, the holder and its position; null means no callback.
   */
  private OnModelBoundListener<PlanSuperMarketHeaderModel_, PlanSuperMarketHeaderModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called after each unbind with this model and the holder; null means no callback.
   */
  private OnModelUnboundListener<PlanSuperMarketHeaderModel_, PlanSuperMarketHeaderModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public PlanSuperMarketHeaderModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state just added, so the later bind checks can tell whether the model changed
    // afterwards.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PlanSuperMarketHeaderModel.ViewHolder object, final int position) {
    // Fails if any attribute or listener was changed after addTo, because the hash no longer
    // matches the recorded one.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PlanSuperMarketHeaderModel.ViewHolder object, final int position) {
    // The listener runs before the check below, so a listener that changes the model is reported
    // too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlanSuperMarketHeaderModel_ onBind(OnModelBoundListener<PlanSuperMarketHeaderModel_, PlanSuperMarketHeaderModel.ViewHolder> listener) {
    // onMutation comes before the write, so a change made after the model was added is caught
    // instead of passing unseen.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanSuperMarketHeaderModel.ViewHolder object) {
    // The base unbind runs first; the listener then sees the already unbound holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PlanSuperMarketHeaderModel_ onUnbind(OnModelUnboundListener<PlanSuperMarketHeaderModel_, PlanSuperMarketHeaderModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ durationCats(List<PlanCatDto> durationCats) {
    onMutation();
    super.durationCats = durationCats;
    return this;
  }

  /**
   * The same name with no argument reads the value back and leaves the tracking untouched.
   */
  public List<PlanCatDto> durationCats() {
    return super.durationCats;
  }

  @Override
  public PlanSuperMarketHeaderModel_ keyPointCats(List<PlanCatDto> keyPointCats) {
    onMutation();
    super.keyPointCats = keyPointCats;
    return this;
  }

  public List<PlanCatDto> keyPointCats() {
    return super.keyPointCats;
  }

  @Override
  public PlanSuperMarketHeaderModel_ durationCatName(String durationCatName) {
    onMutation();
    super.durationCatName = durationCatName;
    return this;
  }

  public String durationCatName() {
    return super.durationCatName;
  }

  @Override
  public PlanSuperMarketHeaderModel_ keyPointCatName(String keyPointCatName) {
    onMutation();
    super.keyPointCatName = keyPointCatName;
    return this;
  }

  public String keyPointCatName() {
    return super.keyPointCatName;
  }

  @Override
  public PlanSuperMarketHeaderModel_ chooseListener(PlanSuperMarketHeaderModel.OnPlanCatChooseListener chooseListener) {
    onMutation();
    super.chooseListener = chooseListener;
    return this;
  }

  public PlanSuperMarketHeaderModel.OnPlanCatChooseListener chooseListener() {
    return super.chooseListener;
  }

  @Override
  public PlanSuperMarketHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.durationCats = null;
    super.keyPointCats = null;
    super.durationCatName = null;
    super.keyPointCatName = null;
    super.chooseListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanSuperMarketHeaderModel_)) return false;
    // Fields held by the parent classes are compared by the base equals first; this class then
    // adds its own.
    if (!super.equals(o)) return false;
    PlanSuperMarketHeaderModel_ that = (PlanSuperMarketHeaderModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Lists are compared with List.equals, so the order of categories matters and each element's
    // own equals decides the rest.
    if (durationCats != null ? !durationCats.equals(that.durationCats) : that.durationCats != null) {
      return false;
    }
    if (keyPointCats != null ? !keyPointCats.equals(that.keyPointCats) : that.keyPointCats != null) {
      return false;
    }
    if (durationCatName != null ? !durationCatName.equals(that.durationCatName) : that.durationCatName != null) {
      return false;
    }
    if (keyPointCatName != null ? !keyPointCatName.equals(that.keyPointCatName) : that.keyPointCatName != null) {
      return false;
    }
    if ((chooseListener == null) != (that.chooseListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals term by term: each listener adds 1 or 0 and each value adds its own hash.
    // With base hash h and every field null, the result is h times 31 to the seventh, wrapped in
    // int arithmetic.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (durationCats != null ? durationCats.hashCode() : 0);
    result = 31 * result + (keyPointCats != null ? keyPointCats.hashCode() : 0);
    result = 31 * result + (durationCatName != null ? durationCatName.hashCode() : 0);
    result = 31 * result + (keyPointCatName != null ? keyPointCatName.hashCode() : 0);
    result = 31 * result + (chooseListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are left out; chooseListener prints through its own string
    // form.
    return "PlanSuperMarketHeaderModel_{" +
        "durationCats=" + durationCats +
        ", keyPointCats=" + keyPointCats +
        ", durationCatName=" + durationCatName +
        ", keyPointCatName=" + keyPointCatName +
        ", chooseListener=" + chooseListener +
        "}" + super.toString();
  }
}
