/*
 * Extends the parent model with chainable Epoxy setters for a context, a ScaleRecord and a
 * long-click listener, and inflates view_day_scale_record through a fresh EpoxyHolder. Each setter
 * calls onMutation before writing, so Epoxy can reject edits made after the model was added to a
 * controller. addTo records the model for debug checks, and handlePreBind and handlePostBind
 * compare the model against that record around binding. The bound and unbound callbacks run after
 * the parent's own bind and unbind work, and equals and hashCode cover the same fields so the
 * checks and diffing agree.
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
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.senssuncloud.R;

public class HealthScaleDayRecordModel_ extends HealthScaleDayRecordModel implements GeneratedModel<HealthScaleDayRecordModel.EpoxyHolder>, HealthScaleDayRecordModelBuilder {
  /**
   * Used only for the callback after binding. equals and hashCode test whether it is set, not
   * which listener it is, so passing a new lambda on every build does not count as a change.
   */
  private OnModelBoundListener<HealthScaleDayRecordModel_, HealthScaleDayRecordModel.EpoxyHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Compared by presence alone, like the bound listener. It is invoked after super.unbind has run.
   */
  private OnModelUnboundListener<HealthScaleDayRecordModel_, HealthScaleDayRecordModel.EpoxyHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first. The debug validation then records its current state, which
    // the pre-bind and post-bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HealthScaleDayRecordModel.EpoxyHolder object,
      final int position) {
    // Runs before the view is bound, so an edit made between addTo and binding is reported with
    // this message and the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HealthScaleDayRecordModel.EpoxyHolder object, int position) {
    // The listener sees the holder after the parent has bound it. The check after it also catches
    // changes made to the model by the listener itself.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HealthScaleDayRecordModel_ onBind(
      OnModelBoundListener<HealthScaleDayRecordModel_, HealthScaleDayRecordModel.EpoxyHolder> listener) {
    // Must come before the write, so a model that is already locked is rejected before its state
    // changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HealthScaleDayRecordModel.EpoxyHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HealthScaleDayRecordModel_ onUnbind(
      OnModelUnboundListener<HealthScaleDayRecordModel_, HealthScaleDayRecordModel.EpoxyHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HealthScaleDayRecordModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public HealthScaleDayRecordModel_ onDeleteClickListener(
      OnModelLongClickListener<HealthScaleDayRecordModel_, HealthScaleDayRecordModel.EpoxyHolder> listener) {
    onMutation();
    // Null clears the field instead of wrapping null, so equals and hashCode treat the model as
    // having no long-click handler.
    if (listener == null) {
      this.onDeleteClickListener = null;
    } else {
      // The wrapper adapts the model-aware listener to a plain View.OnLongClickListener. It is
      // stored in the same inherited field as the other overload, so whichever of the two is
      // called last wins.
      this.onDeleteClickListener = new WrappedEpoxyModelClickListener<HealthScaleDayRecordModel_, HealthScaleDayRecordModel.EpoxyHolder>(listener);
    }
    return this;
  }

  @Override
  public HealthScaleDayRecordModel_ onDeleteClickListener(View.OnLongClickListener onDeleteClickListener) {
    onMutation();
    this.onDeleteClickListener = onDeleteClickListener;
    return this;
  }

  public View.OnLongClickListener onDeleteClickListener() {
    return onDeleteClickListener;
  }

  @Override
  public HealthScaleDayRecordModel_ scaleRecord(ScaleRecord scaleRecord) {
    onMutation();
    this.scaleRecord = scaleRecord;
    return this;
  }

  public ScaleRecord scaleRecord() {
    return scaleRecord;
  }

  @Override
  public HealthScaleDayRecordModel_ id(long id) {
    // Each id overload forwards to the parent and only narrows the return type, so chaining stays
    // on this class.
    super.id(id);
    return this;
  }

  @Override
  public HealthScaleDayRecordModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HealthScaleDayRecordModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HealthScaleDayRecordModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HealthScaleDayRecordModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public HealthScaleDayRecordModel_ id(@NonNull CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  @Override
  public HealthScaleDayRecordModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HealthScaleDayRecordModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HealthScaleDayRecordModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HealthScaleDayRecordModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HealthScaleDayRecordModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EpoxyHolder createNewHolder() {
    return new EpoxyHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used only when no layout call supplies a different resource.
    return R.layout.view_day_scale_record;
  }

  @Override
  public HealthScaleDayRecordModel_ reset() {
    // Clears both fields of this class and every parent field settable here before the parent
    // resets its own state. A reused instance therefore starts with no record, context or
    // listeners.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    onDeleteClickListener = null;
    scaleRecord = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HealthScaleDayRecordModel_)) {
      return false;
    }
    // Fields kept by the parent are compared there first. Only the fields this class adds are
    // checked below.
    if (!super.equals(o)) {
      return false;
    }
    HealthScaleDayRecordModel_ that = (HealthScaleDayRecordModel_) o;
    // A model with a bound listener never equals one without, whatever the two listeners are.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (onDeleteClickListener != null ? !onDeleteClickListener.equals(that.onDeleteClickListener) : that.onDeleteClickListener != null) {
      return false;
    }
    // A replacement record counts as unchanged only when ScaleRecord.equals says so, so that
    // method decides whether a rebind follows.
    if (scaleRecord != null ? !scaleRecord.equals(that.scaleRecord) : that.scaleRecord != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 for presence, matching equals. Four more multiply steps follow, so setting the
    // bound listener adds 31^4 = 923521 to the result, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onDeleteClickListener != null ? onDeleteClickListener.hashCode() : 0);
    result = 31 * result + (scaleRecord != null ? scaleRecord.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The onBind and onUnbind listeners are left out, and the parent's string is appended after
    // the closing brace.
    return "HealthScaleDayRecordModel_{" +
        "context=" + context +
        ", onDeleteClickListener=" + onDeleteClickListener +
        ", scaleRecord=" + scaleRecord +
        "}" + super.toString();
  }
}
