/*
 * Adds chainable setters, bind and unbind listener hooks and value-based equality to the image
 * row, so that an Epoxy controller can build the model, bind it to a holder and compare it with
 * earlier rows. Each setter calls onMutation() before it writes a field. addTo records the model's
 * state through addWithDebugValidation, and handlePreBind and handlePostBind then check that this
 * state has not changed since. equals and hashCode look at the image URL, the context and only
 * whether each listener is set, so these values decide whether two models count as the same
 * content.
 */
package com.callelia.fitness.qingplus.common.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class CommonImageModel_ extends CommonImageModel implements GeneratedModel<CommonImageModel.ModelHolder>, CommonImageModelBuilder {
  /**
   * Run by handlePostBind once the holder is bound. Only whether it is set, not which listener it
   * is, takes part in equals and hashCode.
   */
  private OnModelBoundListener<CommonImageModel_, CommonImageModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CommonImageModel_, CommonImageModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public CommonImageModel_() {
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
  public void handlePreBind(EpoxyViewHolder holder, CommonImageModel.ModelHolder dataBindingHolder,
      int position) {
    // Rejects the bind if any setter changed the model after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public void handlePostBind(CommonImageModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check runs after the bound listener, so a listener that changes the model is reported
    // too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CommonImageModel_ onBind(
      OnModelBoundListener<CommonImageModel_, CommonImageModel.ModelHolder> listener) {
    // Setting a listener counts as a mutation because its presence feeds equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CommonImageModel.ModelHolder object) {
    // The superclass unbind runs first, and only then the unbound listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CommonImageModel_ onUnbind(
      OnModelUnboundListener<CommonImageModel_, CommonImageModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CommonImageModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public CommonImageModel_ imageUrl(String imageUrl) {
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public String imageUrl() {
    return this.imageUrl;
  }

  @Override
  public CommonImageModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CommonImageModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CommonImageModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CommonImageModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommonImageModel_ id(@NonNull CharSequence key1,
      @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CommonImageModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CommonImageModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CommonImageModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CommonImageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CommonImageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CommonImageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CommonImageModel.ModelHolder createNewHolder() {
    return new CommonImageModel.ModelHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return com.drarebex.senssuncloud.R.layout.model_common_image;
  }

  @Override
  public CommonImageModel_ reset() {
    // Clears both listeners and both attributes before super.reset(), which leaves only base-class
    // state to affect hashCode.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    imageUrl = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CommonImageModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    CommonImageModel_ that = (CommonImageModel_) o;

    // Listeners are compared by presence alone, so two models with different non-null bound
    // listeners are still equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Context is compared with its own equals. A null on only one side makes the models differ.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with both listeners unset and context and imageUrl null, each of the four steps
    // multiplies by 31 and adds 0. The result is super.hashCode() times 923521, which is 31 to the
    // fourth power.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are not included in the text.
    return "CommonImageModel_{" +
        "context=" + context +
        ", imageUrl=" + imageUrl +
        "}" + super.toString();
  }
}
