/*
 * Provides the concrete form of ChallengeHistoryItemModel that implements the builder. Each setter
 * calls onMutation before it stores a value. The bind hooks run optional bound and unbound
 * listeners, and equals and hashCode compare the attributes. handlePreBind and handlePostBind
 * check that the state has not changed since addTo, so attributes must be set before the model is
 * added and left alone afterwards. reset clears every attribute and listener so the instance can
 * be filled again.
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
import com.callelia.fitness.business.challenge.dto.ChallengeRecordDTO;

public class ChallengeHistoryItemModel_ extends ChallengeHistoryItemModel implements GeneratedModel<ChallengeHistoryItemModel.ModelHolder>, ChallengeHistoryItemModelBuilder {
  /**
   * In equals and hashCode the listeners count only by whether they are set, never by which object
   * they are.
   */
  private OnModelBoundListener<ChallengeHistoryItemModel_, ChallengeHistoryItemModel.ModelHolder> onModelBoundListener;
  private OnModelUnboundListener<ChallengeHistoryItemModel_, ChallengeHistoryItemModel.ModelHolder> onModelUnboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model with the controller so the validate checks in the bind hooks have an
    // added state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ChallengeHistoryItemModel.ModelHolder object, final int position) {
    // Detects attributes changed after addTo before the row is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ChallengeHistoryItemModel.ModelHolder object, int position) {
    // The listener runs after bind, and the check that follows then covers changes made by bind or
    // by the listener.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChallengeHistoryItemModel_ onBind(
      OnModelBoundListener<ChallengeHistoryItemModel_, ChallengeHistoryItemModel.ModelHolder> listener) {
    // onMutation runs before every field write, which lets the base model guard against changes
    // after the model was added to a controller.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ChallengeHistoryItemModel.ModelHolder object) {
    // The base unbind runs first, then the listener is told.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public ChallengeHistoryItemModel_ onUnbind(OnModelUnboundListener<ChallengeHistoryItemModel_, ChallengeHistoryItemModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public ChallengeHistoryItemModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public ChallengeHistoryItemModel_ onDetailClickListener(
      OnModelClickListener<ChallengeHistoryItemModel_, ChallengeHistoryItemModel.ModelHolder> listener) {
    onMutation();
    // Null clears the field. Otherwise WrappedEpoxyModelClickListener adapts the model-aware
    // listener to a plain View.OnClickListener, replacing any value set by either overload.
    if (listener == null) {
      this.onDetailClickListener = null;
    } else {
      this.onDetailClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ChallengeHistoryItemModel_ onDetailClickListener(View.OnClickListener onDetailClickListener) {
    onMutation();
    this.onDetailClickListener = onDetailClickListener;
    return this;
  }

  public View.OnClickListener onDetailClickListener() {
    return this.onDetailClickListener;
  }

  @Override
  public ChallengeHistoryItemModel_ challengeRecordDTO(ChallengeRecordDTO challengeRecordDTO) {
    onMutation();
    this.challengeRecordDTO = challengeRecordDTO;
    return this;
  }

  public ChallengeRecordDTO challengeRecordDTO() {
    return this.challengeRecordDTO;
  }

  @Override
  public ChallengeHistoryItemModel_ id(long id) {
    // Like the other id, layout, spanSizeOverride, show and hide overrides, this forwards to the
    // base and returns this so chained calls keep this type.
    super.id(id);
    return this;
  }

  @Override
  public ChallengeHistoryItemModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChallengeHistoryItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChallengeHistoryItemModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChallengeHistoryItemModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ChallengeHistoryItemModel_ id(@NonNull CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public ChallengeHistoryItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChallengeHistoryItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ChallengeHistoryItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChallengeHistoryItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChallengeHistoryItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ChallengeHistoryItemModel.ModelHolder createNewHolder() {
    return new ChallengeHistoryItemModel.ModelHolder();
  }

  @Override
  public ChallengeHistoryItemModel_ reset() {
    // Every attribute and listener is nulled, then the base clears its own state. After reset,
    // bind would fail on the null challengeRecordDTO until a new record is set.
    this.onModelBoundListener = null;
    this.onModelUnboundListener = null;
    this.context = null;
    this.onDetailClickListener = null;
    this.challengeRecordDTO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChallengeHistoryItemModel_)) return false;
    // Base equality is checked before any attribute.
    if (!super.equals(o)) return false;
    ChallengeHistoryItemModel_ that = (ChallengeHistoryItemModel_) o;
    // Listeners match when both are set or both are null, so swapping one bound listener for
    // another keeps the models equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    // Click listeners compare with their own equals, so two different wrapper instances make the
    // models unequal unless their class defines equality.
    if (onDetailClickListener != null ? !onDetailClickListener.equals(that.onDetailClickListener) : that.onDetailClickListener != null) {
      return false;
    }
    if (challengeRecordDTO != null ? !challengeRecordDTO.equals(that.challengeRecordDTO) : that.challengeRecordDTO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field: listeners add 1 or 0 and the other fields add their own
    // hash, with the running value times 31 at each step. For example, with only
    // onModelBoundListener set and everything else null, the result is super.hashCode()*31^5 +
    // 31^4.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onDetailClickListener != null ? onDetailClickListener.hashCode() : 0);
    result = 31 * result + (challengeRecordDTO != null ? challengeRecordDTO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are not in the string; the base model's text is appended
    // after the closing brace.
    return "ChallengeHistoryItemModel_{"
        + "context=" + context
        + ", onDetailClickListener=" + onDetailClickListener
        + ", challengeRecordDTO=" + challengeRecordDTO
        + "}" + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used unless layout() sets another layout; it matches the layout in the class annotation.
    return R.layout.model_challenge_history_item;
  }
}
