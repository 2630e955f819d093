/*
 * Concrete Epoxy model for a hot topic cell, adding attribute setters, bind and unbind listeners
 * and value equality to RecommendHotTopicModel. addTo records the model in a controller;
 * handlePreBind and handlePostBind then check that its state has not changed since, so setters
 * must be called before addTo. equals and hashCode set the diff key: the image URL and name are
 * compared by value, while the listeners are compared only by whether they are set. reset clears
 * every attribute and listener before the base reset, so the model can be reused.
 */
package com.callelia.fitness.business.community.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Adds change tracking, bind listeners and value equality on top of RecommendHotTopicModel. Every setter calls onMutation() before it writes.
 */
@SuppressWarnings("unchecked")
public class RecommendHotTopicModel_ extends RecommendHotTopicModel implements GeneratedModel<RecommendHotTopicModel.ViewHolder>, RecommendHotTopicModelBuilder {
  /**
   * Called in handlePostBind after each bind; null means no callback.
   */
  private OnModelBoundListener<RecommendHotTopicModel_, RecommendHotTopicModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the base unbind.
   */
  private OnModelUnboundListener<RecommendHotTopicModel_, RecommendHotTopicModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public RecommendHotTopicModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model state at add time so the bind checks below can detect later mutation.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RecommendHotTopicModel.ViewHolder object, final int position) {
    // Throws with this message if a setter ran between addTo and this bind, when Epoxy's debug
    // validation is on.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RecommendHotTopicModel.ViewHolder object, int position) {
    // The bound listener runs before the second check, so it must not change the model either.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Catches changes made during bind itself, including by the bound listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecommendHotTopicModel_ onBind(OnModelBoundListener<RecommendHotTopicModel_, RecommendHotTopicModel.ViewHolder> listener) {
    // onMutation comes before the write, so a change after the model was added is reported rather
    // than passing unnoticed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RecommendHotTopicModel.ViewHolder object) {
    // Base unbind first, then the caller's unbound listener sees the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RecommendHotTopicModel_ onUnbind(OnModelUnboundListener<RecommendHotTopicModel_, RecommendHotTopicModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RecommendHotTopicModel_ picUrl(String picUrl) {
    onMutation();
    this.picUrl = picUrl;
    return this;
  }

  public String picUrl() {
    return picUrl;
  }

  @Override
  public RecommendHotTopicModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return name;
  }

  @Override
  public RecommendHotTopicModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public RecommendHotTopicModel_ id(long id) {
    // Each id overload hands off to the base model and only narrows the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public RecommendHotTopicModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendHotTopicModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecommendHotTopicModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendHotTopicModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RecommendHotTopicModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecommendHotTopicModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecommendHotTopicModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RecommendHotTopicModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendHotTopicModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendHotTopicModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RecommendHotTopicModel_ reset() {
    // Fields are cleared before super.reset, so this class's state is gone before the base state
    // resets.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    picUrl = null;
    name = null;
    onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecommendHotTopicModel_)) return false;
    // The base equality runs first, so models with different ids or layouts differ before any
    // field is compared.
    if (!super.equals(o)) return false;
    RecommendHotTopicModel_ that = (RecommendHotTopicModel_) o;
    // Only null versus set is compared for listeners, so two different listener objects still
    // count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe string comparison: two nulls are equal, null and "" are not.
    if (picUrl != null ? !picUrl.equals(that.picUrl) : that.picUrl != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    // Compared by presence only, which matches DoNotHash on the base field.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, so equal models hash alike: each listener adds 1 if set and 0 if not, and
    // the strings add their own hashes, each step multiplied by 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (picUrl != null ? picUrl.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (onClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Prints the click listener but not the bound or unbound listeners, then appends the base
    // model's string.
    return "RecommendHotTopicModel_{" +
        "picUrl=" + picUrl +
        ", name=" + name +
        ", onClickListener=" + onClickListener +
        "}" + super.toString();
  }
}
