/*
 * Epoxy model that carries a context, a count, a percent and a question click listener for the
 * layout model_yuekang_main_title, plus optional bound and unbound callbacks. A controller adds
 * the model through addTo; Epoxy then calls handlePreBind, the bind, handlePostBind and later
 * unbind. Around each bind, the model's hashCode is checked against the value recorded when it was
 * added. Setters return this, so calls can be chained.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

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

/**
 * Every setter calls onMutation before it changes a field, so a change made after the model is
 * added to a controller is caught and not silently ignored.
 */
public class YueKangMainTitleModel_ extends YueKangMainTitleModel implements GeneratedModel<YueKangMainTitleModel.ModelHolder>, YueKangMainTitleModelBuilder {
  /**
   * Called after every bind and before the post-bind state check; null means no callback.
   */
  private OnModelBoundListener<YueKangMainTitleModel_, YueKangMainTitleModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called after the superclass unbind has run; null means no callback.
   */
  private OnModelUnboundListener<YueKangMainTitleModel_, YueKangMainTitleModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added, which the pre-bind and post-bind checks
    // later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final YueKangMainTitleModel.ModelHolder dataBindingHolder,
      final int position) {
    // Fails if a setter changed the model after addTo; the message names this point so the change
    // can be traced.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final YueKangMainTitleModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a bound listener that changes the model is caught here as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public YueKangMainTitleModel_ onBind(OnModelBoundListener<YueKangMainTitleModel_, YueKangMainTitleModel.ModelHolder> listener) {
    // Setting a listener is also a mutation and is checked like any other field change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(YueKangMainTitleModel.ModelHolder object) {
    // The superclass unbind runs before the listener is notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public YueKangMainTitleModel_ onUnbind(OnModelUnboundListener<YueKangMainTitleModel_, YueKangMainTitleModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public YueKangMainTitleModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public YueKangMainTitleModel_ count(int count) {
    onMutation();
    this.count = count;
    return this;
  }

  public int count() {
    return this.count;
  }

  @Override
  public YueKangMainTitleModel_ percent(double percent) {
    onMutation();
    this.percent = percent;
    return this;
  }

  public double percent() {
    return this.percent;
  }

  @Override
  public YueKangMainTitleModel_ onQuestionListener(View.OnClickListener onQuestionListener) {
    onMutation();
    this.onQuestionListener = onQuestionListener;
    return this;
  }

  public View.OnClickListener onQuestionListener() {
    return this.onQuestionListener;
  }

  /**
   * This overload and the View.OnClickListener one write the same field, so whichever call runs
   * last wins.
   */
  @Override
  public YueKangMainTitleModel_ onQuestionListener(OnModelClickListener<YueKangMainTitleModel_, YueKangMainTitleModel.ModelHolder> onQuestionListener) {
    onMutation();
    if (onQuestionListener == null) {
      this.onQuestionListener = null;
    } else {
      // The wrapper turns a view click into a call that carries this model and its holder; passing
      // null clears any listener instead.
      this.onQuestionListener = new WrappedEpoxyModelClickListener<YueKangMainTitleModel_, YueKangMainTitleModel.ModelHolder>(onQuestionListener);
    }
    return this;
  }

  @Override
  public YueKangMainTitleModel_ id(long id0) {
    // The id, layout, span and visibility overrides only narrow the return type to
    // YueKangMainTitleModel_, so chained calls keep it; the superclass does the work.
    super.id(id0);
    return this;
  }

  @Override
  public YueKangMainTitleModel_ id(@NonNull Number... ids0) {
    super.id(ids0);
    return this;
  }

  @Override
  public YueKangMainTitleModel_ id(long id0, long id1) {
    super.id(id0, id1);
    return this;
  }

  @Override
  public YueKangMainTitleModel_ id(@NonNull CharSequence key0) {
    super.id(key0);
    return this;
  }

  @Override
  public YueKangMainTitleModel_ id(@NonNull CharSequence key0, @NonNull CharSequence... keys0) {
    super.id(key0, keys0);
    return this;
  }

  @Override
  public YueKangMainTitleModel_ id(@NonNull CharSequence key0, long id0) {
    super.id(key0, id0);
    return this;
  }

  @Override
  public YueKangMainTitleModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public YueKangMainTitleModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public YueKangMainTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public YueKangMainTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public YueKangMainTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ModelHolder createNewHolder() {
    // Each call returns a fresh ModelHolder.
    return new ModelHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used when layout(...) has not set a different resource.
    return R.layout.model_yuekang_main_title;
  }

  @Override
  public YueKangMainTitleModel_ reset() {
    // Returns every field to its default without calling onMutation, then lets the superclass
    // reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.count = 0;
    this.percent = 0;
    this.onQuestionListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof YueKangMainTitleModel_)) {
      return false;
    }
    // Superclass state is compared first.
    if (!super.equals(o)) {
      return false;
    }
    YueKangMainTitleModel_ that = (YueKangMainTitleModel_) o;
    // Listeners count only by presence: replacing one non-null listener with another leaves the
    // two models equal, so a new lambda alone does not make Epoxy see a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (count != that.count) {
      return false;
    }
    // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0; for example, percent 0.0
    // against -0.0 gives a nonzero result, and the models differ.
    if (Double.compare(that.percent, percent) != 0) {
      return false;
    }
    if ((onQuestionListener == null) != (that.onQuestionListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, with listeners again counted as 1 or 0, so the hashCode check
    // after addTo sees exactly the changes that equals sees.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + count;
    // Double.hashCode agrees with Double.compare on NaN and signed zero, which keeps hashCode
    // consistent with equals.
    result = 31 * result + Double.valueOf(percent).hashCode();
    result = 31 * result + (onQuestionListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are left out of the text.
    return "YueKangMainTitleModel_{" +
        "context=" + context +
        ", count=" + count +
        ", percent=" + percent +
        ", onQuestionListener=" + onQuestionListener +
        "}" + super.toString();
  }
}
