/*
 * Concrete Epoxy model for a row inflated from model_course_market_filter_name that carries a
 * Context, a click listener and a FilterRadioItemModel. Callers chain its setters and then add it
 * to an EpoxyController. Each setter calls onMutation() before writing its field and returns this,
 * which lets Epoxy flag changes made after the model was added. On add, the model's state is
 * recorded as a baseline, and handlePreBind and handlePostBind check it again around each bind,
 * with the bound listener running in between. The context, click listener and radio item are
 * compared by value in equals and hashCode, while the two listeners count only by whether they are
 * set.
 */
package com.callelia.fitness.business.coursemarket.models;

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
import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioItemModel;

/**
 * Generated file. Do not modify! */
public class CourseMarketFilterNameModel_ extends CourseMarketFilterNameModel implements GeneratedModel<CourseMarketFilterNameModel.CourseMarketFilterNameHolder>, CourseMarketFilterNameModelBuilder {
  /**
   * Optional callback run after each bind. Only whether it is set counts in equals and hashCode,
   * not which listener it is.
   */
  private OnModelBoundListener<CourseMarketFilterNameModel_, CourseMarketFilterNameModel.CourseMarketFilterNameHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run on unbind, only after the base class unbind has returned.
   */
  private OnModelUnboundListener<CourseMarketFilterNameModel_, CourseMarketFilterNameModel.CourseMarketFilterNameHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo and records the current state as the baseline that the checks in
    // handlePreBind and handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CourseMarketFilterNameModel.CourseMarketFilterNameHolder object, final int position) {
    // Fails if any field was changed between adding the model and binding it, judged against the
    // baseline recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CourseMarketFilterNameModel.CourseMarketFilterNameHolder object,
      int position) {
    // The bound listener runs before the second check, so a listener that changes the model during
    // the bind is reported by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CourseMarketFilterNameModel_ onBind(
      OnModelBoundListener<CourseMarketFilterNameModel_, CourseMarketFilterNameModel.CourseMarketFilterNameHolder> listener) {
    // onMutation comes before the write so that a change to a model that has already been added
    // can be flagged.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CourseMarketFilterNameModel.CourseMarketFilterNameHolder object) {
    // The base unbind runs first, and the listener is told only afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CourseMarketFilterNameModel_ onUnbind(
      OnModelUnboundListener<CourseMarketFilterNameModel_, CourseMarketFilterNameModel.CourseMarketFilterNameHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public CourseMarketFilterNameModel_ onClickListener(
      OnModelClickListener<CourseMarketFilterNameModel_, CourseMarketFilterNameModel.CourseMarketFilterNameHolder> onClickListener) {
    onMutation();
    // A null model click listener clears the field. Otherwise it is wrapped so it can be stored as
    // a plain View.OnClickListener in the same field the other overload sets, and whichever
    // overload is called last wins.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }

    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  @Override
  public CourseMarketFilterNameModel_ radioItem(FilterRadioItemModel radioItem) {
    onMutation();
    this.radioItem = radioItem;
    return this;
  }

  public FilterRadioItemModel radioItem() {
    return this.radioItem;
  }

  /**
   * Each of these id, layout, span, show and hide overrides only delegates to the base class and
   * returns this as this class, so chained calls can still reach the setters above.
   */
  @Override
  public CourseMarketFilterNameModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CourseMarketFilterNameModel.CourseMarketFilterNameHolder createNewHolder() {
    // Gives Epoxy a new, empty holder whenever it creates a view for this model.
    return new CourseMarketFilterNameModel.CourseMarketFilterNameHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This layout is used unless a layout(int) call has set a different one.
    return R.layout.model_course_market_filter_name;
  }

  @Override
  public CourseMarketFilterNameModel_ reset() {
    // Every field this class sets is cleared before the base reset, so a reused model starts with
    // no listeners, context or radio item.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    onClickListener = null;
    radioItem = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CourseMarketFilterNameModel_)) return false;
    // The base class comparison must pass before the fields of this class are compared one by one.
    if (!super.equals(o)) return false;
    CourseMarketFilterNameModel_ that = (CourseMarketFilterNameModel_) o;
    // Comparing listeners only by presence means that swapping one listener for another leaves two
    // models equal, so that change alone does not make a diff see the model as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (radioItem != null ? !radioItem.equals(that.radioItem) : that.radioItem != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The presence flags mirror equals. For example, with a base hash of 0, a bound listener set
    // and every other field null, the result steps through 1, 31, 961, 29791 and 923521.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (radioItem != null ? radioItem.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base class description is appended after the
    // closing brace.
    return "CourseMarketFilterNameModel_{"
        + "context=" + context
        + ", onClickListener=" + onClickListener
        + ", radioItem=" + radioItem
        + "}"
        + super.toString();
  }
}
