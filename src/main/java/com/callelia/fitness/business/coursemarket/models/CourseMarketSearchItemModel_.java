/*
 * Builds the Epoxy list model for one course-market search result, adding chainable setters, bind
 * and unbind hooks and value equality on top of CourseMarketSearchItemModel. A caller chains
 * setters such as title, desc, picUrl, keywords, context and an id, then adds the model to an
 * EpoxyController. Every setter calls onMutation first, so Epoxy can catch changes made after that
 * point. When a row is shown, Epoxy runs handlePreBind, then bind, then handlePostBind, and it
 * runs unbind when the row is recycled. equals and hashCode decide whether a rebuilt model counts
 * as changed and must be rebound.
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

public class CourseMarketSearchItemModel_ extends CourseMarketSearchItemModel
        implements GeneratedModel<CourseMarketSearchItemModel.CourseMarketSearchItemHolder>, CourseMarketSearchItemModelBuilder {
  /**
   * Optional callback that handlePostBind runs after each bind. It is set by onBind and cleared by
   * reset, and only whether it is set counts in equals and hashCode.
   */
  private OnModelBoundListener<CourseMarketSearchItemModel_, CourseMarketSearchItemHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback that unbind runs after the parent's unbind work. It is set by onUnbind,
   * cleared by reset, and compared only by whether it is set.
   */
  private OnModelUnboundListener<CourseMarketSearchItemModel_, CourseMarketSearchItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent registers the model first, and addWithDebugValidation then records the state that
    // later validateStateHasNotChangedSinceAdded checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CourseMarketSearchItemHolder object, final int position) {
    // Fails with this message if the model's state changed after addTo, because the controller's
    // diff was computed from the old values.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final CourseMarketSearchItemHolder object, final int position) {
    // The bound listener runs before the check below, so a listener that edits this model makes
    // that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CourseMarketSearchItemModel_ onBind(
      OnModelBoundListener<CourseMarketSearchItemModel_, CourseMarketSearchItemHolder> listener) {
    // onMutation comes before the assignment, so a model that was already added is caught before
    // its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CourseMarketSearchItemHolder object) {
    // The parent's unbind runs first, so the listener sees the holder after the model's own
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CourseMarketSearchItemModel_ onUnbind(
      OnModelUnboundListener<CourseMarketSearchItemModel_, CourseMarketSearchItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ context(Context context) {
    onMutation();
    // The Context counts in equals and hashCode, so passing a different Context object makes the
    // model compare unequal.
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public CourseMarketSearchItemModel_ onClickListener(
      OnModelClickListener<CourseMarketSearchItemModel_, CourseMarketSearchItemHolder> listener) {
    onMutation();
    // A null listener clears the field. Otherwise the model-aware listener is wrapped in
    // WrappedEpoxyModelClickListener so it fits the plain View.OnClickListener field.
    if (listener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>( listener);;
    }
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ onClickListener(android.view.View.OnClickListener value) {
    onMutation();
    // The listener is stored as given and compared with its own equals, so a new listener object
    // on each build makes the model differ and get rebound.
    this.onClickListener = value;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  @Override
  public CourseMarketSearchItemModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public CourseMarketSearchItemModel_ desc(String desc) {
    onMutation();
    this.desc = desc;
    return this;
  }

  public String desc() {
    return this.desc;
  }

  @Override
  public CourseMarketSearchItemModel_ picUrl(String picUrl) {
    onMutation();
    this.picUrl = picUrl;
    return this;
  }

  public String picUrl() {
    return this.picUrl;
  }

  @Override
  public CourseMarketSearchItemModel_ keywords(String keywords) {
    onMutation();
    this.keywords = keywords;
    return this;
  }

  public String keywords() {
    return this.keywords;
  }

  @Override
  public CourseMarketSearchItemModel_ id(long id) {
    // Each id overload only forwards to the parent and returns this, so the chain keeps this
    // subclass type.
    super.id(id);
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CourseMarketSearchItemHolder createNewHolder() {
    // Epoxy asks for a fresh holder object for each view it creates.
    return new CourseMarketSearchItemHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This layout is used unless layout(...) set another resource.
    return R.layout.model_course_market_search_item;
  }

  @Override
  public CourseMarketSearchItemModel_ reset() {
    // Every attribute and listener is nulled before super.reset clears the parent's state, so the
    // model can be filled again from scratch.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.onClickListener = null;
    this.title = null;
    this.desc = null;
    this.picUrl = null;
    this.keywords = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // instanceof rejects null and other model classes, and super.equals then compares the base
    // model state before the fields below.
    if (!(o instanceof CourseMarketSearchItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CourseMarketSearchItemModel_ that = (CourseMarketSearchItemModel_) o;
    // Listeners count only by whether they are set, so replacing one listener with another leaves
    // the models equal and skips a rebind.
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
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
      return false;
    }
    if (picUrl != null ? !picUrl.equals(that.picUrl) : that.picUrl != null) {
      return false;
    }
    // keywords also counts only by whether it is null, so two models that differ only in keyword
    // text compare equal.
    if ((keywords == null) != (that.keywords == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field: the two listeners and keywords add 1 or 0, and the other
    // fields add their own hash. For example, with a base hash of 0 and only keywords set, every
    // earlier step gives 0 and the last step gives 31*0+1 = 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    result = 31 * result + (picUrl != null ? picUrl.hashCode() : 0);
    result = 31 * result + (keywords != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text lists the attributes but not the bound or unbound listeners, then appends the
    // parent's text.
    return "CourseMarketSearchItemModel_{" +
        "context=" + context +
        ", onClickListener=" + onClickListener +
        ", title=" + title +
        ", desc=" + desc +
        ", picUrl=" + picUrl +
        ", keywords=" + keywords +
        "}" + super.toString();
  }
}
