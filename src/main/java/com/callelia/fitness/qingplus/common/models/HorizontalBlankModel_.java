/*
 * Generated concrete Epoxy model for the spacer row, adding chained setters for the three
 * attributes and for the bind and unbind listeners. Each setter calls onMutation before it writes,
 * which lets Epoxy reject changes made after the model was added to a controller. addTo records
 * the model's state, and handlePreBind and handlePostBind check it against that record around each
 * bind. equals and hashCode cover every attribute and whether each listener is set, so Epoxy's
 * diffing rebinds a row only when one of these differs.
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
import com.drarebex.senssuncloud.R;

public class HorizontalBlankModel_ extends HorizontalBlankModel implements GeneratedModel<HorizontalBlankModel.CommonLeftTitleHolder>, HorizontalBlankModelBuilder {
  /**
   * Optional callback run after each bind. equals compares it only by whether it is set, so
   * swapping one listener for another does not count as a change.
   */
  private OnModelBoundListener<HorizontalBlankModel_, HorizontalBlankModel.CommonLeftTitleHolder> onModelBoundListener;

  private OnModelUnboundListener<HorizontalBlankModel_, HorizontalBlankModel.CommonLeftTitleHolder> onModelUnboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs first, then the debug step records the state that the later bind checks
    // compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final HorizontalBlankModel.CommonLeftTitleHolder object, final int position) {
    // Runs before bind; a model edited between being added and being bound fails this check at the
    // given position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HorizontalBlankModel.CommonLeftTitleHolder object,
      final int position) {
    // The listener sees the holder right after bind has filled it. The check that follows also
    // catches edits the listener makes to the model.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HorizontalBlankModel_ onBind(
      OnModelBoundListener<HorizontalBlankModel_, HorizontalBlankModel.CommonLeftTitleHolder> listener) {
    // onMutation comes before the write, so a model that has already been added is rejected before
    // its state changes.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(final HorizontalBlankModel.CommonLeftTitleHolder object) {
    // The parent unbind runs first, so the listener sees the holder after any cleanup done there.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public HorizontalBlankModel_ onUnbind(
      OnModelUnboundListener<HorizontalBlankModel_, HorizontalBlankModel.CommonLeftTitleHolder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public HorizontalBlankModel_ height(int height) {
    onMutation();
    this.height = height;
    return this;
  }

  /**
   * The getters share the setter names but take no argument, so reading never triggers onMutation.
   */
  public int height() {
    return height;
  }

  @Override
  public HorizontalBlankModel_ width(int width) {
    onMutation();
    this.width = width;
    return this;
  }

  public int width() {
    return width;
  }

  @Override
  public HorizontalBlankModel_ bgColor(int bgColor) {
    onMutation();
    this.bgColor = bgColor;
    return this;
  }

  public int bgColor() {
    return bgColor;
  }

  @Override
  public HorizontalBlankModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HorizontalBlankModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HorizontalBlankModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HorizontalBlankModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HorizontalBlankModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HorizontalBlankModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HorizontalBlankModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HorizontalBlankModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HorizontalBlankModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HorizontalBlankModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HorizontalBlankModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CommonLeftTitleHolder createNewHolder() {
    return new CommonLeftTitleHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.model_horizontal_blank;
  }

  @Override
  public HorizontalBlankModel_ reset() {
    // Returns to defaults: listeners null, sizes and colour 0. A reset model therefore shows no
    // background and keeps the layout's own height. super.reset then clears the base state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    height = 0;
    width = 0;
    bgColor = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HorizontalBlankModel_)) return false;
    if (!super.equals(o)) return false;

    HorizontalBlankModel_ that = (HorizontalBlankModel_) o;
    // Listeners count only by whether they are set, which matches hashCode below, where each adds
    // 1 or 0.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
    if (height != that.height) return false;
    if (width != that.width) return false;
    if (bgColor != that.bgColor) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    // Example: with base hash h, no listeners, height 10, width 0 and colour 0, the result is
    // 961*(29791*h + 10). The int arithmetic wraps on overflow.
    result = 31 * result + height;
    result = 31 * result + width;
    result = 31 * result + bgColor;
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the parent's own text follows the closing brace.
    return "HorizontalBlankModel_{"
        + "height=" + height
        + ", width=" + width
        + ", bgColor=" + bgColor
        + "}"
        + super.toString();
  }
}
