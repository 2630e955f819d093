/*
 * A concrete date-row model that stores the row's attributes and its bind and unbind callbacks,
 * and ties them into Epoxy's lifecycle. Every attribute and listener setter calls onMutation
 * before it changes a field. handlePreBind and handlePostBind check that the model's state still
 * matches the state it had when addTo placed it in the controller. equals and hashCode cover both
 * attributes and whether each listener is set, and Epoxy compares these to decide whether a row
 * needs rebinding. reset clears all of this so the object can be configured again.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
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

public class FatScaleHistoryDateModel_ extends FatScaleHistoryDateModel implements GeneratedModel<FatScaleHistoryDateModel.FatScaleHistoryDateHolder>, FatScaleHistoryDateModelBuilder {
  /**
   * Listeners count in equals and hashCode only by whether they are set, so replacing one non-null
   * listener with another does not make the model compare unequal.
   */
  private OnModelBoundListener<FatScaleHistoryDateModel_, FatScaleHistoryDateHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FatScaleHistoryDateModel_, FatScaleHistoryDateHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation runs after the base addTo, so the later
    // validateStateHasNotChangedSinceAdded calls compare against the state at add time.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FatScaleHistoryDateHolder dataBinding, int position) {
    // Reports a model that was changed after addTo but before its row is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FatScaleHistoryDateHolder holder, int position) {
    // The bound listener runs after bind and before the check below, so a listener that changes
    // the model is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FatScaleHistoryDateModel_ onBind(OnModelBoundListener<FatScaleHistoryDateModel_, FatScaleHistoryDateHolder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation runs before the assignment, so Epoxy can flag a change to a model already added
    // to a controller before any field is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(FatScaleHistoryDateHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public FatScaleHistoryDateModel_ onUnbind(OnModelUnboundListener<FatScaleHistoryDateModel_, FatScaleHistoryDateHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Activity context() {
    return this.context;
  }

  @Override
  public FatScaleHistoryDateModel_ date(String date) {
    onMutation();
    this.date = date;
    return this;
  }

  public String date() {
    return this.date;
  }

  @Override
  public FatScaleHistoryDateModel_ id(long id) {
    // The id, layout, span and visibility overrides only delegate to the base method and narrow
    // the return type, so chained calls keep the FatScaleHistoryDateModel_ type.
    super.id(id);
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FatScaleHistoryDateHolder createNewHolder() {
    return new FatScaleHistoryDateHolder();
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    // This is the same layout that the @EpoxyModelClass annotation names, and it is used when
    // layout() has not replaced it.
    return R.layout.model_fatscale_history_date;
  }

  @Override
  public FatScaleHistoryDateModel_ reset() {
    // This class's own state is cleared before super.reset, so a reused model carries no earlier
    // listener, context or date.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    date = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FatScaleHistoryDateModel_)) return false;
    if (!super.equals(o)) return false;
    FatScaleHistoryDateModel_ that = (FatScaleHistoryDateModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two null values count as equal, and a null on only one side does not.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (date != null ? !date.equals(that.date) : that.date != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies the running value by 31 and adds the next part, mirroring equals, and a
    // listener adds 1 when it is set. With a base hash of 0, only the bound listener set, and a
    // null context and date, the value runs 1, 31, 961, 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of this text, and the base-class description is appended after
    // the closing brace.
    return "FatScaleHistoryDateModel_{" +
        "context=" + context +
        ", date=" + date +
        "}" + super.toString();
  }
}
