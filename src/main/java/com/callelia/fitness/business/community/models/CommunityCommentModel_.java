/*
 * Wraps the comment model for use in an Epoxy list. Its fluent setters store the context, praise
 * type, comment item and notify listener, and each first calls onMutation so the base model can
 * flag changes made after the model joined a controller. When the controller adds the model,
 * addWithDebugValidation records its state, and handlePreBind and handlePostBind check against
 * that record around binding. Optional bound and unbound callbacks fire after bind and unbind.
 * equals and hashCode decide when diffing treats two models as the same content, and they count
 * listeners only by whether they are set.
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

public class CommunityCommentModel_ extends CommunityCommentModel
    implements GeneratedModel<CommunityCommentModel.ReplyCommentHolder>,
    CommunityCommentModelBuilder {
  /**
   * Set through onBind and called from handlePostBind once the holder is bound, with the row
   * position; null means no callback.
   */
  private OnModelBoundListener<CommunityCommentModel_, CommunityCommentModel.ReplyCommentHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Set through onUnbind and called from unbind after the parent's unbind has run; null means no
   * callback.
   */
  private OnModelUnboundListener<CommunityCommentModel_, CommunityCommentModel.ReplyCommentHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CommunityCommentModel.ReplyCommentHolder object,
      int position) {
    // Runs before bind and fails if the model's state differs from what was recorded when addTo
    // ran, which catches edits made after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(CommunityCommentModel.ReplyCommentHolder object, int position) {
    // The callback runs before the post-bind check, so a callback that mutates the model is
    // reported by the second validation.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CommunityCommentModel_ onBind(
      OnModelBoundListener<CommunityCommentModel_, CommunityCommentModel.ReplyCommentHolder> listener) {
    // onMutation must come before the assignment, so a model that is already added is flagged
    // before it changes; every setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CommunityCommentModel.ReplyCommentHolder object) {
    // The parent unbind runs first, so the callback sees the holder after the model's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CommunityCommentModel_ onUnbind(
      OnModelUnboundListener<CommunityCommentModel_, CommunityCommentModel.ReplyCommentHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CommunityCommentModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public CommunityCommentModel_ praiseType(int praiseType) {
    onMutation();
    this.praiseType = praiseType;
    return this;
  }

  public int praiseType() {
    return praiseType;
  }

  @Override
  public CommunityCommentModel_ item(CommentVO item) {
    onMutation();
    this.item = item;
    return this;
  }

  public CommentVO item() {
    return item;
  }

  @Override
  public CommunityCommentModel_ listener(AdapterNotifyListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public AdapterNotifyListener listener() {
    return listener;
  }

  @Override
  public CommunityCommentModel_ id(long id) {
    // Each id overload only delegates and narrows the return type, so chained calls keep access to
    // this model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public CommunityCommentModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CommunityCommentModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CommunityCommentModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommunityCommentModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CommunityCommentModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CommunityCommentModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CommunityCommentModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CommunityCommentModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CommunityCommentModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CommunityCommentModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CommunityCommentModel.ReplyCommentHolder createNewHolder() {
    return new CommunityCommentModel.ReplyCommentHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.model_community_comment;
  }

  @Override
  public CommunityCommentModel_ reset() {
    // Returns every attribute to its default (praiseType back to 0, references to null) before the
    // parent resets its own state, so the instance can be filled again from scratch.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.praiseType = 0;
    this.item = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CommunityCommentModel_)) return false;
    if (!super.equals(o)) return false;
    CommunityCommentModel_ that = (CommunityCommentModel_) o;
    // Listeners count only by presence, so two models with different non-null listeners are equal,
    // and replacing a listener alone does not make a diff rebind the row.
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
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    // praiseType enters unscaled here and is then multiplied by 31 twice more, so with everything
    // else equal, praise types 1 and 2 give hashes 961 apart.
    result = 31 * result + praiseType;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the bound and unbound callbacks; the parent's string follows the closing brace.
    return "CommunityCommentModel_{" +
        "context=" + context +
        ", praiseType=" + praiseType +
        ", item=" + item +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
