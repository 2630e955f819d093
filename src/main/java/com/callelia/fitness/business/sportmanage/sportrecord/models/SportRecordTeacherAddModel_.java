/*
 * Adapts the teacher-add row to Epoxy's model API. It adds a click listener setter and bind and
 * unbind callbacks on top of the abstract model. Setters call onMutation before writing. addTo
 * records the model for debug validation, which the pre-bind and post-bind hooks then use to
 * detect changes made after adding or during binding. equals and hashCode cover the click listener
 * but only whether the callbacks exist.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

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

public class SportRecordTeacherAddModel_ extends SportRecordTeacherAddModel
    implements GeneratedModel<SportRecordTeacherAddModel.ModelPlaceHolder>,
        SportRecordTeacherAddModelBuilder {
  /**
   * Invoked from handlePostBind, and equality sees only whether it is null.
   */
  private OnModelBoundListener<SportRecordTeacherAddModel_, SportRecordTeacherAddModel.ModelPlaceHolder>
      onModelBoundListener_epoxyGeneratedModel;

  /**
   * Invoked from unbind after the parent's unbind work.
   */
  private OnModelUnboundListener<SportRecordTeacherAddModel_, SportRecordTeacherAddModel.ModelPlaceHolder>
      onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is added first and then recorded for the debug checks. The
    // validateStateHasNotChangedSinceAdded calls below need that record.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final SportRecordTeacherAddModel.ModelPlaceHolder holder, final int position) {
    // Runs before binding, so a setter called after addTo is reported here rather than silently
    // showing old state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final SportRecordTeacherAddModel.ModelPlaceHolder holder,
      int position) {
    // The listener runs before the check, so a listener that mutates the model fails the
    // during-bind check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SportRecordTeacherAddModel_ onBind(
      OnModelBoundListener<SportRecordTeacherAddModel_, SportRecordTeacherAddModel.ModelPlaceHolder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation precedes each write, so Epoxy can report a change made once the model is already
    // in a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(SportRecordTeacherAddModel.ModelPlaceHolder holder) {
    // The parent's unbind runs before the unbind callback is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public SportRecordTeacherAddModel_ onUnbind(
      OnModelUnboundListener<SportRecordTeacherAddModel_, SportRecordTeacherAddModel.ModelPlaceHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public SportRecordTeacherAddModel_ onClickListener(
      OnModelClickListener<SportRecordTeacherAddModel_, SportRecordTeacherAddModel.ModelPlaceHolder> onClickListener) {
    onMutation();
    // Null clears the listener instead of being wrapped. A non-null model-aware listener is
    // wrapped into a View.OnClickListener and shares the field with the plain overload.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public SportRecordTeacherAddModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  /**
   * The id, layout, span and visibility overrides delegate to EpoxyModel and only narrow the
   * return type so chained calls keep this class.
   */
  @Override
  public SportRecordTeacherAddModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SportRecordTeacherAddModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportRecordTeacherAddModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SportRecordTeacherAddModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportRecordTeacherAddModel_ id(@NonNull CharSequence key1,
      @NonNull CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public SportRecordTeacherAddModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Same layout named on SportRecordTeacherAddModel, used unless layout(...) overrides it.
    return R.layout.model_sport_record_teacher_add;
  }

  @Override
  public SportRecordTeacherAddModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SportRecordTeacherAddModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SportRecordTeacherAddModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportRecordTeacherAddModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportRecordTeacherAddModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SportRecordTeacherAddModel.ModelPlaceHolder createNewHolder() {
    // Each call returns a new, empty holder for a newly created view.
    return new SportRecordTeacherAddModel.ModelPlaceHolder();
  }

  @Override
  public SportRecordTeacherAddModel_ reset() {
    // Both callbacks and the listener are cleared before super.reset, so a reused instance carries
    // nothing over.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;

    if (!(o instanceof SportRecordTeacherAddModel_)) return false;
    if (!super.equals(o)) return false;

    SportRecordTeacherAddModel_ that = (SportRecordTeacherAddModel_) o;
    // Only the presence of the bind callbacks is compared, so different listener instances do not
    // make otherwise equal models differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The click listener is compared with its own equals, and null equals only null.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Callbacks add 1 when set and 0 when not. Example: super.hashCode() 0, only a bound listener
    // set, no click listener gives 1, then 31, then 961.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bind callbacks are omitted, and the parent's description follows the closing brace.
    return "SportRecordTeacherAddModel_{" +
        "onClickListener=" + onClickListener +
        "}" + super.toString();
  }
}
