/*
 * Concrete TagModel used when building Epoxy lists. Its setters record each attribute, and every
 * one calls onMutation first, so Epoxy can reject changes made after the model was added to a
 * controller when debug validation is on. It also holds optional bound and unbound callbacks and
 * runs them around the base bind and unbind. equals and hashCode cover every attribute, and Epoxy
 * uses them to decide whether an item changed and must be rebound. reset returns the model to an
 * empty state for reuse.
 */
package com.callelia.fitness.qingplus.common.models;

import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class TagModel_ extends TagModel implements GeneratedModel<TagModel.TagHolder>, TagModelBuilder {
  /**
   * Optional callbacks set through onBind and onUnbind. Only whether they are null takes part in
   * equals and hashCode.
   */
  private OnModelBoundListener<TagModel_, TagModel.TagHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TagModel_, TagModel.TagHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * After the base add, the model's current state is recorded for Epoxy's debug validation. That
   * recorded state is what the later bind checks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Before binding, this checks that no attribute changed since the model was added. If one did,
   * Epoxy reports it with this message.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TagModel.TagHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TagModel.TagHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TagModel_ onBind(
      OnModelBoundListener<TagModel_, TagModel.TagHolder> onModelBoundListener) {
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(TagModel.TagHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TagModel_ onUnbind(
      OnModelUnboundListener<TagModel_, TagModel.TagHolder> onModelUnboundListener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  /**
   * Every setter follows the same pattern: onMutation, assign, return this. The matching
   * no-argument method reads the value back.
   */
  @Override
  public TagModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return this.name;
  }

  @Override
  public TagModel_ remark(String remark) {
    onMutation();
    this.remark = remark;
    return this;
  }

  public String remark() {
    return this.remark;
  }

  @Override
  public TagModel_ type(int type) {
    onMutation();
    this.type = type;
    return this;
  }

  public int type() {
    return this.type;
  }

  @Override
  public TagModel_ backgroundColor(int backgroundColor) {
    onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  public int backgroundColor() {
    return this.backgroundColor;
  }

  @Override
  public TagModel_ textColor(int textColor) {
    onMutation();
    this.textColor = textColor;
    return this;
  }

  public int textColor() {
    return this.textColor;
  }

  @Override
  public TagModel_ textSize(int textSize) {
    onMutation();
    this.textSize = textSize;
    return this;
  }

  public int textSize() {
    return this.textSize;
  }

  @Override
  public TagModel_ viewHeight(int viewHeight) {
    onMutation();
    this.viewHeight = viewHeight;
    return this;
  }

  public int viewHeight() {
    return this.viewHeight;
  }

  /**
   * Passing null clears the listener. Any other value is wrapped so it can sit in the
   * View.OnClickListener field that bind attaches.
   */
  @Override
  public TagModel_ clickListener(
      OnModelClickListener<TagModel_, TagModel.TagHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Stores the listener as given, replacing any wrapped one.
   */
  @Override
  public TagModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  public TagModel_ isHotTopic(boolean isHotTopic) {
    onMutation();
    this.isHotTopic = isHotTopic;
    return this;
  }

  public boolean isHotTopic() {
    return this.isHotTopic;
  }

  @Override
  public TagModel_ remarkDrawable(Drawable remarkDrawable) {
    onMutation();
    this.remarkDrawable = remarkDrawable;
    return this;
  }

  public Drawable remarkDrawable() {
    return this.remarkDrawable;
  }

  @Override
  public TagModel_ remarkTextColor(int remarkTextColor) {
    onMutation();
    this.remarkTextColor = remarkTextColor;
    return this;
  }

  public int remarkTextColor() {
    return this.remarkTextColor;
  }

  /**
   * The id, layout, span and visibility overrides only forward to the base class and return this
   * as TagModel_, so chaining keeps the concrete type.
   */
  @Override
  public TagModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TagModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TagModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TagModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TagModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TagModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TagModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TagModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TagModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TagModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TagModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears both callbacks, then sets every attribute to 0, false or null, including the ones that
   * had initial values, before the base reset.
   */
  @Override
  public TagModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    name = null;
    remark = null;
    type = 0;
    backgroundColor = 0;
    textColor = 0;
    textSize = 0;
    viewHeight = 0;
    clickListener = null;
    isHotTopic = false;
    remarkDrawable = null;
    remarkTextColor = 0;
    super.reset();
    return this;
  }

  /**
   * Two models are equal only if the base state and every attribute match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TagModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TagModel_ that = (TagModel_) o;
    // Callbacks are compared only by presence. Two different non-null bound listeners still count
    // as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (remark != null ? !remark.equals(that.remark) : that.remark != null) {
      return false;
    }
    if (type != that.type) {
      return false;
    }
    if (backgroundColor != that.backgroundColor) {
      return false;
    }
    if (textColor != that.textColor) {
      return false;
    }
    if (textSize != that.textSize) {
      return false;
    }
    if (viewHeight != that.viewHeight) {
      return false;
    }
    // The click listener and the remark drawable use their own equals, so two separately created
    // wrappers or drawables usually differ.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (isHotTopic != that.isHotTopic) {
      return false;
    }
    if (remarkDrawable != null ? !remarkDrawable.equals(that.remarkDrawable) : that.remarkDrawable != null) {
      return false;
    }
    if (remarkTextColor != that.remarkTextColor) {
      return false;
    }
    return true;
  }

  /**
   * Each field is folded in with the usual multiply-by-31 step, in the same order as equals.
   * Callbacks add only 1 or 0, which keeps the hash consistent with equals.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (remark != null ? remark.hashCode() : 0);
    result = 31 * result + type;
    result = 31 * result + backgroundColor;
    result = 31 * result + textColor;
    result = 31 * result + textSize;
    result = 31 * result + viewHeight;
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (isHotTopic ? 1 : 0);
    result = 31 * result + (remarkDrawable != null ? remarkDrawable.hashCode() : 0);
    result = 31 * result + remarkTextColor;
    return result;
  }

  /**
   * Lists the attributes but not the two callbacks, followed by the base model's text.
   */
  @Override
  public String toString() {
    return "TagModel_{" +
        "name=" + name +
        ", remark=" + remark +
        ", type=" + type +
        ", backgroundColor=" + backgroundColor +
        ", textColor=" + textColor +
        ", textSize=" + textSize +
        ", viewHeight=" + viewHeight +
        ", clickListener=" + clickListener +
        ", isHotTopic=" + isHotTopic +
        ", remarkDrawable=" + remarkDrawable +
        ", remarkTextColor=" + remarkTextColor +
        "}" + super.toString();
  }
}
