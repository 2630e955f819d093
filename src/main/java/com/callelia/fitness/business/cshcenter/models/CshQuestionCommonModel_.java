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

import java.util.List;

/**
 * Epoxy Model
 */
public class CshQuestionCommonModel_ extends CshQuestionCommonModel
    implements GeneratedModel<CshQuestionCommonModel.ModelHolder>, CshQuestionCommonModelBuilder {
  /**
   * For both listeners, equals and hashCode only check whether one is set. Replacing one listener
   * with another does not count as a model change.
   */
  @Nullable
  private OnModelBoundListener<CshQuestionCommonModel_, CshQuestionCommonModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  @Nullable
  private OnModelUnboundListener<CshQuestionCommonModel_, CshQuestionCommonModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * After adding, debug validation records the model's state so later changes can be caught.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CshQuestionCommonModel.ModelHolder object, final int position) {
    // Throws if an attribute changed after the model was added to the controller. Once added, a
    // model must be treated as immutable.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
        + "controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CshQuestionCommonModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes an attribute fails this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view. <br>
   * <br>
   * This is useful if you need to update the view manually, as opposed to purely using declarative
   * data. Normally this should not be used, as the view holder pattern that Epoxy and
   * RecyclerView use rebinds the data to the views as they are scrolled off screen, which does not
   * happen when you use this method. For example, if you use this to change the text of a
   * TextView, that text may not be updated if/when the views are ever rebound, because you set
   * the text manually, instead of declaratively defining the text in the buildModels method. <br>
   * <br>
   * A good use case for this method is if you need to trigger an action that should happen when
   * this model is "attached" to your view, such as starting an animation.
   */
  @Override
  public CshQuestionCommonModel_ onBind(
      OnModelBoundListener<CshQuestionCommonModel_, CshQuestionCommonModel.ModelHolder> listener) {
    // Every setter calls onMutation first, which rejects changes once the model has been added to
    // a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CshQuestionCommonModel.ModelHolder object) {
    // The base unbind runs before the listener, so the listener sees the holder after the model's
    // own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is no longer bound to a view. <br>
   * <br>
   * This is useful if you need to update the view manually, as opposed to purely using declarative
   * data. Normally this should not be needed, as the view holder pattern that Epoxy and
   * RecyclerView use rebinds the data to the views as they are scrolled off screen, which does not
   * happen when you use this method. For example, if you use this to change the text of a
   * TextView, that text may not be updated if/when the views are ever rebound, because you set
   * the text manually, instead of declaratively defining the text in the buildModels method. <br>
   * <br>
   * A good use case for this method is if you need to update a model with some state that is
   * extracted from your view, such as when you are not purely using declarative data. For example
   * you may use this to extract information about an animation currently playing in your view, and
   * populate your model with that data so that it is not lost when the view is later rebound for
   * another model.
   */
  @Override
  public CshQuestionCommonModel_ onUnbind(
      OnModelUnboundListener<CshQuestionCommonModel_, CshQuestionCommonModel.ModelHolder> listener)
      {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CshQuestionCommonModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * Getters skip onMutation, so reading is allowed at any time.
   */
  public Activity context() {
    return this.context;
  }

  @Override
  public CshQuestionCommonModel_ questionInfoRsDTOS(List<QuestionCategoryRsDTO> questionInfoRsDTOS) {
    onMutation();
    this.questionInfoRsDTOS = questionInfoRsDTOS;
    return this;
  }

  public List<QuestionCategoryRsDTO> questionInfoRsDTOS() {
    return this.questionInfoRsDTOS;
  }

  @Override
  public CshQuestionCommonModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CshQuestionCommonModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CshQuestionCommonModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CshQuestionCommonModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CshQuestionCommonModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CshQuestionCommonModel_ id(@NonNull CharSequence key, long id1) {
    super.id(key, id1);
    return this;
  }

  @Override
  public CshQuestionCommonModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CshQuestionCommonModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback
      spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CshQuestionCommonModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CshQuestionCommonModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CshQuestionCommonModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Called to create a holder for each new view inflated from the layout.
   */
  @Override
  protected CshQuestionCommonModel.ModelHolder createNewHolder() {
    return new CshQuestionCommonModel.ModelHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.model_csh_question_common;
  }

  @Override
  public CshQuestionCommonModel_ reset() {
    // Every attribute and listener is nulled before the base reset, so a reused model starts
    // empty. Binding it again throws until questionInfoRsDTOS is set.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.questionInfoRsDTOS = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CshQuestionCommonModel_)) return false;
    if (!super.equals(o)) return false;
    CshQuestionCommonModel_ that = (CshQuestionCommonModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // Activity does not override equals, so this compares identity. A new activity instance makes
    // the model unequal and forces a rebind.
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    // Uses the list's own equals. For java.util lists this compares elements in order, so an equal
    // but separate list counts as unchanged.
    if (questionInfoRsDTOS != null ? !questionInfoRsDTOS.equals(that.questionInfoRsDTOS) : that.questionInfoRsDTOS != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 per listener, matching the null-only check in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (questionInfoRsDTOS != null ? questionInfoRsDTOS.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the attributes are printed; the listeners are left out.
    return "CshQuestionCommonModel_{"
        + "context=" + context
        + ", questionInfoRsDTOS=" + questionInfoRsDTOS
        + "}"
        + super.toString();
  }
}
