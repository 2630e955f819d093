/*
 * Holds the recommended-user item's Epoxy model, adding chainable setters, bind and unbind
 * listener hooks, and Epoxy's state validation on top of RecommendUserItemModel. Each setter calls
 * onMutation before it writes a field, then returns this. addTo registers the model and records
 * its state, and handlePreBind and handlePostBind check that this state has not changed. Once the
 * model is added, item, from and whether the listeners are set must stay fixed. equals and
 * hashCode drive Epoxy's diffing, which decides whether the row is bound again.
 */
package com.callelia.fitness.business.search.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.TarentoVO;

public class RecommendUserItemModel_ extends RecommendUserItemModel
    implements GeneratedModel<RecommendUserItemModel.ViewHolder>, RecommendUserItemModelBuilder {
  /**
   * Runs after each bind with the model, the holder and the adapter position, and null means none.
   * Only whether it is set, not which instance it is, counts in equals and hashCode.
   */
  private OnModelBoundListener<RecommendUserItemModel_, RecommendUserItemModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Runs after the base unbind. As with the bound listener, only whether it is set affects
   * equality.
   */
  private OnModelUnboundListener<RecommendUserItemModel_, RecommendUserItemModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This must follow super.addTo so the validation snapshot matches the model as added, and
    // later edits through the setters are then reported.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, RecommendUserItemModel.ViewHolder object, final int position) {
    // Fails before the holder is filled if anything that feeds hashCode changed since addTo, for
    // example item being replaced after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RecommendUserItemModel.ViewHolder object, int position) {
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check runs after the listener, so changes made during bind or by the listener itself are
    // reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecommendUserItemModel_ onBind(
      OnModelBoundListener<RecommendUserItemModel_, RecommendUserItemModel.ViewHolder> listener) {
    // onMutation comes before the write so Epoxy can report a change to a model already added to a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RecommendUserItemModel.ViewHolder object) {
    // The unbound listener is told only after the base class has finished its own unbind.
    super.unbind(object);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RecommendUserItemModel_ onUnbind(
      OnModelUnboundListener<RecommendUserItemModel_, RecommendUserItemModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RecommendUserItemModel_ item(TarentoVO item) {
    onMutation();
    // The reference is stored as given, and item.equals then decides whether the row counts as
    // changed.
    this.item = item;
    return this;
  }

  public TarentoVO item() {
    return item;
  }

  @Override
  public RecommendUserItemModel_ from(int from) {
    onMutation();
    // from is a plain int and is compared by value in equals.
    this.from = from;
    return this;
  }

  public int from() {
    return from;
  }

  @Override
  public RecommendUserItemModel_ id(long id) {
    // Each id overload passes its keys to EpoxyModel, which turns them into the model's single
    // long id. It returns this as the subclass type so chaining keeps the builder type.
    super.id(id);
    return this;
  }

  @Override
  public RecommendUserItemModel_ id(@android.support.annotation.NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendUserItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RecommendUserItemModel_ id(@android.support.annotation.NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendUserItemModel_ id(@android.support.annotation.NonNull CharSequence key1,
      @android.support.annotation.NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public RecommendUserItemModel_ id(@android.support.annotation.NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecommendUserItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecommendUserItemModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RecommendUserItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendUserItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendUserItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RecommendUserItemModel_ reset() {
    // Clears every field declared here to its Java default before the base reset, so a reused
    // model starts empty and from goes back to 0.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    from = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Checks identity first, then type, then base state, then each field. The listeners compare by
    // null-ness only, so two models with different non-null bound listeners are still equal.
    if (o == this) return true;
    if(!(o instanceof RecommendUserItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecommendUserItemModel_ that = (RecommendUserItemModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (from != that.from) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals field by field. With a base hash of 0, a bound listener, no unbound listener,
    // a null item and from 2, the steps give 1, 31, 961 and then 961*31+2 = 29793.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + from;
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out, and the base string is appended after the closing brace.
    return "RecommendUserItemModel_{" +
        "item=" + item +
        ", from=" + from +
        "}" + super.toString();
  }
}
