/*
 * Adds chained setters and getters for each CourseMarketItemModel attribute, bind and unbind
 * listener hooks, and value-based equals and hashCode. Each attribute setter calls onMutation
 * before it writes the superclass field, so a change made after the model was added to an
 * EpoxyController can be detected. handlePreBind and handlePostBind then check that the state did
 * not change between addTo and binding, or during binding itself. equals and hashCode cover every
 * content attribute but only whether each listener is set, so Epoxy's diffing sees a change when
 * any shown value differs.
 */
package com.callelia.fitness.business.plan.models;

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

public class CourseMarketItemModel_ extends CourseMarketItemModel
    implements GeneratedModel<CourseMarketItemModel.CourseMarketItemHolder>, CourseMarketItemModelBuilder {
  /**
   * Called from handlePostBind once the holder is bound; equals and hashCode only look at whether
   * it is null.
   */
  private OnModelBoundListener<CourseMarketItemModel_, CourseMarketItemModel.CourseMarketItemHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the base unbind has run; compared only by presence in equals and
   * hashCode.
   */
  private OnModelUnboundListener<CourseMarketItemModel_, CourseMarketItemModel.CourseMarketItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs first, so the model is registered with the controller before
    // addWithDebugValidation ties this state to it for the later checks in handlePreBind and
    // handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      CourseMarketItemModel.CourseMarketItemHolder object, final int position) {
    // Fails if any attribute setter ran after addTo, before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CourseMarketItemModel.CourseMarketItemHolder object,
      final int position) {
    // The bound listener runs before the second check, so a listener that changes the model is
    // also reported as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CourseMarketItemModel_ onBind(
      OnModelBoundListener<CourseMarketItemModel_, CourseMarketItemModel.CourseMarketItemHolder> listener) {
    // As in every setter here, onMutation comes before the field write, so a model already added
    // to a controller is flagged instead of silently changing.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CourseMarketItemModel.CourseMarketItemHolder object) {
    // The base unbind runs first, so the unbound listener sees the holder after that cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CourseMarketItemModel_ onUnbind(
      OnModelUnboundListener<CourseMarketItemModel_, CourseMarketItemModel.CourseMarketItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CourseMarketItemModel_ context(Context context) {
    onMutation();
    // Context takes part in equals and hashCode, so passing a different Context instance makes the
    // model compare unequal.
    super.context = context;
    return this;
  }

  public Context context() {
    return super.context;
  }

  @Override
  public CourseMarketItemModel_ onClickListener(
      OnModelClickListener<CourseMarketItemModel_, CourseMarketItemModel.CourseMarketItemHolder> clickListener) {
    onMutation();
    // Null clears the listener. Otherwise the model-aware listener is wrapped in a
    // WrappedEpoxyModelClickListener so it can be kept in the same View.OnClickListener field as
    // the plain overload.
    if (clickListener == null) {
        super.onClickListener = null;
    } else {
       super.onClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public CourseMarketItemModel_ onClickListener(View.OnClickListener clickListener) {
    onMutation();
    // A plain listener is stored as given, replacing any wrapped one.
    super.onClickListener = clickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return super.onClickListener;
  }

  @Override
  public CourseMarketItemModel_ pic(String pic) {
    onMutation();
    super.pic = pic;
    return this;
  }

  public String pic() {
    return super.pic;
  }

  @Override
  public CourseMarketItemModel_ title(String title) {
    onMutation();
    super.title = title;
    return this;
  }

  public String title() {
    return super.title;
  }

  @Override
  public CourseMarketItemModel_ desc(String desc) {
    onMutation();
    super.desc = desc;
    return this;
  }

  public String desc() {
    return super.desc;
  }

  @Override
  public CourseMarketItemModel_ progress(String progress) {
    onMutation();
    super.progress = progress;
    return this;
  }

  public String progress() {
    return super.progress;
  }

  @Override
  public CourseMarketItemModel_ statusName(String statusName) {
    onMutation();
    super.statusName = statusName;
    return this;
  }

  public String statusName() {
    return super.statusName;
  }

  @Override
  public CourseMarketItemModel_ statusBackgroundDrawable(
      Drawable statusBackgroundDrawable) {
    onMutation();
    super.statusBackgroundDrawable = statusBackgroundDrawable;
    return this;
  }

  public Drawable statusBackgroundDrawable() {
    return super.statusBackgroundDrawable;
  }

  @Override
  public CourseMarketItemModel_ newBackgroundDrawable(Drawable newBackgroundDrawable) {
    onMutation();
    super.newBackgroundDrawable = newBackgroundDrawable;
    return this;
  }

  public Drawable newBackgroundDrawable() {
    return super.newBackgroundDrawable;
  }

  @Override
  public CourseMarketItemModel_ id(long id) {
    // Like the other id overloads, this delegates to the base and returns this, so a chain of
    // calls keeps the CourseMarketItemModel_ type.
    super.id(id);
    return this;
  }

  @Override
  public CourseMarketItemModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CourseMarketItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CourseMarketItemModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CourseMarketItemModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CourseMarketItemModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CourseMarketItemModel_ layout(@LayoutRes int layoutRes) {
    // An explicit layout here is used in place of getDefaultLayout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CourseMarketItemModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CourseMarketItemModel_ show() {
    // Only visibility changes; show, show(boolean) and hide leave the attribute fields untouched.
    super.show();
    return this;
  }

  @Override
  public CourseMarketItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CourseMarketItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CourseMarketItemHolder createNewHolder() {
    // Epoxy calls this for each new view holder it needs.
    return new CourseMarketItemHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout used when layout(int) was never called.
    return R.layout.model_course_market_item;
  }

  @SuppressWarnings("deprecation")
  @Override
  public CourseMarketItemModel_ reset() {
    // Both listeners and every attribute are cleared before super.reset, so a reused model carries
    // no values from its last use.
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
    if (!(o instanceof CourseMarketItemModel_)) return false;
    // Base fields are compared first; the checks below only run when those match.
    if (!super.equals(o)) return false;
    CourseMarketItemModel_ that = (CourseMarketItemModel_) o;
    // Listeners count as equal when both are set or both are null, whatever instances they are.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Each remaining field uses a null-safe comparison: two nulls match, and a null never matches
    // a non-null value.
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
    // Listener presence adds 1 or 0, matching the presence-only check in equals. Each step
    // computes result * 31 + value; with a base hash of 7 and both listeners set, this gives (7 *
    // 31 + 1) * 31 + 1 = 6759.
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
    // Lists the content attributes but not the bound or unbound listeners, followed by the base
    // toString.
    return "CourseMarketItemModel_{" +
        "context=" + context +
        ", onClickListener=" + onClickListener +
        ", pic=" + pic +
        ", title=" + title +
        ", desc=" + desc +
        ", progress=" + progress +
        ", statusName=" + statusName +
        ", statusBackgroundDrawable=" + statusBackgroundDrawable +
        ", newBackgroundDrawable=" + newBackgroundDrawable +
        "}" + super.toString();
  }
}
