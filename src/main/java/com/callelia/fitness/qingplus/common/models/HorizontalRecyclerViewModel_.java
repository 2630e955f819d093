/*
 * Extends HorizontalRecyclerViewModel with chainable setters for its four attributes (data,
 * spaceItemDecoration, color, enableDiffing) and for bind and unbind listeners. It also adds
 * value-based equals and hashCode, which Epoxy uses to tell whether a model changed. Each setter
 * calls onMutation before writing, so the Epoxy base class learns of the change. addTo records the
 * model's state when it is added, and both bind hooks check that state is unchanged. After binding
 * the bound listener runs; on unbind the superclass cleans up first and the unbound listener runs
 * after it.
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
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;

import java.util.List;

/**
 * Implements HorizontalRecyclerViewModelBuilder, and every override narrows its return type to
 * this class, so a chain of calls keeps access to the getters declared here.
 */
public class HorizontalRecyclerViewModel_ extends HorizontalRecyclerViewModel
    implements GeneratedModel<HorizontalRecyclerViewModel.HorizontalRecyclerHolder>,
    HorizontalRecyclerViewModelBuilder {
  /**
   * Optional callback run after each bind; equals and hashCode look only at whether it is set,
   * never at which listener it is.
   */
  private OnModelBoundListener<HorizontalRecyclerViewModel_, HorizontalRecyclerViewModel.HorizontalRecyclerHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run after the superclass unbind; it too is compared only as null or not
   * null.
   */
  private OnModelUnboundListener<HorizontalRecyclerViewModel_, HorizontalRecyclerViewModel.HorizontalRecyclerHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation captures the state that the validate calls in handlePreBind and
    // handlePostBind compare against, so every field that feeds hashCode must stay fixed from here
    // until binding ends.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final HorizontalRecyclerViewModel.HorizontalRecyclerHolder holder, final int position) {
    // A change made after addTo but before binding is reported here with this message and the
    // adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HorizontalRecyclerViewModel.HorizontalRecyclerHolder holder,
      int position) {
    // The listener runs before the second check, so a listener that edits the model is caught by
    // that check as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HorizontalRecyclerViewModel_ onBind(
      OnModelBoundListener<HorizontalRecyclerViewModel_, HorizontalRecyclerViewModel.HorizontalRecyclerHolder> listener) {
    // onMutation comes before the write so the base class sees the change before the field moves;
    // the other setters below follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HorizontalRecyclerViewModel.HorizontalRecyclerHolder holder) {
    // Superclass cleanup runs first, so the listener receives the holder after that cleanup.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public HorizontalRecyclerViewModel_ onUnbind(
      OnModelUnboundListener<HorizontalRecyclerViewModel_, HorizontalRecyclerViewModel.HorizontalRecyclerHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ data(List<? extends EpoxyModel<?>> data) {
    onMutation();
    // The list reference is stored as given, and equals later compares it with List.equals,
    // element by element, so editing the list after adding the model changes its hash.
    this.data = data;
    return this;
  }

  public List<? extends EpoxyModel<?>> data() {
    return this.data;
  }

  @Override
  public HorizontalRecyclerViewModel_ spaceItemDecoration(SpacesItemDecoration spaceItemDecoration) {
    onMutation();
    this.spaceItemDecoration = spaceItemDecoration;
    return this;
  }

  public SpacesItemDecoration spaceItemDecoration() {
    return this.spaceItemDecoration;
  }

  @Override
  public HorizontalRecyclerViewModel_ color(int color) {
    onMutation();
    this.color = color;
    return this;
  }

  public int color() {
    return this.color;
  }

  @Override
  public HorizontalRecyclerViewModel_ enableDiffing(boolean enableDiffing) {
    onMutation();
    this.enableDiffing = enableDiffing;
    return this;
  }

  public boolean enableDiffing() {
    return this.enableDiffing;
  }

  @Override
  public HorizontalRecyclerViewModel_ getModel(int pos) {
    // Whatever the superclass call returns is discarded, and this model is returned instead.
    super.getModel(pos);
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ id(long id) {
    // Like the other id overloads, this defers to the Epoxy base id logic and only narrows the
    // return type.
    super.id(id);
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ id(@NonNull CharSequence key1,
      @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ reset() {
    // Both listeners and all four attributes go back to Java defaults (null, 0, false) before the
    // base reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.data = null;
    this.spaceItemDecoration = null;
    this.color = 0;
    this.enableDiffing = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HorizontalRecyclerViewModel_)) return false;
    // Base Epoxy state is compared first, and only then the fields of this class.
    if (!super.equals(o)) return false;
    HorizontalRecyclerViewModel_ that = (HorizontalRecyclerViewModel_) o;
    // Because only presence is compared, two models holding different non-null listeners are still
    // equal, so replacing one listener with another does not by itself mark the model as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
    return false;
    }
    if (spaceItemDecoration != null ? !spaceItemDecoration.equals(that.spaceItemDecoration) : that.spaceItemDecoration != null) {
    return false;
    }
    if (color != that.color) {
    return false;
    }
    if (enableDiffing != that.enableDiffing) {
    return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step mirrors a check in equals, with the listeners adding 1 or 0, so equal models
    // always hash the same; for example a color of 255 adds 255 to 31 times the running result.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (spaceItemDecoration != null ? spaceItemDecoration.hashCode() : 0);
    result = 31 * result + color;
    result = 31 * result + (enableDiffing ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base description is appended after the closing
    // brace.
    return "HorizontalRecyclerViewModel_{"
        + "data=" + data
        + ", spaceItemDecoration=" + spaceItemDecoration
        + ", color=" + color
        + ", enableDiffing=" + enableDiffing
        + "}" + super.toString();
  }
}
