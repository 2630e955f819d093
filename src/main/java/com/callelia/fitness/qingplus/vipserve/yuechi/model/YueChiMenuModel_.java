/*
 * Concrete Epoxy model for a diet-menu card, with chainable setters and the checks Epoxy needs to
 * diff a list. Every attribute and listener setter first calls onMutation(), so Epoxy can catch a
 * change made after the model was added to a controller. handlePreBind and handlePostBind repeat
 * that check around bind(), and handlePostBind also fires the optional bound callback. unbind()
 * fires the unbound callback. equals and hashCode compare context and the DTO by value but
 * listeners only by presence, which decides whether Epoxy treats two models as the same row.
 * reset() clears all of this state so the instance can be configured again.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.model;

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
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDietMenuDTO;

public class YueChiMenuModel_ extends YueChiMenuModel implements GeneratedModel<YueChiMenuModel.ModelHolder>, YueChiMenuModelBuilder {
  /**
   * Optional. When set, it is called from handlePostBind after every bind.
   */
  private OnModelBoundListener<YueChiMenuModel_, YueChiMenuModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<YueChiMenuModel_, YueChiMenuModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy record the model's state when it is added, so later changes can be detected.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final YueChiMenuModel.ModelHolder object, final int position) {
    // Fails if a setter changed the model after it was added to the controller and before this
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final YueChiMenuModel.ModelHolder object, int position) {
    // The callback runs after bind() has filled the views but before the second state check. A
    // listener that mutates the model therefore still fails the check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public YueChiMenuModel_ onBind(
      OnModelBoundListener<YueChiMenuModel_, YueChiMenuModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel) {
    // Setting or clearing a listener counts as a mutation like any attribute change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(YueChiMenuModel.ModelHolder object) {
    // The parent unbind runs first, and then the optional unbound callback receives this model and
    // the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public YueChiMenuModel_ onUnbind(
      OnModelUnboundListener<YueChiMenuModel_, YueChiMenuModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public YueChiMenuModel_ context(Context context) {
    onMutation();
    // Writes the field bind() passes to the image loader.
    super.context = context;
    return this;
  }

  public Context context() {
    return super.context;
  }

  @Override
  public YueChiMenuModel_ dietMenuDTO(YueChiDietMenuDTO dietMenuDTO) {
    onMutation();
    // The DTO object is stored as given. Its fields are read only when the card is bound.
    super.dietMenuDTO = dietMenuDTO;
    return this;
  }

  public YueChiDietMenuDTO dietMenuDTO() {
    return super.dietMenuDTO;
  }

  @Override
  public YueChiMenuModel_ clickListener(
      OnModelClickListener<YueChiMenuModel_, YueChiMenuModel.ModelHolder> clickListener) {
    onMutation();
    // A null listener clears the field, so bind() removes any click handler from the card.
    if (clickListener == null) {
      super.clickListener = null;
    } else {
      // Adapts the model-aware listener into a View.OnClickListener, stored in the same field the
      // other overload writes.
      super.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public YueChiMenuModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  /**
   * Returns either the plain listener or the wrapper created from an OnModelClickListener.
   */
  public View.OnClickListener clickListener() {
    return super.clickListener;
  }

  /**
   * Each id overload delegates to EpoxyModel and narrows the return type so chaining keeps the
   * generated type.
   */
  @Override
  public YueChiMenuModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public YueChiMenuModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public YueChiMenuModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public YueChiMenuModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public YueChiMenuModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public YueChiMenuModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public YueChiMenuModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public YueChiMenuModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show() and hide() change visibility through EpoxyModel and return this model for chaining.
   */
  @Override
  public YueChiMenuModel_ show() {
    super.show();
    return this;
  }

  @Override
  public YueChiMenuModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public YueChiMenuModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected YueChiMenuModel.ModelHolder createNewHolder() {
    // Epoxy calls this for each new view, and the holder's fields are filled by the generated
    // ViewBinding.
    return new YueChiMenuModel.ModelHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Matches the layout named in @EpoxyModelClass on YueChiMenuModel.
    return R.layout.model_yuechi_menu;
  }

  @Override
  public YueChiMenuModel_ reset() {
    // Clears the callbacks and the three attributes, then lets EpoxyModel reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    dietMenuDTO = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only another YueChiMenuModel_ can be equal, and the EpoxyModel comparison in super.equals
    // must pass first.
    if (!(o instanceof YueChiMenuModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    YueChiMenuModel_ that = (YueChiMenuModel_) o;
    // Callbacks and the click listener are compared only by whether they are null. Two different
    // non-null listeners still compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    // Whether a changed menu counts as a new row depends on YueChiDietMenuDTO.equals.
    if (dietMenuDTO != null ? !dietMenuDTO.equals(that.dietMenuDTO) : that.dietMenuDTO != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the same facts equals compares. With a super hash of 0, only the bound callback set
    // and everything else null, the steps give 1, 31, 961, 29791, then 923521.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (dietMenuDTO != null ? dietMenuDTO.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three attributes, then appends EpoxyModel's own description.
    return "YueChiMenuModel_{"
        + "context=" + context
        + ", dietMenuDTO=" + dietMenuDTO
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
