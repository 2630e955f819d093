/*
 * Generated concrete model for the prize detail header, adding change tracking, bind listeners and
 * value equality over item and showMoreView. A controller sets the attributes through the chained
 * setters and then calls addTo. From then on, onMutation and the hash checks around bind reject
 * any change. equals and hashCode decide when Epoxy rebinds: a new item that equals the old one,
 * or a swapped listener, causes no rebind.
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
import com.callelia.fitness.business.plan.dto.PlanPrizeDetailDto;

/**
 * Generated subclass that adds change tracking, bind listeners and value equality. This is the
 * class to instantiate.
 */
public class PirzeDetailHeaderModel_ extends PirzeDetailHeaderModel implements GeneratedModel<PirzeDetailHeaderModel.ViewHolder>, PirzeDetailHeaderModelBuilder {
  /**
   * Bind and unbind callbacks, compared only by whether each is present in equals and hashCode.
   */
  private OnModelBoundListener<PirzeDetailHeaderModel_, PirzeDetailHeaderModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PirzeDetailHeaderModel_, PirzeDetailHeaderModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public PirzeDetailHeaderModel_() {
    super();
  }

  /**
   * Records the model's hash at add time; both bind checks compare against it.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PirzeDetailHeaderModel.ViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The listener runs after the base bind, and before the check that the bind left the model
   * unchanged.
   */
  @Override
  public void handlePostBind(final PirzeDetailHeaderModel.ViewHolder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PirzeDetailHeaderModel_ onBind(OnModelBoundListener<PirzeDetailHeaderModel_, PirzeDetailHeaderModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PirzeDetailHeaderModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PirzeDetailHeaderModel_ onUnbind(OnModelUnboundListener<PirzeDetailHeaderModel_, PirzeDetailHeaderModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Null is accepted here, but bind calls item.getPic() directly, so a header bound with a null
   * item throws a NullPointerException.
   */
  @Override
  public PirzeDetailHeaderModel_ item(PlanPrizeDetailDto item) {
    onMutation();
    super.item = item;
    return this;
  }

  /**
   * Plain getter, with no mutation check.
   */
  public PlanPrizeDetailDto item() {
    return super.item;
  }

  /**
   * Toggling this changes equals and the hash, so Epoxy rebinds the header to show or hide the
   * more button.
   */
  @Override
  public PirzeDetailHeaderModel_ showMoreView(boolean showMoreView) {
    onMutation();
    super.showMoreView = showMoreView;
    return this;
  }

  public boolean showMoreView() {
    return super.showMoreView;
  }

  @Override
  public PirzeDetailHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PirzeDetailHeaderModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PirzeDetailHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PirzeDetailHeaderModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PirzeDetailHeaderModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public PirzeDetailHeaderModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PirzeDetailHeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PirzeDetailHeaderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PirzeDetailHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PirzeDetailHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PirzeDetailHeaderModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns item to null and showMoreView to false, matching a freshly built model, then lets the
   * base reset its own state.
   */
  @Override
  public PirzeDetailHeaderModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.item = null;
    super.showMoreView = false;
    super.reset();
    return this;
  }

  /**
   * item is compared with its own equals, so rebinds depend on how PlanPrizeDetailDto defines
   * equality.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PirzeDetailHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    PirzeDetailHeaderModel_ that = (PirzeDetailHeaderModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (showMoreView != that.showMoreView) {
      return false;
    }
    return true;
  }

  /**
   * With base hash h, no listeners, a null item and showMoreView true, the steps give 31h, 961h,
   * 29791h and finally 923521h + 1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (showMoreView ? 1 : 0);
    return result;
  }

  /**
   * Shows both attributes before the base model's text.
   */
  @Override
  public String toString() {
    return "PirzeDetailHeaderModel_{" +
        "item=" + item +
        ", showMoreView=" + showMoreView +
        "}" + super.toString();
  }
}
