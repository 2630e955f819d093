/*
 * Epoxy model for one search-user row that adds chainable setters, bind and unbind listener hooks
 * and value-based equality on top of SearchUserModel. Setters call onMutation before writing a
 * field, addTo registers the model with a controller, and handlePreBind and handlePostBind check
 * that its state has not changed since then, so all setup must finish before the model is added.
 * equals and hashCode drive Epoxy's diffing: item is compared by value, the listeners only by
 * whether they are set.
 */
package com.callelia.fitness.business.community.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.partner.vo.FindFriendVO;

@SuppressWarnings("unchecked")
public class SearchUserModel_ extends SearchUserModel implements GeneratedModel<SearchUserModel.SearchUserViewHolder>, SearchUserModelBuilder {
  /**
   * Called from handlePostBind after the row is bound, and from unbind after the base unbind; null
   * means no callback.
   */
  private OnModelBoundListener<SearchUserModel_, SearchUserModel.SearchUserViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SearchUserModel_, SearchUserModel.SearchUserViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public SearchUserModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SearchUserModel.SearchUserViewHolder object, final int position) {
    // Compares the model with the state recorded when addTo ran, and reports this message if a
    // setter changed it in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SearchUserModel.SearchUserViewHolder object, int position) {
    // The listener runs before the second check, so a listener that changes the model during
    // binding is caught by it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchUserModel_ onBind(
      OnModelBoundListener<SearchUserModel_, SearchUserModel.SearchUserViewHolder> listener) {
    // onMutation comes before the field write so the base model sees the change first; every
    // setter here keeps this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SearchUserModel.SearchUserViewHolder object) {
    // The base unbind runs first and the listener is told afterwards, receiving this model and the
    // holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SearchUserModel_ onUnbind(
      OnModelUnboundListener<SearchUserModel_, SearchUserModel.SearchUserViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchUserModel_ item(FindFriendVO item) {
    onMutation();
    this.item = item;
    return this;
  }

  public FindFriendVO item() {
    return item;
  }

  /**
   * Each id overload only delegates to the base model and narrows the return type to
   * SearchUserModel_, so chained calls keep the subclass type.
   */
  @Override
  public SearchUserModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchUserModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchUserModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchUserModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchUserModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SearchUserModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchUserModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchUserModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SearchUserModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchUserModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchUserModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SearchUserModel_ reset() {
    // Both listeners and item go back to null before super.reset restores the base model's own
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchUserModel_)) return false;
    if (!super.equals(o)) return false;
    SearchUserModel_ that = (SearchUserModel_) o;
    // Listeners count only by presence: two models with different non-null listeners are equal, so
    // swapping one listener for another is not seen as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: a set listener adds 1 and an unset one 0 before the next multiply by 31;
    // from a base hash of 7 with only the bound listener set, the value runs 7*31+1=218, then
    // 218*31+0=6758, then 6758*31 plus the item's hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchUserModel_{" +
        "item=" + item +
        "}" + super.toString();
  }
}
