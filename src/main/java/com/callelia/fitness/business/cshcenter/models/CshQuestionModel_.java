/*
 * Backs one question row in an Epoxy list: it adds chainable setters and getters for the activity,
 * click listener and QuestionInfoDTO to CshQuestionModel, plus optional callbacks after bind and
 * unbind. Each setter calls onMutation before writing. addTo records the model's state, and the
 * pre- and post-bind checks compare against that record, so attributes must be set before addTo
 * and left alone afterwards. equals and hashCode define that state and what the controller's
 * diffing treats as changed. reset clears every attribute so an instance can be reused.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.app.Activity;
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
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;

public class CshQuestionModel_ extends CshQuestionModel
    implements GeneratedModel<CshQuestionModel.ModelHolder>, CshQuestionModelBuilder {
  /**
   * Optional callback run from handlePostBind; equals and hashCode only look at whether it is
   * null.
   */
  private OnModelBoundListener<CshQuestionModel_, CshQuestionModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run after the base unbind; when it is null nothing extra happens.
   */
  private OnModelUnboundListener<CshQuestionModel_, CshQuestionModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first, then addWithDebugValidation records this model's state so later
    // changes can be detected against it.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CshQuestionModel.ModelHolder object, final int position) {
    // Runs before the view is bound and fails with this message if any attribute changed after the
    // model was added, for example a DTO swapped in by a later questionInfoDTO call.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CshQuestionModel.ModelHolder object, int position) {
    // The listener gets the bound holder, and the validation after it also catches a listener that
    // changes the model during the callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CshQuestionModel_ onBind(
      OnModelBoundListener<CshQuestionModel_, CshQuestionModel.ModelHolder> onModelBoundListener) {
    // onMutation comes before the write so the base model can object to a change made after the
    // model was added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(CshQuestionModel.ModelHolder object) {
    // The base unbind runs before the listener, so the listener only sees the holder after it is
    // unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CshQuestionModel_ onUnbind(
      OnModelUnboundListener<CshQuestionModel_, CshQuestionModel.ModelHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public CshQuestionModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Activity context() {
    return this.context;
  }

  @Override
  public CshQuestionModel_ onClickListener(
      OnModelClickListener<CshQuestionModel_, CshQuestionModel.ModelHolder> onClickListener) {
    onMutation();
    // A null listener clears click handling. Otherwise the model-aware listener is wrapped so it
    // can be stored in the same View.OnClickListener field that the plain overload below uses.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public CshQuestionModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    // Replaces any wrapped listener set through the other overload; whichever call comes last
    // wins.
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  @Override
  public CshQuestionModel_ questionInfoDTO(QuestionInfoDTO questionInfoDTO) {
    onMutation();
    this.questionInfoDTO = questionInfoDTO;
    return this;
  }

  public QuestionInfoDTO questionInfoDTO() {
    return this.questionInfoDTO;
  }

  @Override
  public CshQuestionModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CshQuestionModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CshQuestionModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CshQuestionModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CshQuestionModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public CshQuestionModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CshQuestionModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CshQuestionModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CshQuestionModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CshQuestionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CshQuestionModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CshQuestionModel.ModelHolder createNewHolder() {
    // Each call returns a new, empty holder for the base class to attach to a view.
    return new CshQuestionModel.ModelHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used when layout(int) was never called.
    return R.layout.model_csh_question;
  }

  @Override
  public CshQuestionModel_ reset() {
    // Attributes and listeners are nulled before super.reset, so nothing from the previous use is
    // left on the model.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.onClickListener = null;
    this.questionInfoDTO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CshQuestionModel_)) return false;
    // The base state must match before the attributes are compared.
    if (!super.equals(o)) return false;

    CshQuestionModel_ that = (CshQuestionModel_) o;

    // Listeners are compared only by presence. Two models that each hold a different non-null
    // bound listener are equal, so replacing one lambda with another does not count as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) return false;
    if (questionInfoDTO != null ? !questionInfoDTO.equals(that.questionInfoDTO) : that.questionInfoDTO != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Same rule as equals: a present listener adds 1 and an absent one adds 0. Example: with
    // super.hashCode() equal to h, only the bound listener set and everything else null, the
    // result is ((((h*31+1)*31+0)*31+0)*31+0)*31+0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Context, click listener and DTO contribute their own hashCode, with null counting as 0.
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (questionInfoDTO != null ? questionInfoDTO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bind and unbind listeners are left out of the text, and the base description is appended
    // after the closing brace.
    return "CshQuestionModel_{"
        + "context=" + context
        + ", onClickListener=" + onClickListener
        + ", questionInfoDTO=" + questionInfoDTO
        + "}"
        + super.toString();
  }
}
