/*
 * Adds the Epoxy plumbing to BannerLoopModel for a banner row: chainable setters for the banner
 * click listener and the image URL list, optional bind and unbind callbacks, the default layout,
 * holder creation and value equality. Each setter calls onMutation before it writes and returns
 * this, so calls can be chained. addTo registers the model and records its state, and
 * handlePreBind and handlePostBind check that state around binding. All attributes must therefore
 * be set before the model is added and left alone until binding ends.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.drarebex.senssuncloud.R;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class BannerLoopModel_ extends BannerLoopModel
    implements GeneratedModel<BannerLoopModel.BannerLoopHolder>, BannerLoopModelBuilder {
  /**
   * Kept apart from the attributes so that equals and hashCode count only whether it is set, not
   * which listener it is.
   */
  private OnModelBoundListener<BannerLoopModel_, BannerLoopModel.BannerLoopHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BannerLoopModel_, BannerLoopModel.BannerLoopHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the recorded state is the model as it stands once added; the
    // later checks compare hashCode against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final BannerLoopModel.BannerLoopHolder object, final int position) {
    // Fails if any value counted by hashCode changed after addTo, for example a setter called on a
    // model that is already in the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BannerLoopModel.BannerLoopHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The callback sees the holder after binding, and the check below also catches any attribute
      // the callback itself changes.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BannerLoopModel_ onBind(
      OnModelBoundListener<BannerLoopModel_, BannerLoopModel.BannerLoopHolder> listener) {
    // onMutation comes first, so a change to a model that is already added is reported before the
    // field is written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BannerLoopModel.BannerLoopHolder object) {
    // The parent's unbind runs before the callback, and the callback fires only if one was set.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BannerLoopModel_ onUnbind(
      OnModelUnboundListener<BannerLoopModel_, BannerLoopModel.BannerLoopHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used unless layout(int) supplies another resource.
    return R.layout.model_banner_loop;
  }

  @Override
  public BannerLoopModel_ onBannerListener(OnBannerListener onBannerListener) {
    onMutation();
    this.onBannerListener = onBannerListener;
    return this;
  }

  /**
   * A plain getter: unlike the setter it neither calls onMutation nor returns the model.
   */
  public OnBannerListener onBannerListener() {
    return onBannerListener;
  }

  @Override
  public BannerLoopModel_ imageUrls(List<String> imageUrls) {
    onMutation();
    // The list is assigned as given, so later edits the caller makes to it also change this
    // model's equals and hashCode.
    this.imageUrls = imageUrls;
    return this;
  }

  public List<String> imageUrls() {
    return imageUrls;
  }

  @Override
  public BannerLoopModel_ id(long id) {
    // Each id overload only forwards to the parent and narrows the return type, so a chain can
    // keep using this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public BannerLoopModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BannerLoopModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BannerLoopModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BannerLoopModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public BannerLoopModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BannerLoopModel_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public BannerLoopModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public BannerLoopModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BannerLoopModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BannerLoopModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BannerLoopModel.BannerLoopHolder createNewHolder() {
    return new BannerLoopModel.BannerLoopHolder();
  }

  @Override
  public BannerLoopModel_ reset() {
    // The lifecycle callbacks are cleared along with the attributes, so a reset model no longer
    // fires earlier callbacks.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onBannerListener = null;
    this.imageUrls = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BannerLoopModel_)) return false;
    if (!super.equals(o)) return false;
    BannerLoopModel_ that = (BannerLoopModel_) o;
    // Lifecycle listeners are compared only as null or not null, so swapping one set listener for
    // another leaves the models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // The banner listener and the URL list compare by their own equals; listeners without their
    // own equals compare by identity, so two separate instances make the models unequal.
    if (onBannerListener != null ? !onBannerListener.equals(that.onBannerListener) : that.onBannerListener != null) return false;
    if (imageUrls != null ? !imageUrls.equals(that.imageUrls) : that.imageUrls != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, where each lifecycle listener adds 1 or 0. With a parent hash of 0 and only
    // the bound listener set, the steps give 1, 31, 961 and 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onBannerListener != null ? onBannerListener.hashCode() : 0);
    result = 31 * result + (imageUrls != null ? imageUrls.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the two attributes and leaves out the lifecycle listeners, then appends the parent's
    // text.
    return "BannerLoopModel_{" +
        "onBannerListener=" + onBannerListener +
        ", imageUrls=" + imageUrls +
        "}" + super.toString();
  }
}
