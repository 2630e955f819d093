/*
 * Epoxy model for a challenge title row, built on ChallengeItemTilteModel, that holds a context, a
 * title, a showHistory flag and a history click listener. Each value is set through a chained
 * setter that returns this model. Every setter calls onMutation before it writes, and addTo ties
 * the model to its controller so that handlePreBind and handlePostBind can spot changes to the
 * fields that take part in equals. Optional bound and unbound listeners run around the base bind
 * and unbind, and reset clears every field for reuse.
 */
package com.callelia.fitness.business.challenge.models;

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

public class ChallengeItemTilteModel_ extends ChallengeItemTilteModel implements GeneratedModel<ChallengeItemTilteModel.ModelHolder>, ChallengeItemTilteModelBuilder {
  /**
   * Called after each bind with this model, its holder and the adapter position; null means no
   * callback. Only whether it is null takes part in equals and hashCode.
   */
  private OnModelBoundListener<ChallengeItemTilteModel_, ChallengeItemTilteModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind once the base unbind has finished with the holder.
   */
  private OnModelUnboundListener<ChallengeItemTilteModel_, ChallengeItemTilteModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base call adds the model to the controller first; this call then links the model to that
    // controller, which the later setter calls and the pre- and post-bind checks depend on.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final ChallengeItemTilteModel.ModelHolder object, final int position) {
    // Runs before the bind, so a model edited after it was added is reported together with its
    // adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ChallengeItemTilteModel.ModelHolder object, int position) {
    // The bound listener runs after the bind and before the second check, so an edit made by the
    // bind or by this listener is caught and reported with the message below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChallengeItemTilteModel_ onBind(
      OnModelBoundListener<ChallengeItemTilteModel_, ChallengeItemTilteModel.ModelHolder> onModelBoundListener) {
    // Every setter calls onMutation before it writes, so that Epoxy can reject a change to a model
    // that is already added while its validation is on.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ChallengeItemTilteModel.ModelHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChallengeItemTilteModel_ onUnbind(
      OnModelUnboundListener<ChallengeItemTilteModel_, ChallengeItemTilteModel.ModelHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public ChallengeItemTilteModel_ onHistoryClickListener(
      OnModelClickListener<ChallengeItemTilteModel_, ChallengeItemTilteModel.ModelHolder> onHistoryClickListener) {
    onMutation();
    // A null argument clears the field. A model-aware listener is wrapped into a plain
    // View.OnClickListener, so both overloads store into the same field, and the getter returns
    // the wrapper rather than the argument.
    if (onHistoryClickListener == null) {
      this.onHistoryClickListener = null;
    } else {
      this.onHistoryClickListener = new WrappedEpoxyModelClickListener<>(onHistoryClickListener);
    }
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ onHistoryClickListener(
      View.OnClickListener onHistoryClickListener) {
    onMutation();
    this.onHistoryClickListener = onHistoryClickListener;
    return this;
  }

  public View.OnClickListener onHistoryClickListener() {
    return this.onHistoryClickListener;
  }

  @Override
  public ChallengeItemTilteModel_ showHistory(boolean showHistory) {
    onMutation();
    this.showHistory = showHistory;
    return this;
  }

  public boolean showHistory() {
    return this.showHistory;
  }

  @Override
  public ChallengeItemTilteModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public ChallengeItemTilteModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ChallengeItemTilteModel.ModelHolder createNewHolder() {
    return new ChallengeItemTilteModel.ModelHolder();
  }

  @Override
  public ChallengeItemTilteModel_ reset() {
    // Each attribute goes back to its Java default, null or false, before the base reset clears
    // the state held by the parent classes.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.onHistoryClickListener = null;
    this.showHistory = false;
    this.title = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChallengeItemTilteModel_)) {
      return false;
    }
    // The base comparison covers the state kept by the parent classes; the fields below are
    // compared only once it passes.
    if (!super.equals(o)) {
      return false;
    }
    ChallengeItemTilteModel_ that = (ChallengeItemTilteModel_) o;
    // The listeners count only by presence. Swapping one non-null bound listener for another
    // leaves two models equal, so the change checks do not flag it.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    // Unlike the bound and unbound listeners, the click listener is compared with its own equals,
    // so replacing it can make two models differ.
    if (onHistoryClickListener != null ? !onHistoryClickListener.equals(that.onHistoryClickListener) : that.onHistoryClickListener != null) {
      return false;
    }
    if (showHistory != that.showHistory) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The fields are mixed in the same order as in equals, using the 31 multiplier. Each listener
    // adds only 1 or 0, and showHistory adds 1 when it is true.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onHistoryClickListener != null ? onHistoryClickListener.hashCode() : 0);
    result = 31 * result + (showHistory ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text, and the base description follows the closing brace.
    return "ChallengeItemTilteModel_{"
        + "context=" + context
        + ", onHistoryClickListener=" + onHistoryClickListener
        + ", showHistory=" + showHistory
        + ", title=" + title
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This layout is used unless another one is set through layout(int).
    return R.layout.model_challenge_item_title;
  }
}
