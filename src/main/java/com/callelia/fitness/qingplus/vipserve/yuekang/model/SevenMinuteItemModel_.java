/*
 * Concrete Epoxy model built on SevenMinuteItemModel. It holds the bind and unbind listeners and
 * the context, guards every change with a mutation check, and defines equality and hashing over
 * that state. A controller adds the model through addTo, and the list then calls handlePreBind,
 * bind, handlePostBind and later unbind. Setters must run before addTo, because later changes are
 * caught by comparing the state hash.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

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

public class SevenMinuteItemModel_ extends SevenMinuteItemModel
    implements GeneratedModel<SevenMinuteItemModel.ModelHolder>, SevenMinuteItemModelBuilder {
  /**
   * Called after each bind with this model, its holder and the adapter position. Null means no
   * callback.
   */
  private OnModelBoundListener<SevenMinuteItemModel_, SevenMinuteItemModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SevenMinuteItemModel_, SevenMinuteItemModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base class registers the model, this records its current state so the pre-bind and
    // post-bind checks can tell whether it changed later.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SevenMinuteItemModel.ModelHolder object, final int position) {
    // Runs before bind. It throws with this message if any attribute changed after addTo, since
    // the row would no longer match what the controller diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SevenMinuteItemModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second check, so a listener that changes the model also
      // trips the "during the bind call" error.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SevenMinuteItemModel_ onBind(
      OnModelBoundListener<SevenMinuteItemModel_, SevenMinuteItemModel.ModelHolder> onModelBoundListener) {
    // onMutation lets Epoxy reject changes to a model that is already added to a controller. The
    // listener and context setters here all call it before writing.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(SevenMinuteItemModel.ModelHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SevenMinuteItemModel_ onUnbind(
      OnModelUnboundListener<SevenMinuteItemModel_, SevenMinuteItemModel.ModelHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SevenMinuteItemModel_ context(Context context) {
    onMutation();
    super.context = context;
    return this;
  }

  public Context context() {
    return super.context;
  }

  @Override
  public SevenMinuteItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SevenMinuteItemModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SevenMinuteItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SevenMinuteItemModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SevenMinuteItemModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SevenMinuteItemModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SevenMinuteItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SevenMinuteItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SevenMinuteItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SevenMinuteItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SevenMinuteItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SevenMinuteItemModel.ModelHolder createNewHolder() {
    return new SevenMinuteItemModel.ModelHolder();
  }

  @Override
  public SevenMinuteItemModel_ reset() {
    // Clears every attribute this subclass adds before the base reset runs, so a reused instance
    // keeps no old listener or context.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    super.context = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SevenMinuteItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SevenMinuteItemModel_ that = (SevenMinuteItemModel_) o;
    // Listeners are compared only by whether they are null. Swapping one non-null listener for
    // another leaves the models equal, so that change alone does not make Epoxy rebind the row.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Context is compared with equals, and two nulls count as equal.
    if (this.context != null ? !this.context.equals(that.context) : that.context != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, and the context adds its hash or 0. With both
    // listeners set and a null context, the result is 29791 times the base hash plus 992.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SevenMinuteItemModel_{"
        + "context=" + context
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout used when none is set through layout(). It matches the resource named in the class
    // annotation.
    return R.layout.model_seven_minute_item;
  }
}
