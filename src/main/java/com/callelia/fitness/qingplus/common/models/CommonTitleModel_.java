/*
 * Generated Epoxy model extending CommonTitleModel. Each setter calls onMutation before writing a
 * field and returns this for chaining, and addTo turns on debug validation. handlePreBind and
 * handlePostBind then check that the state has not changed since the model was added. Optional
 * bound and unbound listeners run after bind and after unbind. equals and hashCode cover the bound
 * fields so Epoxy can tell rows apart.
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

public class CommonTitleModel_ extends CommonTitleModel implements GeneratedModel<CommonTitleModel.ViewHolder>, CommonTitleModelBuilder {
  /**
   * Called from handlePostBind. equals and hashCode look only at whether it is set, not at which
   * listener it is.
   */
  private OnModelBoundListener<CommonTitleModel_, CommonTitleModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CommonTitleModel_, CommonTitleModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * The parent adds the model first. The debug validation enabled afterwards is what the two
   * validateStateHasNotChangedSinceAdded calls compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, CommonTitleModel.ViewHolder dataBindingHolder, final int position) {
    // Runs before bind and fails if a setter changed the model after it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CommonTitleModel.ViewHolder object, int position) {
    // The listener runs after bind, and the check that follows also catches a listener that
    // mutates the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CommonTitleModel_ onBind(
      OnModelBoundListener<CommonTitleModel_, CommonTitleModel.ViewHolder> listener) {
    // Calling onMutation before the write lets Epoxy flag a change to a model that is already
    // added.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CommonTitleModel.ViewHolder object) {
    // The parent unbind runs first, then the optional unbound listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CommonTitleModel_ onUnbind(
      OnModelUnboundListener<CommonTitleModel_, CommonTitleModel.ViewHolder> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public CommonTitleModel_ onClickListener(
      OnModelClickListener<CommonTitleModel_, CommonTitleModel.ViewHolder> onClickListener) {
    onMutation();
    // Null clears the listener. Anything else is wrapped in a WrappedEpoxyModelClickListener so it
    // fits the View.OnClickListener field that bind attaches to tvSeeMore.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  public CommonTitleModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  /**
   * Same wrapping as the see-more overload, but bind puts the result on tvTitle.
   */
  public CommonTitleModel_ onTitleClickListener(
      OnModelClickListener<CommonTitleModel_, CommonTitleModel.ViewHolder> onTitleClickListener) {
    onMutation();
    if (onTitleClickListener == null) {
      this.onTitleClickListener = null;
    } else {
      this.onTitleClickListener = new WrappedEpoxyModelClickListener<>(onTitleClickListener);
    }
    return this;
  }

  public CommonTitleModel_ onTitleClickListener(View.OnClickListener onTitleClickListener) {
    onMutation();
    this.onTitleClickListener = onTitleClickListener;
    return this;
  }

  public View.OnClickListener onTitleClickListener() {
    return onTitleClickListener;
  }

  public CommonTitleModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  public CommonTitleModel_ operationText(String operationText) {
    onMutation();
    this.operationText = operationText;
    return this;
  }

  public String operationText() {
    return operationText;
  }

  /**
   * Stored unchecked and later passed to setVisibility.
   */
  public CommonTitleModel_ operationVisible(int operationVisible) {
    onMutation();
    this.operationVisible = operationVisible;
    return this;
  }

  public int operationVisible() {
    return operationVisible;
  }

  /**
   * The id overloads only delegate to EpoxyModel and narrow the return type, so a chain keeps the
   * CommonTitleModel_ type.
   */
  @Override
  public CommonTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CommonTitleModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CommonTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CommonTitleModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommonTitleModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CommonTitleModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CommonTitleModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CommonTitleModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show and hide likewise only delegate and return this.
   */
  @Override
  public CommonTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CommonTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CommonTitleModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears every generated field before the parent reset. operationVisible becomes 0, which is
   * View.VISIBLE rather than the GONE set at construction, so a reset model shows tvSeeMore until
   * operationVisible is set again.
   */
  @Override
  public CommonTitleModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onClickListener = null;
    onTitleClickListener = null;
    title = null;
    operationText = null;
    operationVisible = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CommonTitleModel_)) {
      return false;
    }
    // The parent comparison covers the base model state before any generated field is checked.
    if (!super.equals(o)) {
      return false;
    }
    CommonTitleModel_ that = (CommonTitleModel_) o;
    // Bound and unbound listeners count only by presence, so two models that both have an onBind
    // listener compare equal even if the lambdas differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Click listeners compare with their own equals. Distinct lambda instances are never equal, so
    // a listener recreated on each build makes the models differ even with the same text.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (onTitleClickListener != null ? !onTitleClickListener.equals(that.onTitleClickListener) : that.onTitleClickListener != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (operationText != null ? !operationText.equals(that.operationText) : that.operationText != null) {
      return false;
    }
    if (operationVisible != that.operationVisible) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Listener presence adds 1 or 0 and the other fields add their hash, each step
    // computing result = 31 * result + part. For example, with only onBind set, the first step
    // gives 31 * base + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (onTitleClickListener != null ? onTitleClickListener.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (operationText != null ? operationText.hashCode() : 0);
    result = 31 * result + operationVisible;
    return result;
  }

  /**
   * Leaves out the bound and unbound listeners. The parent's text follows the closing brace.
   */
  @Override
  public String toString() {
    return "CommonTitleModel_{" +
        "onClickListener=" + onClickListener +
        ", onTitleClickListener=" + onTitleClickListener +
        ", title=" + title +
        ", operationText=" + operationText +
        ", operationVisible=" + operationVisible +
        "}" + super.toString();
  }
}
