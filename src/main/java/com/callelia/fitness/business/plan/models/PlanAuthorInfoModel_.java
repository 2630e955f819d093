/*
 * Extends PlanAuthorInfoModel with the builder setters, bind and unbind listener hooks, and the
 * equality Epoxy uses to detect changes. Each setter calls onMutation before writing, so a model
 * changed after it was added to a controller is caught, and the pre- and post-bind hooks compare
 * state against the moment of adding. equals and hashCode cover the DTO and whether each listener
 * is set, not which listener it is.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanAuthorInfoDto;

public class PlanAuthorInfoModel_ extends PlanAuthorInfoModel implements GeneratedModel<PlanAuthorInfoModel.ViewHolder>, PlanAuthorInfoModelBuilder {
  /**
   * Optional hooks run after bind and after unbind; null means none.
   */
  private OnModelBoundListener<PlanAuthorInfoModel_, PlanAuthorInfoModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlanAuthorInfoModel_, PlanAuthorInfoModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public PlanAuthorInfoModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Registers with the controller, then records the model's state for the change checks in the
    // bind hooks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PlanAuthorInfoModel.ViewHolder object, final int position) {
    // Throws if the model's state no longer matches what it was when added, naming the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PlanAuthorInfoModel.ViewHolder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that changes this model also
      // trips it.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlanAuthorInfoModel_ onBind(
      OnModelBoundListener<PlanAuthorInfoModel_, PlanAuthorInfoModel.ViewHolder> listener) {
    // onMutation comes first so a change to a model already added is rejected before the field is
    // written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanAuthorInfoModel.ViewHolder object) {
    // Parent unbind runs first, clearing textAddFollow before the listener sees the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PlanAuthorInfoModel_ onUnbind(
      OnModelUnboundListener<PlanAuthorInfoModel_, PlanAuthorInfoModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ authorInfoDto(PlanAuthorInfoDto authorInfoDto) {
    onMutation();
    this.authorInfoDto = authorInfoDto;
    return this;
  }

  /**
   * Getter overload with no argument, separate from the chaining setter.
   */
  public PlanAuthorInfoDto authorInfoDto() {
    return authorInfoDto;
  }

  @Override
  public PlanAuthorInfoModel_ id(long id) {
    // Each id, layout and visibility override only narrows the return type so chains keep this
    // class.
    super.id(id);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ reset() {
    // Clears this class's fields before the parent reset so the model returns to its unset state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    authorInfoDto = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PlanAuthorInfoModel_)) return false;
    if (!super.equals(o)) return false;

    PlanAuthorInfoModel_ that = (PlanAuthorInfoModel_) o;
    // Only presence matters: two models with different non-null bound listeners still compare
    // equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // DTO comparison uses its own equals; two null DTOs are equal.
    if (authorInfoDto != null ? !authorInfoDto.equals(that.authorInfoDto) : that.authorInfoDto != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with both listeners set and a null DTO, the result is ((31*s+1)*31+1)*31, where s
    // is the parent hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (authorInfoDto != null ? authorInfoDto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the DTO, then appends the parent's text.
    return "PlanAuthorInfoModel_{" +
        "authorInfoDto=" + authorInfoDto +
        "}" + super.toString();
  }
}
