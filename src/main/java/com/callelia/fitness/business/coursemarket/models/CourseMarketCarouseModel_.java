/*
 * Holds the data for one course-market carousel item as an Epoxy model: a picture, title,
 * description, progress, status name, two background drawables, a click listener and a context,
 * all read by the parent class's bind logic. Every setter calls onMutation before it writes and
 * returns this, so a controller can chain calls and Epoxy can catch edits made after the model was
 * added. equals and hashCode cover all these attributes, so Epoxy's diffing rebinds a row only
 * when its content differs. The bound and unbound listeners count only by whether they are set.
 * reset returns the model to an empty state so it can be reused.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class CourseMarketCarouseModel_ extends CourseMarketCarouseModel
    implements GeneratedModel<CourseMarketCarouseModel.CourseMarketItemHolder>, CourseMarketCarouseModelBuilder {
  /**
   * Optional callback that runs after each bind. onBind sets it and handlePostBind calls it.
   */
  private OnModelBoundListener<CourseMarketCarouseModel_, CourseMarketCarouseModel.CourseMarketItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CourseMarketCarouseModel_, CourseMarketCarouseModel.CourseMarketItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After registering with the controller, this records the model's state. The two
    // validateStateHasNotChangedSinceAdded checks below compare against that baseline.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CourseMarketCarouseModel.CourseMarketItemHolder object, final int position) {
    // Runs before bind. It throws if any attribute changed after addTo, because the controller's
    // diff was already computed from the old values.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CourseMarketCarouseModel.CourseMarketItemHolder object,
      int position) {
    // The listener fires only after the parent bind has finished. The check that follows catches
    // attribute changes made during bind or by the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CourseMarketCarouseModel_ onBind(
      OnModelBoundListener<CourseMarketCarouseModel_, CourseMarketCarouseModel.CourseMarketItemHolder> listener) {
    // onMutation runs first, so setting a listener on a model that is already added is caught like
    // any other attribute change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CourseMarketCarouseModel.CourseMarketItemHolder object) {
    // The parent unbind runs first, so the listener sees the holder after the parent's own unbind
    // work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CourseMarketCarouseModel_ onUnbind(
      OnModelUnboundListener<CourseMarketCarouseModel_, CourseMarketCarouseModel.CourseMarketItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CourseMarketCarouseModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public CourseMarketCarouseModel_ onClickListener(
      OnModelClickListener<CourseMarketCarouseModel_, CourseMarketCarouseModel.CourseMarketItemHolder> listener) {
    onMutation();
    // A model-aware listener is wrapped so it fits the plain View.OnClickListener field. Null
    // clears the field instead of wrapping a null listener.
    if (listener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<CourseMarketCarouseModel_, CourseMarketCarouseModel.CourseMarketItemHolder>(listener);
    }
    return this;
  }

  @Override
  public CourseMarketCarouseModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    // Both overloads write the same field, so this replaces any wrapped listener set earlier and
    // the reverse.
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  @Override
  public CourseMarketCarouseModel_ pic(String pic) {
    onMutation();
    this.pic = pic;
    return this;
  }

  public String pic() {
    return this.pic;
  }

  @Override
  public CourseMarketCarouseModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public CourseMarketCarouseModel_ desc(String desc) {
    onMutation();
    this.desc = desc;
    return this;
  }

  public String desc() {
    return this.desc;
  }

  @Override
  public CourseMarketCarouseModel_ progress(String progress) {
    onMutation();
    this.progress = progress;
    return this;
  }

  public String progress() {
    return this.progress;
  }

  @Override
  public CourseMarketCarouseModel_ statusName(String statusName) {
    onMutation();
    this.statusName = statusName;
    return this;
  }

  public String statusName() {
    return this.statusName;
  }

  @Override
  public CourseMarketCarouseModel_ statusBackgroundDrawable(Drawable statusBackgroundDrawable) {
    onMutation();
    this.statusBackgroundDrawable = statusBackgroundDrawable;
    return this;
  }

  public Drawable statusBackgroundDrawable() {
    return this.statusBackgroundDrawable;
  }

  @Override
  public CourseMarketCarouseModel_ newBackgroundDrawable(Drawable newBackgroundDrawable) {
    onMutation();
    this.newBackgroundDrawable = newBackgroundDrawable;
    return this;
  }

  public Drawable newBackgroundDrawable() {
    return this.newBackgroundDrawable;
  }

  @Override
  public CourseMarketCarouseModel_ id(long id) {
    // Each id, layout, span and visibility overload only delegates to EpoxyModel and narrows the
    // return type, so chained calls keep this class.
    super.id(id);
    return this;
  }

  @Override
  public CourseMarketCarouseModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CourseMarketCarouseModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CourseMarketCarouseModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CourseMarketCarouseModel_ id(@NonNull CharSequence key, @NonNull CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public CourseMarketCarouseModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CourseMarketCarouseModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CourseMarketCarouseModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CourseMarketCarouseModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CourseMarketCarouseModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CourseMarketCarouseModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CourseMarketCarouseModel.CourseMarketItemHolder createNewHolder() {
    // Epoxy calls this when it needs a holder for a newly created view.
    return new CourseMarketCarouseModel.CourseMarketItemHolder();
  }

  @Override
  public CourseMarketCarouseModel_ reset() {
    // Listeners and attributes are nulled before the parent reset, so a reused model carries
    // nothing from its previous item.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.onClickListener = null;
    this.pic = null;
    this.title = null;
    this.desc = null;
    this.progress = null;
    this.statusName = null;
    this.statusBackgroundDrawable = null;
    this.newBackgroundDrawable = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CourseMarketCarouseModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CourseMarketCarouseModel_ that = (CourseMarketCarouseModel_) o;
    // Listeners are compared only by whether they are set. A new listener instance with the same
    // presence does not make two models differ, but switching between set and unset does.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The other attributes use equals, and null matches only null. Drawable does not override
    // equals, so two drawables match only when they are the same instance.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (pic != null ? !pic.equals(that.pic) : that.pic != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
      return false;
    }
    if (progress != null ? !progress.equals(that.progress) : that.progress != null) {
      return false;
    }
    if (statusName != null ? !statusName.equals(that.statusName) : that.statusName != null) {
      return false;
    }
    if (statusBackgroundDrawable != null ? !statusBackgroundDrawable.equals(that.statusBackgroundDrawable) : that.statusBackgroundDrawable != null) {
      return false;
    }
    if (newBackgroundDrawable != null ? !newBackgroundDrawable.equals(that.newBackgroundDrawable) : that.newBackgroundDrawable != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This mirrors equals: each listener adds 1 or 0 and every other field adds its own hash, each
    // folded in with multiplier 31. For example, with parent hash h and only the bound listener
    // set, this step gives 31*h+1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (pic != null ? pic.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    result = 31 * result + (progress != null ? progress.hashCode() : 0);
    result = 31 * result + (statusName != null ? statusName.hashCode() : 0);
    result = 31 * result + (statusBackgroundDrawable != null ? statusBackgroundDrawable.hashCode() : 0);
    result = 31 * result + (newBackgroundDrawable != null ? newBackgroundDrawable.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text, and the parent's description is appended at the end.
    return "CourseMarketCarouseModel_{"
        + "context=" + context
        + ", onClickListener=" + onClickListener
        + ", pic=" + pic
        + ", title=" + title
        + ", desc=" + desc
        + ", progress=" + progress
        + ", statusName=" + statusName
        + ", statusBackgroundDrawable=" + statusBackgroundDrawable
        + ", newBackgroundDrawable=" + newBackgroundDrawable
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This layout is used when layout() was never called on the model.
    return R.layout.model_course_market_carouse;
  }
}
