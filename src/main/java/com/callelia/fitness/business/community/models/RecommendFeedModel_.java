/*
 * Wraps the recommended-note row, which shows one RecommendNoteVO, with what an EpoxyController
 * needs to track it. addTo registers the model and records its state for debug checks, and the
 * bind hooks compare against that state. equals and hashCode cover the item and the presence of
 * each listener so diffing sees changed rows, setters chain by returning this, and reset empties
 * the model for reuse.
 */
package com.callelia.fitness.business.community.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.RecommendNoteVO;

/**
 * Adds change tracking, bind listeners and value equality on top of RecommendFeedModel. Every setter calls onMutation() before it writes.
 */
@SuppressWarnings("unchecked")
public class RecommendFeedModel_ extends RecommendFeedModel implements GeneratedModel<RecommendFeedModel.ViewHolder>, RecommendFeedModelBuilder {
  /**
   * Run from handlePostBind with the model, holder and adapter position when non-null.
   */
  private OnModelBoundListener<RecommendFeedModel_, RecommendFeedModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecommendFeedModel_, RecommendFeedModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public RecommendFeedModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after super.addTo so the recorded state is the one the controller holds.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RecommendFeedModel.ViewHolder object, final int position) {
    // Reports edits made between adding and binding, e.g. item(...) called on a model already
    // passed to addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RecommendFeedModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener runs, so the listener itself must leave the model unchanged.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecommendFeedModel_ onBind(OnModelBoundListener<RecommendFeedModel_, RecommendFeedModel.ViewHolder> listener) {
    // A mutation because the listener's presence is part of equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RecommendFeedModel.ViewHolder object) {
    // The unbind listener fires only after the base unbind has finished.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RecommendFeedModel_ onUnbind(OnModelUnboundListener<RecommendFeedModel_, RecommendFeedModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RecommendFeedModel_ item(RecommendNoteVO item) {
    // The reference is stored as given, so edits made to the RecommendNoteVO afterwards do not
    // pass through onMutation.
    onMutation();
    this.item = item;
    return this;
  }

  public RecommendNoteVO item() {
    return item;
  }

  @Override
  public RecommendFeedModel_ id(long id) {
    // The overloads only narrow the return type; the id logic stays in the base class.
    super.id(id);
    return this;
  }

  @Override
  public RecommendFeedModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendFeedModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecommendFeedModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendFeedModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RecommendFeedModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecommendFeedModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecommendFeedModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RecommendFeedModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendFeedModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendFeedModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RecommendFeedModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    // Nulls the item and both listeners before super.reset clears the base state.
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecommendFeedModel_)) return false;
    if (!super.equals(o)) return false;
    RecommendFeedModel_ that = (RecommendFeedModel_) o;
    // Listeners count by presence alone; replacing one non-null listener with another keeps the
    // models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Item equality is delegated to RecommendNoteVO.equals, with two nulls counting as equal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: with base hash h, no listeners and a null item, the three steps give
    // 31*31*31*h = 29791*h.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only item appears in the text, followed by the base model's own text.
    return "RecommendFeedModel_{" +
        "item=" + item +
        "}" + super.toString();
  }
}
