/*
 * Concrete recipe row model that stores the recipe data and Activity for ElectronicRecipeModel,
 * plus optional bind and unbind listeners, each through onMutation so a change to a model already
 * in a controller is caught. addTo records the model's state, and handlePreBind and handlePostBind
 * check that hashCode still matches it around binding. equals and hashCode decide whether the list
 * treats two models as the same content, and createNewHolder and getDefaultLayout supply each
 * row's holder and layout.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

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
import com.callelia.fitness.qingplus.mine.personal.vo.ElectronicRecipeDto;
import com.drarebex.senssuncloud.R;

/**
 * Generated file. Do not modify! */
public class ElectronicRecipeModel_ extends ElectronicRecipeModel implements GeneratedModel<ElectronicRecipeModel.MyVipServiceHolder>, ElectronicRecipeModelBuilder {
  /**
   * Only whether a listener is set takes part in equals and hashCode, not which listener it is.
   */
  private OnModelBoundListener<ElectronicRecipeModel_, ElectronicRecipeModel.MyVipServiceHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ElectronicRecipeModel_, ElectronicRecipeModel.MyVipServiceHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the model's current hash, so later checks can see changes made after it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ElectronicRecipeModel.MyVipServiceHolder object,
      final int position) {
    // Can throw if a field changed after addTo, for example one written directly instead of
    // through its setter.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ElectronicRecipeModel.MyVipServiceHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that changes this model makes
      // that check fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ElectronicRecipeModel_ onBind(OnModelBoundListener<ElectronicRecipeModel_, ElectronicRecipeModel.MyVipServiceHolder> listener) {
    // Runs before the assignment, so a rejected change is reported while the old value is still in
    // place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ElectronicRecipeModel.MyVipServiceHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ElectronicRecipeModel_ onUnbind(OnModelUnboundListener<ElectronicRecipeModel_, ElectronicRecipeModel.MyVipServiceHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ElectronicRecipeModel_ electronicRecipeDto(ElectronicRecipeDto electronicRecipeDto) {
    onMutation();
    this.electronicRecipeDto = electronicRecipeDto;
    return this;
  }

  public ElectronicRecipeDto electronicRecipeDto() {
    return electronicRecipeDto;
  }

  @Override
  public ElectronicRecipeModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Activity context() {
    return context;
  }

  @Override
  public ElectronicRecipeModel_ id(long id) {
    // Each id overload only delegates to EpoxyModel and narrows the return type, so chained calls
    // can still reach the recipe setters.
    super.id(id);
    return this;
  }

  @Override
  public ElectronicRecipeModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ElectronicRecipeModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ElectronicRecipeModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ElectronicRecipeModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ElectronicRecipeModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ElectronicRecipeModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ElectronicRecipeModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ElectronicRecipeModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ElectronicRecipeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ElectronicRecipeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ElectronicRecipeModel.MyVipServiceHolder createNewHolder() {
    return new ElectronicRecipeModel.MyVipServiceHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used whenever no layout is given through layout(int).
    return R.layout.model_electronic_recipe;
  }

  @Override
  public ElectronicRecipeModel_ reset() {
    // The data fields and both listeners are cleared before the base reset, so a reused model
    // starts with no recipe, context or callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    electronicRecipeDto = null;
    context = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ElectronicRecipeModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ElectronicRecipeModel_ that = (ElectronicRecipeModel_) o;
    // Listeners are compared by presence only, so swapping one non-null listener for another
    // leaves the models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (electronicRecipeDto != null ? !electronicRecipeDto.equals(that.electronicRecipeDto) : that.electronicRecipeDto != null) {
      return false;
    }
    // Activity does not override equals, so this compares context by identity.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with super.hashCode() equal to h and all four fields null, each step multiplies by
    // 31 and adds 0, giving h × 923521, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (electronicRecipeDto != null ? electronicRecipeDto.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the two data fields and then the base model's text; the listeners are left out.
    return "ElectronicRecipeModel_{"
        + "electronicRecipeDto=" + electronicRecipeDto
        + ", context=" + context
        + "}" + super.toString();
  }
}
