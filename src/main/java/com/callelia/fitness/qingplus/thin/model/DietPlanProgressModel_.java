/*
 * Implements the diet plan card's builder on top of DietPlanProgressModel. Each setter stores one
 * attribute and returns this, the bind hooks run optional bound and unbound listeners, and equals
 * and hashCode decide when two cards hold the same state. Callers set the attributes and then add
 * the model to an EpoxyController; before and after each bind, the model is checked for changes
 * made since it was added.
 */
package com.callelia.fitness.qingplus.thin.model;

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
import com.airbnb.epoxy.OnModelUnboundListener;
import com.drarebex.senssuncloud.R;

/**
 * Every setter calls onMutation before it changes a field, so a change made after the model is
 * added to a controller is caught and not silently ignored.
 */
public class DietPlanProgressModel_ extends DietPlanProgressModel implements GeneratedModel<DietPlanProgressModel.Holder>, DietPlanProgressModelBuilder {
  /**
   * Optional hooks set by onBind and onUnbind. For equality only their presence counts, not which
   * listener is held.
   */
  private OnModelBoundListener<DietPlanProgressModel_, DietPlanProgressModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DietPlanProgressModel_, DietPlanProgressModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DietPlanProgressModel.Holder dataBindingHolder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DietPlanProgressModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DietPlanProgressModel_ onBind(OnModelBoundListener<DietPlanProgressModel_, DietPlanProgressModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DietPlanProgressModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DietPlanProgressModel_ onUnbind(OnModelUnboundListener<DietPlanProgressModel_, DietPlanProgressModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DietPlanProgressModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * Each no-argument method of an attribute's name returns the stored value without calling
   * onMutation, so reads stay allowed after the model is added.
   */
  public Context context() {
    return this.context;
  }

  @Override
  public DietPlanProgressModel_ bgUrl(String bgUrl) {
    onMutation();
    this.bgUrl = bgUrl;
    return this;
  }

  public String bgUrl() {
    return this.bgUrl;
  }

  @Override
  public DietPlanProgressModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return this.name;
  }

  @Override
  public DietPlanProgressModel_ desc(String desc) {
    onMutation();
    this.desc = desc;
    return this;
  }

  public String desc() {
    return this.desc;
  }

  @Override
  public DietPlanProgressModel_ progress(int progress) {
    onMutation();
    this.progress = progress;
    return this;
  }

  public int progress() {
    return this.progress;
  }

  @Override
  public DietPlanProgressModel_ num(String num) {
    onMutation();
    this.num = num;
    return this;
  }

  public String num() {
    return this.num;
  }

  @Override
  public DietPlanProgressModel_ tip(String tip) {
    onMutation();
    this.tip = tip;
    return this;
  }

  public String tip() {
    return this.tip;
  }

  @Override
  public DietPlanProgressModel_ descDrawable(Drawable descDrawable) {
    onMutation();
    this.descDrawable = descDrawable;
    return this;
  }

  public Drawable descDrawable() {
    return this.descDrawable;
  }

  @Override
  public DietPlanProgressModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  @Override
  public DietPlanProgressModel_ onAddClickListener(View.OnClickListener onAddClickListener) {
    onMutation();
    this.onAddClickListener = onAddClickListener;
    return this;
  }

  public View.OnClickListener onAddClickListener() {
    return this.onAddClickListener;
  }

  @Override
  public DietPlanProgressModel_ id(long id0) {
    super.id(id0);
    return this;
  }

  @Override
  public DietPlanProgressModel_ id(@NonNull Number... ids0) {
    super.id(ids0);
    return this;
  }

  @Override
  public DietPlanProgressModel_ id(long id0, long id1) {
    super.id(id0, id1);
    return this;
  }

  @Override
  public DietPlanProgressModel_ id(@NonNull CharSequence key0) {
    super.id(key0);
    return this;
  }

  @Override
  public DietPlanProgressModel_ id(@NonNull CharSequence key0, @NonNull CharSequence... keys0) {
    super.id(key0, keys0);
    return this;
  }

  @Override
  public DietPlanProgressModel_ id(@NonNull CharSequence key0, long id0) {
    super.id(key0, id0);
    return this;
  }

  @Override
  public DietPlanProgressModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DietPlanProgressModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DietPlanProgressModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DietPlanProgressModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DietPlanProgressModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.model_thin_plan_progress;
  }

  @Override
  public DietPlanProgressModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.bgUrl = null;
    this.name = null;
    this.desc = null;
    this.progress = 0;
    this.num = null;
    this.tip = null;
    this.descDrawable = null;
    this.onClickListener = null;
    this.onAddClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DietPlanProgressModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DietPlanProgressModel_ that = (DietPlanProgressModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (bgUrl != null ? !bgUrl.equals(that.bgUrl) : that.bgUrl != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
      return false;
    }
    if (progress != that.progress) {
      return false;
    }
    if (num != null ? !num.equals(that.num) : that.num != null) {
      return false;
    }
    if (tip != null ? !tip.equals(that.tip) : that.tip != null) {
      return false;
    }
    if ((descDrawable == null) != (that.descDrawable == null)) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    if ((onAddClickListener == null) != (that.onAddClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes fields in the same order as equals: each step multiplies by 31 and adds one field's
    // hash, and int overflow wraps. The drawable and the listeners add 1 if set and 0 if not.
    // Example: cards differing only in progress, 40 against 41, differ by 31^5 = 28629151, since
    // five steps follow the progress line.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (bgUrl != null ? bgUrl.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    result = 31 * result + progress;
    result = 31 * result + (num != null ? num.hashCode() : 0);
    result = 31 * result + (tip != null ? tip.hashCode() : 0);
    result = 31 * result + (descDrawable != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (onAddClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the attributes but not the bound and unbound listeners, then appends the base class's
    // string.
    return "DietPlanProgressModel_{" +
        "context=" + context +
        ", bgUrl=" + bgUrl +
        ", name=" + name +
        ", desc=" + desc +
        ", progress=" + progress +
        ", num=" + num +
        ", tip=" + tip +
        ", descDrawable=" + descDrawable +
        ", onClickListener=" + onClickListener +
        ", onAddClickListener=" + onAddClickListener +
        "}" + super.toString();
  }
}
