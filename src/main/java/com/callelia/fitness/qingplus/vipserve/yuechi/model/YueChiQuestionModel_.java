/*
 * Builds an Epoxy list row for one diagnostic question. Each setter runs a mutation check, stores
 * its value in a field of the parent model and returns this so calls can chain. The bind hooks run
 * the optional listeners and check that nothing changed after the model was added to a controller,
 * so every value must be set before addTo. equals and hashCode compare context and the question
 * DTO by value but listeners only by whether they are set, so a new listener instance alone does
 * not make the row look changed.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.model;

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
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagQuestionDTO;

public class YueChiQuestionModel_ extends YueChiQuestionModel
    implements GeneratedModel<YueChiQuestionModel.ModelHolder>, YueChiQuestionModelBuilder {
  /**
   * Optional callback run after each bind; null means none. It counts only as set or unset in
   * equals and hashCode.
   */
  private OnModelBoundListener<YueChiQuestionModel_, YueChiQuestionModel.ModelHolder> onModelBoundListener;
  private OnModelUnboundListener<YueChiQuestionModel_, YueChiQuestionModel.ModelHolder> onModelUnboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent has added the model, so the debug check records the state as it is
    // once added; setter calls after this point fail the checks in the bind hooks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final YueChiQuestionModel.ModelHolder object, final int position) {
    // Fails the bind if the model was altered between addTo and now; position is used only in the
    // error report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final YueChiQuestionModel.ModelHolder object, int position) {
    // The listener runs before the second check, so a listener that changes this model during bind
    // is caught here.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public YueChiQuestionModel_ onBind(
      OnModelBoundListener<YueChiQuestionModel_, YueChiQuestionModel.ModelHolder> listener) {
    // onMutation comes before the assignment so a model that may no longer change is rejected
    // before its state is touched.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(YueChiQuestionModel.ModelHolder holder) {
    // The unbound listener is called only after the parent's unbind has finished with the holder.
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public YueChiQuestionModel_ onUnbind(
      OnModelUnboundListener<YueChiQuestionModel_, YueChiQuestionModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public YueChiQuestionModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public YueChiQuestionModel_ diagQuestionDTO(DiagQuestionDTO diagQuestionDTO) {
    onMutation();
    this.diagQuestionDTO = diagQuestionDTO;
    return this;
  }

  public DiagQuestionDTO diagQuestionDTO() {
    return this.diagQuestionDTO;
  }

  @Override
  public YueChiQuestionModel_ clickListener(
      OnModelClickListener<YueChiQuestionModel_, YueChiQuestionModel.ModelHolder> clickListener) {
    onMutation();
    // A model-aware listener is wrapped so it can be stored in the plain View.OnClickListener
    // field; null clears whatever listener of either kind was set before.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public YueChiQuestionModel_ clickListener(android.view.View.OnClickListener clickListener) {
    onMutation();
    // Stored as given, without wrapping; null clears it.
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  public YueChiQuestionModel_ id(long id) {
    // Each id, layout, span and visibility overload defers to EpoxyModel and only narrows the
    // return type, so chained calls keep access to this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public YueChiQuestionModel_ id(@NonNull Number... numbers) {
    super.id(numbers);
    return this;
  }

  @Override
  public YueChiQuestionModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public YueChiQuestionModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public YueChiQuestionModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public YueChiQuestionModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public YueChiQuestionModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public YueChiQuestionModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public YueChiQuestionModel_ show() {
    super.show();
    return this;
  }

  @Override
  public YueChiQuestionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public YueChiQuestionModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected YueChiQuestionModel.ModelHolder createNewHolder() {
    return new YueChiQuestionModel.ModelHolder();
  }

  @Override
  public YueChiQuestionModel_ reset() {
    // Clears every field this class sets before the parent resets its own state, so the model can
    // be filled again from scratch.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    context = null;
    diagQuestionDTO = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof YueChiQuestionModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    YueChiQuestionModel_ that = (YueChiQuestionModel_) o;
    // Listeners are compared only by being null or not, so two models that differ only in listener
    // instance count as equal and do not force a rebind.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    // context and diagQuestionDTO use their own equals, so a type without value equality falls
    // back to identity here.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (diagQuestionDTO != null ? !diagQuestionDTO.equals(that.diagQuestionDTO) : that.diagQuestionDTO != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, not its own hash. With only a click listener set,
    // the last step is 31 times the running result plus 1.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (diagQuestionDTO != null ? diagQuestionDTO.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are left out; the parent's string follows the closing brace.
    return "YueChiQuestionModel_{" +
        "context=" + context +
        ", diagQuestionDTO=" + diagQuestionDTO +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used when no layout was given through layout(int).
    return R.layout.model_yuechi_question;
  }
}
