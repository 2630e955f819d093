/*
 * Extends SearchRecomendTitleModel with a chainable title setter, bind and unbind listeners, and
 * value-based equals and hashCode over the title. Setters call onMutation before writing. addTo
 * records state, both bind hooks check it is unchanged, and the bound listener runs between those
 * checks. On unbind the superclass cleans up first, then the unbound listener runs; reset returns
 * every field here to null.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class SearchRecomendTitleModel_ extends SearchRecomendTitleModel
    implements GeneratedModel<SearchRecomendTitleModel.ViewHolder>, SearchRecomendTitleModelBuilder {
  /**
   * Optional callback run after each bind; equals and hashCode consider only whether it is set.
   */
  private OnModelBoundListener<SearchRecomendTitleModel_, SearchRecomendTitleModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run after the superclass unbind, compared in the same presence-only way.
   */
  private OnModelUnboundListener<SearchRecomendTitleModel_, SearchRecomendTitleModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the state that both validate calls compare against, so the title must not change
    // between adding and binding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final SearchRecomendTitleModel.ViewHolder holder, final int position) {
    // Catches a change made after addTo and before the bind, reporting it with the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SearchRecomendTitleModel.ViewHolder holder, int position) {
    // Runs before the final check, so a listener that alters the model is also reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchRecomendTitleModel_ onBind(
      OnModelBoundListener<SearchRecomendTitleModel_, SearchRecomendTitleModel.ViewHolder> listener) {
    // onMutation comes before the write so the base class sees the change before the field moves.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SearchRecomendTitleModel.ViewHolder holder) {
    // Base cleanup happens first; the listener is called afterwards with the same holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public SearchRecomendTitleModel_ onUnbind(
      OnModelUnboundListener<SearchRecomendTitleModel_, SearchRecomendTitleModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ title(String title) {
    // Same onMutation-then-write order; a null title is accepted here and later shown as null
    // text.
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public SearchRecomendTitleModel_ id(long id) {
    // The id overloads defer to the Epoxy base id logic and only narrow the return type for
    // chaining.
    super.id(id);
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ id(@NonNull CharSequence key1,
      @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ reset() {
    // Listeners and title are cleared to null before the base reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.title = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchRecomendTitleModel_)) return false;
    // Base Epoxy state must match before the title and listeners are compared.
    if (!super.equals(o)) return false;
    SearchRecomendTitleModel_ that = (SearchRecomendTitleModel_) o;
    // Two models with different non-null listeners are equal, so swapping listeners alone does not
    // count as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // A null title equals only another null title; otherwise String.equals decides.
    if (title != null ? !title.equals(that.title) : that.title != null) {
    return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals step by step, with listeners adding 1 or 0, so equal models always share a
    // hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are omitted, and the base description follows the closing brace.
    return "SearchRecomendTitleModel_{"
        + "title=" + title
        + "}" + super.toString();
  }
}
