/*
 * An Epoxy-generated subclass of FeedRecommendModel that adds fluent setters for context, item and
 * modelFrom, plus optional bind and unbind listeners. Each setter calls onMutation before it
 * writes, so Epoxy's checks on changes made after adding can run. handlePreBind and handlePostBind
 * then compare the model with the state recorded when it was added. equals and hashCode cover the
 * base state, the three fields and only whether each listener is present, so two models built the
 * same way compare equal.
 */
package com.callelia.fitness.business.focus.models;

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
import com.callelia.fitness.qingplus.mine.personal.vo.SuggestUserVO;

/**
 * Adds change tracking, bind listeners and value equality on top of FeedRecommendModel. Every setter calls onMutation() before it writes.
 */
@SuppressWarnings("unchecked")
public class FeedRecommendModel_ extends FeedRecommendModel implements GeneratedModel<FeedRecommendModel.FeedRecommendHolder>, FeedRecommendModelBuilder {
  /**
   * These listeners exist only on this generated class, and reset sets both to null.
   */
  private OnModelBoundListener<FeedRecommendModel_, FeedRecommendModel.FeedRecommendHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FeedRecommendModel_, FeedRecommendModel.FeedRecommendHolder> onModelUnboundListener_epoxyGeneratedModel;

  public FeedRecommendModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After the base adds the model, addWithDebugValidation records the controller and current
    // state, which later validation compares against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FeedRecommendModel.FeedRecommendHolder object, final int position) {
    // Reports a setter called between adding and binding, with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FeedRecommendModel.FeedRecommendHolder object, int position) {
    // The listener runs before the second check, so a listener that changes the model is caught
    // too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FeedRecommendModel_ onBind(OnModelBoundListener<FeedRecommendModel_, FeedRecommendModel.FeedRecommendHolder> listener) {
    // Setting a listener counts as a mutation, because equals and hashCode look at whether a
    // listener is present.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FeedRecommendModel.FeedRecommendHolder object) {
    // The base unbind runs first, then the optional unbound listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FeedRecommendModel_ onUnbind(OnModelUnboundListener<FeedRecommendModel_, FeedRecommendModel.FeedRecommendHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FeedRecommendModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * The plain getters do not call onMutation, since reading changes nothing.
   */
  public Context context() {
    return context;
  }

  @Override
  public FeedRecommendModel_ item(SuggestUserVO item) {
    onMutation();
    this.item = item;
    return this;
  }

  public SuggestUserVO item() {
    return item;
  }

  @Override
  public FeedRecommendModel_ modelFrom(int modelFrom) {
    onMutation();
    this.modelFrom = modelFrom;
    return this;
  }

  public int modelFrom() {
    return modelFrom;
  }

  /**
   * This and the id, layout, span and visibility overrides below only narrow the return type for
   * chaining. Any checking happens in the base methods.
   */
  @Override
  public FeedRecommendModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FeedRecommendModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FeedRecommendModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FeedRecommendModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FeedRecommendModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FeedRecommendModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FeedRecommendModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FeedRecommendModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FeedRecommendModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FeedRecommendModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FeedRecommendModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FeedRecommendModel_ reset() {
    // The generated fields go back to null and 0 first; then the base resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    item = null;
    modelFrom = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FeedRecommendModel_)) return false;
    if (!super.equals(o)) return false;
    FeedRecommendModel_ that = (FeedRecommendModel_) o;
    // Listeners are compared by presence only, so replacing one lambda with another does not count
    // as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Both fields use their own equals, so item comparison depends on SuggestUserVO.equals.
    // Without an override, that is identity.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (modelFrom != that.modelFrom) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds 1 or 0 to match equals. Example: base hash h, a bound listener only,
    // null context and item, modelFrom 2 gives ((((31h+1)*31+0)*31+0)*31+0)*31+2.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + modelFrom;
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base model's own text follows the closing brace.
    return "FeedRecommendModel_{" +
        "context=" + context +
        ", item=" + item +
        ", modelFrom=" + modelFrom +
        "}" + super.toString();
  }
}
