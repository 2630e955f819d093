/*
 * Holds the values of one plan row and adds the bookkeeping Epoxy needs around them. Each setter
 * calls onMutation before writing the parent's field and returns this, so calls chain and a late
 * change can be caught. The bind hooks run the optional bound and unbound listeners, and the
 * checks in them compare the state recorded when the model was added. equals and hashCode compare
 * data fields by value but listeners only by whether they are set.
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

/**
 * Generated subclass that adds change tracking, bind listeners and value equality. This is the
 * class to instantiate.
 */
public class MyPrizeChallengePlanModel_ extends MyPrizeChallengePlanModel implements GeneratedModel<MyPrizeChallengePlanModel.Holder>, MyPrizeChallengePlanModelBuilder {
  /**
   * Optional callback run after each bind with this model, the holder and the position; it counts
   * only as set or unset in equals and hashCode.
   */
  private OnModelBoundListener<MyPrizeChallengePlanModel_, MyPrizeChallengePlanModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run after the parent's unbind.
   */
  private OnModelUnboundListener<MyPrizeChallengePlanModel_, MyPrizeChallengePlanModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  public MyPrizeChallengePlanModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Registers the model with the controller first, then records its state for the validate calls
    // made at bind time.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MyPrizeChallengePlanModel.Holder object, final int position) {
    // Throws with this message if a setter was called between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MyPrizeChallengePlanModel.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs after the parent's bind, so the holder's views are already filled.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This second check also catches a change made by the bound listener itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MyPrizeChallengePlanModel_ onBind(OnModelBoundListener<MyPrizeChallengePlanModel_, MyPrizeChallengePlanModel.Holder> listener) {
    // onMutation runs before the write so that a listener set on an already added model is
    // reported instead of silently applied.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MyPrizeChallengePlanModel.Holder object) {
    // The parent's unbind runs first and the listener afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MyPrizeChallengePlanModel_ onUnbind(OnModelUnboundListener<MyPrizeChallengePlanModel_, MyPrizeChallengePlanModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MyPrizeChallengePlanModel_ context(Context context) {
    // Every setter below writes the parent's field after onMutation and returns this; the method
    // without arguments reads the value back.
    onMutation();
    super.context = context;
    return this;
  }

  public Context context() {
    return super.context;
  }

  @Override
  public MyPrizeChallengePlanModel_ title(String title) {
    onMutation();
    super.title = title;
    return this;
  }

  public String title() {
    return super.title;
  }

  @Override
  public MyPrizeChallengePlanModel_ desc(String desc) {
    onMutation();
    super.desc = desc;
    return this;
  }

  public String desc() {
    return super.desc;
  }

  @Override
  public MyPrizeChallengePlanModel_ pic(String pic) {
    onMutation();
    super.pic = pic;
    return this;
  }

  public String pic() {
    return super.pic;
  }

  @Override
  public MyPrizeChallengePlanModel_ progress(String progress) {
    onMutation();
    super.progress = progress;
    return this;
  }

  public String progress() {
    return super.progress;
  }

  @Override
  public MyPrizeChallengePlanModel_ statusName(String statusName) {
    onMutation();
    super.statusName = statusName;
    return this;
  }

  public String statusName() {
    return super.statusName;
  }

  @Override
  public MyPrizeChallengePlanModel_ statusBackgroundDrawable(Drawable statusBackgroundDrawable) {
    onMutation();
    super.statusBackgroundDrawable = statusBackgroundDrawable;
    return this;
  }

  public Drawable statusBackgroundDrawable() {
    return super.statusBackgroundDrawable;
  }

  @Override
  public MyPrizeChallengePlanModel_ onClickListener(OnModelClickListener<MyPrizeChallengePlanModel_, MyPrizeChallengePlanModel.Holder> onClickListener) {
    onMutation();
    // A null listener clears the field; any other is wrapped so the parent can hold it as a
    // View.OnClickListener.
    if (onClickListener == null) {
      super.onClickListener = null;
    } else {
      super.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public MyPrizeChallengePlanModel_ onClickListener(View.OnClickListener onClickListener) {
    // The plain overload stores the listener as given, replacing whatever either overload set
    // before.
    onMutation();
    super.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return super.onClickListener;
  }

  @Override
  public MyPrizeChallengePlanModel_ id(long id) {
    // The id overloads only narrow the return type so a chain can continue with the setters; the
    // parent computes the id.
    super.id(id);
    return this;
  }

  @Override
  public MyPrizeChallengePlanModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyPrizeChallengePlanModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyPrizeChallengePlanModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyPrizeChallengePlanModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public MyPrizeChallengePlanModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyPrizeChallengePlanModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MyPrizeChallengePlanModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MyPrizeChallengePlanModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyPrizeChallengePlanModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyPrizeChallengePlanModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MyPrizeChallengePlanModel_ reset() {
    // Listeners and attributes are cleared before the parent's reset, so a reset model carries
    // none of its previous values.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.context = null;
    super.title = null;
    super.desc = null;
    super.pic = null;
    super.progress = null;
    super.statusName = null;
    super.statusBackgroundDrawable = null;
    super.onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyPrizeChallengePlanModel_)) return false;
    // The base model's state is compared before the fields of this class.
    if (!super.equals(o)) return false;
    MyPrizeChallengePlanModel_ that = (MyPrizeChallengePlanModel_) o;
    // A listener only has to be set on both or unset on both; two different click handlers still
    // compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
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
    if (statusName != null ? !statusName.equals(that.statusName) : that.statusName != null) {
      return false;
    }
    // Drawable equality decides whether a new status background counts as a change.
    if (statusBackgroundDrawable != null ? !statusBackgroundDrawable.equals(that.statusBackgroundDrawable) : that.statusBackgroundDrawable != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: a set listener adds 1 and an unset one 0. For example, starting from a super
    // hash of 2 with both bind listeners unset, two steps give 31 * (31 * 2 + 0) + 0 = 1922.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    result = 31 * result + (pic != null ? pic.hashCode() : 0);
    result = 31 * result + (progress != null ? progress.hashCode() : 0);
    result = 31 * result + (statusName != null ? statusName.hashCode() : 0);
    result = 31 * result + (statusBackgroundDrawable != null ? statusBackgroundDrawable.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bind listeners are left out; super.toString appends the base model's own state.
    return "MyPrizeChallengePlanModel_{" +
        "context=" + context +
        ", title=" + title +
        ", desc=" + desc +
        ", pic=" + pic +
        ", progress=" + progress +
        ", statusName=" + statusName +
        ", statusBackgroundDrawable=" + statusBackgroundDrawable +
        ", onClickListener=" + onClickListener +
        "}" + super.toString();
  }
}
