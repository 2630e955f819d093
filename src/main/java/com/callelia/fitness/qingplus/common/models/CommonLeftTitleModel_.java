/*
 * Implements the left-title row's builder: each setter stores a value in the fields that bind
 * reads, and the model joins an Epoxy controller through addTo. Every setter calls onMutation()
 * first. addTo records the state with addWithDebugValidation, and handlePreBind and handlePostBind
 * check that the state has not changed since then, so all fields must be set before the model is
 * added. Model-aware click listeners are wrapped into a View.OnClickListener and share a field
 * with the plain form. equals and hashCode compare every attribute but only the presence of the
 * bound and unbound listeners, and this decides whether the controller treats a row as changed.
 */
package com.callelia.fitness.qingplus.common.models;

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

public class CommonLeftTitleModel_ extends CommonLeftTitleModel implements GeneratedModel<CommonLeftTitleModel.CommonLeftTitleHolder>, CommonLeftTitleModelBuilder {
  /**
   * Run by handlePostBind. It is set through onBind and cleared by reset.
   */
  private OnModelBoundListener<CommonLeftTitleModel_, CommonLeftTitleModel.CommonLeftTitleHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Run by unbind after the superclass unbind. It is set through onUnbind.
   */
  private OnModelUnboundListener<CommonLeftTitleModel_, CommonLeftTitleModel.CommonLeftTitleHolder> onModelUnboundListener_epoxyGeneratedModel;

  public CommonLeftTitleModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at the moment of adding. The validate calls in handlePreBind and
    // handlePostBind compare against this state.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      CommonLeftTitleModel.CommonLeftTitleHolder dataBindingHolder, int position) {
    // Rejects a bind if any setter changed the model after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public void handlePostBind(CommonLeftTitleModel.CommonLeftTitleHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check runs after the listener, so a listener that changes the model is reported too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CommonLeftTitleModel_ onBind(
      OnModelBoundListener<CommonLeftTitleModel_, CommonLeftTitleModel.CommonLeftTitleHolder> listener) {
    // Counts as a mutation because whether this listener is set takes part in equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CommonLeftTitleModel.CommonLeftTitleHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CommonLeftTitleModel_ onUnbind(
      OnModelUnboundListener<CommonLeftTitleModel_, CommonLeftTitleModel.CommonLeftTitleHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CommonLeftTitleModel_ onClickListener(
      OnModelClickListener<CommonLeftTitleModel_, CommonLeftTitleModel.CommonLeftTitleHolder> onClickListener) {
    onMutation();
    // A null argument clears the field instead of wrapping null, so the row ends up with no click
    // listener.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      // The wrapper is the value that bind later passes to setOnClickListener. It carries the
      // model-aware listener behind the plain View.OnClickListener type.
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public CommonLeftTitleModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    // Replaces any wrapped listener set through the other overload, since both overloads write the
    // same field.
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  @Override
  public CommonLeftTitleModel_ onTitleClickListener(
      OnModelClickListener<CommonLeftTitleModel_, CommonLeftTitleModel.CommonLeftTitleHolder> onTitleClickListener) {
    onMutation();
    // Same null handling as onClickListener: null clears the field rather than being wrapped.
    if (onTitleClickListener == null) {
      this.onTitleClickListener = null;
    } else {
      this.onTitleClickListener = new WrappedEpoxyModelClickListener<>(onTitleClickListener);
    }
    return this;
  }

  @Override
  public CommonLeftTitleModel_ onTitleClickListener(View.OnClickListener onTitleClickListener) {
    onMutation();
    this.onTitleClickListener = onTitleClickListener;
    return this;
  }

  public View.OnClickListener onTitleClickListener() {
    return this.onTitleClickListener;
  }

  @Override
  public CommonLeftTitleModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public CommonLeftTitleModel_ subTitle(String subTitle) {
    onMutation();
    this.subTitle = subTitle;
    return this;
  }

  public String subTitle() {
    return this.subTitle;
  }

  @Override
  public CommonLeftTitleModel_ operationText(String operationText) {
    onMutation();
    this.operationText = operationText;
    return this;
  }

  public String operationText() {
    return this.operationText;
  }

  @Override
  public CommonLeftTitleModel_ subTitleVisible(int subTitleVisible) {
    onMutation();
    // Pass a View visibility constant such as View.VISIBLE or View.GONE, which bind hands directly
    // to setVisibility.
    this.subTitleVisible = subTitleVisible;
    return this;
  }

  public int subTitleVisible() {
    return this.subTitleVisible;
  }

  @Override
  public CommonLeftTitleModel_ operationVisible(int operationVisible) {
    onMutation();
    this.operationVisible = operationVisible;
    return this;
  }

  public int operationVisible() {
    return this.operationVisible;
  }

  @Override
  public CommonLeftTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CommonLeftTitleModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CommonLeftTitleModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CommonLeftTitleModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommonLeftTitleModel_ id(@NonNull CharSequence key1,
      @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CommonLeftTitleModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CommonLeftTitleModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CommonLeftTitleModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CommonLeftTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CommonLeftTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CommonLeftTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CommonLeftTitleModel.CommonLeftTitleHolder createNewHolder() {
    return new CommonLeftTitleModel.CommonLeftTitleHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The layout used when layout() is never called. It matches the layout named in the model
    // class annotation.
    return R.layout.model_common_left_title;
  }

  @Override
  public CommonLeftTitleModel_ reset() {
    // Puts every attribute back to null or 0 before the base reset. Since 0 is the value of
    // View.VISIBLE, after a reset the subtitle and operation text are shown unless their
    // visibility is set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onClickListener = null;
    onTitleClickListener = null;
    title = null;
    subTitle = null;
    operationText = null;
    subTitleVisible = 0;
    operationVisible = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CommonLeftTitleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    CommonLeftTitleModel_ that = (CommonLeftTitleModel_) o;

    // Listeners are compared by presence only, so replacing one non-null bound listener with
    // another still leaves two models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Click listeners are compared with their own equals, unlike the bound and unbound listeners
    // above.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (onTitleClickListener != null ? !onTitleClickListener.equals(that.onTitleClickListener) : that.onTitleClickListener != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null) {
      return false;
    }
    if (operationText != null ? !operationText.equals(that.operationText) : that.operationText != null) {
      return false;
    }
    // The visibility ints are compared directly, so a model with 0 and one with View.GONE are not
    // equal.
    if (subTitleVisible != that.subTitleVisible) {
      return false;
    }
    if (operationVisible != that.operationVisible) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Example: from base hash h, with only the bound listener set and every other field null or 0,
    // the first step gives 31h+1. The next eight steps each multiply by 31 and add 0, so the
    // result is (31h+1) times 31 to the eighth power.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (onTitleClickListener != null ? onTitleClickListener.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
    result = 31 * result + (operationText != null ? operationText.hashCode() : 0);
    result = 31 * result + subTitleVisible;
    result = 31 * result + operationVisible;
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are not included in the text.
    return "CommonLeftTitleModel_{" +
        "onClickListener=" + onClickListener +
        ", onTitleClickListener=" + onTitleClickListener +
        ", title=" + title +
        ", subTitle=" + subTitle +
        ", operationText=" + operationText +
        ", subTitleVisible=" + subTitleVisible +
        ", operationVisible=" + operationVisible +
        "}" + super.toString();
  }
}
