/*
 * Adds to ThinHotActivitiySportModel chainable setters and plain getters for context, name, time,
 * picUrl and onClickListener, along with hooks for the bound and unbound listeners. The expected
 * order is to set the values, add the model with addTo, then let it be bound. handlePreBind and
 * handlePostBind throw if the hashCode differs from the one taken at addTo. equals and hashCode
 * compare the four value fields with equals and the three listeners by null-ness only. reset
 * clears all of them for reuse.
 */
package com.callelia.fitness.qingplus.thin.model;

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
import com.airbnb.epoxy.OnModelUnboundListener;
import com.drarebex.senssuncloud.R;

/**
 * Every setter calls onMutation before it changes a field, so a change made after the model is
 * added to a controller is caught and not silently ignored.
 */
public class ThinHotActivitiySportModel_ extends ThinHotActivitiySportModel implements GeneratedModel<ThinHotActivitiySportModel.Holder>, ThinHotActivitiySportModelBuilder {
  /**
   * Optional; called at the end of every bind with the model, holder and adapter position.
   */
  private OnModelBoundListener<ThinHotActivitiySportModel_, ThinHotActivitiySportModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional; called after the base unbind with the model and holder.
   */
  private OnModelUnboundListener<ThinHotActivitiySportModel_, ThinHotActivitiySportModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Starts the debug tracking of this model's state that the bind-time checks rely on.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ThinHotActivitiySportModel.Holder dataBindingHolder,
      final int position) {
    // Catches a change made after addTo, for example time set to a new string before the first
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ThinHotActivitiySportModel.Holder object, int position) {
    // The bound listener runs first, so a change it makes is caught by the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ThinHotActivitiySportModel_ onBind(OnModelBoundListener<ThinHotActivitiySportModel_, ThinHotActivitiySportModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ThinHotActivitiySportModel.Holder object) {
    // The base unbind happens before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ThinHotActivitiySportModel_ onUnbind(OnModelUnboundListener<ThinHotActivitiySportModel_, ThinHotActivitiySportModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Context takes part in equals and in the hash, so a different Context object makes a different
   * model.
   */
  @Override
  public ThinHotActivitiySportModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public ThinHotActivitiySportModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return this.name;
  }

  /**
   * Stored as given; bind shows it unchanged in the time view.
   */
  @Override
  public ThinHotActivitiySportModel_ time(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  public String time() {
    return this.time;
  }

  /**
   * Passed to StImageUtils.loadDefault on each bind; null is stored and compared like any other
   * value.
   */
  @Override
  public ThinHotActivitiySportModel_ picUrl(String picUrl) {
    onMutation();
    this.picUrl = picUrl;
    return this;
  }

  public String picUrl() {
    return this.picUrl;
  }

  /**
   * Only presence counts in equals and hashCode, so a new listener object alone is not seen as a
   * change.
   */
  @Override
  public ThinHotActivitiySportModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  /**
   * The id overloads delegate to the base class and return this typed as
   * ThinHotActivitiySportModel_ so chaining continues.
   */
  @Override
  public ThinHotActivitiySportModel_ id(long id0) {
    super.id(id0);
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ id(@NonNull Number... ids0) {
    super.id(ids0);
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ id(long id0, long id1) {
    super.id(id0, id1);
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ id(@NonNull CharSequence key0) {
    super.id(key0);
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ id(@NonNull CharSequence key0, @NonNull CharSequence... keys0) {
    super.id(key0, keys0);
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ id(@NonNull CharSequence key0, long id0) {
    super.id(key0, id0);
    return this;
  }

  /**
   * Overrides getDefaultLayout for this model only.
   */
  @Override
  public ThinHotActivitiySportModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    // A fresh Holder whose image, name and time fields Holder.init fills from the layout.
    return new Holder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Matches the layout in ThinHotActivitiySportModel's @EpoxyModelClass annotation; used when
    // layout(int) was not called.
    return R.layout.model_thin_hot_activity_sport;
  }

  @Override
  public ThinHotActivitiySportModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.name = null;
    this.time = null;
    this.picUrl = null;
    this.onClickListener = null;
    // The subclass fields are cleared before the base reset runs.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof, so a subclass instance can compare equal to this one.
    if (!(o instanceof ThinHotActivitiySportModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ThinHotActivitiySportModel_ that = (ThinHotActivitiySportModel_) o;
    // Both listeners are compared only by whether they are set.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    // Null-safe: null equals only null, otherwise String.equals decides.
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    if (picUrl != null ? !picUrl.equals(that.picUrl) : that.picUrl != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with no listeners and context, name, time and picUrl all null, every step adds 0,
    // and the result is super.hashCode() times 31 to the seventh power, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (picUrl != null ? picUrl.hashCode() : 0);
    // Presence only, so the hash agrees with equals.
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are left out; the base model's text is appended after the
    // closing brace.
    return "ThinHotActivitiySportModel_{" +
        "context=" + context +
        ", name=" + name +
        ", time=" + time +
        ", picUrl=" + picUrl +
        ", onClickListener=" + onClickListener +
        "}" + super.toString();
  }
}
