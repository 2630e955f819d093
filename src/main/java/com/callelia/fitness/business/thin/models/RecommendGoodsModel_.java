/*
 * Configures and binds one recommended-goods row in an Epoxy list. A controller sets the item,
 * modelFrom and optional listeners through the chained setters, then addTo registers the model
 * with that controller. During bind, handlePreBind and handlePostBind check that the state still
 * matches what was added, and the bound listener runs between those two checks. equals and
 * hashCode let the list tell which rows changed.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.RecommendGoodsDto;
import com.drarebex.senssuncloud.R;

/**
 * Every setter calls onMutation before it changes a field, so a change made after the model is
 * added to a controller is caught and not silently ignored.
 */
public class RecommendGoodsModel_ extends RecommendGoodsModel implements GeneratedModel<RecommendGoodsModel.Holder>, RecommendGoodsModelBuilder {
  /**
   * Optional callbacks set by onBind and onUnbind, where null means none; equals only checks
   * whether each one is set.
   */
  private OnModelBoundListener<RecommendGoodsModel_, RecommendGoodsModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecommendGoodsModel_, RecommendGoodsModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent addTo, so Epoxy's debug validation has a recorded state to compare
    // later binds against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RecommendGoodsModel.Holder dataBindingHolder,
      final int position) {
    // When Epoxy's debug validation is on, this fails if any setter changed the model after it was
    // added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RecommendGoodsModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener runs, so a listener that changes the model during bind is caught
    // as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecommendGoodsModel_ onBind(OnModelBoundListener<RecommendGoodsModel_, RecommendGoodsModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RecommendGoodsModel.Holder object) {
    // The parent unbind runs before the listener, so the listener receives the holder after the
    // model's own unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RecommendGoodsModel_ onUnbind(OnModelUnboundListener<RecommendGoodsModel_, RecommendGoodsModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RecommendGoodsModel_ item(RecommendGoodsDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public RecommendGoodsDto item() {
    return this.item;
  }

  @Override
  public RecommendGoodsModel_ modelFrom(int modelFrom) {
    onMutation();
    this.modelFrom = modelFrom;
    return this;
  }

  public int modelFrom() {
    return this.modelFrom;
  }

  @Override
  public RecommendGoodsModel_ id(long id0) {
    // The id, layout, span-size, show and hide overrides only narrow the return type so that
    // chains keep RecommendGoodsModel_; the parent does the actual work.
    super.id(id0);
    return this;
  }

  @Override
  public RecommendGoodsModel_ id(@NonNull Number... ids0) {
    super.id(ids0);
    return this;
  }

  @Override
  public RecommendGoodsModel_ id(long id0, long id1) {
    super.id(id0, id1);
    return this;
  }

  @Override
  public RecommendGoodsModel_ id(@NonNull CharSequence key0) {
    super.id(key0);
    return this;
  }

  @Override
  public RecommendGoodsModel_ id(@NonNull CharSequence key0, @NonNull CharSequence... keys0) {
    super.id(key0, keys0);
    return this;
  }

  @Override
  public RecommendGoodsModel_ id(@NonNull CharSequence key0, long id0) {
    super.id(key0, id0);
    return this;
  }

  @Override
  public RecommendGoodsModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecommendGoodsModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RecommendGoodsModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendGoodsModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendGoodsModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.model_recommend_goods;
  }

  @Override
  public RecommendGoodsModel_ reset() {
    // Puts every field back to its freshly built value before the parent reset, so the model can
    // be configured again from scratch.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    this.modelFrom = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RecommendGoodsModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecommendGoodsModel_ that = (RecommendGoodsModel_) o;
    // Listeners are compared only by whether they are set. Swapping one non-null listener for
    // another therefore leaves two models equal and does not, by itself, mark the row as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The item is compared through RecommendGoodsDto.equals, and two null items count as equal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (modelFrom != that.modelFrom) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each part is folded in as result * 31 + part, matching equals, and a listener adds 1 when
    // set and 0 when not. For a parent hash h, a set bound listener, an unset unbound listener, a
    // null item and modelFrom 2, the result is (31h + 1) * 31 * 31 * 31 + 2.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + modelFrom;
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of this text, and the parent's string is appended after the two
    // fields.
    return "RecommendGoodsModel_{" +
        "item=" + item +
        ", modelFrom=" + modelFrom +
        "}" + super.toString();
  }
}
