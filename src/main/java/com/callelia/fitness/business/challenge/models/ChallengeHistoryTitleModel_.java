/*
 * Backs the Epoxy list item that shows a challenge history title. It keeps a Context and a
 * HistoricalDataDTO on top of ChallengeHistoryTitleModel, adds optional bind and unbind listeners,
 * and supplies the holder and default layout that Epoxy uses to render the item. The context, data
 * and listener setters call onMutation before writing and return this, so calls chain and Epoxy
 * can reject changes made after the model joins a controller. addTo turns on debug validation, and
 * handlePreBind and handlePostBind then check that the model's state, as seen through hashCode, is
 * the same when bound as when added. As a result, equals and hashCode govern both Epoxy's diffing
 * and that validation.
 */
package com.callelia.fitness.business.challenge.models;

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
import com.callelia.fitness.business.challenge.dto.HistoricalDataDTO;

public class ChallengeHistoryTitleModel_ extends ChallengeHistoryTitleModel
    implements GeneratedModel<ChallengeHistoryTitleModel.ModelHolder>,
        ChallengeHistoryTitleModelBuilder {
  /**
   * Runs after each bind from handlePostBind. It counts in equals and hashCode only as set or
   * unset, so replacing one listener with another is not seen as a change.
   */
  private OnModelBoundListener<ChallengeHistoryTitleModel_, ChallengeHistoryTitleModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Runs from unbind after the superclass cleanup, and is compared the same set-or-unset way as
   * the bound listener.
   */
  private OnModelUnboundListener<ChallengeHistoryTitleModel_, ChallengeHistoryTitleModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy record the model's state as it joins the controller, so the checks in
    // handlePreBind and handlePostBind have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ChallengeHistoryTitleModel.ModelHolder object, final int position) {
    // Fails if a setter ran between addTo and binding, for example a late context(...) call on a
    // model already in the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ChallengeHistoryTitleModel.ModelHolder object,
      final int position) {
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that changes this model's
      // attributes makes that check fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChallengeHistoryTitleModel_ onBind(
      OnModelBoundListener<ChallengeHistoryTitleModel_, ChallengeHistoryTitleModel.ModelHolder> listener) {
    // onMutation comes before the write, so a model already added to a controller is rejected
    // before its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChallengeHistoryTitleModel.ModelHolder object) {
    // The superclass unbind runs first, and the listener then receives the same holder.
    super.unbind(object);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChallengeHistoryTitleModel_ onUnbind(
      OnModelUnboundListener<ChallengeHistoryTitleModel_, ChallengeHistoryTitleModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public ChallengeHistoryTitleModel_ historicalDataDTO(HistoricalDataDTO historicalDataDTO) {
    onMutation();
    this.historicalDataDTO = historicalDataDTO;
    return this;
  }

  public HistoricalDataDTO historicalDataDTO() {
    return this.historicalDataDTO;
  }

  @Override
  public ChallengeHistoryTitleModel_ id(long id) {
    // Each id overload only forwards to Epoxy and narrows the return type, so chained calls keep
    // the ChallengeHistoryTitleModel_ type.
    super.id(id);
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ChallengeHistoryTitleModel.ModelHolder createNewHolder() {
    // Epoxy asks for a fresh holder whenever it creates a new view for this item.
    return new ModelHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used only when layout(...) was never called on the model.
    return R.layout.model_challenge_history_title;
  }

  @Override
  public ChallengeHistoryTitleModel_ reset() {
    // Clears this class's fields before super.reset, so the whole model returns to an empty state
    // and can be reused.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.historicalDataDTO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ChallengeHistoryTitleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChallengeHistoryTitleModel_ that = (ChallengeHistoryTitleModel_) o;
    // Listener instances usually differ between list builds, so only whether each one is set is
    // compared. Two models with different non-null bound listeners still count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // context and historicalDataDTO use their own equals, so HistoricalDataDTO's equals decides
    // whether a rebuilt list counts this item as changed.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (historicalDataDTO != null ? !historicalDataDTO.equals(that.historicalDataDTO) : that.historicalDataDTO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term folds in as 31 * result + value. With a super.hashCode() of 7 and only the bound
    // listener set, this step gives 31*7+1 = 218, and the next gives 31*218+0 = 6758.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (historicalDataDTO != null ? historicalDataDTO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the superclass's own description is appended after
    // the closing brace.
    return "ChallengeHistoryTitleModel_{" +
        "context=" + context +
        ", historicalDataDTO=" + historicalDataDTO +
        "}" + super.toString();
  }
}
