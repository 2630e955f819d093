/*
 * Adds change tracking, bind hooks and chainable setters to YKChallengeItemTitleModel, the list
 * row showing a title and a rule button. Setters for context, title and the rule click listener
 * each call onMutation before writing, and addTo records the state that the pre-bind and post-bind
 * checks later compare against. equals and hashCode read the same attributes, so any setter call
 * after adding shows up as a change. unbind and handlePostBind run the optional hooks, and reset
 * clears all attributes for reuse.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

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

public class YKChallengeItemTitleModel_ extends YKChallengeItemTitleModel implements GeneratedModel<YKChallengeItemTitleModel.ModelHolder>, YKChallengeItemTitleModelBuilder {
  /**
   * Only presence matters for equality, so swapping one bound hook for another is not treated as a
   * change.
   */
  private OnModelBoundListener<YKChallengeItemTitleModel_, YKChallengeItemTitleModel.ModelHolder> onModelBoundListener;
  private OnModelUnboundListener<YKChallengeItemTitleModel_, YKChallengeItemTitleModel.ModelHolder> onModelUnboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time for the validation done around bind.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      YKChallengeItemTitleModel.ModelHolder object, final int position) {
    // Fails with this message if any attribute changed between addTo and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(YKChallengeItemTitleModel.ModelHolder object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Runs after the bound hook so changes made by that hook are detected too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public YKChallengeItemTitleModel_ onBind(
      OnModelBoundListener<YKChallengeItemTitleModel_, YKChallengeItemTitleModel.ModelHolder> listener) {
    // onMutation runs before the write so a model that is already added can be rejected while it
    // is unchanged.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(YKChallengeItemTitleModel.ModelHolder object) {
    // The unbound hook runs after the base unbind has finished.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public YKChallengeItemTitleModel_ onUnbind(
      OnModelUnboundListener<YKChallengeItemTitleModel_, YKChallengeItemTitleModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public YKChallengeItemTitleModel_ onRuleClickListener(
      OnModelClickListener<YKChallengeItemTitleModel_, YKChallengeItemTitleModel.ModelHolder> listener) {
    onMutation();
    // A null listener clears the attribute; otherwise the model-aware listener is wrapped so it
    // can be stored as a View.OnClickListener.
    if (listener == null) {
      this.onRuleClickListener = null;
    } else {
      this.onRuleClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ onRuleClickListener(
      View.OnClickListener onRuleClickListener) {
    onMutation();
    // Replaces whatever either overload stored before.
    this.onRuleClickListener = onRuleClickListener;
    return this;
  }

  public View.OnClickListener onRuleClickListener() {
    return this.onRuleClickListener;
  }

  @Override
  public YKChallengeItemTitleModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public YKChallengeItemTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected YKChallengeItemTitleModel.ModelHolder createNewHolder() {
    // Called by the library for each new view; a fresh holder is returned every time.
    return new YKChallengeItemTitleModel.ModelHolder();
  }

  @Override
  public YKChallengeItemTitleModel_ reset() {
    // All attributes, including both hooks, are cleared before the base reset.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    context = null;
    onRuleClickListener = null;
    title = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof YKChallengeItemTitleModel_)) return false;
    // The base comparison runs first; the checks below add this model's attributes.
    if (!super.equals(o)) return false;

    YKChallengeItemTitleModel_ that = (YKChallengeItemTitleModel_) o;
    // Hooks are compared by presence, in step with hashCode.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (onRuleClickListener != null ? !onRuleClickListener.equals(that.onRuleClickListener) : that.onRuleClickListener != null) {
      return false;
    }
    // Titles are compared by text, so two models with equal strings match even when the objects
    // differ.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field is folded in as 31*result plus its hash. For example, with title "ab", whose
    // String hash is 97*31+98=3105, the last step adds 3105 to 31 times the value built so far.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onRuleClickListener != null ? onRuleClickListener.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bind hooks are omitted; the base model's text follows the closing brace.
    return "YKChallengeItemTitleModel_{"
        + "context=" + context
        + ", onRuleClickListener=" + onRuleClickListener
        + ", title=" + title
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Matches the layout named in the @EpoxyModelClass annotation on YKChallengeItemTitleModel.
    return R.layout.model_yk_challenge_item_title;
  }
}
