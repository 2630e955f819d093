/*
 * Extends the search result item model with chainable setters for three values (a SearchItemDto, a
 * search key string and a highlight flag), optional bind and unbind listeners, and the equals and
 * hashCode that Epoxy uses to decide whether an item must be rebound. Each setter first calls
 * onMutation so Epoxy can detect changes made after the model was added to a controller. addTo
 * records the model's state, and the pre-bind and post-bind hooks check the model against that
 * record. The bound listener runs from handlePostBind, the unbound listener runs after the
 * superclass unbind, and reset returns every field to its default.
 */
package com.callelia.fitness.business.search.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.search.dto.SearchItemDto;

public class SearchResultItemModel_ extends SearchResultItemModel
    implements GeneratedModel<SearchResultItemModel.ItemViewHolder>, SearchResultItemModelBuilder {
  /**
   * Set through onBind and called from handlePostBind; equals and hashCode look only at whether it
   * is set, never at which listener it is.
   */
  private OnModelBoundListener<SearchResultItemModel_, ItemViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SearchResultItemModel_, ItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the model is already attached when its state is recorded for the
    // later validateStateHasNotChangedSinceAdded checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ItemViewHolder boundObject, int position) {
    // Fails the bind if the model's state, as measured by hashCode, changed between addTo and now,
    // for example a searchKey set after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ItemViewHolder holder, int position) {
    // The listener runs before the second check, so a listener that changes this model's fields
    // makes that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchResultItemModel_ onBind(
      OnModelBoundListener<SearchResultItemModel_, ItemViewHolder> listener) {
    // onMutation comes before the assignment so a change to a model that may no longer change is
    // caught before the field is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ItemViewHolder holder) {
    // The superclass unbind runs first, so the listener is called only after that work is done.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public SearchResultItemModel_ onUnbind(
      OnModelUnboundListener<SearchResultItemModel_, ItemViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchResultItemModel_ searchItemDto(SearchItemDto searchItemDto) {
    onMutation();
    this.searchItemDto = searchItemDto;
    return this;
  }

  public SearchItemDto searchItemDto() {
    return this.searchItemDto;
  }

  @Override
  public SearchResultItemModel_ searchKey(String searchKey) {
    onMutation();
    this.searchKey = searchKey;
    return this;
  }

  public String searchKey() {
    return this.searchKey;
  }

  @Override
  public SearchResultItemModel_ ishighlight(boolean ishighlight) {
    onMutation();
    this.ishighlight = ishighlight;
    return this;
  }

  public boolean ishighlight() {
    return this.ishighlight;
  }

  @Override
  public SearchResultItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchResultItemModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchResultItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchResultItemModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchResultItemModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SearchResultItemModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchResultItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchResultItemModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public SearchResultItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchResultItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchResultItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SearchResultItemModel_ reset() {
    // Clears this model's own fields before super.reset; ishighlight returns to false, the same
    // value a new instance has.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.searchItemDto = null;
    this.searchKey = null;
    this.ishighlight = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchResultItemModel_)) return false;
    if (!super.equals(o)) return false;
    SearchResultItemModel_ that = (SearchResultItemModel_) o;
    // Listeners count only by whether they are set, so swapping one non-null listener for another
    // keeps two models equal and does not by itself cause a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Two null DTOs are equal and a null never equals a non-null one; otherwise
    // SearchItemDto.equals decides.
    if (searchItemDto != null ? !searchItemDto.equals(that.searchItemDto) : that.searchItemDto != null) {
      return false;
    }
    if (searchKey != null ? !searchKey.equals(that.searchKey) : that.searchKey != null) {
      return false;
    }
    if (ishighlight != that.ishighlight) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, so each listener adds only 1 or 0. Example: with super.hashCode() = 2, only
    // the bound listener set and the rest null or false, the steps give 2*31+1 = 63, 1953, 60543,
    // 1876833 and 58181823.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (searchItemDto != null ? searchItemDto.hashCode() : 0);
    result = 31 * result + (searchKey != null ? searchKey.hashCode() : 0);
    result = 31 * result + (ishighlight ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out, and the superclass string is appended after the closing brace.
    return "SearchResultItemModel_{"
        + "searchItemDto=" + searchItemDto
        + ", searchKey=" + searchKey
        + ", ishighlight=" + ishighlight
        + "}" + super.toString();
  }
}
