/*
 * Concrete ChallengeItemModel that ChallengeItemModelBuilder is written against. Every attribute
 * and listener setter first calls onMutation, then stores the value and returns this so calls can
 * chain. The id, layout, span and visibility overrides only narrow the return type. addTo
 * registers the model with the controller, and the pre- and post-bind hooks then check that
 * nothing changed since it was added. equals, hashCode and toString cover the four attributes; the
 * two listeners count only by whether they are set.
 */
package com.callelia.fitness.business.property.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.property.dto.ChallengeProject;

/**
 * Generated file. Do not modify! Edit ChallengeItemModel.java instead.
 */
public class ChallengeItemModel_ extends ChallengeItemModel
    implements GeneratedModel<ChallengeItemModel.ViewHolder>, ChallengeItemModelBuilder {
  /**
   * Optional callback run after each bind; null when unset.
   */
  private OnModelBoundListener<ChallengeItemModel_, ChallengeItemModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run after each unbind; null when unset.
   */
  private OnModelUnboundListener<ChallengeItemModel_, ChallengeItemModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo adds the model to the controller, and addWithDebugValidation then records its
    // state so later changes can be detected.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ChallengeItemModel.ViewHolder object,
      int position) {
    // Runs before bind. With debug validation on, it fails if an attribute changed after the model
    // was added, because the controller's diff would no longer match what is drawn.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ChallengeItemModel.ViewHolder object, int position) {
    // The listener runs after bind has filled the holder. If it changes an attribute, the check
    // right after it catches the change.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChallengeItemModel_ onBind(
      OnModelBoundListener<ChallengeItemModel_, ChallengeItemModel.ViewHolder> listener) {
    // onMutation runs before the write, so a change to a model that was already added is flagged
    // before any field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChallengeItemModel.ViewHolder object) {
    // The superclass unbind runs first, so the listener sees the holder after the model has
    // released it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChallengeItemModel_ onUnbind(
      OnModelUnboundListener<ChallengeItemModel_, ChallengeItemModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChallengeItemModel_ challengeProject(ChallengeProject challengeProject) {
    // Every attribute setter follows the same order: validate with onMutation, store the value,
    // then return this.
    onMutation();
    this.challengeProject = challengeProject;
    return this;
  }

  /**
   * The getters do not call onMutation, since reading does not change state.
   */
  public ChallengeProject challengeProject() {
    return this.challengeProject;
  }

  @Override
  public ChallengeItemModel_ shareHtmlUrl(String shareHtmlUrl) {
    onMutation();
    this.shareHtmlUrl = shareHtmlUrl;
    return this;
  }

  public String shareHtmlUrl() {
    return this.shareHtmlUrl;
  }

  @Override
  public ChallengeItemModel_ shareInfoParams(String shareInfoParams) {
    onMutation();
    this.shareInfoParams = shareInfoParams;
    return this;
  }

  public String shareInfoParams() {
    return this.shareInfoParams;
  }

  @Override
  public ChallengeItemModel_ withdrawalRulesUrl(String withdrawalRulesUrl) {
    onMutation();
    this.withdrawalRulesUrl = withdrawalRulesUrl;
    return this;
  }

  public String withdrawalRulesUrl() {
    return this.withdrawalRulesUrl;
  }

  @Override
  public ChallengeItemModel_ id(long id) {
    // The id overloads only forward to the superclass and return this as ChallengeItemModel_, so
    // chains keep access to the attribute setters after setting an id.
    super.id(id);
    return this;
  }

  @Override
  public ChallengeItemModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChallengeItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChallengeItemModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChallengeItemModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ChallengeItemModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChallengeItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChallengeItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ChallengeItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChallengeItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChallengeItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ChallengeItemModel_ reset() {
    // Clears listeners and attributes here, then lets super.reset clear the base model's own
    // settings.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    challengeProject = null;
    shareHtmlUrl = null;
    shareInfoParams = null;
    withdrawalRulesUrl = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChallengeItemModel_)) {
      return false;
    }
    // The base model's fields are compared first; only then are the attributes checked one by one.
    if (!super.equals(o)) {
      return false;
    }
    ChallengeItemModel_ that = (ChallengeItemModel_) o;
    // Listeners are compared only by presence. Two models with different non-null bound listeners
    // still compare equal, so replacing a listener does not by itself make the row count as
    // changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // ChallengeProject as shown does not override equals, so this comparison is reference
    // identity. A new project object with the same field values still counts as a change.
    if (challengeProject != null ? !challengeProject.equals(that.challengeProject) : that.challengeProject != null) {
      return false;
    }
    if (shareHtmlUrl != null ? !shareHtmlUrl.equals(that.shareHtmlUrl) : that.shareHtmlUrl != null) {
      return false;
    }
    if (shareInfoParams != null ? !shareInfoParams.equals(that.shareInfoParams) : that.shareInfoParams != null) {
      return false;
    }
    if (withdrawalRulesUrl != null ? !withdrawalRulesUrl.equals(that.withdrawalRulesUrl) : that.withdrawalRulesUrl != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, combined with the usual 31 multiplier. Each listener adds 1
    // or 0, which keeps hashCode consistent with equals.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (challengeProject != null ? challengeProject.hashCode() : 0);
    result = 31 * result + (shareHtmlUrl != null ? shareHtmlUrl.hashCode() : 0);
    result = 31 * result + (shareInfoParams != null ? shareInfoParams.hashCode() : 0);
    result = 31 * result + (withdrawalRulesUrl != null ? withdrawalRulesUrl.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out, and the base model's description is appended at the end.
    return "ChallengeItemModel_{"
        + "challengeProject=" + challengeProject
        + ", shareHtmlUrl=" + shareHtmlUrl
        + ", shareInfoParams=" + shareInfoParams
        + ", withdrawalRulesUrl=" + withdrawalRulesUrl
        + "}"
        + super.toString();
  }
}
