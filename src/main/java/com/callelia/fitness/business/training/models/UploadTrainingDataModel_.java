/*
 * Adds Epoxy's generated behaviour to UploadTrainingDataModel: chained setters, optional bind and
 * unbind callbacks, and debug checks that a model is not changed after it is added. Each setter
 * calls onMutation first, the add path records the model's state, and the pre-bind and post-bind
 * hooks compare against that record. Equality and hashing look only at whether each listener is
 * set, not at which listener it is.
 */
package com.callelia.fitness.business.training.models;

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
import com.callelia.fitness.business.training.view.UploadTrainingDataView;

/**
 * Epoxy model with builder setters, bind and unbind listener hooks, and checks that the model is
 * not changed once added.
 */
public class UploadTrainingDataModel_ extends UploadTrainingDataModel implements GeneratedModel<UploadTrainingDataView>, UploadTrainingDataModelBuilder {
  /**
   * Null unless onBind is called; reset clears it.
   */
  private OnModelBoundListener<UploadTrainingDataModel_, UploadTrainingDataView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<UploadTrainingDataModel_, UploadTrainingDataView> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that later checks compare against; it follows the base add so the model is
    // registered first.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final UploadTrainingDataView object, final int position) {
    // Fails when the model's state differs from what was recorded at addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final UploadTrainingDataView object, int position) {
    // The bound callback runs before the second check, so a callback that mutates this model trips
    // it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public UploadTrainingDataModel_ onBind(
      OnModelBoundListener<UploadTrainingDataModel_, UploadTrainingDataView> listener) {
    // onMutation rejects changes to a model already added to a controller, which keeps the
    // recorded state valid.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UploadTrainingDataView object) {
    // The unbound callback fires after the base unbind, and only when one was set.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public UploadTrainingDataModel_ onUnbind(
      OnModelUnboundListener<UploadTrainingDataModel_, UploadTrainingDataView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UploadTrainingDataModel_ listener(AdapterNotifyListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * A plain getter with no mutation check, unlike the setter of the same name above.
   */
  public AdapterNotifyListener listener() {
    return listener;
  }

  @Override
  public UploadTrainingDataModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UploadTrainingDataModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UploadTrainingDataModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UploadTrainingDataModel_ id(@NonNull CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public UploadTrainingDataModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public UploadTrainingDataModel_ id(@NonNull CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public UploadTrainingDataModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public UploadTrainingDataModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public UploadTrainingDataModel_ show() {
    super.show();
    return this;
  }

  @Override
  public UploadTrainingDataModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UploadTrainingDataModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public UploadTrainingDataModel_ reset() {
    // Clears both callbacks and the inherited listener before the base reset, leaving the model as
    // if newly made.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UploadTrainingDataModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UploadTrainingDataModel_ that = (UploadTrainingDataModel_) o;
    // Only null-ness is compared: two models that each hold a different non-null listener count as
    // equal, so replacing one listener with another does not make Epoxy see a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each tracked field adds 1 when set and 0 when not, matching equals. Example: with the bound
    // callback set, the unbound callback unset and listener set, the result is
    // ((h*31+1)*31+0)*31+1, where h is the base hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener's own toString is printed before the base model's description.
    return "UploadTrainingDataModel_{"
        + "listener=" + listener
        + "}"
        + super.toString();
  }
}
