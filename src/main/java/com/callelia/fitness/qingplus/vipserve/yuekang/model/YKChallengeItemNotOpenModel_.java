/*
 * Wraps YKChallengeItemNotOpenModel as an Epoxy list row, adding chainable setters for its
 * context, detail click listener and challenge project DTO, plus optional hooks that run when the
 * row is bound or unbound. Every setter calls onMutation before it assigns, and the pre- and
 * post-bind checks compare the model against the state it had when addTo ran, so a change made
 * after adding is reported. equals and hashCode cover those attributes so Epoxy's diffing can tell
 * when a row has changed. reset clears everything here before the parent's reset.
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
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKChallengeProjectDTO;

public class YKChallengeItemNotOpenModel_ extends YKChallengeItemNotOpenModel
    implements GeneratedModel<YKChallengeItemNotOpenModel.ModelHolder>,
    YKChallengeItemNotOpenModelBuilder {
  /**
   * Called from handlePostBind once the holder is filled; equals and hashCode look only at whether
   * it is set, not at which listener it is.
   */
  private OnModelBoundListener<YKChallengeItemNotOpenModel_, YKChallengeItemNotOpenModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the parent's unbind has finished with the holder.
   */
  private OnModelUnboundListener<YKChallengeItemNotOpenModel_, YKChallengeItemNotOpenModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public YKChallengeItemNotOpenModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first; the debug step then records it so later
    // validateStateHasNotChangedSinceAdded calls have a state to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final YKChallengeItemNotOpenModel.ModelHolder object, final int position) {
    // Runs before binding, so a setter called after addTo but before binding fails here, with this
    // message and the row position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final YKChallengeItemNotOpenModel.ModelHolder object,
      final int position) {
    // The bound listener runs before the second check, so a listener that changes the model is
    // also reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public YKChallengeItemNotOpenModel_ onBind(
      OnModelBoundListener<YKChallengeItemNotOpenModel_, YKChallengeItemNotOpenModel.ModelHolder> listener) {
    // onMutation comes before the assignment, as in every setter here, so a change made after the
    // model was added is reported.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(YKChallengeItemNotOpenModel.ModelHolder object) {
    // The parent's unbind runs before the listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public YKChallengeItemNotOpenModel_ onUnbind(
      OnModelUnboundListener<YKChallengeItemNotOpenModel_, YKChallengeItemNotOpenModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public YKChallengeItemNotOpenModel_ onDetailClickListener(
      OnModelClickListener<YKChallengeItemNotOpenModel_, YKChallengeItemNotOpenModel.ModelHolder> listener) {
    onMutation();
    // Passing null clears the listener. Otherwise the model-aware listener is wrapped in
    // WrappedEpoxyModelClickListener and stored in the same View.OnClickListener field as the
    // other overload, so whichever overload is called last wins.
    if (listener == null) {
      this.onDetailClickListener = null;
    } else {
      this.onDetailClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ onDetailClickListener(
      View.OnClickListener onDetailClickListener) {
    onMutation();
    this.onDetailClickListener = onDetailClickListener;
    return this;
  }

  /**
   * May return the wrapper built by the model-aware overload rather than the listener that was
   * passed in.
   */
  public View.OnClickListener onDetailClickListener() {
    return this.onDetailClickListener;
  }

  @Override
  public YKChallengeItemNotOpenModel_ challengeProjectDTO(YKChallengeProjectDTO challengeProjectDTO) {
    onMutation();
    this.challengeProjectDTO = challengeProjectDTO;
    return this;
  }

  public YKChallengeProjectDTO challengeProjectDTO() {
    return this.challengeProjectDTO;
  }

  @Override
  public YKChallengeItemNotOpenModel_ id(long id) {
    // Each id overload delegates to the parent and returns this, so a chain keeps the concrete
    // type for the setters that follow.
    super.id(id);
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ id(@NonNull CharSequence key,
      @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ layout(@LayoutRes int layoutRes) {
    // Replaces the default layout that getDefaultLayout returns.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ show() {
    super.show();
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected YKChallengeItemNotOpenModel.ModelHolder createNewHolder() {
    // Returns a fresh, empty holder; its views are filled later from the inflated layout.
    return new YKChallengeItemNotOpenModel.ModelHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used whenever layout has not been called.
    return R.layout.model_yk_challenge_item_notopen;
  }

  @Override
  public YKChallengeItemNotOpenModel_ reset() {
    // Clears the hooks and attributes here before the parent resets its own state, so a reused
    // instance starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.onDetailClickListener = null;
    this.challengeProjectDTO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof YKChallengeItemNotOpenModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    YKChallengeItemNotOpenModel_ that = (YKChallengeItemNotOpenModel_) o;
    // Listeners are compared only by whether they are set: replacing one non-null bound listener
    // with another leaves the models equal, so the row is not treated as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // context, click listener and DTO each use null-safe equals; two nulls count as equal.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (onDetailClickListener != null ? !onDetailClickListener.equals(that.onDetailClickListener) : that.onDetailClickListener != null) {
      return false;
    }
    if (challengeProjectDTO != null ? !challengeProjectDTO.equals(that.challengeProjectDTO) : that.challengeProjectDTO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, which matches the presence-only test in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onDetailClickListener != null ? onDetailClickListener.hashCode() : 0);
    result = 31 * result + (challengeProjectDTO != null ? challengeProjectDTO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are left out; the parent's text is appended after the
    // closing brace.
    return "YKChallengeItemNotOpenModel_{" +
        "context=" + context +
        ", onDetailClickListener=" + onDetailClickListener +
        ", challengeProjectDTO=" + challengeProjectDTO +
        "}" + super.toString();
  }
}
