/*
 * Shows one YueZhiCourseDTO as an Epoxy list item, and adds chainable setters, optional bind and
 * unbind callbacks, and value-based equality on top of YueZhiMainItemModel. Each setter calls
 * onMutation before it writes the parent's field, so Epoxy can flag edits made after the model was
 * added to a controller. addTo records the model's state at add time, and handlePreBind and
 * handlePostBind check that this state still holds around the bind. equals and hashCode drive
 * Epoxy's diffing, so a changed field makes Epoxy rebind the item.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.model;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseDTO;

public class YueZhiMainItemModel_ extends YueZhiMainItemModel implements GeneratedModel<YueZhiMainItemModel.ModelHolder>, YueZhiMainItemModelBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position. Only whether it
   * is set, not which listener it is, takes part in equals and hashCode.
   */
  private OnModelBoundListener<YueZhiMainItemModel_, ModelHolder> onModelBoundListener;
  private OnModelUnboundListener<YueZhiMainItemModel_, ModelHolder> onModelUnboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy remember the model's state at add time, which the validate calls in the bind
    // hooks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ModelHolder object, final int position) {
    // Fails at bind time if any field was edited between addTo and this bind, and reports the
    // adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ModelHolder object, int position) {
    // The listener runs before the second check, so a listener that edits this model during
    // binding is caught by that check.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public YueZhiMainItemModel_ onBind(OnModelBoundListener<YueZhiMainItemModel_, ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ModelHolder object) {
    // The parent's unbind runs first, and the optional unbind callback sees the holder after that.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public YueZhiMainItemModel_ onUnbind(OnModelUnboundListener<YueZhiMainItemModel_, ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public YueZhiMainItemModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public YueZhiMainItemModel_ onClickListener(OnModelClickListener<YueZhiMainItemModel_, ModelHolder> clickListener) {
    onMutation();
    // Null clears the click listener. Otherwise the model-aware listener is wrapped as a
    // View.OnClickListener so it can share the single onClickListener field with the other
    // overload.
    if (clickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public YueZhiMainItemModel_ onClickListener(View.OnClickListener clickListener) {
    onMutation();
    // A plain view listener replaces any wrapped one set through the other overload; whichever
    // call comes last wins.
    this.onClickListener = clickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  @Override
  public YueZhiMainItemModel_ yueZhiCourseDTO(YueZhiCourseDTO yueZhiCourseDTO) {
    onMutation();
    this.yueZhiCourseDTO = yueZhiCourseDTO;
    return this;
  }

  public YueZhiCourseDTO yueZhiCourseDTO() {
    return this.yueZhiCourseDTO;
  }

  @Override
  public YueZhiMainItemModel_ id(long id) {
    // Each id overload only forwards to EpoxyModel and returns this, so calls keep chaining on the
    // subclass type.
    super.id(id);
    return this;
  }

  @Override
  public YueZhiMainItemModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public YueZhiMainItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public YueZhiMainItemModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public YueZhiMainItemModel_ id(@NonNull CharSequence id1, @NonNull CharSequence... idN) {
    super.id(id1, idN);
    return this;
  }

  @Override
  public YueZhiMainItemModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public YueZhiMainItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public YueZhiMainItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public YueZhiMainItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public YueZhiMainItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public YueZhiMainItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The layout used when layout() was not called.
    return R.layout.model_yuezhi_main_item;
  }

  @Override
  protected ModelHolder createNewHolder() {
    return new ModelHolder();
  }

  @Override
  public YueZhiMainItemModel_ reset() {
    // Clears this class's fields before the parent resets its own, which returns the model to an
    // empty state for reuse.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    context = null;
    onClickListener = null;
    yueZhiCourseDTO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof YueZhiMainItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    YueZhiMainItemModel_ that = (YueZhiMainItemModel_) o;
    // Listeners count only as present or absent, so two models with different callbacks but the
    // same data still compare equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    // context, onClickListener and the DTO use their own equals. A fresh listener instance on
    // every build therefore makes two models unequal unless that listener's equals says otherwise.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (yueZhiCourseDTO != null ? !yueZhiCourseDTO.equals(that.yueZhiCourseDTO) : that.yueZhiCourseDTO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: listener presence adds 1 or 0, the other fields add their hash codes, and
    // each step multiplies by 31.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (yueZhiCourseDTO != null ? yueZhiCourseDTO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the bound and unbound listeners, and appends the parent's text after the closing
    // brace.
    return "YueZhiMainItemModel_{" +
        "context=" + context +
        ", onClickListener=" + onClickListener +
        ", yueZhiCourseDTO=" + yueZhiCourseDTO +
        "}" + super.toString();
  }
}
