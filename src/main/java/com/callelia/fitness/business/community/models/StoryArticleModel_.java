/*
 * Concrete Epoxy model for a story article row, adding chainable setters and getters, bind and
 * unbind listener hooks, a holder factory and value-based equality on top of StoryArticleModel.
 * Each setter calls onMutation before writing; addTo registers the model, and handlePreBind and
 * handlePostBind check its state against that point, so setup must finish before the model is
 * added. equals and hashCode compare context, title, user and bgUrl by value and the listeners
 * only by presence, which decides whether diffing sees a row as changed.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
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
import com.drarebex.senssuncloud.R;

@SuppressWarnings("unchecked")
public class StoryArticleModel_ extends StoryArticleModel implements GeneratedModel<StoryArticleModel.StoryArticleHolder>, StoryArticleModelBuilder {
  /**
   * Optional hooks run after bind and after unbind; each stays null until onBind or onUnbind sets
   * it, and reset clears both.
   */
  private OnModelBoundListener<StoryArticleModel_, StoryArticleModel.StoryArticleHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StoryArticleModel_, StoryArticleModel.StoryArticleHolder> onModelUnboundListener_epoxyGeneratedModel;

  public StoryArticleModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo puts the model into the controller first; addWithDebugValidation then records
    // its hash so the bind-time checks can detect later changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final StoryArticleModel.StoryArticleHolder object, final int position) {
    // Uses the hash recorded in addTo: a setter run after adding changes the hash and is reported
    // with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final StoryArticleModel.StoryArticleHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check follows the bound listener, so a change made during bind or by that listener is
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StoryArticleModel_ onBind(
      OnModelBoundListener<StoryArticleModel_, StoryArticleModel.StoryArticleHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StoryArticleModel.StoryArticleHolder object) {
    // The base unbind runs before the listener, which then receives this model and the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public StoryArticleModel_ onUnbind(
      OnModelUnboundListener<StoryArticleModel_, StoryArticleModel.StoryArticleHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StoryArticleModel_ context(Context context) {
    // onMutation comes before each field write in these setters, so a change the base model
    // refuses never reaches the field.
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public StoryArticleModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public StoryArticleModel_ user(String user) {
    onMutation();
    this.user = user;
    return this;
  }

  public String user() {
    return user;
  }

  @Override
  public StoryArticleModel_ bgUrl(String bgUrl) {
    onMutation();
    this.bgUrl = bgUrl;
    return this;
  }

  public String bgUrl() {
    return bgUrl;
  }

  @Override
  public StoryArticleModel_ clickListener(
      OnModelClickListener<StoryArticleModel_, StoryArticleModel.StoryArticleHolder> clickListener) {
    onMutation();
    // A null model-aware listener clears the field; otherwise it is wrapped to fit the
    // View.OnClickListener field that bind sets on the root layout.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public StoryArticleModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  /**
   * The id, layout, span-size and visibility overrides only call the base method and return this
   * as StoryArticleModel_, keeping chained calls on the subclass.
   */
  @Override
  public StoryArticleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StoryArticleModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StoryArticleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StoryArticleModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StoryArticleModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public StoryArticleModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public StoryArticleModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public StoryArticleModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public StoryArticleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StoryArticleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StoryArticleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected StoryArticleModel.StoryArticleHolder createNewHolder() {
    return new StoryArticleModel.StoryArticleHolder();
  }

  @Override
  public StoryArticleModel_ reset() {
    // All listeners and data fields return to null before super.reset restores the base model's
    // own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    title = null;
    user = null;
    bgUrl = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StoryArticleModel_)) return false;
    if (!super.equals(o)) return false;
    StoryArticleModel_ that = (StoryArticleModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    if (bgUrl != null ? !bgUrl.equals(that.bgUrl) : that.bgUrl != null) {
      return false;
    }
    // The click listener is compared by presence only, matching DoNotHash: swapping one listener
    // for another keeps the models equal.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Fields fold in as result = 31 * result + part, and a set listener adds 1 and an unset one 0;
    // from 5 with only the bound listener set, 5*31+1=156, then 156*31=4836, then context's hash
    // is folded in.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (bgUrl != null ? bgUrl.hashCode() : 0);
    result = 31 * result + (clickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "StoryArticleModel_{" +
        "context=" + context +
        ", title=" + title +
        ", user=" + user +
        ", bgUrl=" + bgUrl +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Matches the layout named in @EpoxyModelClass on StoryArticleModel, and is used unless
    // layout(int) sets another.
    return R.layout.model_story_article;
  }
}
