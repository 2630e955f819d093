/*
 * Epoxy-generated concrete subclass of ReplyCommentModel. Its setters call onMutation, store the
 * attribute and return this for chaining. Equals and hashCode over those attributes tell Epoxy
 * whether a row changed between builds. Around each bind it checks that the model's state has not
 * changed since it was added to the controller, and it forwards bind and unbind to optional
 * listeners. Reset clears every attribute to its default so the instance can be reused.
 */
package com.callelia.fitness.business.community.models;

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
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.feed.vo.CommentVO;

public class ReplyCommentModel_ extends ReplyCommentModel implements GeneratedModel<ReplyCommentModel.ReplyCommentHolder>, ReplyCommentModelBuilder {
  /**
   * Optional callbacks; only whether they are null counts in equals and hashCode.
   */
  private OnModelBoundListener<ReplyCommentModel_, ReplyCommentModel.ReplyCommentHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ReplyCommentModel_, ReplyCommentModel.ReplyCommentHolder> onModelUnboundListener_epoxyGeneratedModel;

  public ReplyCommentModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the normal add, debug validation is set up so that later changes to the model can be
    // caught.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final ReplyCommentModel.ReplyCommentHolder object, final int position) {
    // Throws with this message if the model changed after being added, checked before the holder
    // is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ReplyCommentModel.ReplyCommentHolder object, int position) {
    // The bound listener runs after ReplyCommentModel.bind, and the check that follows catches
    // changes made during bind, including changes made by this listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ReplyCommentModel_ onBind(
      OnModelBoundListener<ReplyCommentModel_, ReplyCommentModel.ReplyCommentHolder> listener) {
    // onMutation runs before the field changes so that Epoxy can reject edits to a model that has
    // already been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ReplyCommentModel.ReplyCommentHolder object) {
    // The base unbind runs before the callback.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ReplyCommentModel_ onUnbind(
      OnModelUnboundListener<ReplyCommentModel_, ReplyCommentModel.ReplyCommentHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each attribute setter follows the same pattern: onMutation, store, return this. Each getter
   * below simply returns its field.
   */
  public ReplyCommentModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  public ReplyCommentModel_ praiseType(int praiseType) {
    onMutation();
    this.praiseType = praiseType;
    return this;
  }

  public int praiseType() {
    return this.praiseType;
  }

  public ReplyCommentModel_ marginLeft(int marginLeft) {
    onMutation();
    this.marginLeft = marginLeft;
    return this;
  }

  public int marginLeft() {
    return this.marginLeft;
  }

  public ReplyCommentModel_ item(CommentVO item) {
    onMutation();
    this.item = item;
    return this;
  }

  public CommentVO item() {
    return this.item;
  }

  public ReplyCommentModel_ listener(AdapterNotifyListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public AdapterNotifyListener listener() {
    return this.listener;
  }

  /**
   * The id, layout, span and show/hide overrides only narrow the return type to
   * ReplyCommentModel_, so chained calls keep the concrete type.
   */
  @Override
  public ReplyCommentModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReplyCommentModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ReplyCommentModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ReplyCommentModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ReplyCommentModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ReplyCommentModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ReplyCommentModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ReplyCommentModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ReplyCommentModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ReplyCommentModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ReplyCommentModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ReplyCommentModel.ReplyCommentHolder createNewHolder() {
    // Each new row view gets a fresh, empty holder.
    return new ReplyCommentModel.ReplyCommentHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This is the same layout as the one named in @EpoxyModelClass.
    return R.layout.model_reply_model;
  }

  @Override
  public ReplyCommentModel_ reset() {
    // Sets every attribute and callback back to 0 or null before the base reset runs.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.praiseType = 0;
    this.marginLeft = 0;
    this.item = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ReplyCommentModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReplyCommentModel_ that = (ReplyCommentModel_) o;
    // Two models count as equal here when both have a listener or both have none. Context and item
    // use their own equals.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (praiseType != that.praiseType) {
      return false;
    }
    if (marginLeft != that.marginLeft) {
      return false;
    }
    // Item is compared with CommentVO.equals, so a new but equal CommentVO does not make the row
    // differ.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each attribute is folded into a 31-based running hash, and the listeners
    // only as 0 or 1. For example, two models that match in everything except that only one has a
    // listener differ by exactly 1 after the last step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + praiseType;
    result = 31 * result + marginLeft;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (listener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // The listener is printed with its own toString; the bind and unbind callbacks are left out.
    return "ReplyCommentModel_{" +
        "context=" + context +
        ", praiseType=" + praiseType +
        ", marginLeft=" + marginLeft +
        ", item=" + item +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
