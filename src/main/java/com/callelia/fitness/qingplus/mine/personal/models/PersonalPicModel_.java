/*
 * Wraps the picture model with chained setters, bind and unbind callbacks, and value equality over
 * height, URL and notify listener. Each setter calls onMutation before writing, so once the model
 * is in a controller any change is caught, not quietly ignored. addTo records the added state, and
 * the pre-bind and post-bind checks compare against that record. equals and hashCode decide for
 * Epoxy's diffing whether a row must be rebound.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;

/**
 * Generated file. Do not modify! */
public class PersonalPicModel_ extends PersonalPicModel
    implements GeneratedModel<ImageView>, PersonalPicModelBuilder {
  /**
   * Optional callbacks belonging only to this wrapper, compared by presence alone.
   */
  private OnModelBoundListener<PersonalPicModel_, ImageView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PersonalPicModel_, ImageView> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Saves the state that both bind validations later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ImageView object,
      final int position) {
    // Fails if a setter ran between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ImageView object, int position) {
    // Runs after the base bind has set the height, image and click listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that mutates the model fails this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PersonalPicModel_ onBind(
      OnModelBoundListener<PersonalPicModel_, ImageView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ImageView object) {
    // Base unbind runs first, then the optional listener sees the view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PersonalPicModel_ onUnbind(
      OnModelUnboundListener<PersonalPicModel_, ImageView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PersonalPicModel_ height(int height) {
    // Must come before the write, so a change after adding fails with the field still intact.
    onMutation();
    this.height = height;
    return this;
  }

  public int height() {
    return height;
  }

  @Override
  public PersonalPicModel_ url(String url) {
    onMutation();
    this.url = url;
    return this;
  }

  public String url() {
    return url;
  }

  @Override
  public PersonalPicModel_ notifyListener(
      AdapterNotifyListener notifyListener) {
    // The notify listener is part of equality, so setting a new instance marks the model as
    // changed.
    onMutation();
    this.notifyListener = notifyListener;
    return this;
  }

  public AdapterNotifyListener notifyListener() {
    return notifyListener;
  }

  @Override
  public PersonalPicModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PersonalPicModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PersonalPicModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PersonalPicModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PersonalPicModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PersonalPicModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PersonalPicModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PersonalPicModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PersonalPicModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PersonalPicModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PersonalPicModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PersonalPicModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    // Height returns to 0, the int default, and the references return to null, then the base class
    // resets its own state.
    height = 0;
    url = null;
    notifyListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PersonalPicModel_)) return false;
    if (!super.equals(o)) return false;

    PersonalPicModel_ that = (PersonalPicModel_) o;

    // Bind and unbind listeners count only by whether they are set, so fresh lambdas alone do not
    // cause a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (height != that.height) {
      return false;
    }
    // For example, both URLs null is equal, but null against a URL is not.
    if (url != null ? !url.equals(that.url) : that.url != null) {
      return false;
    }
    // Unlike the bind listeners, the notify listener is compared with its own equals, so a new
    // listener instance makes two models differ.
    if (notifyListener != null ? !notifyListener.equals(that.notifyListener) : that.notifyListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add 1 or 0 to match the presence-only check in equals, so equal models always hash
    // the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Height is added as its raw int value.
    result = 31 * result + height;
    result = 31 * result + (url != null ? url.hashCode() : 0);
    result = 31 * result + (notifyListener != null ? notifyListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the data fields but not the callbacks, followed by the base class's text.
    return "PersonalPicModel_{"
        + "height=" + height
        + ", url=" + url
        + ", notifyListener=" + notifyListener
        + "}"
        + super.toString();
  }
}
