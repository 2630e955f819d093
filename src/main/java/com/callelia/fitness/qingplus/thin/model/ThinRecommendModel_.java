/*
 * A recommendation card model that extends ThinRecommendModel and holds a context, a background
 * image address, a name, a content text and a click listener. The setters store a value and return
 * this, so calls can be chained, and the id, layout, show and hide overloads pass through to
 * EpoxyModel. The optional bound and unbound listeners run after the parent bind and unbind.
 * equals and hashCode compare the context and the three strings by value but each listener only by
 * whether it is set, which decides when Epoxy's diffing treats two models as the same. reset
 * clears the fields declared here before the parent resets its own state.
 */
package com.callelia.fitness.qingplus.thin.model;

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
import com.airbnb.epoxy.OnModelUnboundListener;
import com.drarebex.senssuncloud.R;

/**
 * Every setter calls onMutation before it changes a field, so a change made after the model is
 * added to a controller is caught and not silently ignored.
 */
public class ThinRecommendModel_ extends ThinRecommendModel implements GeneratedModel<ThinRecommendModel.Holder>, ThinRecommendModelBuilder {
  /**
   * Invoked from handlePostBind after each bind, with the model, holder and adapter position; null
   * means nothing is called.
   */
  private OnModelBoundListener<ThinRecommendModel_, ThinRecommendModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Invoked from unbind after the parent unbind has run; null means nothing is called.
   */
  private OnModelUnboundListener<ThinRecommendModel_, ThinRecommendModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After adding, records the model's state so that validateStateHasNotChangedSinceAdded can
    // later compare the current hash against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ThinRecommendModel.Holder dataBindingHolder,
      final int position) {
    // Runs before the view is bound and fails with this message if the hash differs from the one
    // recorded in addTo, which catches a field changed between add and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ThinRecommendModel.Holder object, int position) {
    // The listener runs before the second check, so a listener that changes the model during
    // binding is caught by the validation below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ThinRecommendModel_ onBind(OnModelBoundListener<ThinRecommendModel_, ThinRecommendModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ThinRecommendModel.Holder object) {
    // The parent unbind runs first, so the unbound listener sees a holder that has already been
    // released by the model.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ThinRecommendModel_ onUnbind(OnModelUnboundListener<ThinRecommendModel_, ThinRecommendModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ThinRecommendModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public ThinRecommendModel_ bgUrl(String bgUrl) {
    onMutation();
    this.bgUrl = bgUrl;
    return this;
  }

  public String bgUrl() {
    return this.bgUrl;
  }

  @Override
  public ThinRecommendModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return this.name;
  }

  @Override
  public ThinRecommendModel_ content(String content) {
    onMutation();
    this.content = content;
    return this;
  }

  public String content() {
    return this.content;
  }

  @Override
  public ThinRecommendModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  @Override
  public ThinRecommendModel_ id(long id0) {
    // Each id overload only narrows the return type to this class for chaining; the id itself is
    // stored by EpoxyModel.
    super.id(id0);
    return this;
  }

  @Override
  public ThinRecommendModel_ id(@NonNull Number... ids0) {
    super.id(ids0);
    return this;
  }

  @Override
  public ThinRecommendModel_ id(long id0, long id1) {
    super.id(id0, id1);
    return this;
  }

  @Override
  public ThinRecommendModel_ id(@NonNull CharSequence key0) {
    super.id(key0);
    return this;
  }

  @Override
  public ThinRecommendModel_ id(@NonNull CharSequence key0, @NonNull CharSequence... keys0) {
    super.id(key0, keys0);
    return this;
  }

  @Override
  public ThinRecommendModel_ id(@NonNull CharSequence key0, long id0) {
    super.id(key0, id0);
    return this;
  }

  @Override
  public ThinRecommendModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinRecommendModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ThinRecommendModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinRecommendModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinRecommendModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used when layout() is never called on this model.
    return R.layout.model_thin_recommend;
  }

  @Override
  public ThinRecommendModel_ reset() {
    // Clears the listeners and data fields so a reused instance starts empty; the parent reset
    // then handles id, layout and visibility.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.bgUrl = null;
    this.name = null;
    this.content = null;
    this.onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ThinRecommendModel_)) {
      return false;
    }
    // The parent compares base-model state such as id and layout before the fields declared here
    // are checked.
    if (!super.equals(o)) {
      return false;
    }
    ThinRecommendModel_ that = (ThinRecommendModel_) o;
    // Listeners are compared by presence only: two models with different non-null listeners still
    // count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The context and the three strings use value equality, and two nulls match.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (bgUrl != null ? !bgUrl.equals(that.bgUrl) : that.bgUrl != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (content != null ? !content.equals(that.content) : that.content != null) {
      return false;
    }
    // Because only presence is compared, passing a new click listener instance alone does not make
    // the model differ from the old one.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 at its step. Example: two models that differ only
    // in which non-null click listener they hold produce the same hash, so a listener swap passes
    // the debug validation.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (bgUrl != null ? bgUrl.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are left out; the parent's string is appended after the
    // closing brace.
    return "ThinRecommendModel_{" +
        "context=" + context +
        ", bgUrl=" + bgUrl +
        ", name=" + name +
        ", content=" + content +
        ", onClickListener=" + onClickListener +
        "}" + super.toString();
  }
}
