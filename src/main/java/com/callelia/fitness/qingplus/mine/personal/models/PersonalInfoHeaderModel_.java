/*
 * Wraps the header model with chained setters, optional bind and unbind callbacks, and value
 * equality over its data. Every data or listener setter calls onMutation before writing, so a
 * change made after the model is in a controller is caught instead of silently shown. addTo
 * records the model for debug validation, and the pre-bind and post-bind hooks then check that its
 * state is unchanged since it was added. Equality and hash codes drive Epoxy's diffing, so what
 * they compare decides when a row is rebound.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.personal.vo.PersonalSpaceVO;
import com.callelia.fitness.qingplus.mine.personal.vo.CustomerServiceVO;

/**
 * Generated file. Do not modify! */
public class PersonalInfoHeaderModel_ extends PersonalInfoHeaderModel
    implements GeneratedModel<PersonalInfoHeaderModel.PersonalInfoHeader>, PersonalInfoHeaderModelBuilder {
  /**
   * Optional callbacks held only by this wrapper. They are cleared by reset and compared only by
   * presence in equals.
   */
  private OnModelBoundListener<PersonalInfoHeaderModel_, PersonalInfoHeaderModel.PersonalInfoHeader> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PersonalInfoHeaderModel_, PersonalInfoHeaderModel.PersonalInfoHeader> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it joins the controller; both later validations
    // compare against this record.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PersonalInfoHeaderModel.PersonalInfoHeader object, final int position) {
    // Runs before the view is bound, so a change made after the model was added fails here with a
    // message naming that stage.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PersonalInfoHeaderModel.PersonalInfoHeader object, int position) {
    // The listener runs after the base bind has filled the view.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener, so a bind listener that mutates the model also trips this
    // validation.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PersonalInfoHeaderModel_ onBind(
      OnModelBoundListener<PersonalInfoHeaderModel_, PersonalInfoHeaderModel.PersonalInfoHeader> listener) {
    // Guards against replacing the listener once the model is in a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PersonalInfoHeaderModel.PersonalInfoHeader object) {
    // Base unbind runs first, and the listener sees the holder only after that.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PersonalInfoHeaderModel_ onUnbind(
      OnModelUnboundListener<PersonalInfoHeaderModel_, PersonalInfoHeaderModel.PersonalInfoHeader> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ personalVO(PersonalSpaceVO personalVO) {
    // onMutation must come before the write, so an illegal change fails before any field is
    // altered.
    onMutation();
    this.personalVO = personalVO;
    return this;
  }

  /**
   * Plain getter with no validation.
   */
  public PersonalSpaceVO personalVO() {
    return personalVO;
  }

  @Override
  public PersonalInfoHeaderModel_ customerServiceVO(CustomerServiceVO customerServiceVO) {
    onMutation();
    this.customerServiceVO = customerServiceVO;
    return this;
  }

  public CustomerServiceVO customerServiceVO() {
    return customerServiceVO;
  }

  @Override
  public PersonalInfoHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ reset() {
    // Clears this class's fields first, then lets the base class reset its own state, such as the
    // id.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    personalVO = null;
    customerServiceVO = null;
    super.reset();
    return this;
  }

  /**
   * The base equals must hold first, then this class's fields.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PersonalInfoHeaderModel_)) return false;
    if (!super.equals(o)) return false;

    PersonalInfoHeaderModel_ that = (PersonalInfoHeaderModel_) o;

    // Listeners count only by whether they are set, so swapping one lambda for another does not
    // make models unequal or force a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Both null counts as equal, and one null against one set counts as different.
    if (personalVO != null ? !personalVO.equals(that.personalVO) : that.personalVO != null) {
      return false;
    }
    if (customerServiceVO != null ? !customerServiceVO.equals(that.customerServiceVO) : that.customerServiceVO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Kept in step with equals: each listener adds only 1 or 0, so two models equal under equals
    // also share a hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (personalVO != null ? personalVO.hashCode() : 0);
    result = 31 * result + (customerServiceVO != null ? customerServiceVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base class's text is appended after the closing
    // brace.
    return "PersonalInfoHeaderModel_{"
        + "personalVO=" + personalVO
        + ", customerServiceVO=" + customerServiceVO
        + "}"
        + super.toString();
  }
}
