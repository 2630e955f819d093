/*
 * Implements ChallengeItemNotOpenModelBuilder on top of ChallengeItemNotOpenModel. It adds
 * optional bind and unbind listeners, setters and getters for context, the detail click listener
 * and challengeProjectDTO, and the holder factory and default layout. Control runs from the
 * list-building code through the chained setters to addTo, which lets Epoxy record the model's
 * state, then to handlePreBind, the inherited bind that fills the views, and handlePostBind. The
 * attribute setters call onMutation before writing, and both bind hooks compare the current state
 * with the recorded one, so attributes must be fully set before addTo and left alone afterwards.
 * equals and hashCode cover the same fields, so they govern both that check and whether Epoxy
 * rebinds the item when the list is rebuilt.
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
import com.callelia.fitness.business.challenge.dto.ChallengeProjectDTO;

public class ChallengeItemNotOpenModel_ extends ChallengeItemNotOpenModel
    implements GeneratedModel<ChallengeItemNotOpenModel.ModelHolder>,
        ChallengeItemNotOpenModelBuilder {
  /**
   * Runs after each bind. It counts in equals and hashCode only by being set or unset.
   */
  private OnModelBoundListener<ChallengeItemNotOpenModel_, ChallengeItemNotOpenModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChallengeItemNotOpenModel_, ChallengeItemNotOpenModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy record the state that handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ChallengeItemNotOpenModel.ModelHolder object, final int position) {
    // Catches a setter call made after addTo, such as a late challengeProjectDTO(...), before the
    // views are filled.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ChallengeItemNotOpenModel.ModelHolder object,
      final int position) {
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener sees views already filled by bind. Changing attributes from inside it makes
      // the check that follows fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChallengeItemNotOpenModel_ onBind(
      OnModelBoundListener<ChallengeItemNotOpenModel_, ChallengeItemNotOpenModel.ModelHolder> listener) {
    // onMutation runs before the field changes, so a model already in a controller is rejected
    // with its state untouched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChallengeItemNotOpenModel.ModelHolder object) {
    // Superclass cleanup comes before the unbound listener is told.
    super.unbind(object);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChallengeItemNotOpenModel_ onUnbind(
      OnModelUnboundListener<ChallengeItemNotOpenModel_, ChallengeItemNotOpenModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public ChallengeItemNotOpenModel_ onDetailClickListener(
      OnModelClickListener<ChallengeItemNotOpenModel_, ChallengeItemNotOpenModel.ModelHolder> onDetailClickListener) {
    onMutation();
    // Null clears the field instead of being wrapped, so a wrapper is only ever built around a
    // non-null callback. The wrapper turns the model-aware callback into a View.OnClickListener,
    // which bind attaches exactly like the plain form.
    if (onDetailClickListener == null) {
      this.onDetailClickListener = null;
    } else {
      this.onDetailClickListener = new WrappedEpoxyModelClickListener<>(onDetailClickListener);    }
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ onDetailClickListener(
      View.OnClickListener onDetailClickListener) {
    onMutation();
    // Both overloads write the same field, so this replaces any wrapped listener set earlier
    // through the other overload.
    this.onDetailClickListener = onDetailClickListener;
    return this;
  }

  public View.OnClickListener onDetailClickListener() {
    return this.onDetailClickListener;
  }

  @Override
  public ChallengeItemNotOpenModel_ challengeProjectDTO(ChallengeProjectDTO challengeProjectDTO) {
    onMutation();
    this.challengeProjectDTO = challengeProjectDTO;
    return this;
  }

  public ChallengeProjectDTO challengeProjectDTO() {
    return this.challengeProjectDTO;
  }

  @Override
  public ChallengeItemNotOpenModel_ id(long id) {
    // The id overloads only forward to Epoxy and narrow the return type, so chaining keeps the
    // ChallengeItemNotOpenModel_ type.
    super.id(id);
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ChallengeItemNotOpenModel.ModelHolder createNewHolder() {
    // Epoxy asks for a new holder each time it creates a view for this item; the binding class
    // then fills the holder's fields.
    return new ModelHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used only when layout(...) was never called.
    return R.layout.model_challenge_item_notopen;
  }

  @Override
  public ChallengeItemNotOpenModel_ reset() {
    // All five fields of this class are cleared before super.reset, so a reused model carries no
    // listener or data from its previous use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.onDetailClickListener = null;
    this.challengeProjectDTO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ChallengeItemNotOpenModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChallengeItemNotOpenModel_ that = (ChallengeItemNotOpenModel_) o;
    // Listener instances tend to be new on each list build, so only whether each one is set is
    // compared.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    // The click listener takes part through its own equals. A new listener instance on each build
    // therefore makes the item count as changed, unless that listener's equals says otherwise.
    if (onDetailClickListener != null ? !onDetailClickListener.equals(that.onDetailClickListener) : that.onDetailClickListener != null) {
      return false;
    }
    // challengeProjectDTO's equals decides whether new data for the same item triggers a rebind.
    if (challengeProjectDTO != null ? !challengeProjectDTO.equals(that.challengeProjectDTO) : that.challengeProjectDTO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With a super.hashCode() of 3 and both listeners set, the result is 31*3+1 = 94, then 31*94+1
    // = 2915, before the three attribute hashes are folded in the same way.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onDetailClickListener != null ? onDetailClickListener.hashCode() : 0);
    result = 31 * result + (challengeProjectDTO != null ? challengeProjectDTO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners set through onBind and onUnbind are left out of the text, and the superclass
    // description is appended after the brace.
    return "ChallengeItemNotOpenModel_{" +
        "context=" + context +
        ", onDetailClickListener=" + onDetailClickListener +
        ", challengeProjectDTO=" + challengeProjectDTO +
        "}" + super.toString();
  }
}
