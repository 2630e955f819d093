/*
 * Concrete header model with five attributes, context, avatarUrl, name, sex and time, plus
 * optional bind and unbind listeners. The setters and getters read and write fields of the parent
 * header model, addTo records the state, and the pre- and post-bind hooks check it. equals and
 * hashCode decide when the list rebinds the header, and reset clears everything for reuse.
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

/**
 * Generated-shape model for FatScaleResultHeaderModel: each setter calls onMutation before writing, so a change after
 * the model was added to a controller is rejected.
 */
public class FatScaleResultHeaderModel_ extends FatScaleResultHeaderModel implements GeneratedModel<FatScaleResultHeaderModel.FatScaleResultHeaderHolder>, FatScaleResultHeaderModelBuilder {
  /**
   * Optional listener called from handlePostBind; null means none, and only its presence counts in
   * equals.
   */
  private OnModelBoundListener<FatScaleResultHeaderModel_, FatScaleResultHeaderHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FatScaleResultHeaderModel_, FatScaleResultHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent addTo, so the recorded state is the one in place when the model joined
    // the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, FatScaleResultHeaderHolder holder, int position) {
    // Catches changes made without the setters between adding and binding, such as direct writes
    // to the parent's fields.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FatScaleResultHeaderHolder holder, int position) {
    // Called after bind with the adapter position; the check below still follows it, so the
    // listener must not change attributes.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FatScaleResultHeaderModel_ onBind(OnModelBoundListener<FatScaleResultHeaderModel_, FatScaleResultHeaderHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FatScaleResultHeaderHolder holder) {
    // The listener runs after the parent unbind, only when one was set.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public FatScaleResultHeaderModel_ onUnbind(OnModelUnboundListener<FatScaleResultHeaderModel_, FatScaleResultHeaderHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Activity context() {
    return this.context;
  }

  @Override
  public FatScaleResultHeaderModel_ avatarUrl(String avatarUrl) {
    // The string attributes are stored as given; null is allowed and compares equal only to null.
    onMutation();
    this.avatarUrl = avatarUrl;
    return this;
  }

  /**
   * Getters have no side effects and skip onMutation, so they work after the model was added.
   */
  public String avatarUrl() {
    return this.avatarUrl;
  }

  @Override
  public FatScaleResultHeaderModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return this.name;
  }

  @Override
  public FatScaleResultHeaderModel_ sex(String sex) {
    onMutation();
    this.sex = sex;
    return this;
  }

  public String sex() {
    return this.sex;
  }

  /**
   * time is a String, so equality is textual: the same moment formatted two ways counts as
   * different and causes a rebind.
   */
  @Override
  public FatScaleResultHeaderModel_ time(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  public String time() {
    return this.time;
  }

  @Override
  public FatScaleResultHeaderModel_ id(long id) {
    // These overrides change only the return type, keeping chained calls on this class after id,
    // layout, spanSizeOverride or show and hide.
    super.id(id);
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FatScaleResultHeaderHolder createNewHolder() {
    // Creates an empty holder; its views are attached to it later.
    return new FatScaleResultHeaderHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The default layout for this model; layout(int) replaces it per instance.
    return R.layout.model_fatscale_result_header;
  }

  @Override
  public FatScaleResultHeaderModel_ reset() {
    // Clears both listeners and all five attributes before the parent reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.avatarUrl = null;
    this.name = null;
    this.sex = null;
    this.time = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FatScaleResultHeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FatScaleResultHeaderModel_ that = (FatScaleResultHeaderModel_) o;
    // Listeners compare by presence only, so a new listener instance in place of an old one does
    // not count as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    // String fields compare by content: two models whose avatarUrl is "a.png" in separate String
    // objects are equal.
    if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (sex != null ? !sex.equals(that.sex) : that.sex != null) {
      return false;
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: 31 per step, 1 or 0 per listener, the field hash or 0 otherwise; with
    // super.hashCode() = h, no listeners and only name set, with hash k, the result is 31^7·h +
    // 961·k, kept as an int by wrapping.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (sex != null ? sex.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; the parent's toString follows the closing brace.
    return "FatScaleResultHeaderModel_{" +
        "context=" + context +
        ", avatarUrl=" + avatarUrl +
        ", name=" + name +
        ", sex=" + sex +
        ", time=" + time +
        "}" + super.toString();
  }
}
