/*
 * Generated concrete model for the period lesson card. It holds a context, a click listener and
 * four strings (title, desc, pic, progress), and it also supplies the holder and the layout. Each
 * setter runs onMutation and stores into the base field. addTo records the hash that the pre-bind
 * and post-bind checks compare against, so attributes may change only before the model is added.
 * The strings and the context take part in equals and hashCode by value, while the click listener
 * and the bind listeners count only by presence; this decides when Epoxy rebinds the card.
 */
package com.callelia.fitness.business.plan.models;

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

/**
 * Generated subclass that adds change tracking, bind listeners and value equality. This is the
 * class to instantiate.
 */
public class PlanMenstrualLessonModel_ extends PlanMenstrualLessonModel implements GeneratedModel<PlanMenstrualLessonModel.Holder>, PlanMenstrualLessonModelBuilder {
  /**
   * Bind and unbind listeners; equality sees only whether each one is set.
   */
  private OnModelBoundListener<PlanMenstrualLessonModel_, PlanMenstrualLessonModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlanMenstrualLessonModel_, PlanMenstrualLessonModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  public PlanMenstrualLessonModel_() {
    super();
  }

  /**
   * After super.addTo the current hash is stored, and setters called later trip the bind checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PlanMenstrualLessonModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs after the base bind, then a check confirms that neither of them
   * changed the model.
   */
  @Override
  public void handlePostBind(final PlanMenstrualLessonModel.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlanMenstrualLessonModel_ onBind(OnModelBoundListener<PlanMenstrualLessonModel_, PlanMenstrualLessonModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanMenstrualLessonModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PlanMenstrualLessonModel_ onUnbind(OnModelUnboundListener<PlanMenstrualLessonModel_, PlanMenstrualLessonModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The context is compared with equals and hashed, so handing in a different context object
   * counts as a change and causes a rebind, unless that context's equals says otherwise.
   */
  @Override
  public PlanMenstrualLessonModel_ context(Context context) {
    onMutation();
    super.context = context;
    return this;
  }

  public Context context() {
    return super.context;
  }

  /**
   * Wraps the model-aware listener in a WrappedEpoxyModelClickListener so it fits the
   * View.OnClickListener field. Null clears the field instead of being wrapped.
   */
  @Override
  public PlanMenstrualLessonModel_ onClickListener(OnModelClickListener<PlanMenstrualLessonModel_, PlanMenstrualLessonModel.Holder> onClickListener) {
    onMutation();
    if (onClickListener == null) {
      super.onClickListener = null;
    } else {
      super.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  /**
   * Stores a plain listener as given; either overload replaces whatever the other one set.
   */
  @Override
  public PlanMenstrualLessonModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    super.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return super.onClickListener;
  }

  /**
   * title, desc, pic and progress are all nullable strings, and each is compared with
   * String.equals.
   */
  @Override
  public PlanMenstrualLessonModel_ title(String title) {
    onMutation();
    super.title = title;
    return this;
  }

  public String title() {
    return super.title;
  }

  @Override
  public PlanMenstrualLessonModel_ desc(String desc) {
    onMutation();
    super.desc = desc;
    return this;
  }

  public String desc() {
    return super.desc;
  }

  @Override
  public PlanMenstrualLessonModel_ pic(String pic) {
    onMutation();
    super.pic = pic;
    return this;
  }

  public String pic() {
    return super.pic;
  }

  /**
   * progress is held as text, not as a number, so "50" and "50.0" count as different values and
   * trigger a rebind.
   */
  @Override
  public PlanMenstrualLessonModel_ progress(String progress) {
    onMutation();
    super.progress = progress;
    return this;
  }

  public String progress() {
    return super.progress;
  }

  @Override
  public PlanMenstrualLessonModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PlanMenstrualLessonModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanMenstrualLessonModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanMenstrualLessonModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanMenstrualLessonModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public PlanMenstrualLessonModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlanMenstrualLessonModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanMenstrualLessonModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PlanMenstrualLessonModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanMenstrualLessonModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanMenstrualLessonModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns a new Holder for each view Epoxy creates for this model.
   */
  @Override
  protected PlanMenstrualLessonModel.Holder createNewHolder() {
    return new Holder();
  }

  /**
   * This is the layout used unless layout(...) sets another.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.model_plan_menstrual_lesson;
  }

  /**
   * Nulls all six attributes and both listeners before the base reset, so nothing from an earlier
   * lesson carries over.
   */
  @Override
  public PlanMenstrualLessonModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.context = null;
    super.onClickListener = null;
    super.title = null;
    super.desc = null;
    super.pic = null;
    super.progress = null;
    super.reset();
    return this;
  }

  /**
   * The listener fields compare by presence; the context and the four strings compare by equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanMenstrualLessonModel_)) return false;
    if (!super.equals(o)) return false;
    PlanMenstrualLessonModel_ that = (PlanMenstrualLessonModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
      return false;
    }
    if (pic != null ? !pic.equals(that.pic) : that.pic != null) {
      return false;
    }
    if (progress != null ? !progress.equals(that.progress) : that.progress != null) {
      return false;
    }
    return true;
  }

  /**
   * Each field folds in as 31*result plus its part. With base hash 0, only a click listener and
   * title "a" (hash 97) set, the steps give 1, 128, 3968, 123008 and finally 3813248.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    result = 31 * result + (pic != null ? pic.hashCode() : 0);
    result = 31 * result + (progress != null ? progress.hashCode() : 0);
    return result;
  }

  /**
   * Shows every attribute, including the listener's own toString, before the base model's text.
   */
  @Override
  public String toString() {
    return "PlanMenstrualLessonModel_{" +
        "context=" + context +
        ", onClickListener=" + onClickListener +
        ", title=" + title +
        ", desc=" + desc +
        ", pic=" + pic +
        ", progress=" + progress +
        "}" + super.toString();
  }
}
