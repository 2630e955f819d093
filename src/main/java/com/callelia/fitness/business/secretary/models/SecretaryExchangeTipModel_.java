/*
 * Concrete list model for the exchange-tip item: it keeps a title, an info holder and optional
 * bind and unbind listeners on top of SecretaryExchangeTipModel. Every setter calls onMutation
 * before writing, so that changes made after the model has been added to an EpoxyController can be
 * caught. The bind hooks check that state is unchanged before and after binding. equals and
 * hashCode cover every attribute, so the controller can tell changed items from unchanged ones
 * when it diffs.
 */
package com.callelia.fitness.business.secretary.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.secretary.dto.SecretaryInfoDto;

public class SecretaryExchangeTipModel_ extends SecretaryExchangeTipModel
    implements GeneratedModel<SecretaryExchangeTipModel.ViewHolder>,
    SecretaryExchangeTipModelBuilder {
  /**
   * Optional callback run after each bind; null means nothing is called.
   */
  private OnModelBoundListener<SecretaryExchangeTipModel_, SecretaryExchangeTipModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional callback run after each unbind; null means nothing is called.
   */
  private OnModelUnboundListener<SecretaryExchangeTipModel_, SecretaryExchangeTipModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public SecretaryExchangeTipModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the debug check sees the model as it was when added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SecretaryExchangeTipModel.ViewHolder object, final int position) {
    // Runs before binding, so changes made between adding and binding are reported with this
    // message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SecretaryExchangeTipModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs before the post-bind check, so a listener that changes the model during binding is
      // also caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SecretaryExchangeTipModel_ onBind(
      OnModelBoundListener<SecretaryExchangeTipModel_, SecretaryExchangeTipModel.ViewHolder> listener) {
    // The listener counts as model state, so setting it goes through the same change check as the
    // other attributes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SecretaryExchangeTipModel.ViewHolder object) {
    // Super runs first, so the listener sees the holder after the base unbind work is done.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SecretaryExchangeTipModel_ onUnbind(
      OnModelUnboundListener<SecretaryExchangeTipModel_, SecretaryExchangeTipModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public SecretaryExchangeTipModel_ secretaryInfoDto(SecretaryInfoDto secretaryInfoDto) {
    onMutation();
    this.secretaryInfoDto = secretaryInfoDto;
    return this;
  }

  public SecretaryInfoDto secretaryInfoDto() {
    return secretaryInfoDto;
  }

  /**
   * Each id overload delegates to EpoxyModel and only narrows the return type, so chained calls
   * keep this class's setters.
   */
  @Override
  public SecretaryExchangeTipModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ id(@NonNull CharSequence key,
      @NonNull CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ id(@NonNull CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show and hide also just delegate, keeping chaining on the concrete type.
   */
  @Override
  public SecretaryExchangeTipModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ reset() {
    // Clears every attribute this class adds before the base reset, so a reused model starts with
    // no title, info holder or listeners.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    title = null;
    secretaryInfoDto = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SecretaryExchangeTipModel_)) return false;
    if (!super.equals(o)) return false;
    SecretaryExchangeTipModel_ that = (SecretaryExchangeTipModel_) o;
    // Listeners are compared only by whether they are present, not by identity, so replacing one
    // non-null listener with another leaves the models equal and causes no rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (secretaryInfoDto != null ? !secretaryInfoDto.equals(that.secretaryInfoDto) : that.secretaryInfoDto != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: a present listener adds 1 and an absent one adds 0, keeping the hash
    // consistent with the presence-only check.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (secretaryInfoDto != null ? secretaryInfoDto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; only the two data attributes are printed, followed by the base
    // model's text.
    return "SecretaryExchangeTipModel_{" +
        "title=" + title +
        ", secretaryInfoDto=" + secretaryInfoDto +
        "}" + super.toString();
  }
}
