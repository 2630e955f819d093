/*
 * Adds change tracking, bind hooks and chainable setters to YKChallengeItemOpenedModel so it can
 * be configured and placed in an EpoxyController list. A caller sets context, the two click
 * listeners and the challenge DTO through setters that each call onMutation first, then adds the
 * model with addTo. After that, handlePreBind and handlePostBind check that the state seen by
 * equals and hashCode has not changed, and run the optional bound listener; unbind runs the
 * optional unbound listener. reset clears every attribute so the same instance can be configured
 * again.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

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
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBeingChallengeDTO;

public class YKChallengeItemOpenedModel_ extends YKChallengeItemOpenedModel implements GeneratedModel<YKChallengeItemOpenedModel.ModelHolder>, YKChallengeItemOpenedModelBuilder {
  /**
   * Optional hook run after each bind. Only whether it is set counts in equals and hashCode, so
   * replacing one listener with another is not seen as a change.
   */
  private OnModelBoundListener<YKChallengeItemOpenedModel_, ModelHolder> onModelBoundListener;
  private OnModelUnboundListener<YKChallengeItemOpenedModel_, ModelHolder> onModelUnboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time so the later validate calls can detect changes made
    // after the model entered the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ModelHolder object, final int position) {
    // Runs before bind and fails with this message if an attribute changed after addTo, for
    // example a setter called on a model that was already added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ModelHolder object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Checked after the bound listener runs, so a listener that alters the model is caught as
    // well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public YKChallengeItemOpenedModel_ onBind(
      OnModelBoundListener<YKChallengeItemOpenedModel_, ModelHolder> listener) {
    // onMutation comes before the assignment, so the library can reject a change to an already
    // added model before any field is touched.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ModelHolder object) {
    // super.unbind runs first, so the unbound listener sees the holder after the model's own
    // unbind work.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public YKChallengeItemOpenedModel_ onUnbind(
      OnModelUnboundListener<YKChallengeItemOpenedModel_, ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public YKChallengeItemOpenedModel_ onDetailClickListener(
      OnModelClickListener<YKChallengeItemOpenedModel_, ModelHolder> listener) {
    onMutation();
    // A null listener clears the attribute. Otherwise the model-aware listener is wrapped into a
    // View.OnClickListener, so both overloads fill the same field.
    if (listener == null) {
      this.onDetailClickListener = null;
    } else {
      this.onDetailClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ onDetailClickListener(
      View.OnClickListener onDetailClickListener) {
    onMutation();
    // The plain listener is stored as given and replaces any wrapped listener set through the
    // other overload.
    this.onDetailClickListener = onDetailClickListener;
    return this;
  }

  public View.OnClickListener onDetailClickListener() {
    return this.onDetailClickListener;
  }

  @Override
  public YKChallengeItemOpenedModel_ onChechClickListener(
      OnModelClickListener<YKChallengeItemOpenedModel_, ModelHolder> listener) {
    onMutation();
    // Same null-or-wrap rule as the detail listener; the two overloads share one field.
    if (listener == null) {
      this.onChechClickListener = null;
    } else {
      this.onChechClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ onChechClickListener(
      View.OnClickListener onChechClickListener) {
    onMutation();
    this.onChechClickListener = onChechClickListener;
    return this;
  }

  public View.OnClickListener onChechClickListener() {
    return this.onChechClickListener;
  }

  @Override
  public YKChallengeItemOpenedModel_ beingChallengeDTO(YKBeingChallengeDTO beingChallengeDTO) {
    onMutation();
    this.beingChallengeDTO = beingChallengeDTO;
    return this;
  }

  public YKBeingChallengeDTO beingChallengeDTO() {
    return this.beingChallengeDTO;
  }

  @Override
  public YKChallengeItemOpenedModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ show() {
    super.show();
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ModelHolder createNewHolder() {
    return new ModelHolder();
  }

  @Override
  public YKChallengeItemOpenedModel_ reset() {
    // Every attribute, including both bind hooks, is cleared before super.reset so the model
    // returns to an unconfigured state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    context = null;
    onDetailClickListener = null;
    onChechClickListener = null;
    beingChallengeDTO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof YKChallengeItemOpenedModel_)) return false;
    // The base comparison runs first; the checks below only add this model's own attributes.
    if (!super.equals(o)) return false;

    YKChallengeItemOpenedModel_ that = (YKChallengeItemOpenedModel_) o;
    // Bind hooks are compared by presence only, matching the 1 or 0 that hashCode adds for them.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (onDetailClickListener != null ? !onDetailClickListener.equals(that.onDetailClickListener) : that.onDetailClickListener != null) {
      return false;
    }
    if (onChechClickListener != null ? !onChechClickListener.equals(that.onChechClickListener) : that.onChechClickListener != null) {
      return false;
    }
    if (beingChallengeDTO != null ? !beingChallengeDTO.equals(that.beingChallengeDTO) : that.beingChallengeDTO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds one field. For example, with a base hash of 7, a bound
    // hook set and no unbound hook, the first two steps give 31*7+1=218 and then 31*218+0=6758.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onDetailClickListener != null ? onDetailClickListener.hashCode() : 0);
    result = 31 * result + (onChechClickListener != null ? onChechClickListener.hashCode() : 0);
    result = 31 * result + (beingChallengeDTO != null ? beingChallengeDTO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bind hooks are left out; the base model's text follows the closing brace.
    return "YKChallengeItemOpenedModel_{"
        + "context=" + context
        + ", onDetailClickListener=" + onDetailClickListener
        + ", onChechClickListener=" + onChechClickListener
        + ", beingChallengeDTO=" + beingChallengeDTO
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout used unless layout(int) sets another one.
    return R.layout.model_yuekang_challenge_item_opened;
  }
}
