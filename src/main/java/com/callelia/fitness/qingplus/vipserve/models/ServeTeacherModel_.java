/*
 * Concrete Epoxy model for the teacher row, adding chained setters, bind and unbind callbacks,
 * holder creation and equality to ServeTeacherModel. Each setter calls onMutation before writing,
 * and addTo records the model's state so handlePreBind and handlePostBind throw if it changes
 * after being added or while binding. The bound and unbound listeners run after the model's own
 * bind and unbind. equals and hashCode cover the context and click listener but only whether each
 * lifecycle listener is set, and Epoxy compares models this way to decide which rows to rebind.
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

public class ServeTeacherModel_ extends ServeTeacherModel implements GeneratedModel<ServeTeacherModel.ModelHolder>, ServeTeacherModelBuilder {
  private OnModelBoundListener<ServeTeacherModel_, ServeTeacherModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ServeTeacherModel_, ServeTeacherModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public ServeTeacherModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, which the validate calls in the bind hooks compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ServeTeacherModel.ModelHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
        , position);
  }

  @Override
  public void handlePostBind(final ServeTeacherModel.ModelHolder object, int position) {
    // The listener runs before the check below, so a listener that changes this model makes the
    // check fail with the during-bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ServeTeacherModel_ onBind(
      OnModelBoundListener<ServeTeacherModel_, ServeTeacherModel.ModelHolder> listener) {
    // onMutation comes before every write so Epoxy can reject changes to a model that is already
    // added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ServeTeacherModel.ModelHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ServeTeacherModel_ onUnbind(
      OnModelUnboundListener<ServeTeacherModel_, ServeTeacherModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ServeTeacherModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public ServeTeacherModel_ onClickListener(
      OnModelClickListener<ServeTeacherModel_, ServeTeacherModel.ModelHolder> onClickListener) {
    onMutation();
    // A null listener clears the field instead of wrapping null; a non-null one is wrapped into a
    // View.OnClickListener that passes the model, holder, view and position, and since both
    // overloads write the same field the last call wins.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public ServeTeacherModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overrides only delegate to EpoxyModel and
   * narrow the return type so calls chain.
   */
  @Override
  public ServeTeacherModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ServeTeacherModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ServeTeacherModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ServeTeacherModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ServeTeacherModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ServeTeacherModel_ id(@NonNull CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public ServeTeacherModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ServeTeacherModel_ spanSizeOverride(@Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ServeTeacherModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ServeTeacherModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ServeTeacherModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ServeTeacherModel.ModelHolder createNewHolder() {
    // Supplies an empty holder that EpoxyModelWithHolder then fills from the inflated view.
    return new ServeTeacherModel.ModelHolder();
  }

  @Override
  public ServeTeacherModel_ reset() {
    // Clears the generated fields before the base reset, so a reused model keeps no attribute or
    // listener from its earlier use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ServeTeacherModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ServeTeacherModel_ that = (ServeTeacherModel_) o;
    // Listeners are compared only by presence: two models whose bound listeners are different
    // lambdas, both non-null, still count as equal, so a new lambda on each build causes no
    // rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    // The click listener is compared with equals, so a fresh lambda on every build makes two
    // otherwise equal models differ and the row is bound again.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each lifecycle listener adds 1 when set and 0 when null, so equal models
    // always hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the lifecycle listeners and appends the base model's text.
    return "ServeTeacherModel_{" +
        "context=" + context +
        ", onClickListener=" + onClickListener +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Matches the layout in the EpoxyModelClass annotation and is used when layout() is not
    // called.
    return R.layout.model_serve_teacher;
  }
}
