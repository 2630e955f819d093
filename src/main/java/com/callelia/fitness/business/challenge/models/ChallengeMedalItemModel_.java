/*
 * Epoxy list item for one challenge medal, holding an Activity, a ChallengeMedalDTO and a click
 * listener on top of ChallengeMedalItemModel. A controller receives it through addTo, and Epoxy
 * then calls handlePreBind, the inherited bind, handlePostBind and later unbind, with a state
 * check before and after binding. equals and hashCode decide whether Epoxy treats two instances as
 * the same content, with the listeners counted only by presence. reset clears the fields set here
 * so one instance can be refilled.
 */
package com.callelia.fitness.business.challenge.models;

import android.app.Activity;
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
import com.callelia.fitness.business.challenge.dto.ChallengeMedalDTO;

/**
 * Generated-shape model for ChallengeMedalItemModel: each setter calls onMutation before writing, so a change after
 * the model was added to a controller is rejected.
 */
public class ChallengeMedalItemModel_ extends ChallengeMedalItemModel implements GeneratedModel<ChallengeMedalItemModel.ModelHolder>, ChallengeMedalItemModelBuilder {
  /**
   * Optional callbacks run after bind and after unbind; both start null and are cleared again by
   * reset.
   */
  private OnModelBoundListener<ChallengeMedalItemModel_, ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChallengeMedalItemModel_, ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent's addTo runs first, and the model is then registered for the checks that
    // handlePreBind and handlePostBind perform.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, ModelHolder holder, int position) {
    // Any change to the model's state between addTo and this bind is reported here, together with
    // the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ModelHolder holder, int position) {
    // The bound listener runs before the second check, so a listener that changes the model is
    // also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChallengeMedalItemModel_ onBind(OnModelBoundListener<ChallengeMedalItemModel_, ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ModelHolder holder) {
    // The unbound listener gets the same holder the parent just unbound, and no state check
    // follows unbinding.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ChallengeMedalItemModel_ onUnbind(OnModelUnboundListener<ChallengeMedalItemModel_, ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * Getters return the stored field unchanged: null until the matching setter runs, and null again
   * after reset.
   */
  public Activity context() {
    return this.context;
  }

  @Override
  public ChallengeMedalItemModel_ challengeMedalDTO(ChallengeMedalDTO challengeMedalDTO) {
    onMutation();
    this.challengeMedalDTO = challengeMedalDTO;
    return this;
  }

  public ChallengeMedalDTO challengeMedalDTO() {
    return this.challengeMedalDTO;
  }

  @Override
  public ChallengeMedalItemModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  /**
   * Each id overload only delegates to EpoxyModel and returns this, so the narrower return type
   * keeps builder chains on ChallengeMedalItemModel_.
   */
  @Override
  public ChallengeMedalItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ModelHolder createNewHolder() {
    return new ModelHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This layout is used when none was given through layout(int).
    return R.layout.model_challenge_medal_item;
  }

  @Override
  public ChallengeMedalItemModel_ reset() {
    // The fields here are cleared before super.reset(), which leaves each of them null, as after
    // construction.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.challengeMedalDTO = null;
    this.onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChallengeMedalItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChallengeMedalItemModel_ that = (ChallengeMedalItemModel_) o;
    // Listeners are compared only by whether they are set. Two models with different non-null
    // click or bind listeners but an equal context and DTO are equal, so replacing a lambda does
    // not by itself make Epoxy see changed content.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // context and challengeMedalDTO are compared with their own equals, so a DTO without an equals
    // override compares by identity.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (challengeMedalDTO != null ? !challengeMedalDTO.equals(that.challengeMedalDTO) : that.challengeMedalDTO != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener contributes 1 if set and 0 if not. For example, with only a
    // click listener set and a null context and DTO, the hash is super.hashCode() * 31^5 + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (challengeMedalDTO != null ? challengeMedalDTO.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click listener is printed through its own toString; the bound and unbound listeners are
    // left out.
    return "ChallengeMedalItemModel_{" +
        "context=" + context +
        ", challengeMedalDTO=" + challengeMedalDTO +
        ", onClickListener=" + onClickListener +
        "}" + super.toString();
  }
}
