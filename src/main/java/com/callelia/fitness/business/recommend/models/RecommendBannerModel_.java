/*
 * Implements RecommendBannerModel for Epoxy controllers. It adds chained builder setters, optional
 * bind and unbind listeners, and the equality, hashing and debug checks Epoxy uses to diff models.
 * Each setter calls onMutation before writing its field, and handlePreBind and handlePostBind
 * check that the state matches what it was when the model was added. Attributes must therefore be
 * set before addTo and left unchanged afterwards.
 */
package com.callelia.fitness.business.recommend.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.RecommendBannerDto;

import java.util.List;

public class RecommendBannerModel_ extends RecommendBannerModel implements GeneratedModel<RecommendBannerModel.ViewHolder>, RecommendBannerModelBuilder {
  private OnModelBoundListener<RecommendBannerModel_, RecommendBannerModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecommendBannerModel_, RecommendBannerModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the controller's debug validation, which the checks in handlePreBind
    // and handlePostBind depend on.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final RecommendBannerModel.ViewHolder viewHolder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RecommendBannerModel.ViewHolder holder, final int position) {
    // This runs after RecommendBannerModel.bind, and the state check follows the listener call, so
    // a listener that changes attributes also fails the check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecommendBannerModel_ onBind(
      OnModelBoundListener<RecommendBannerModel_, RecommendBannerModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RecommendBannerModel.ViewHolder holder) {
    // super.unbind clears the banner's queued auto-advances before the unbound listener receives
    // the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public RecommendBannerModel_ onUnbind(
      OnModelUnboundListener<RecommendBannerModel_, RecommendBannerModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RecommendBannerModel_ mRecommendBannerDtos(
      List<RecommendBannerDto> mRecommendBannerDtos) {
    // onMutation runs before the write, so a change to a model already in a controller can be
    // rejected before its data changes. The other attribute and listener setters follow the same
    // order.
    onMutation();
    this.mRecommendBannerDtos = mRecommendBannerDtos;
    return this;
  }

  public List<RecommendBannerDto> mRecommendBannerDtos() {
    return mRecommendBannerDtos;
  }

  @Override
  public RecommendBannerModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public RecommendBannerModel_ height(int height) {
    onMutation();
    this.height = height;
    return this;
  }

  public int height() {
    return height;
  }

  @Override
  public RecommendBannerModel_ id(long id) {
    // The id overloads only forward to EpoxyModel and return this, typed as RecommendBannerModel_,
    // so calls can be chained.
    super.id(id);
    return this;
  }

  @Override
  public RecommendBannerModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendBannerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecommendBannerModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendBannerModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RecommendBannerModel_ id(@NonNull CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public RecommendBannerModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecommendBannerModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RecommendBannerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendBannerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendBannerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RecommendBannerModel_ reset() {
    // Sets listeners and attributes to null, null and 0 before the base reset, so a reused
    // instance starts from defaults.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.mRecommendBannerDtos = null;
    this.context = null;
    this.height = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecommendBannerModel_)) return false;
    if (!super.equals(o)) return false;
    RecommendBannerModel_ that = (RecommendBannerModel_) o;
    // Listeners count only by whether they are set. Replacing one listener with another therefore
    // does not make two models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (mRecommendBannerDtos != null ? !mRecommendBannerDtos.equals(that.mRecommendBannerDtos) : that.mRecommendBannerDtos != null) return false;
    // The list is compared with its own equals, so two lists holding equal items in the same order
    // compare equal.
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    if (height != that.height) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field, with each listener counted as 1 or 0, so equal models always
    // hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (mRecommendBannerDtos != null ? mRecommendBannerDtos.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + height;
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text.
    return "RecommendBannerModel_{" +
        "mRecommendBannerDtos=" + mRecommendBannerDtos +
        ", context=" + context +
        ", height=" + height +
        "}" + super.toString();
  }
}
