/*
 * Holds the values of the prize challenge header row and adds the bookkeeping Epoxy needs around
 * them. Each setter calls onMutation before writing the field declared on the parent model and
 * returns this, so calls chain and a change made after the model was added to a controller can be
 * caught. The bind hooks run the optional bound and unbound listeners around the parent's own
 * work. equals and hashCode compare the text fields and context by value but the listeners only by
 * whether they are set, and Epoxy's diff and its added-versus-bound checks rely on that. reset
 * puts every attribute back to null.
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
public class MyPrizeChallengeHeaderModel_ extends MyPrizeChallengeHeaderModel implements GeneratedModel<MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder>, MyPrizeChallengeHeaderModelBuilder {
  /**
   * Optional callback run after each bind with this model, the holder and the adapter position;
   * equals and hashCode see it only as set or unset.
   */
  private OnModelBoundListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run after each unbind, after the parent's unbind has finished.
   */
  private OnModelUnboundListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;

  public MyPrizeChallengeHeaderModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Registers the model with the controller first, then addWithDebugValidation records its state
    // so the validate calls in the bind hooks can tell whether it changed afterwards.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder object, final int position) {
    // Runs before the parent's bind and throws with this message if the model's state differs from
    // what was recorded when it was added, which catches a setter called after the model went into
    // the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder object, final int position) {
    // The listener runs after the parent's bind has filled the holder, so it sees the finished
    // row.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This second check catches any setter called while binding, including one called from the
    // bound listener just above.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MyPrizeChallengeHeaderModel_ onBind(OnModelBoundListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder> listener) {
    // onMutation comes before the write so that setting a listener on a model that is already
    // added is reported rather than silently changing it.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder object) {
    // The parent unbind runs first and the listener second, so the listener sees the holder after
    // the row's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MyPrizeChallengeHeaderModel_ onUnbind(OnModelUnboundListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ context(Context context) {
    // Every setter below follows this order: onMutation, write the parent's field, return this for
    // chaining; the matching method without arguments reads the value back.
    onMutation();
    super.context = context;
    return this;
  }

  public Context context() {
    return super.context;
  }

  /**
   * The amounts are kept as ready-made strings and the model does no number parsing or formatting,
   * so equality is plain string equality: "10" and "10.00" count as different values and trigger a
   * rebind.
   */
  @Override
  public MyPrizeChallengeHeaderModel_ redpackage(String redpackage) {
    onMutation();
    super.redpackage = redpackage;
    return this;
  }

  public String redpackage() {
    return super.redpackage;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ cashPledge(String cashPledge) {
    onMutation();
    super.cashPledge = cashPledge;
    return this;
  }

  public String cashPledge() {
    return super.cashPledge;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ totalMoney(String totalMoney) {
    onMutation();
    super.totalMoney = totalMoney;
    return this;
  }

  public String totalMoney() {
    return super.totalMoney;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ awardUser(String awardUser) {
    onMutation();
    super.awardUser = awardUser;
    return this;
  }

  public String awardUser() {
    return super.awardUser;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ awardUserPic(String awardUserPic) {
    onMutation();
    super.awardUserPic = awardUserPic;
    return this;
  }

  public String awardUserPic() {
    return super.awardUserPic;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ onUserMoneyClickListener(OnModelClickListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder> onUserMoneyClickListener) {
    onMutation();
    // A null listener clears the field. Any other is wrapped in WrappedEpoxyModelClickListener,
    // which adapts the model-aware listener to the View.OnClickListener type the parent field
    // holds.
    if (onUserMoneyClickListener == null) {
      super.onUserMoneyClickListener = null;
    } else {
      super.onUserMoneyClickListener = new WrappedEpoxyModelClickListener<>(onUserMoneyClickListener);
    }
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ onUserMoneyClickListener(View.OnClickListener onUserMoneyClickListener) {
    onMutation();
    super.onUserMoneyClickListener = onUserMoneyClickListener;
    return this;
  }

  public View.OnClickListener onUserMoneyClickListener() {
    return super.onUserMoneyClickListener;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ onUserAvatarClickListener(OnModelClickListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder> onUserAvatarClickListener) {
    onMutation();
    // Same null-or-wrap rule as the money listener, applied to the avatar listener.
    if (onUserAvatarClickListener == null) {
      super.onUserAvatarClickListener = null;
    } else {
      super.onUserAvatarClickListener = new WrappedEpoxyModelClickListener<>(onUserAvatarClickListener);
    }
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ onUserAvatarClickListener(View.OnClickListener onUserAvatarClickListener) {
    onMutation();
    super.onUserAvatarClickListener = onUserAvatarClickListener;
    return this;
  }

  public View.OnClickListener onUserAvatarClickListener() {
    return super.onUserAvatarClickListener;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ onUserAwardsClickListener(OnModelClickListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder> onUserAwardsClickListener) {
    onMutation();
    // Same null-or-wrap rule again, for the awards listener.
    if (onUserAwardsClickListener == null) {
      super.onUserAwardsClickListener = null;
    } else {
      super.onUserAwardsClickListener = new WrappedEpoxyModelClickListener<>(onUserAwardsClickListener);
    }
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ onUserAwardsClickListener(View.OnClickListener onUserAwardsClickListener) {
    onMutation();
    super.onUserAwardsClickListener = onUserAwardsClickListener;
    return this;
  }

  public View.OnClickListener onUserAwardsClickListener() {
    return super.onUserAwardsClickListener;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ id(long id) {
    // The id overloads only narrow the return type to this class so a chain can go on to the
    // setters above; the parent computes the id itself.
    super.id(id);
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder createNewHolder() {
    // Creates the holder type the parent model defines; Epoxy asks for one each time it creates a
    // new view for this row.
    return new MyPrizeChallengeHeaderHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used whenever layout() has not been called with another resource.
    return R.layout.model_my_challenge_header;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ reset() {
    // The listeners and attributes are cleared first and the parent's reset last, so a reset model
    // carries none of its previous values or its id.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.context = null;
    super.redpackage = null;
    super.cashPledge = null;
    super.totalMoney = null;
    super.awardUser = null;
    super.awardUserPic = null;
    super.onUserMoneyClickListener = null;
    super.onUserAvatarClickListener = null;
    super.onUserAwardsClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyPrizeChallengeHeaderModel_)) return false;
    // The base model's state is compared before any field of this class is looked at.
    if (!super.equals(o)) return false;
    MyPrizeChallengeHeaderModel_ that = (MyPrizeChallengeHeaderModel_) o;
    // Listeners compare only by being set or not: two models holding different non-null listeners
    // are equal, so swapping one lambda for another does not by itself make the diff rebind the
    // row.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The context and the text fields compare with equals, and two nulls count as equal.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (redpackage != null ? !redpackage.equals(that.redpackage) : that.redpackage != null) {
      return false;
    }
    if (cashPledge != null ? !cashPledge.equals(that.cashPledge) : that.cashPledge != null) {
      return false;
    }
    if (totalMoney != null ? !totalMoney.equals(that.totalMoney) : that.totalMoney != null) {
      return false;
    }
    if (awardUser != null ? !awardUser.equals(that.awardUser) : that.awardUser != null) {
      return false;
    }
    if (awardUserPic != null ? !awardUserPic.equals(that.awardUserPic) : that.awardUserPic != null) {
      return false;
    }
    if ((onUserMoneyClickListener == null) != (that.onUserMoneyClickListener == null)) {
      return false;
    }
    if ((onUserAvatarClickListener == null) != (that.onUserAvatarClickListener == null)) {
      return false;
    }
    if ((onUserAwardsClickListener == null) != (that.onUserAwardsClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows the same rule as equals so that equal models hash alike: a set listener adds 1 and
    // an unset one 0, and each step is 31 times the previous result plus the new term. For
    // example, starting from a super hash of 1 with both bind listeners unset, the first two steps
    // give 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (redpackage != null ? redpackage.hashCode() : 0);
    result = 31 * result + (cashPledge != null ? cashPledge.hashCode() : 0);
    result = 31 * result + (totalMoney != null ? totalMoney.hashCode() : 0);
    result = 31 * result + (awardUser != null ? awardUser.hashCode() : 0);
    result = 31 * result + (awardUserPic != null ? awardUserPic.hashCode() : 0);
    result = 31 * result + (onUserMoneyClickListener != null ? 1 : 0);
    result = 31 * result + (onUserAvatarClickListener != null ? 1 : 0);
    result = 31 * result + (onUserAwardsClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are left out of the text; super.toString appends the base
    // model's own state.
    return "MyPrizeChallengeHeaderModel_{" +
        "context=" + context +
        ", redpackage=" + redpackage +
        ", cashPledge=" + cashPledge +
        ", totalMoney=" + totalMoney +
        ", awardUser=" + awardUser +
        ", awardUserPic=" + awardUserPic +
        ", onUserMoneyClickListener=" + onUserMoneyClickListener +
        ", onUserAvatarClickListener=" + onUserAvatarClickListener +
        ", onUserAwardsClickListener=" + onUserAwardsClickListener +
        "}" + super.toString();
  }
}
