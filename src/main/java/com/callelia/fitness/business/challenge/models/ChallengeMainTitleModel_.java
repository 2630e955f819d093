/*
 * Concrete model for the challenge main title that stores context, count and percent through
 * chained setters, each calling onMutation before it writes. addTo ties the model to its
 * controller, and the checks before and after binding then report edits made after the model was
 * added. Optional bound and unbound listeners run around the base bind and unbind, and reset
 * returns every field to its default for reuse. The class uses the same validation flow as
 * ChallengeItemTilteModel_.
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

public class ChallengeMainTitleModel_ extends ChallengeMainTitleModel implements GeneratedModel<ChallengeMainTitleModel.ModelHolder>, ChallengeMainTitleModelBuilder {
  /**
   * Optional callback run after each bind; equals and hashCode only look at whether it is set.
   */
  private OnModelBoundListener<ChallengeMainTitleModel_, ChallengeMainTitleModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChallengeMainTitleModel_, ChallengeMainTitleModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is added through the base call first; this call then links it to the controller,
    // which the later change checks need.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final ChallengeMainTitleModel.ModelHolder object, final int position) {
    // If count, percent or context changed after the model was added, this check reports the given
    // message with the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ChallengeMainTitleModel.ModelHolder object, int position) {
    // The listener runs before the final check, so an edit it makes to the attributes is also
    // reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChallengeMainTitleModel_ onBind(
      OnModelBoundListener<ChallengeMainTitleModel_, ChallengeMainTitleModel.ModelHolder> onModelBoundListener) {
    // onMutation comes before the write, so a model that is already added can be rejected before
    // its stored state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ChallengeMainTitleModel.ModelHolder object) {
    // The unbound listener sees the holder only after the base unbind has run.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChallengeMainTitleModel_ onUnbind(
      OnModelUnboundListener<ChallengeMainTitleModel_, ChallengeMainTitleModel.ModelHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public ChallengeMainTitleModel_ count(int count) {
    onMutation();
    this.count = count;
    return this;
  }

  public int count() {
    return this.count;
  }

  @Override
  public ChallengeMainTitleModel_ percent(int percent) {
    onMutation();
    this.percent = percent;
    return this;
  }

  public int percent() {
    return this.percent;
  }

  @Override
  public ChallengeMainTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ChallengeMainTitleModel.ModelHolder createNewHolder() {
    return new ChallengeMainTitleModel.ModelHolder();
  }

  @Override
  public ChallengeMainTitleModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    // The numbers return to zero and the listeners and context to null; the base reset then clears
    // the state of the parent classes.
    this.count = 0;
    this.percent = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChallengeMainTitleModel_)) {
      return false;
    }
    // The base comparison runs first; the attributes below are compared only if it passes.
    if (!super.equals(o)) {
      return false;
    }
    ChallengeMainTitleModel_ that = (ChallengeMainTitleModel_) o;
    // Only the presence of each listener counts, so replacing one non-null listener with another
    // keeps two models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (count != that.count) {
      return false;
    }
    if (percent != that.percent) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: with base hash h, no listeners, a null context, count 3 and percent 50, the
    // steps give 31h, 961h, 29791h, then 923521h + 3, and finally 28629151h + 143, wrapping on int
    // overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + count;
    result = 31 * result + percent;
    return result;
  }

  @Override
  public String toString() {
    // The listeners are not printed, and the base description is appended after the closing brace.
    return "ChallengeMainTitleModel_{"
        + "context=" + context
        + ", count=" + count
        + ", percent=" + percent
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This layout matches the one named in the annotation on ChallengeMainTitleModel, and it is
    // used unless layout(int) sets another.
    return R.layout.model_challenge_main_title;
  }
}
