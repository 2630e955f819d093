/*
 * Concrete VIP service row model that holds the MyVipServiceDto and Activity that
 * MyVipServiceModel.bind uses, plus optional bind and unbind listeners. Each setter calls
 * onMutation first. addTo records the state, and handlePreBind and handlePostBind compare the hash
 * against it, so a model changed after being added fails at bind time. equals and hashCode cover
 * the dto, the context and whether each listener is set, which lets the list tell changed rows
 * from unchanged ones.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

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
import com.callelia.fitness.qingplus.mine.personal.vo.MyVipServiceDto;
import com.drarebex.senssuncloud.R;

/**
 * Generated file. Do not modify! */
public class MyVipServiceModel_ extends MyVipServiceModel implements GeneratedModel<MyVipServiceModel.MyVipServiceHolder>, MyVipServiceModelBuilder {
  /**
   * Called after bind with the model, the holder and the adapter position; null means no callback.
   */
  private OnModelBoundListener<MyVipServiceModel_, MyVipServiceModel.MyVipServiceHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyVipServiceModel_, MyVipServiceModel.MyVipServiceHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Keeps the hash seen at this point, which both bind hooks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MyVipServiceModel.MyVipServiceHolder object,
      final int position) {
    // Catches direct field writes that skipped onMutation between addTo and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MyVipServiceModel.MyVipServiceHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked again after the listener, so a change made during bind is caught as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MyVipServiceModel_ onBind(OnModelBoundListener<MyVipServiceModel_, MyVipServiceModel.MyVipServiceHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MyVipServiceModel.MyVipServiceHolder object) {
    // The listener sees the holder only after the parent has finished its own unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MyVipServiceModel_ onUnbind(OnModelUnboundListener<MyVipServiceModel_, MyVipServiceModel.MyVipServiceHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MyVipServiceModel_ myVipServiceDto(MyVipServiceDto myVipServiceDto) {
    // If the model is already in a controller, onMutation can throw here and the old dto stays in
    // place.
    onMutation();
    this.myVipServiceDto = myVipServiceDto;
    return this;
  }

  public MyVipServiceDto myVipServiceDto() {
    return myVipServiceDto;
  }

  @Override
  public MyVipServiceModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Activity context() {
    return context;
  }

  @Override
  public MyVipServiceModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyVipServiceModel_ id(@NonNull Number... ids) {
    // Delegates to EpoxyModel, which folds every number into one id; only the return type changes.
    super.id(ids);
    return this;
  }

  @Override
  public MyVipServiceModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyVipServiceModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyVipServiceModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MyVipServiceModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyVipServiceModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MyVipServiceModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MyVipServiceModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyVipServiceModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyVipServiceModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MyVipServiceModel.MyVipServiceHolder createNewHolder() {
    return new MyVipServiceModel.MyVipServiceHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Default layout; a value given to layout(int) takes its place.
    return R.layout.model_my_vipservice;
  }

  @Override
  public MyVipServiceModel_ reset() {
    // Both listeners are dropped along with the data, so a reset model fires no callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    myVipServiceDto = null;
    context = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyVipServiceModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MyVipServiceModel_ that = (MyVipServiceModel_) o;
    // A model with a bound listener never equals one without, even when the data match.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // MyVipServiceDto's own equals decides here, so two dtos count as equal only if that method
    // says so.
    if (myVipServiceDto != null ? !myVipServiceDto.equals(that.myVipServiceDto) : that.myVipServiceDto != null) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: two models with the same dto and context, only one of them with a bound listener,
    // differ here by 1 × 31³ = 29791 in the final result, modulo 2^32.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (myVipServiceDto != null ? myVipServiceDto.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the dto and context through their own toString, then appends the base description.
    return "MyVipServiceModel_{"
        + "myVipServiceDto=" + myVipServiceDto
        + ", context=" + context
        + "}" + super.toString();
  }
}
