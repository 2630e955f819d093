/*
 * Epoxy subclass of DataCenterDetailModel that adds the fluent setters, the bind and unbind hooks,
 * and value equality. Each setter calls onMutation() first, so Epoxy can reject changes once the
 * model is in a controller. addTo records the model's state, and both bind phases re-check that
 * state against it. equals and hashCode cover the four attributes and whether each listener is
 * set, which Epoxy uses to decide when a row needs rebinding.
 */
package com.callelia.fitness.business.datacenter.model;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.datacenter.dto.DCDetailDataListItemModel;

/**
 * Generated file. Do not modify! */
public class DataCenterDetailModel_ extends DataCenterDetailModel implements GeneratedModel<DataCenterDetailModel.DataCenterDetailHolder>, DataCenterDetailModelBuilder {
  /**
   * Optional listener called after each bind; null means none.
   */
  private OnModelBoundListener<DataCenterDetailModel_, DataCenterDetailModel.DataCenterDetailHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DataCenterDetailModel_, DataCenterDetailModel.DataCenterDetailHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model's state at the time it is added, so later bind checks can spot changes
    // made in between.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      DataCenterDetailModel.DataCenterDetailHolder object, final int position) {
    // Fails if a setter changed the model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataCenterDetailModel.DataCenterDetailHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Listener runs after the base bind has filled the views. The check below then catches a
      // listener that changed the model during binding.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DataCenterDetailModel_ onBind(
      OnModelBoundListener<DataCenterDetailModel_, DataCenterDetailModel.DataCenterDetailHolder> listener) {
    // Rejects the change if the model is already part of a controller; the same applies to every
    // setter here.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataCenterDetailModel.DataCenterDetailHolder object) {
    // Base unbind (RxBus unregister) runs before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DataCenterDetailModel_ onUnbind(
      OnModelUnboundListener<DataCenterDetailModel_, DataCenterDetailModel.DataCenterDetailHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DataCenterDetailModel_ item(DCDetailDataListItemModel item) {
    onMutation();
    this.item = item;
    return this;
  }

  public DCDetailDataListItemModel item() {
    return item;
  }

  @Override
  public DataCenterDetailModel_ type(int type) {
    onMutation();
    this.type = type;
    return this;
  }

  public int type() {
    return type;
  }

  @Override
  public DataCenterDetailModel_ tabIndex(int tabIndex) {
    onMutation();
    this.tabIndex = tabIndex;
    return this;
  }

  public int tabIndex() {
    return tabIndex;
  }

  @Override
  public DataCenterDetailModel_ isShowDate(boolean isShowDate) {
    onMutation();
    this.isShowDate = isShowDate;
    return this;
  }

  public boolean isShowDate() {
    return isShowDate;
  }

  @Override
  public DataCenterDetailModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DataCenterDetailModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DataCenterDetailModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DataCenterDetailModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DataCenterDetailModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public DataCenterDetailModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DataCenterDetailModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DataCenterDetailModel_ spanSizeOverride(@Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DataCenterDetailModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DataCenterDetailModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DataCenterDetailModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Puts every attribute and listener back to its Java default, so the model can be reused from a
   * blank state.
   */
  @Override
  public DataCenterDetailModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    this.type = 0;
    this.tabIndex = 0;
    this.isShowDate = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DataCenterDetailModel_)) return false;
    if (!super.equals(o)) return false;

    DataCenterDetailModel_ that = (DataCenterDetailModel_) o;
    // Listeners count only by being set or not. Two models with different listeners compare equal,
    // so swapping a listener alone does not trigger a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Item equality goes through DCDetailDataListItemModel.equals. Two null items are equal; null
    // and non-null are not.
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    if (type != that.type) return false;
    if (tabIndex != that.tabIndex) return false;
    if (isShowDate != that.isShowDate) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes in the same fields that equals compares, each step as result*31+field. For example,
    // with both listeners set the first two steps add 1 each.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + type;
    result = 31 * result + tabIndex;
    result = 31 * result + (isShowDate ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the four attributes before the base class text; the listeners are left out.
    return "DataCenterDetailModel_{" +
        "item=" + item +
        ", type=" + type +
        ", tabIndex=" + tabIndex +
        ", isShowDate=" + isShowDate +
        "}" + super.toString();
  }
}
