/*
 * Epoxy model for a title row, extending ServeTitleModel with fluent setters for the title,
 * subtitle, two visibility ints and two click listeners. A controller adds it through addTo, which
 * registers it for debug validation; binding then runs handlePreBind, the bind, and
 * handlePostBind, which calls the optional bound listener and checks again that nothing changed.
 * equals and hashCode decide whether Epoxy treats a row as changed when it diffs models, so both
 * cover every field set here. reset returns all of them to their defaults.
 */
package com.callelia.fitness.qingplus.vipserve.models;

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
public class ServeTitleModel_ extends ServeTitleModel implements GeneratedModel<ServeTitleModel.CommonLeftTitleHolder>, ServeTitleModelBuilder {
  /**
   * Optional callbacks run after a bind and after an unbind; each stays null unless onBind or
   * onUnbind sets it, and reset clears both.
   */
  private OnModelBoundListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo puts the model in the controller first; the debug registration after it lets the
    // mutation and pre-bind checks detect a change made after adding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ServeTitleModel.CommonLeftTitleHolder dataBindingHolder,
      final int position) {
    // Throws with this message if the model was changed after it was added and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ServeTitleModel.CommonLeftTitleHolder object, int position) {
    // The bound listener runs after the view is bound, and the check that follows catches any
    // change the bind or the listener made to the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ServeTitleModel_ onBind(OnModelBoundListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ServeTitleModel.CommonLeftTitleHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ServeTitleModel_ onUnbind(OnModelUnboundListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ServeTitleModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  @Override
  public ServeTitleModel_ onClickListener(OnModelClickListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder> onClickListener) {
    onMutation();
    // A null listener clears the field; otherwise the model-aware listener is wrapped so it fits
    // the plain View.OnClickListener field and receives this model and its holder on a click.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder>(onClickListener);
    }
    return this;
  }

  @Override
  public ServeTitleModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public ServeTitleModel_ subTitle(String subTitle) {
    onMutation();
    this.subTitle = subTitle;
    return this;
  }

  public String subTitle() {
    return this.subTitle;
  }

  @Override
  public ServeTitleModel_ subTitleVisible(int subTitleVisible) {
    onMutation();
    this.subTitleVisible = subTitleVisible;
    return this;
  }

  public int subTitleVisible() {
    return this.subTitleVisible;
  }

  @Override
  public ServeTitleModel_ onTitleClickListener(View.OnClickListener onTitleClickListener) {
    onMutation();
    this.onTitleClickListener = onTitleClickListener;
    return this;
  }

  public View.OnClickListener onTitleClickListener() {
    return this.onTitleClickListener;
  }

  @Override
  public ServeTitleModel_ onTitleClickListener(OnModelClickListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder> onTitleClickListener) {
    onMutation();
    // Same handling as onClickListener: null clears the field, anything else is adapted to a
    // View.OnClickListener.
    if (onTitleClickListener == null) {
      this.onTitleClickListener = null;
    } else {
      this.onTitleClickListener = new WrappedEpoxyModelClickListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder>(onTitleClickListener);
    }
    return this;
  }

  @Override
  public ServeTitleModel_ operationVisible(int operationVisible) {
    onMutation();
    this.operationVisible = operationVisible;
    return this;
  }

  public int operationVisible() {
    return this.operationVisible;
  }

  /**
   * This and the other id, layout, spanSizeOverride, show and hide overrides only narrow the
   * return type to ServeTitleModel_ so calls stay chained; EpoxyModel does the work.
   */
  @Override
  public ServeTitleModel_ id(long id0) {
    super.id(id0);
    return this;
  }

  @Override
  public ServeTitleModel_ id(@NonNull Number... ids0) {
    super.id(ids0);
    return this;
  }

  @Override
  public ServeTitleModel_ id(long id0, long id1) {
    super.id(id0, id1);
    return this;
  }

  @Override
  public ServeTitleModel_ id(@NonNull CharSequence key0) {
    super.id(key0);
    return this;
  }

  @Override
  public ServeTitleModel_ id(@NonNull CharSequence key0, @NonNull CharSequence... keys0) {
    super.id(key0, keys0);
    return this;
  }

  @Override
  public ServeTitleModel_ id(@NonNull CharSequence key0, long id0) {
    super.id(key0, id0);
    return this;
  }

  @Override
  public ServeTitleModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ServeTitleModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ServeTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ServeTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ServeTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CommonLeftTitleHolder createNewHolder() {
    // Each new view holder is a fresh CommonLeftTitleHolder, which Epoxy binds to the inflated
    // view.
    return new CommonLeftTitleHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used when layout() was not called, so model_serve_title is the row's view.
    return R.layout.model_serve_title;
  }

  @Override
  public ServeTitleModel_ reset() {
    // Returns every field set here to its default, null for strings and listeners and 0 for the
    // two visibility ints, before super.reset clears the base model state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.onClickListener = null;
    this.title = null;
    this.subTitle = null;
    this.subTitleVisible = 0;
    this.onTitleClickListener = null;
    this.operationVisible = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ServeTitleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ServeTitleModel_ that = (ServeTitleModel_) o;
    // Listeners are compared only by whether each is null, so replacing one set listener with
    // another leaves the models equal and gives Epoxy no reason to rebind; title and subTitle use
    // equals, with both null counting as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null) {
      return false;
    }
    if (subTitleVisible != that.subTitleVisible) {
      return false;
    }
    if ((onTitleClickListener == null) != (that.onTitleClickListener == null)) {
      return false;
    }
    if (operationVisible != that.operationVisible) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals so equal models hash alike: each step multiplies by 31 and adds the next
    // part, 1 or 0 for a listener being set, the string's own hash or 0 for null, and the int
    // itself for the visibility fields.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
    result = 31 * result + subTitleVisible;
    result = 31 * result + (onTitleClickListener != null ? 1 : 0);
    result = 31 * result + operationVisible;
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are left out of the text, and super.toString appends the
    // base model's fields.
    return "ServeTitleModel_{" +
        "onClickListener=" + onClickListener +
        ", title=" + title +
        ", subTitle=" + subTitle +
        ", subTitleVisible=" + subTitleVisible +
        ", onTitleClickListener=" + onTitleClickListener +
        ", operationVisible=" + operationVisible +
        "}" + super.toString();
  }
}
