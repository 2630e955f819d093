/*
 * Concrete model for a question category row that joins CshQuestionCategoryModel's bind logic with
 * the setters from CshQuestionCategoryModelBuilder and inflates
 * R.layout.model_csh_question_category. A controller chains setters and adds the model. After
 * that, onMutation guards each setter, and the pre- and post-bind checks compare the current
 * equals/hashCode state with the state recorded at add time. Only context, questionCategoryRsDTO
 * and the presence of each listener take part in that state, so toggling expand during bind never
 * trips the checks.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.app.Activity;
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
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryRsDTO;

/**
 * Generated file. Do not modify! 
 */
public class CshQuestionCategoryModel_ extends CshQuestionCategoryModel
    implements GeneratedModel<CshQuestionCategoryModel.ModelHolder>, CshQuestionCategoryModelBuilder {
  /**
   * Set through onBind and run in handlePostBind after the superclass bind has filled the grid.
   */
  private OnModelBoundListener<CshQuestionCategoryModel_, CshQuestionCategoryModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Set through onUnbind and run at the end of unbind.
   */
  private OnModelUnboundListener<CshQuestionCategoryModel_, CshQuestionCategoryModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that the bind-time validations later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CshQuestionCategoryModel.ModelHolder object, final int position) {
    // Catches a setter called after adding and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CshQuestionCategoryModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so changes made inside the listener are caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CshQuestionCategoryModel_ onBind(
      OnModelBoundListener<CshQuestionCategoryModel_, CshQuestionCategoryModel.ModelHolder> listener) {
    // Guards against setting a listener on a model that has already been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CshQuestionCategoryModel.ModelHolder object) {
    // Base unbind first, then the listener, so the listener sees the holder afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CshQuestionCategoryModel_ onUnbind(
      OnModelUnboundListener<CshQuestionCategoryModel_, CshQuestionCategoryModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ context(Activity context) {
    onMutation();
    // The activity takes part in equals, so a new activity instance marks the row as changed.
    this.context = context;
    return this;
  }

  public Activity context() {
    return this.context;
  }

  @Override
  public CshQuestionCategoryModel_ questionCategoryRsDTO(QuestionCategoryRsDTO questionCategoryRsDTO) {
    onMutation();
    // A different DTO, or one whose equals differs, marks the row as changed for diffing.
    this.questionCategoryRsDTO = questionCategoryRsDTO;
    return this;
  }

  public QuestionCategoryRsDTO questionCategoryRsDTO() {
    return this.questionCategoryRsDTO;
  }

  @Override
  public CshQuestionCategoryModel_ id(long id) {
    // Each id overload forwards to the base model and returns this so chaining keeps this class's
    // setters.
    super.id(id);
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ id(@NonNull CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ layout(@LayoutRes int layoutRes) {
    // Overrides getDefaultLayout for this one model.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Passed straight to the base model.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ show() {
    // show, show(boolean) and hide forward to the base model and return this.
    super.show();
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CshQuestionCategoryModel.ModelHolder createNewHolder() {
    // Empty holder that the base model fills with the row's views.
    return new CshQuestionCategoryModel.ModelHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Fallback layout when layout() was not called.
    return R.layout.model_csh_question_category;
  }

  @Override
  public CshQuestionCategoryModel_ reset() {
    // Nulls both listeners and both attributes; expand keeps its value across reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.questionCategoryRsDTO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CshQuestionCategoryModel_)) return false;
    if (!super.equals(o)) return false;

    CshQuestionCategoryModel_ that = (CshQuestionCategoryModel_) o;
    // Only the presence of each listener is compared, so re-creating a listener on every build
    // does not count as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    // Delegates to the DTO's equals, so how much of its content is compared depends on that class.
    if (questionCategoryRsDTO != null ? !questionCategoryRsDTO.equals(that.questionCategoryRsDTO) : that.questionCategoryRsDTO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Uses 1 or 0 per listener, consistent with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (questionCategoryRsDTO != null ? questionCategoryRsDTO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and expand are left out, and the base description is appended after the brace.
    return "CshQuestionCategoryModel_{" +
        "context=" + context +
        ", questionCategoryRsDTO=" + questionCategoryRsDTO +
        "}" + super.toString();
  }
}
