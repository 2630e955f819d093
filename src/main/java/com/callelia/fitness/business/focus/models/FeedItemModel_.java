/*
 * Epoxy's generated subclass of FeedItemModel, implementing FeedItemModelBuilder so a controller
 * can set modelFrom, item and isHideComment fluently. Every setter calls onMutation first, so
 * Epoxy can reject changes made after the model was added to a controller, and the pre-bind and
 * post-bind hooks check again that the state stayed unchanged. Optional bound and unbound
 * listeners run around FeedItemModel's own bind and unbind. equals and hashCode take in every
 * attribute, so Epoxy's diffing can tell whether a row needs rebinding.
 */
package com.callelia.fitness.business.focus.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.personal.vo.NoteVO;

/**
 * Generated file. Do not alter manually.
 */
public class FeedItemModel_ extends FeedItemModel
    implements GeneratedModel<FeedItemModel.FeedItemHolder>, FeedItemModelBuilder {
  /**
   * Called after each bind with this model, the holder and the position; null means no callback.
   */
  private OnModelBoundListener<FeedItemModel_, FeedItemModel.FeedItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FeedItemModel_, FeedItemModel.FeedItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Debug validation runs after the base class adds the model, recording the state that
    // handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FeedItemModel.FeedItemHolder object, final int position) {
    // Throws if any attribute changed between addTo and binding, e.g. an item(...) call made after
    // the controller built its models.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FeedItemModel.FeedItemHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that mutates the model triggers
      // the validation error.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FeedItemModel_ onBind(
      OnModelBoundListener<FeedItemModel_, FeedItemModel.FeedItemHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FeedItemModel.FeedItemHolder object) {
    // The base unbind runs first, so the listener sees the holder after FeedItemModel has released
    // it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FeedItemModel_ onUnbind(
      OnModelUnboundListener<FeedItemModel_, FeedItemModel.FeedItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FeedItemModel_ modelFrom(int modelFrom) {
    onMutation();
    this.modelFrom = modelFrom;
    return this;
  }

  /**
   * Unlike the setter, this getter does not call onMutation, so reading is allowed after the model
   * is added.
   */
  public int modelFrom() {
    return modelFrom;
  }

  @Override
  public FeedItemModel_ item(NoteVO item) {
    onMutation();
    this.item = item;
    return this;
  }

  public NoteVO item() {
    return item;
  }

  @Override
  public FeedItemModel_ isHideComment(boolean isHideComment) {
    onMutation();
    this.isHideComment = isHideComment;
    return this;
  }

  public boolean isHideComment() {
    return isHideComment;
  }

  /**
   * The id, layout, spanSizeOverride and show/hide overloads forward to EpoxyModel and only narrow
   * the return type, so chaining keeps the builder type.
   */
  @Override
  public FeedItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FeedItemModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FeedItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FeedItemModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FeedItemModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FeedItemModel_ id(@NonNull CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FeedItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FeedItemModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public FeedItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FeedItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FeedItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FeedItemModel_ reset() {
    // Returns all generated attributes to their Java defaults (0, null, false) and clears both
    // listeners before the base reset, so a reused instance carries nothing over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.modelFrom = 0;
    this.item = null;
    this.isHideComment = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FeedItemModel_)) return false;
    if (!super.equals(o)) return false;
    FeedItemModel_ that = (FeedItemModel_) o;
    // Listeners are compared only by whether they are set, not by identity, so two models with
    // different listener objects can still be equal and skip a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (modelFrom != that.modelFrom) {
      return false;
    }
    // item equality defers to NoteVO.equals; two nulls count as equal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (isHideComment != that.isHideComment) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: a listener adds only 1 or 0 for being present, which keeps hashCode
    // consistent with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + modelFrom;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (isHideComment ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text.
    return "FeedItemModel_{" +
        "modelFrom=" + modelFrom +
        ", item=" + item +
        ", isHideComment=" + isHideComment +
        "}" + super.toString();
  }
}
