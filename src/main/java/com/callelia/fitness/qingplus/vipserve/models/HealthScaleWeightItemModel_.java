/*
 * Epoxy-generated subclass of HealthScaleWeightItemModel that gives the weight item row a
 * chainable builder API. The attributes it sets are context, a delete long-click listener, user,
 * user settings, user target, scale record and mode, and it also holds optional bound and unbound
 * callbacks. Every attribute setter calls onMutation() before writing, so Epoxy can flag edits
 * made after the model was added to a controller. handlePreBind and handlePostBind recheck the
 * model's hash around binding. equals and hashCode cover every attribute, so Epoxy's diffing
 * treats a change in any of them as a model change, while the two callbacks count only by whether
 * they are set.
 */
package com.callelia.fitness.qingplus.vipserve.models;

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
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountMetricalData;

/**
 * Generated file. Do not modify! 
 */
public class HealthScaleWeightItemModel_ extends HealthScaleWeightItemModel
    implements GeneratedModel<HealthScaleWeightItemModel.EpoxyHolder>, HealthScaleWeightItemModelBuilder {
  /**
   * Callback run from handlePostBind after each bind with the model, holder and position; set by
   * onBind and cleared by reset.
   */
  private OnModelBoundListener<HealthScaleWeightItemModel_, HealthScaleWeightItemModel.EpoxyHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Callback run from unbind once the parent has unbound the holder; set by onUnbind and cleared
   * by reset.
   */
  private OnModelUnboundListener<HealthScaleWeightItemModel_, HealthScaleWeightItemModel.EpoxyHolder> onModelUnboundListener_epoxyGeneratedModel;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs Epoxy's debug validation for the model just added by the parent call above.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final HealthScaleWeightItemModel.EpoxyHolder object, final int position) {
    // Throws with this message if the model's state differs from when it was added, which catches
    // edits made between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HealthScaleWeightItemModel.EpoxyHolder object, int position) {
    // The bound callback runs before the second check, so a listener that changes the model is
    // caught with the "during the bind call" message.
    if (this.onModelBoundListener_epoxyGeneratedModel != null)
    {
      this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HealthScaleWeightItemModel_ onBind(
      OnModelBoundListener<HealthScaleWeightItemModel_, HealthScaleWeightItemModel.EpoxyHolder> listener) {
    // onMutation runs before the assignment so Epoxy's guard fires before any field is altered;
    // each attribute setter follows this pattern and returns this for chaining.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HealthScaleWeightItemModel.EpoxyHolder object) {
    // The parent's unbind runs first, and the unbound listener then receives the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HealthScaleWeightItemModel_ onUnbind(
      OnModelUnboundListener<HealthScaleWeightItemModel_, HealthScaleWeightItemModel.EpoxyHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HealthScaleWeightItemModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public HealthScaleWeightItemModel_ onDeleteClickListener(
      OnModelLongClickListener<HealthScaleWeightItemModel_, HealthScaleWeightItemModel.EpoxyHolder> listener) {
    onMutation();
    // A null listener clears the field. Otherwise the model-aware listener is wrapped into the
    // plain View.OnLongClickListener type that the field stores.
    if (listener == null) {
      this.onDeleteClickListener = null;
    } else {
      this.onDeleteClickListener = new WrappedEpoxyModelClickListener<>(listener) ;
    }
    return this;
  }

  @Override
  
  public HealthScaleWeightItemModel_ onDeleteClickListener(View.OnLongClickListener listener) {
    onMutation();
    this.onDeleteClickListener = listener;
    return this;
  }

  public View.OnLongClickListener onDeleteClickListener() {
    return this.onDeleteClickListener;
  }

  @Override
  public HealthScaleWeightItemModel_ user(UserVo user) {
    onMutation();
    this.user = user;
    return this;
  }

  public UserVo user() {
    return this.user;
  }

  @Override
  public HealthScaleWeightItemModel_ userSet(UserSet userSet) {
    onMutation();
    this.userSet = userSet;
    return this;
  }

  public UserSet userSet() {
    return this.userSet;
  }

  @Override
  public HealthScaleWeightItemModel_ userTarget(UserTarget userTarget) {
    onMutation();
    this.userTarget = userTarget;
    return this;
  }

  public UserTarget userTarget() {
    return this.userTarget;
  }

  @Override
  public HealthScaleWeightItemModel_ scaleRecord(ScaleRecord scaleRecord) {
    onMutation();
    this.scaleRecord = scaleRecord;
    return this;
  }

  public ScaleRecord scaleRecord() {
    return this.scaleRecord;
  }

  @Override
  public HealthScaleWeightItemModel_ mode(CountMetricalData.Mode mode) {
    onMutation();
    this.mode = mode;
    return this;
  }

  public CountMetricalData.Mode mode() {
    return this.mode;
  }

  @Override
  public HealthScaleWeightItemModel_ id(long id) {
    // Each id overload forwards to EpoxyModel and only narrows the return type, so chained calls
    // keep the generated type.
    super.id(id);
    return this;
  }

  @Override
  public HealthScaleWeightItemModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HealthScaleWeightItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HealthScaleWeightItemModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HealthScaleWeightItemModel_ id(@NonNull CharSequence key1,
      @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HealthScaleWeightItemModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout used when layout() has not been called.
    return R.layout.view_scale_weight_item;
  }

  @Override
  public HealthScaleWeightItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HealthScaleWeightItemModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HealthScaleWeightItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HealthScaleWeightItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HealthScaleWeightItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HealthScaleWeightItemModel.EpoxyHolder createNewHolder() {
    // Each created view gets a new, empty holder.
    return new HealthScaleWeightItemModel.EpoxyHolder();
  }

  @Override
  public HealthScaleWeightItemModel_ reset() {
    // Nulls the callbacks and every attribute before the parent reset, so a reused model keeps no
    // earlier user, record or listener.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.onDeleteClickListener = null;
    this.user = null;
    this.userSet = null;
    this.userTarget = null;
    this.scaleRecord = null;
    this.mode = null;
    super.reset();
    return this;
  }

  @SuppressWarnings("EqualsReplaceableByObjectsCall")
  @Override
  public boolean equals(Object o) {
    // Checks identity, type and the parent's state first. Callbacks are then compared by presence
    // only, and each attribute by equals, with two nulls counting as equal.
    if (o == this) return true;
    if (!(o instanceof HealthScaleWeightItemModel_)) return false;
    if (!super.equals(o)) return false;
    HealthScaleWeightItemModel_ that = (HealthScaleWeightItemModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (onDeleteClickListener != null ? !onDeleteClickListener.equals(that.onDeleteClickListener) : that.onDeleteClickListener != null) {
      return false;
    }
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    if (userSet != null ? !userSet.equals(that.userSet) : that.userSet != null) {
      return false;
    }
    if (userTarget != null ? !userTarget.equals(that.userTarget) : that.userTarget != null) {
      return false;
    }
    if (scaleRecord != null ? !scaleRecord.equals(that.scaleRecord) : that.scaleRecord != null) {
      return false;
    }
    if (mode != null ? !mode.equals(that.mode) : that.mode != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Callbacks add 1 when set and 0 when not, matching equals. For example, with a super hash of
    // 10 and only a bound listener set, the result becomes 31*10+1 = 311 and then 31*311+0 = 9641
    // before the attributes are mixed in.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onDeleteClickListener != null ? onDeleteClickListener.hashCode() : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (userSet != null ? userSet.hashCode() : 0);
    result = 31 * result + (userTarget != null ? userTarget.hashCode() : 0);
    result = 31 * result + (scaleRecord != null ? scaleRecord.hashCode() : 0);
    result = 31 * result + (mode != null ? mode.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the attributes but not the callbacks, followed by the parent's string.
    return "HealthScaleWeightItemModel_{"
        + "context=" + context
        + ", onDeleteClickListener=" + onDeleteClickListener
        + ", user=" + user
        + ", userSet=" + userSet
        + ", userTarget=" + userTarget
        + ", scaleRecord=" + scaleRecord
        + ", mode=" + mode
        + "}"
        + super.toString();
  }
}
