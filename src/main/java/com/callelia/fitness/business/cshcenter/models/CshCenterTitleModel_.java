/*
 * Concrete Epoxy model for a title row that holds an activity, a work-time string and a list of
 * customer category DTOs, inflated from R.layout.model_csh_center_title into a
 * CshCenterTitleModel.ModelHolder. Each setter calls onMutation before writing its field and
 * returns this, so a controller builds the row by chaining setters and then adding it. equals and
 * hashCode cover every attribute, which lets the base model detect changes made after adding or
 * during bind. The two stored listeners fire after bind and after unbind.
 */
package com.callelia.fitness.business.cshcenter.models;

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
import com.callelia.fitness.business.cshcenter.dto.CustomerCategoryDTO;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Generated file. Do not modify! 
 */
public class CshCenterTitleModel_ extends CshCenterTitleModel
    implements GeneratedModel<CshCenterTitleModel.ModelHolder>, CshCenterTitleModelBuilder {
  /**
   * Run from handlePostBind once the row is bound; only whether it is set counts toward equals and
   * hashCode.
   */
  private OnModelBoundListener<CshCenterTitleModel_, CshCenterTitleModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Run from unbind after the superclass unbind has finished.
   */
  private OnModelUnboundListener<CshCenterTitleModel_, CshCenterTitleModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's current state with the controller so the checks in handlePreBind and
    // handlePostBind have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CshCenterTitleModel.ModelHolder object, final int position) {
    // Fails if attribute values no longer match what was recorded at add time, for example after a
    // later workTime call on an added model.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CshCenterTitleModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener runs, so a listener that changes an attribute is caught as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CshCenterTitleModel_ onBind(
      OnModelBoundListener<CshCenterTitleModel_, CshCenterTitleModel.ModelHolder> listener) {
    // onMutation lets the base model refuse the change once the model is already added, keeping
    // the recorded state valid.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CshCenterTitleModel.ModelHolder object) {
    // The superclass unbind runs first, and the listener sees the holder after it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CshCenterTitleModel_ onUnbind(
      OnModelUnboundListener<CshCenterTitleModel_, CshCenterTitleModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CshCenterTitleModel_ context(SupportActivity context) {
    onMutation();
    // Compared in equals through the activity's own equals.
    this.context = context;
    return this;
  }

  public SupportActivity context() {
    return this.context;
  }

  @Override
  public CshCenterTitleModel_ workTime(String workTime) {
    onMutation();
    this.workTime = workTime;
    return this;
  }

  public String workTime() {
    return this.workTime;
  }

  @Override
  public CshCenterTitleModel_ customerCategoryDTOS(
      List<CustomerCategoryDTO> customerCategoryDTOS) {
    onMutation();
    // The reference is stored as given, so later changes to the list's contents change hashCode
    // and are caught by the bind-time checks.
    this.customerCategoryDTOS = customerCategoryDTOS;
    return this;
  }

  public List<CustomerCategoryDTO> customerCategoryDTOS() {
    return this.customerCategoryDTOS;
  }

  @Override
  public CshCenterTitleModel_ id(long id) {
    // Each id overload passes its keys to the base model and returns this as the concrete type, so
    // chained calls keep this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public CshCenterTitleModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CshCenterTitleModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CshCenterTitleModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CshCenterTitleModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public CshCenterTitleModel_ id(@NonNull CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CshCenterTitleModel_ layout(@LayoutRes int layoutRes) {
    // Replaces the layout from getDefaultLayout for this model only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CshCenterTitleModel_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CshCenterTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CshCenterTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CshCenterTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CshCenterTitleModel.ModelHolder createNewHolder() {
    // Supplies an empty holder for each view the base model creates.
    return new CshCenterTitleModel.ModelHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used whenever no layout has been set through layout().
    return R.layout.model_csh_center_title;
  }

  @Override
  public CshCenterTitleModel_ reset() {
    // Clears both listeners and all three attributes to null before the base reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.workTime = null;
    this.customerCategoryDTOS = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CshCenterTitleModel_)) return false;
    if (!super.equals(o)) return false;

    CshCenterTitleModel_ that = (CshCenterTitleModel_) o;
    // Listeners count only by presence, so two models with different non-null listeners still
    // compare equal and a fresh listener on each build does not look like a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (workTime != null ? !workTime.equals(that.workTime) : that.workTime != null) {
      return false;
    }
    if (customerCategoryDTOS != null ? !customerCategoryDTOS.equals(that.customerCategoryDTOS) : that.customerCategoryDTOS != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 per listener, matching equals, which ignores listener identity.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (workTime != null ? workTime.hashCode() : 0);
    result = 31 * result + (customerCategoryDTOS != null ? customerCategoryDTOS.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and the base description follows the closing brace.
    return "CshCenterTitleModel_{" +
        "context=" + context +
        ", workTime=" + workTime +
        ", customerCategoryDTOS=" + customerCategoryDTOS +
        "}" + super.toString();
  }
}
