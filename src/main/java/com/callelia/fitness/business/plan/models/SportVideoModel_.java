/*
 * Epoxy model subclass of SportVideoModel that adds chainable setters and plain getters for each
 * of its attributes, plus optional bound and unbound listeners and value-based equals and
 * hashCode. Each setter calls onMutation before writing, so Epoxy can flag a change made after the
 * model is added to a controller. addTo registers the model with debug validation, and
 * handlePreBind and handlePostBind then check that the hash has not changed since that point.
 * Equality and hashing cover every attribute but count the two lifecycle listeners only by whether
 * they are set, and Epoxy's diffing relies on that comparison when deciding whether a row must be
 * rebound.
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
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.plan.dto.SportVideoDto;

public class SportVideoModel_ extends SportVideoModel
    implements GeneratedModel<SportVideoModel.ViewHolder>, SportVideoModelBuilder {
  /**
   * Invoked from handlePostBind with the model, the holder and the adapter position; equals and
   * hashCode see only whether it is set.
   */
  private OnModelBoundListener<SportVideoModel_, SportVideoModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Invoked from unbind, after the parent's unbind has run.
   */
  private OnModelUnboundListener<SportVideoModel_, SportVideoModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first; addWithDebugValidation then registers it so that the later
    // hash checks have a value to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SportVideoModel.ViewHolder object,
      final int position) {
    // Runs before the holder is filled. If any attribute changed after addTo, the hash no longer
    // matches and Epoxy reports this message with the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SportVideoModel.ViewHolder object, int position) {
    // The listener is optional and sees the holder only after bind has finished.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A second check, placed after the listener, so a change made during bind or by the listener
    // itself is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SportVideoModel_ onBind(
      OnModelBoundListener<SportVideoModel_, SportVideoModel.ViewHolder> listener) {
    // Counts as a mutation like any attribute write, so the listener should be set before the
    // model is added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SportVideoModel.ViewHolder object) {
    // Parent cleanup runs before the listener is told that the holder has been released.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SportVideoModel_ onUnbind(
      OnModelUnboundListener<SportVideoModel_, SportVideoModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SportVideoModel_ totalDay(int totalDay) {
    // Every attribute setter below follows this pattern: onMutation first, then the write, then
    // return this so the calls can be chained.
    onMutation();
    this.totalDay = totalDay;
    return this;
  }

  /**
   * The getters read the field directly and skip the mutation check.
   */
  public int totalDay() {
    return totalDay;
  }

  @Override
  public SportVideoModel_ stageCode(int stageCode) {
    onMutation();
    this.stageCode = stageCode;
    return this;
  }

  public int stageCode() {
    return stageCode;
  }

  @Override
  public SportVideoModel_ item(SportVideoDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public SportVideoDto item() {
    return item;
  }

  @Override
  public SportVideoModel_ currentDay(int currentDay) {
    onMutation();
    this.currentDay = currentDay;
    return this;
  }

  public int currentDay() {
    return currentDay;
  }

  @Override
  public SportVideoModel_ isChallenger(boolean isChallenger) {
    onMutation();
    this.isChallenger = isChallenger;
    return this;
  }

  public boolean isChallenger() {
    return isChallenger;
  }

  @Override
  public SportVideoModel_ isExercise(boolean isExercise) {
    onMutation();
    this.isExercise = isExercise;
    return this;
  }

  public boolean isExercise() {
    return isExercise;
  }

  @Override
  public SportVideoModel_ isSub(boolean isSub) {
    onMutation();
    this.isSub = isSub;
    return this;
  }

  public boolean isSub() {
    return isSub;
  }

  @Override
  public SportVideoModel_ position(int position) {
    onMutation();
    this.position = position;
    return this;
  }

  public int position() {
    return position;
  }

  @Override
  public SportVideoModel_ planType(int planType) {
    onMutation();
    this.planType = planType;
    return this;
  }

  public int planType() {
    return planType;
  }

  @Override
  public SportVideoModel_ planId(String planId) {
    onMutation();
    this.planId = planId;
    return this;
  }

  public String planId() {
    return planId;
  }

  @Override
  public SportVideoModel_ adapterNotifyListener(
      AdapterNotifyListener adapterNotifyListener) {
    onMutation();
    this.adapterNotifyListener = adapterNotifyListener;
    return this;
  }

  public AdapterNotifyListener adapterNotifyListener() {
    return adapterNotifyListener;
  }

  @Override
  public SportVideoModel_ id(long id) {
    // The id, layout, span and visibility overrides defer to EpoxyModel and only narrow the return
    // type, so a chain can keep calling this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public SportVideoModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportVideoModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SportVideoModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportVideoModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SportVideoModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SportVideoModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SportVideoModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SportVideoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportVideoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportVideoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SportVideoModel_ reset() {
    // Puts both listeners and every attribute back to the Java defaults (0, false, null) before
    // the parent's reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    totalDay = 0;
    stageCode = 0;
    item = null;
    currentDay = 0;
    isChallenger = false;
    isExercise = false;
    isSub = false;
    position = 0;
    planType = 0;
    planId = null;
    adapterNotifyListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SportVideoModel_)) {
      return false;
    }
    // Parent equality is checked first, so models whose base state differs are never equal,
    // whatever their attributes hold.
    if (!super.equals(o)) {
      return false;
    }
    SportVideoModel_ that = (SportVideoModel_)o;
    // Listeners count only by presence. Two models with different non-null bound listeners are
    // still equal, so swapping one listener for another does not by itself change the diff.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (totalDay != that.totalDay) {
      return false;
    }
    if (stageCode != that.stageCode) {
      return false;
    }
    // Null-safe: two nulls are equal; otherwise SportVideoDto.equals decides.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (currentDay != that.currentDay) {
      return false;
    }
    if (isChallenger != that.isChallenger) {
      return false;
    }
    if (isExercise != that.isExercise) {
      return false;
    }
    if (isSub != that.isSub) {
      return false;
    }
    if (position != that.position) {
      return false;
    }
    if (planType != that.planType) {
      return false;
    }
    if (planId != null ? !planId.equals(that.planId) : that.planId != null) {
      return false;
    }
    // Unlike the bound and unbound listeners, this listener is compared with its own equals, so a
    // new instance makes the models differ unless its equals says otherwise.
    if (adapterNotifyListener != null ? !adapterNotifyListener.equals(that.adapterNotifyListener) : that.adapterNotifyListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Fields are folded in with factor 31, in the same order and with the same presence-only rule
    // for listeners as equals, so equal models hash equally. Booleans and listener presence add 1
    // or 0. For example, with parent hash h and a bound listener set, this step gives 31h+1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + totalDay;
    result = 31 * result + stageCode;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + currentDay;
    result = 31 * result + (isChallenger ? 1 : 0);
    result = 31 * result + (isExercise ? 1 : 0);
    result = 31 * result + (isSub ? 1 : 0);
    result = 31 * result + position;
    result = 31 * result + planType;
    result = 31 * result + (planId != null ? planId.hashCode() : 0);
    result = 31 * result + (adapterNotifyListener != null ? adapterNotifyListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The lifecycle listeners are left out; the parent's text follows the closing brace.
    return "SportVideoModel_{" +
        "totalDay=" + totalDay +
        ", stageCode=" + stageCode +
        ", item=" + item +
        ", currentDay=" + currentDay +
        ", isChallenger=" + isChallenger +
        ", isExercise=" + isExercise +
        ", isSub=" + isSub +
        ", position=" + position +
        ", planType=" + planType +
        ", planId=" + planId +
        ", adapterNotifyListener=" + adapterNotifyListener +
        "}" + super.toString();
  }
}
