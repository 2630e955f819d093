/*
 * Concrete model for the add row: it supplies the holder factory and the default layout, adds
 * chainable setters for the click listener and for the bound and unbound callbacks, and takes part
 * in the library's debug checks. Setters call onMutation and addTo records the model's state;
 * handlePreBind and handlePostBind then compare the current hashCode against that record, so
 * equals and hashCode must cover every attribute. Both click overloads write the single
 * onClickListener field that the parent's bind puts on the button.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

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

public class DietRecordTeacherAddModel_ extends DietRecordTeacherAddModel
    implements GeneratedModel<DietRecordTeacherAddModel.ModelPlaceHolder>, DietRecordTeacherAddModelBuilder {
  /**
   * Only whether this is set affects equals and hashCode.
   */
  private OnModelBoundListener<DietRecordTeacherAddModel_, DietRecordTeacherAddModel.ModelPlaceHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DietRecordTeacherAddModel_, DietRecordTeacherAddModel.ModelPlaceHolder> onModelUnboundListener_epoxyGeneratedModel;

  public DietRecordTeacherAddModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the hash at registration; a later mismatch makes the bind checks report their
    // messages.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DietRecordTeacherAddModel.ModelPlaceHolder object, final int position) {
    // Fails if any setter ran between addTo and this bind, for example a late onClickListener
    // call.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DietRecordTeacherAddModel.ModelPlaceHolder object,
      int position) {
    // The callback sees the button with its click listener already attached; the check after it
    // fails if the callback changed this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DietRecordTeacherAddModel_ onBind(
      OnModelBoundListener<DietRecordTeacherAddModel_, DietRecordTeacherAddModel.ModelPlaceHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DietRecordTeacherAddModel.ModelPlaceHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DietRecordTeacherAddModel_ onUnbind(
      OnModelUnboundListener<DietRecordTeacherAddModel_, DietRecordTeacherAddModel.ModelPlaceHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ onClickListener(
      OnModelClickListener<DietRecordTeacherAddModel_, DietRecordTeacherAddModel.ModelPlaceHolder> listener) {
    onMutation();
    // A null model-aware listener clears the field instead of wrapping null, so the next bind
    // removes the click listener from the button.
    if (listener == null) {
      this.onClickListener = null;
    } else {
      // The wrapper turns a view click into a call that receives this model and its holder; each
      // call makes a new wrapper, and equals below compares wrapper objects.
      this.onClickListener = new WrappedEpoxyModelClickListener<DietRecordTeacherAddModel_, DietRecordTeacherAddModel.ModelPlaceHolder>(listener);
    }
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    // Replaces whatever either overload stored before.
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  protected ModelPlaceHolder createNewHolder() {
    // Each call makes a new holder; its button field stays null until the holder is bound to an
    // inflated view.
    return new ModelPlaceHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Same layout as the class annotation; it is used when layout() was not called.
    return R.layout.model_diet_record_teacher_add;
  }

  @Override
  public DietRecordTeacherAddModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    // onClickListener is declared in the parent, so it is cleared here before super.reset.
    onClickListener = null;
    super.reset();
    return this;
  }
  
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DietRecordTeacherAddModel_)) return false;
    if (!super.equals(o)) return false;

    DietRecordTeacherAddModel_ that = (DietRecordTeacherAddModel_) o;

    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Unlike the callbacks, the click listener is compared with equals; a listener object that
    // does not override equals makes two otherwise identical models unequal, so the row counts as
    // changed.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Uses the listener's own hashCode, which agrees with the equals check above.
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DietRecordTeacherAddModel_{" +
        "onClickListener=" + onClickListener +
        "}" + super.toString();
  }

  @Override
  public DietRecordTeacherAddModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ id(@NonNull CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ id(@NonNull CharSequence id1, @NonNull CharSequence... ids) {
    super.id(id1, ids);
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ id(@NonNull CharSequence id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ hide() {
    super.hide();
    return this;
  }
}
