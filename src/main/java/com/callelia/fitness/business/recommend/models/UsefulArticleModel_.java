/*
 * Adds listener hooks, change checks and chainable setters for UsefulArticleModel's six
 * attributes: imageUrl, title, content, readCount, isCollect and item. Every attribute setter
 * calls onMutation before writing. addTo stores a baseline so that handlePreBind and
 * handlePostBind can report a change made after the model was added or during bind. equals and
 * hashCode compare all six attributes but only the presence of each listener, and they do not read
 * mineService, mRxManager or boundHolder. reset returns every field set here to its default before
 * the superclass reset.
 */
package com.callelia.fitness.business.recommend.models;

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
 * Useful 实用知识文章
 */
public class UsefulArticleModel_ extends UsefulArticleModel
    implements GeneratedModel<UsefulArticleModel.UsefulArticleHolder>, UsefulArticleModelBuilder {
  /**
   * Invoked in handlePostBind after UsefulArticleModel.bind has filled the views.
   */
  private OnModelBoundListener<UsefulArticleModel_, UsefulArticleModel.UsefulArticleHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Invoked after UsefulArticleModel.unbind has cleared boundHolder.
   */
  private OnModelUnboundListener<UsefulArticleModel_, UsefulArticleModel.UsefulArticleHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The baseline is stored only after the model is in the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final UsefulArticleModel.UsefulArticleHolder object, final int position) {
    // A setter call between addTo and bind makes this check fail.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final UsefulArticleModel.UsefulArticleHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener sees views that bind has already filled and may override them.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Repeats the check after bind and the listener, catching a setter called from inside either
    // one.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public UsefulArticleModel_ onBind(
      OnModelBoundListener<UsefulArticleModel_, UsefulArticleModel.UsefulArticleHolder> listener) {
    // Refuses the change once the model is in a controller; each attribute setter below uses the
    // same guard.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UsefulArticleModel.UsefulArticleHolder object) {
    // The base unbind runs first, so boundHolder is already cleared when the listener fires.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public UsefulArticleModel_ onUnbind(
      OnModelUnboundListener<UsefulArticleModel_, UsefulArticleModel.UsefulArticleHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UsefulArticleModel_ imageUrl(String imageUrl) {
    // Setters change only fields; the views pick up the value at the next bind.
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public UsefulArticleModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public UsefulArticleModel_ content(String content) {
    onMutation();
    this.content = content;
    return this;
  }

  public String content() {
    return content;
  }

  @Override
  public UsefulArticleModel_ readCount(int readCount) {
    onMutation();
    this.readCount = readCount;
    return this;
  }

  public int readCount() {
    return readCount;
  }

  @Override
  public UsefulArticleModel_ isCollect(boolean isCollect) {
    // Switches bind between collect mode and read-count mode.
    onMutation();
    this.isCollect = isCollect;
    return this;
  }

  public boolean isCollect() {
    return isCollect;
  }

  @Override
  public UsefulArticleModel_ item(NoteVO item) {
    // Stored by reference, so collectFeed later writes favorited on this same object.
    onMutation();
    this.item = item;
    return this;
  }

  public NoteVO item() {
    return item;
  }

  @Override
  public UsefulArticleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UsefulArticleModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UsefulArticleModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public UsefulArticleModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UsefulArticleModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public UsefulArticleModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public UsefulArticleModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public UsefulArticleModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public UsefulArticleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public UsefulArticleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UsefulArticleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public UsefulArticleModel_ reset() {
    // All six attributes and both listeners go back to their Java defaults before super.reset, so
    // a reused instance keeps nothing from its previous row.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    imageUrl = null;
    title = null;
    content = null;
    readCount = 0;
    isCollect = false;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UsefulArticleModel_)) return false;
    if (!super.equals(o)) return false;
    UsefulArticleModel_ that = (UsefulArticleModel_) o;
    // Listeners count only as present or absent, so a new listener instance alone does not make
    // two models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (content != null ? !content.equals(that.content) : that.content != null) {
      return false;
    }
    // Primitive fields compare directly; item relies on NoteVO.equals below.
    if (readCount != that.readCount) {
      return false;
    }
    if (isCollect != that.isCollect) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds one field's hash. Example: a super hash of 0, no
    // listeners and null strings stay 0 through five steps. A readCount of 3 gives 31*0+3=3, an
    // isCollect of true gives 31*3+1=94, and a null item gives 31*94+0=2914.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + readCount;
    result = 31 * result + (isCollect ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists all six attributes but not the listeners, then appends the superclass text.
    return "UsefulArticleModel_{"
        + "imageUrl=" + imageUrl
        + ", title=" + title
        + ", content=" + content
        + ", readCount=" + readCount
        + ", isCollect=" + isCollect
        + ", item=" + item
        + "}"
        + super.toString();
  }
}
